/*
 * Implements ButterKnife's ViewBinder for NewsView, reached through ButterKnife.bind in NewsView's
 * constructor. bind fetches each of the eight child views of the news item layout by id and casts
 * it to the type of the target field: the picture, title, user name, read count, date, follow
 * count and the two follow-state layouts. unbind nulls the same eight fields so the target no
 * longer references its views.
 */
package com.garritia.youchi.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class NewsView$$ViewBinder<T extends com.garritia.youchi.ui.view.NewsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id throws before any later field is assigned, leaving
    // the remaining fields null.
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvReadNumber, "field 'tvReadNumber'");
    target.tvReadNumber = finder.castView(view, R.id.tvReadNumber, "field 'tvReadNumber'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvFollowNumber, "field 'tvFollowNumber'");
    target.tvFollowNumber = finder.castView(view, R.id.tvFollowNumber, "field 'tvFollowNumber'");
    view = finder.findRequiredView(source, R.id.llUnFollow, "field 'llUnFollow'");
    target.llUnFollow = finder.castView(view, R.id.llUnFollow, "field 'llUnFollow'");
    view = finder.findRequiredView(source, R.id.llFollowed, "field 'llFollowed'");
    target.llFollowed = finder.castView(view, R.id.llFollowed, "field 'llFollowed'");
  }

  @Override public void unbind(T target) {
    target.ivPicture = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvReadNumber = null;
    target.tvDate = null;
    target.tvFollowNumber = null;
    target.llUnFollow = null;
    target.llFollowed = null;
  }
}
