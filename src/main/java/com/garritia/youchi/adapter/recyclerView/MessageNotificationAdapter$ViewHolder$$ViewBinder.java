/*
 * Binds the four views of a notification row into a MessageNotificationAdapter.ViewHolder and
 * clears them again; ButterKnife.bind in the holder's constructor leads here, so bind fills these
 * fields before onBindViewHolder reads them.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class MessageNotificationAdapter$ViewHolder$$ViewBinder<T extends MessageNotificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's declared type; a missing id or a view
   * of the wrong type fails with an error quoting that field's name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivSystemPhoto, "field 'ivSystemPhoto'");
    target.ivSystemPhoto = finder.castView(view, R.id.ivSystemPhoto, "field 'ivSystemPhoto'");
    view = finder.findRequiredView(source, R.id.tvSystemName, "field 'tvSystemName'");
    target.tvSystemName = finder.castView(view, R.id.tvSystemName, "field 'tvSystemName'");
    view = finder.findRequiredView(source, R.id.tvNoticeContent, "field 'tvNoticeContent'");
    target.tvNoticeContent = finder.castView(view, R.id.tvNoticeContent, "field 'tvNoticeContent'");
    view = finder.findRequiredView(source, R.id.tvNoticeTime, "field 'tvNoticeTime'");
    target.tvNoticeTime = finder.castView(view, R.id.tvNoticeTime, "field 'tvNoticeTime'");
  }

  @Override public void unbind(T target) {
    target.ivSystemPhoto = null;
    target.tvSystemName = null;
    target.tvNoticeContent = null;
    target.tvNoticeTime = null;
  }
}
