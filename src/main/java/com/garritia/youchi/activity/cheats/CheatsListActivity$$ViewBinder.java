/*
 * Wires CheatsListActivity's views. bind finds the title text view and the back button in the
 * given source, stores the text view in the activity's field, and sends debounced back-button
 * clicks to ibBackOnClick. unbind clears the stored field.
 */
package com.garritia.youchi.activity.cheats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class CheatsListActivity$$ViewBinder<T extends CheatsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvActionbarTitle = null;
  }
}
