/*
 * Connects MainFindFragment to its inflated layout. bind looks up each required view by id in the
 * source and casts it into the target's matching package-visible field. It also attaches click
 * handlers that call the target's tab and message methods. unbind clears the same view fields so
 * the fragment keeps no view references after its view is gone, and it assumes bind has already
 * run.
 */
package com.garritia.youchi.fragment.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MainFindFragment$$ViewBinder<T extends com.garritia.youchi.fragment.find.MainFindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs this view, and findRequiredView
    // reports it when the id is missing from the layout, so a layout without this view fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.tvNews, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tvNews, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.tvVideo, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tvVideo, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.ivNewLogo, "field 'ivNewLogo'");
    target.ivNewLogo = finder.castView(view, R.id.ivNewLogo, "field 'ivNewLogo'");
    view = finder.findRequiredView(source, R.id.llNew, "field 'llNew' and method 'tvNewsOnClick'");
    target.llNew = finder.castView(view, R.id.llNew, "field 'llNew'");
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a rapid double tap on the news tab results in one call to tvNewsOnClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.tvNewsOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivVideoLogo, "field 'ivVideoLogo'");
    target.ivVideoLogo = finder.castView(view, R.id.ivVideoLogo, "field 'ivVideoLogo'");
    view = finder.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'tvVideoOnClick'");
    target.llVideo = finder.castView(view, R.id.llVideo, "field 'llVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.tvVideoOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.flFindContent, "field 'flFindContent'");
    target.flFindContent = finder.castView(view, R.id.flFindContent, "field 'flFindContent'");
    view = finder.findRequiredView(source, R.id.messagered, "field 'messagered'");
    target.messagered = finder.castView(view, R.id.messagered, "field 'messagered'");
    // ibMessage has no field on the target, so it is looked up only to attach its click handler,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibMessage, "method 'ibMessageOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.ibMessageOnClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and keep referring to the
   * target until those views are dropped.
   */
  @Override public void unbind(T target) {
    target.tvNews = null;
    target.tvVideo = null;
    target.ivNewLogo = null;
    target.llNew = null;
    target.ivVideoLogo = null;
    target.llVideo = null;
    target.flFindContent = null;
    target.messagered = null;
  }
}
