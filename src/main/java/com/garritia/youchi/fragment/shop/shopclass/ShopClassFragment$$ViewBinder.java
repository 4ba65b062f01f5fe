/*
 * Looks up the view with id recyclerView in the given source, failing if it is absent, casts it
 * and stores it in the target fragment's recyclerView field; unbind sets that field back to null.
 */
package com.garritia.youchi.fragment.shop.shopclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class ShopClassFragment$$ViewBinder<T extends ShopClassFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
