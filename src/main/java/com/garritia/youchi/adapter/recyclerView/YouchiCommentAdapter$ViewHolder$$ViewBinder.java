/*
 * Fills YouchiCommentAdapter.ViewHolder through Butter Knife: bind looks up six views of a comment
 * row in source (the user picture, the name, content, level and date-time texts, and the reply
 * button) by their snake_case resource ids and stores them in the camelCase fields; unbind nulls
 * all six.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class YouchiCommentAdapter$ViewHolder$$ViewBinder<T extends YouchiCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ViewHolderByHeader binder looks up imageview_userpic, textview_username,
    // textview_user_level and textview_datetime as well, so both rows use these ids.
    view = finder.findRequiredView(source, R.id.imageview_userpic, "field 'imageviewUserpic'");
    target.imageviewUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_username, "field 'textviewUsername'");
    target.textviewUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_content, "field 'textviewContent'");
    target.textviewContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_user_level, "field 'textviewUserLevel'");
    target.textviewUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_datetime, "field 'textviewDatetime'");
    target.textviewDatetime = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_reply, "field 'buttonReply'");
    // The view with id button_reply must be a Button or a subclass of one for this cast to pass.
    target.buttonReply = (Button) view;
  }

  public void unbind(T target) {
    target.imageviewUserpic = null;
    target.textviewUsername = null;
    target.textviewContent = null;
    target.textviewUserLevel = null;
    target.textviewDatetime = null;
    target.buttonReply = null;
  }
}
