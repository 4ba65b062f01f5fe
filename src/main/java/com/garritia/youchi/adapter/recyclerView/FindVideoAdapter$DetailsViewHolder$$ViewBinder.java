/*
 * Wires a FindVideoAdapter.DetailsViewHolder to its layout. bind looks up each of seven ids in the
 * source view through the ButterKnife finder and stores the view, cast to the field's type, in the
 * matching holder field. unbind sets the same seven fields back to null. bind must run before the
 * holder's fields are read, and after unbind they are null again.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindVideoAdapter$DetailsViewHolder$$ViewBinder<T extends FindVideoAdapter.DetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for each lookup. Each findRequiredView and castView pair carries
    // the field name, so a view that is missing or of the wrong type can be reported against its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.llRootlayout, "field 'llRootlayout'");
    target.llRootlayout = finder.castView(view, R.id.llRootlayout, "field 'llRootlayout'");
    view = finder.findRequiredView(source, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    target.ivVideoPicture = finder.castView(view, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    view = finder.findRequiredView(source, R.id.tvLongTime, "field 'tvLongTime'");
    target.tvLongTime = finder.castView(view, R.id.tvLongTime, "field 'tvLongTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTotalFraction, "field 'tvTotalFraction'");
    target.tvTotalFraction = finder.castView(view, R.id.tvTotalFraction, "field 'tvTotalFraction'");
    view = finder.findRequiredView(source, R.id.tvPv, "field 'tvPv'");
    target.tvPv = finder.castView(view, R.id.tvPv, "field 'tvPv'");
  }

  @Override
  public void unbind(T target) {
    target.llRootlayout = null;
    target.ivVideoPicture = null;
    target.tvLongTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTotalFraction = null;
    target.tvPv = null;
  }
}
