/*
 * Binds the three view fields of SelectedProvince3Activity by id through ButterKnife's Finder.
 * bind looks up each required view in source and casts it into the target field, and unbind sets
 * the same three fields back to null so the activity stops holding the views.
 */
package com.garritia.youchi.activity.shop.address.selected;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class SelectedProvince3Activity$$ViewBinder<T extends SelectedProvince3Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its message, when the id is missing
    // from the layout, so after bind returns every field is non-null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clears exactly the fields that bind set; any new field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textView = null;
    target.recyclerView = null;
  }
}
