/*
 * Wires a FindVideoAdapter.ListViewHolder to its layout. bind resolves the root layout, image and
 * title ids from the source view through the ButterKnife finder and stores each in the matching
 * holder field, and unbind nulls those three fields. These are the same ids the details row binder
 * uses.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindVideoAdapter$ListViewHolder$$ViewBinder<T extends FindVideoAdapter.ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llRootlayout, "field 'llRootlayout'");
    target.llRootlayout = finder.castView(view, R.id.llRootlayout, "field 'llRootlayout'");
    view = finder.findRequiredView(source, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    target.ivVideoPicture = finder.castView(view, R.id.ivVideoPicture, "field 'ivVideoPicture'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.llRootlayout = null;
    target.ivVideoPicture = null;
    target.tvTitle = null;
  }
}
