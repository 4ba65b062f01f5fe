package com.garritia.youchi.activity.followdo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * Ids are looked up in the send page view passed as source, so this ivPhoto is the send page's own
 * image and not a step page's. The layout must hold all three ids.
 */
public class FollowDoStepActivity$SendViewHolder$$ViewBinder<T extends FollowDoStepActivity.SendViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = (Button) view;
  }

  public void unbind(T target) {
    target.ivPhoto = null;
    target.etContent = null;
    target.btnSend = null;
  }
}
