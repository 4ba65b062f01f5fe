/*
 * Fills a PostageAdapter row holder: bind finds the required views textViewdizhi and money in the
 * row view and casts them into the holder's fields, and unbind sets both fields back to null.
 */
package com.garritia.youchi.adapter.recyclerView.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class PostageAdapter$ViewHolder$$ViewBinder<T extends PostageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewdizhi, "field 'textViewdizhi'");
    target.textViewdizhi = finder.castView(view, R.id.textViewdizhi, "field 'textViewdizhi'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  @Override public void unbind(T target) {
    target.textViewdizhi = null;
    target.money = null;
  }
}
