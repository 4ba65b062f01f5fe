/*
 * Wires the web screen's views into CommonWebActivity. bind looks up each view by id in the source
 * and casts it into the matching activity field. It also hooks the back and share buttons to the
 * activity's click methods. unbind clears the fields again.
 */
package com.garritia.youchi.activity.common.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class CommonWebActivity$$ViewBinder<T extends com.garritia.youchi.activity.common.web.CommonWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the quoted text
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.ibSearch, "field 'ibSearch' and method 'ibSearchOnClick'");
    target.ibSearch = finder.castView(view, R.id.ibSearch, "field 'ibSearch'");
    // The debouncing listener lets one click through and drops further clicks until its re-enable
    // step posted to the view has run, so a quick double tap calls ibSearchOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibSearchOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.srlWebContainer, "field 'srlWebContainer'");
    target.srlWebContainer = finder.castView(view, R.id.srlWebContainer, "field 'srlWebContainer'");
    // ibBack gets only a listener, because the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are nulled; the listeners set in bind stay on their views.
    target.tvActionbarTitle = null;
    target.ibSearch = null;
    target.webView = null;
    target.srlWebContainer = null;
  }
}
