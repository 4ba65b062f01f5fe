/*
 * Binds a feedback screen's content and phone edit fields plus three text views for a phone
 * number, an app number and a system number. Clicks on the back and send buttons go to the
 * activity's handlers. The two buttons are only wired, not stored, so unbind clears just the five
 * view fields.
 */
package com.garritia.youchi.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * ButterKnife.bind(this) finds this class by its name. The view ids and member names must match
 * the annotations in SuggestActivity.
 */
public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAppNumber, "field 'tvAppNumber'");
    target.tvAppNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSystemNumber, "field 'tvSystemNumber'");
    target.tvSystemNumber = (TextView) view;
    // If ibBack is missing, the exception is thrown before btnSend is looked up. The five fields
    // stay assigned and neither button is wired.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ibBackOnclick();
        }
      });
    // The send handler goes through the debouncing listener, so a quick double tap on send runs
    // btnSendOnClick once rather than twice.
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnSendOnClick();
        }
      });
  }

  /**
   * The listeners on ibBack and btnSend stay on their views after this; only the field references
   * are dropped.
   */
  public void unbind(T target) {
    target.etContent = null;
    target.etPhone = null;
    target.tvPhone = null;
    target.tvAppNumber = null;
    target.tvSystemNumber = null;
  }
}
