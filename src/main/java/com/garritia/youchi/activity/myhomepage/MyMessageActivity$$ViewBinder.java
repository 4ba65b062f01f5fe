/*
 * Binds MyMessageActivity's back button and four LinearLayout rows into fields, each with a
 * debounced listener that calls a no-argument method on the target. Every view here is both stored
 * and clickable, so each step is a lookup, then a cast, then a listener. The lookups run in order,
 * and a missing id throws with the earlier fields and listeners already in place. unbind nulls all
 * five fields.
 */
package com.garritia.youchi.activity.myhomepage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = (ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    // The field and the method share the name llMessageMessage: the field gets the view, while the
    // listener calls the no-argument method.
    view = finder.findRequiredView(source, R.id.llMessageMessage, "field 'llMessageMessage' and method 'llMessageMessage'");
    target.llMessageMessage = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.llMessageMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.llAsk, "field 'llAsk' and method 'llAsk'");
    target.llAsk = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.llAsk();
        }
      });
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'llComment'");
    target.llComment = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.llComment();
        }
      });
    // llGood is the last lookup, so its absence shows up only after the other four views are
    // already bound and clickable.
    view = finder.findRequiredView(source, R.id.llGood, "field 'llGood' and method 'llGood'");
    target.llGood = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.llGood();
        }
      });
  }

  public void unbind(T target) {
    target.ibBack = null;
    target.llMessageMessage = null;
    target.llAsk = null;
    target.llComment = null;
    target.llGood = null;
  }
}
