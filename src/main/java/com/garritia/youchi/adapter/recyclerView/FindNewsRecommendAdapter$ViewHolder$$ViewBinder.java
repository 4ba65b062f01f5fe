/*
 * Finds and casts the seven card views of a FindNewsRecommendAdapter row holder into its fields on
 * bind, then nulls them on unbind. It runs when the holder constructor calls ButterKnife.bind on
 * the item view.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class FindNewsRecommendAdapter$ViewHolder$$ViewBinder<T extends FindNewsRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name in the message, so a
    // layout that drops a view fails as soon as a holder is built.
    view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
    target.ivPicture = (ImageView) finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvReadNumber, "field 'tvReadNumber'");
    target.tvReadNumber = (TextView) finder.castView(view, R.id.tvReadNumber, "field 'tvReadNumber'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvFollowNumber, "field 'tvFollowNumber'");
    target.tvFollowNumber = (TextView) finder.castView(view, R.id.tvFollowNumber, "field 'tvFollowNumber'");
    view = finder.findRequiredView(source, R.id.llFollowLayout, "field 'llFollowLayout'");
    // The cast must match the holder's declared field type or castView fails at bind time.
    target.llFollowLayout = (LinearLayout) finder.castView(view, R.id.llFollowLayout, "field 'llFollowLayout'");
    view = finder.findRequiredView(source, R.id.llNews, "field 'llNews'");
    target.llNews = (LinearLayout) finder.castView(view, R.id.llNews, "field 'llNews'");
  }

  /**
   * Nulls the same seven fields that bind fills; both methods must list the same fields.
   */
  @Override public void unbind(T target) {
    target.ivPicture = null;
    target.tvName = null;
    target.tvReadNumber = null;
    target.tvDate = null;
    target.tvFollowNumber = null;
    target.llFollowLayout = null;
    target.llNews = null;
  }
}
