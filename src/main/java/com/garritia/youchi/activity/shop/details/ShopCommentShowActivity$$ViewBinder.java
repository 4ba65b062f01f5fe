/*
 * Binds the review screen's views into the activity's fields. For each id, bind looks the view up
 * in source, casts it to the field's type and assigns it; only tvSend also gets a click listener,
 * which calls the activity's tvSendOnClick. unbind nulls the same fields, so the activity's view
 * fields are usable only between bind and unbind.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ShopCommentShowActivity$$ViewBinder<T extends com.garritia.youchi.activity.shop.details.ShopCommentShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so an error raised for a
    // missing tvSend view says which binding needed it.
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'tvSendOnClick'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on send produces one tvSendOnClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvSendOnClick();
        }
      });
    // The same lookup-then-cast step repeats for each remaining field; view is only a scratch
    // variable reused between steps.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    target.ivWaresPicture = finder.castView(view, R.id.ivWaresPicture, "field 'ivWaresPicture'");
    view = finder.findRequiredView(source, R.id.tvWaresName, "field 'tvWaresName'");
    target.tvWaresName = finder.castView(view, R.id.tvWaresName, "field 'tvWaresName'");
    view = finder.findRequiredView(source, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    target.tvWaresNorms = finder.castView(view, R.id.tvWaresNorms, "field 'tvWaresNorms'");
    view = finder.findRequiredView(source, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    target.tvWaresPrice = finder.castView(view, R.id.tvWaresPrice, "field 'tvWaresPrice'");
    view = finder.findRequiredView(source, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    target.tvWaresAmount = finder.castView(view, R.id.tvWaresAmount, "field 'tvWaresAmount'");
    view = finder.findRequiredView(source, R.id.llShopProductInfo, "field 'llShopProductInfo'");
    target.llShopProductInfo = finder.castView(view, R.id.llShopProductInfo, "field 'llShopProductInfo'");
    view = finder.findRequiredView(source, R.id.etShopComment, "field 'etShopComment'");
    target.etShopComment = finder.castView(view, R.id.etShopComment, "field 'etShopComment'");
    view = finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gvPhoto, "field 'gvPhoto'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared so the activity stops referencing its views; any use of them after
    // this throws a NullPointerException.
    target.tvSend = null;
    target.toolbar = null;
    target.ivWaresPicture = null;
    target.tvWaresName = null;
    target.tvWaresNorms = null;
    target.tvWaresPrice = null;
    target.tvWaresAmount = null;
    target.llShopProductInfo = null;
    target.etShopComment = null;
    target.gvPhoto = null;
  }
}
