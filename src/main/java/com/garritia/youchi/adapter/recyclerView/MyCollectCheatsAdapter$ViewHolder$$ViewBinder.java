/*
 * Wires the five views of a collected-cheats row into MyCollectCheatsAdapter.ViewHolder and
 * releases them again; bind runs from ButterKnife.bind in the holder's constructor.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.ui.view.HorizontalIconView;

public class MyCollectCheatsAdapter$ViewHolder$$ViewBinder<T extends MyCollectCheatsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and match the field's declared type, such as HorizontalIconView
   * for hivFavorite; otherwise binding fails with an error quoting that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tvCheatsName, "field 'tvCheatsName'");
    target.tvCheatsName = finder.castView(view, R.id.tvCheatsName, "field 'tvCheatsName'");
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.hivFavorite, "field 'hivFavorite'");
    target.hivFavorite = finder.castView(view, R.id.hivFavorite, "field 'hivFavorite'");
  }

  /**
   * Sets every bound field to null so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPicture = null;
    target.ivUserPhoto = null;
    target.tvCheatsName = null;
    target.llLayout = null;
    target.hivFavorite = null;
  }
}
