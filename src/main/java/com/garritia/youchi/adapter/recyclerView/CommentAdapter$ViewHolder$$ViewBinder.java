/*
 * Binds a CommentAdapter ViewHolder: bind looks up six views by id in source via the Finder, one
 * ImageView, four TextViews and a Button, casts each to its field type and assigns it to target;
 * unbind clears the same six fields.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The view with this id must be a Button or a subclass of it; an ImageButton would fail this
    // cast, since ImageButton does not extend Button.
    view = finder.findRequiredView(source, R.id.button_reply, "field 'buttonReply'");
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
