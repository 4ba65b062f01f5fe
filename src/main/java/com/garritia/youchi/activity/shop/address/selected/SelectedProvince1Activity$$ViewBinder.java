/*
 * Connects SelectedProvince1Activity to its layout. bind looks up the toolbar, title text and list
 * views by id and assigns each to the matching activity field, cast to that field's type. unbind
 * sets all three fields back to null. A missing id is reported with the quoted field description.
 */
package com.garritia.youchi.activity.shop.address.selected;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SelectedProvince1Activity$$ViewBinder<T extends com.garritia.youchi.activity.shop.address.selected.SelectedProvince1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textView = null;
    target.recyclerView = null;
  }
}
