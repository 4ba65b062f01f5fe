/*
 * Binds the single text view of a province row to SelectProvinceAdapter.ViewHolder and clears it
 * again in unbind, failing if the layout lacks that id.
 */
package com.garritia.youchi.adapter.recyclerView.shop.address;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SelectProvinceAdapter$ViewHolder$$ViewBinder<T extends SelectProvinceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
