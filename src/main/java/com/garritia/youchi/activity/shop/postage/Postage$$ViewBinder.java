/*
 * Connects the Postage screen to its layout: bind looks up the view with id recyclerViewyoufei in
 * the given source and stores it, cast to the field's type, in the target, and unbind clears that
 * field again.
 */
package com.garritia.youchi.activity.shop.postage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class Postage$$ViewBinder<T extends Postage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewyoufei, "field 'recyclerViewyoufei'");
    target.recyclerViewyoufei = finder.castView(view, R.id.recyclerViewyoufei, "field 'recyclerViewyoufei'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewyoufei = null;
  }
}
