/*
 * Binds a product detail screen: an action bar title, an image, and text views for name, date,
 * description, nutrition, effect, suitable-for and taboo. It also binds a recipe section layout
 * with its grid and a share button. Only the back button gets a click handler; ibShare is stored
 * but gets no listener from this class. unbind clears the twelve stored fields and leaves the back
 * listener on its view.
 */
package com.garritia.youchi.activity.producttype;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

public class ProductSingleActivity$$ViewBinder<T extends ProductSingleActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActionbarTitle, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivImagePath, "field 'ivImagePath'");
    target.ivImagePath = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCreateDate, "field 'tvCreateDate'");
    target.tvCreateDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvNutrition, "field 'tvNutrition'");
    target.tvNutrition = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEffect, "field 'tvEffect'");
    target.tvEffect = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSuitableFor, "field 'tvSuitableFor'");
    target.tvSuitableFor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTaboo, "field 'tvTaboo'");
    target.tvTaboo = (TextView) view;
    view = finder.findRequiredView(source, R.id.llRecipe, "field 'llRecipe'");
    target.llRecipe = (LinearLayout) view;
    // This is android.widget.GridLayout from the framework. The support library's GridLayout is a
    // separate class that would fail this cast, so the layout must use the framework one.
    view = finder.findRequiredView(source, R.id.glRecipeList, "field 'glRecipeList'");
    target.glRecipeList = (GridLayout) view;
    view = finder.findRequiredView(source, R.id.ibShare, "field 'ibShare'");
    target.ibShare = (ImageButton) view;
    // Back is looked up last, so all twelve fields are already set before the only lookup that
    // wires a handler.
    view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ibBackOnClick();
        }
      });
  }
  public void unbind(T target) {
    target.tvActionbarTitle = null;
    target.ivImagePath = null;
    target.tvName = null;
    target.tvCreateDate = null;
    target.tvDescription = null;
    target.tvNutrition = null;
    target.tvEffect = null;
    target.tvSuitableFor = null;
    target.tvTaboo = null;
    target.llRecipe = null;
    target.glRecipeList = null;
    target.ibShare = null;
  }
}
