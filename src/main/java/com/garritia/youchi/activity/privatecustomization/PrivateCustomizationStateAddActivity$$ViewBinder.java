/*
 * Binds a cover-flow picker, an add button, a close button, three fixed status slots and a status
 * bar layout into a status-adding screen. Each status slot has a name label, a delete button and
 * an outer layout. Only the add and close buttons get click handlers here; the three delete
 * buttons are stored but get no listener from this class. Lookups run top to bottom, so the first
 * missing id throws and stops binding there. unbind clears all thirteen fields that bind set.
 */
package com.garritia.youchi.activity.privatecustomization;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.view.fancycoverflow.FancyCoverFlow;

public class PrivateCustomizationStateAddActivity$$ViewBinder<T extends PrivateCustomizationStateAddActivity> implements ButterKnife.ViewBinder<T> {
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fcfState, "field 'fcfState'");
		target.fcfState = (FancyCoverFlow) view;
		// The activity reaches this button through btnAdd and receives its taps through
		// btnAddOnClick. The debounce drops repeat taps that come in quick succession.
		view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'btnAddOnClick'");
		target.btnAdd = (Button) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				// Inside the listener the parameter named view hides the local view variable. The
				// handler ignores the parameter and calls target directly, so this has no effect.
				@Override public void doClick(
					View view
				) {
					target.btnAddOnClick();
				}
			});
		view = finder.findRequiredView(source, R.id.ibClose, "field 'ibClose' and method 'ibCloseOnClick'");
		target.ibClose = (ImageButton) view;
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View view
				) {
					target.ibCloseOnClick();
				}
			});
		// The slot views use snake_case layout ids while the fields are camelCase. The pairing is
		// fixed here, so renaming an id in the layout also needs the matching R.id change in this
		// line.
		view = finder.findRequiredView(source, R.id.textview_one_status_name, "field 'textviewOneStatusName'");
		target.textviewOneStatusName = (TextView) view;
		view = finder.findRequiredView(source, R.id.imagebutton_one_status_delete, "field 'imagebuttonOneStatusDelete'");
		target.imagebuttonOneStatusDelete = (ImageButton) view;
		view = finder.findRequiredView(source, R.id.layout_one_status_outside, "field 'layoutOneStatusOutside'");
		target.layoutOneStatusOutside = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.textview_two_status_name, "field 'textviewTwoStatusName'");
		target.textviewTwoStatusName = (TextView) view;
		view = finder.findRequiredView(source, R.id.imagebutton_two_status_delete, "field 'imagebuttonTwoStatusDelete'");
		target.imagebuttonTwoStatusDelete = (ImageButton) view;
		view = finder.findRequiredView(source, R.id.layout_two_status_outside, "field 'layoutTwoStatusOutside'");
		target.layoutTwoStatusOutside = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.textview_three_status_name, "field 'textviewThreeStatusName'");
		target.textviewThreeStatusName = (TextView) view;
		view = finder.findRequiredView(source, R.id.imagebutton_three_status_delete, "field 'imagebuttonThreeStatusDelete'");
		target.imagebuttonThreeStatusDelete = (ImageButton) view;
		view = finder.findRequiredView(source, R.id.layout_three_status_outside, "field 'layoutThreeStatusOutside'");
		target.layoutThreeStatusOutside = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.llStateBar, "field 'llStateBar'");
		target.llStateBar = (LinearLayout) view;
	}
	/**
	 * Nulls each field in the same order that bind set them. The listeners on btnAdd and ibClose
	 * stay attached to their views.
	 */
	public void unbind(T target) {
		target.fcfState = null;
		target.btnAdd = null;
		target.ibClose = null;
		target.textviewOneStatusName = null;
		target.imagebuttonOneStatusDelete = null;
		target.layoutOneStatusOutside = null;
		target.textviewTwoStatusName = null;
		target.imagebuttonTwoStatusDelete = null;
		target.layoutTwoStatusOutside = null;
		target.textviewThreeStatusName = null;
		target.imagebuttonThreeStatusDelete = null;
		target.layoutThreeStatusOutside = null;
		target.llStateBar = null;
	}
}
