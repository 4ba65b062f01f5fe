/*
 * Wires the five widget fields of the header holder to the views of the header row. bind finds
 * each id as a required view and casts it to the field's type, and unbind nulls the same five
 * fields. The holder constructor runs this through ButterKnife.bind.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopCommentDetailsAdapter$HeadViewHolder$$ViewBinder<T extends ShopCommentDetailsAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the field name, so the header layout must hold
   * all five ids, including the button's.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivShopPicture, "field 'ivShopPicture'");
    target.ivShopPicture = finder.castView(view, R.id.ivShopPicture, "field 'ivShopPicture'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tvShopIntroduce, "field 'tvShopIntroduce'");
    target.tvShopIntroduce = finder.castView(view, R.id.tvShopIntroduce, "field 'tvShopIntroduce'");
    view = finder.findRequiredView(source, R.id.btnAddShopCar, "field 'btnAddShopCar'");
    target.btnAddShopCar = finder.castView(view, R.id.btnAddShopCar, "field 'btnAddShopCar'");
    view = finder.findRequiredView(source, R.id.llShopProductInfo, "field 'llShopProductInfo'");
    target.llShopProductInfo = finder.castView(view, R.id.llShopProductInfo, "field 'llShopProductInfo'");
  }

  @Override public void unbind(T target) {
    target.ivShopPicture = null;
    target.tvShopName = null;
    target.tvShopIntroduce = null;
    target.btnAddShopCar = null;
    target.llShopProductInfo = null;
  }
}
