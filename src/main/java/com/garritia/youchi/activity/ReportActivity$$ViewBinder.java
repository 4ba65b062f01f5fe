/*
 * Connects ReportActivity's view fields and click handlers to the inflated layout when
 * ButterKnife.bind(this) runs in onCreate, and clears those fields again on unbind. bind looks up
 * each view by its resource id in the source, casts it to the field's declared type and stores it
 * on the target. The two clickable ids instead get listeners that forward to the activity's
 * handler methods. Every lookup is required, so the activity must have set its content view before
 * bind runs.
 */
package com.garritia.youchi.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout. A renamed or removed view therefore breaks binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.rbWaste, "field 'rbWaste'");
    target.rbWaste = finder.castView(view, R.id.rbWaste, "field 'rbWaste'");
    view = finder.findRequiredView(source, R.id.rbFilth, "field 'rbFilth'");
    target.rbFilth = finder.castView(view, R.id.rbFilth, "field 'rbFilth'");
    view = finder.findRequiredView(source, R.id.rbHollowness, "field 'rbHollowness'");
    target.rbHollowness = finder.castView(view, R.id.rbHollowness, "field 'rbHollowness'");
    view = finder.findRequiredView(source, R.id.rbSensitive, "field 'rbSensitive'");
    target.rbSensitive = finder.castView(view, R.id.rbSensitive, "field 'rbSensitive'");
    view = finder.findRequiredView(source, R.id.rbCopy, "field 'rbCopy'");
    target.rbCopy = finder.castView(view, R.id.rbCopy, "field 'rbCopy'");
    view = finder.findRequiredView(source, R.id.rbHarass, "field 'rbHarass'");
    target.rbHarass = finder.castView(view, R.id.rbHarass, "field 'rbHarass'");
    view = finder.findRequiredView(source, R.id.rbFalse, "field 'rbFalse'");
    target.rbFalse = finder.castView(view, R.id.rbFalse, "field 'rbFalse'");
    view = finder.findRequiredView(source, R.id.rbOther, "field 'rbOther'");
    target.rbOther = finder.castView(view, R.id.rbOther, "field 'rbOther'");
    // The group is bound after its eight buttons; ReportActivity compares the group's checked id
    // against each button's id.
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'radioGroup1'");
    target.radioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'radioGroup1'");
    // The back button is never stored in a field. Only its click listener is installed, and it
    // forwards to ibBackOnClick.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so one quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    // The report button follows the same pattern; its clicks go to btnReportOnClick, which sends
    // the complaint.
    view = finder.findRequiredView(source, R.id.btnReport, "method 'btnReportOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReportOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind drops only the stored view references; the click listeners on ibBack and btnReport
    // stay attached to their views.
    target.tvTitleName = null;
    target.tvUserName = null;
    target.tvType = null;
    target.tvDescription = null;
    target.rbWaste = null;
    target.rbFilth = null;
    target.rbHollowness = null;
    target.rbSensitive = null;
    target.rbCopy = null;
    target.rbHarass = null;
    target.rbFalse = null;
    target.rbOther = null;
    target.radioGroup1 = null;
  }
}
