package com.garritia.youchi.activity.foodiehome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;

/**
 * Binds the activity's annotated fields and click handlers. findRequiredView fails if an id is
 * absent, and the description string names the field or method in that error.
 */
public class FoodieHomeDetailsActivity$$ViewBinder<T extends FoodieHomeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = (ImageButton) view;
    // Rapid repeated clicks are collapsed, so back cannot fire twice at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerView_main, "field 'recyclerViewMain'");
    target.recyclerViewMain = (UltimateRecyclerView) view;
    view = finder.findRequiredView(source, R.id.edit_text_comment, "field 'editTextComment'");
    target.editTextComment = (EditText) view;
    view = finder.findRequiredView(source, R.id.button_send_comment, "field 'buttonSendComment'");
    target.buttonSendComment = (Button) view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    // ibReport has only a click handler and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibReport, "method 'ibReportOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibReportOnClick();
        }
      });
  }

  /**
   * Clears the view fields only. The click listeners stay attached to the views.
   */
  public void unbind(T target) {
    target.ibBack = null;
    target.recyclerViewMain = null;
    target.editTextComment = null;
    target.buttonSendComment = null;
    target.tvActionbarTitle = null;
  }
}
