/*
 * Connects the search result screen's views to its fields and click handlers once its layout
 * exists. bind looks up each id in source, casts the view to the field's type and stores it on
 * target. The four More rows and the back button also get click listeners that call the matching
 * target method. unbind nulls the thirteen view fields again. The activity calls
 * ButterKnife.bind(this) right after setContentView, so every id used here must exist in that
 * layout.
 */
package com.garritia.youchi.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, with the description text in the message, and
   * castView throws when the view's class does not fit the field. A layout change that drops or
   * retypes a view therefore fails here at bind time instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evSearchContent, "field 'evSearchContent'");
    target.evSearchContent = finder.castView(view, R.id.evSearchContent, "field 'evSearchContent'");
    view = finder.findRequiredView(source, R.id.llSearchFoodie, "field 'llSearchFoodie'");
    target.llSearchFoodie = finder.castView(view, R.id.llSearchFoodie, "field 'llSearchFoodie'");
    view = finder.findRequiredView(source, R.id.llSearchRandomPhoto, "field 'llSearchRandomPhoto'");
    target.llSearchRandomPhoto = finder.castView(view, R.id.llSearchRandomPhoto, "field 'llSearchRandomPhoto'");
    view = finder.findRequiredView(source, R.id.llSearchVideo, "field 'llSearchVideo'");
    target.llSearchVideo = finder.castView(view, R.id.llSearchVideo, "field 'llSearchVideo'");
    view = finder.findRequiredView(source, R.id.llSearchNews, "field 'llSearchNews'");
    target.llSearchNews = finder.castView(view, R.id.llSearchNews, "field 'llSearchNews'");
    // Views with both a field and a handler are looked up once; the same view is stored and then
    // given its listener.
    view = finder.findRequiredView(source, R.id.llMoreUser, "field 'llMoreUser' and method 'llMoreUserOnClick'");
    target.llMoreUser = finder.castView(view, R.id.llMoreUser, "field 'llMoreUser'");
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap starts one More screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llMoreUserOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMoreRandomPhoto, "field 'llMoreRandomPhoto' and method 'llMoreRandomPhotoOnClick'");
    target.llMoreRandomPhoto = finder.castView(view, R.id.llMoreRandomPhoto, "field 'llMoreRandomPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llMoreRandomPhotoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMoreVideo, "field 'llMoreVideo' and method 'llMoreVideoOnClick'");
    target.llMoreVideo = finder.castView(view, R.id.llMoreVideo, "field 'llMoreVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llMoreVideoOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMoreNews, "field 'llMoreNews' and method 'llMoreNewsOnClick'");
    target.llMoreNews = finder.castView(view, R.id.llMoreNews, "field 'llMoreNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.llMoreNewsOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llFoodieInfo, "field 'llFoodieInfo'");
    target.llFoodieInfo = finder.castView(view, R.id.llFoodieInfo, "field 'llFoodieInfo'");
    view = finder.findRequiredView(source, R.id.llRandomPhotoInfo, "field 'llRandomPhotoInfo'");
    target.llRandomPhotoInfo = finder.castView(view, R.id.llRandomPhotoInfo, "field 'llRandomPhotoInfo'");
    view = finder.findRequiredView(source, R.id.llVideoInfo, "field 'llVideoInfo'");
    target.llVideoInfo = finder.castView(view, R.id.llVideoInfo, "field 'llVideoInfo'");
    view = finder.findRequiredView(source, R.id.llNewsInfo, "field 'llNewsInfo'");
    target.llNewsInfo = finder.castView(view, R.id.llNewsInfo, "field 'llNewsInfo'");
    // The back button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ibBackOnClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on their views and still
   * refer to target.
   */
  @Override
  public void unbind(T target) {
    target.evSearchContent = null;
    target.llSearchFoodie = null;
    target.llSearchRandomPhoto = null;
    target.llSearchVideo = null;
    target.llSearchNews = null;
    target.llMoreUser = null;
    target.llMoreRandomPhoto = null;
    target.llMoreVideo = null;
    target.llMoreNews = null;
    target.llFoodieInfo = null;
    target.llRandomPhotoInfo = null;
    target.llVideoInfo = null;
    target.llNewsInfo = null;
  }
}
