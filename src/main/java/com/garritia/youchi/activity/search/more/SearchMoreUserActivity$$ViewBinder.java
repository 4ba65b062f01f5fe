/*
 * Binds the search-more-user screen's views into an activity's fields and hooks up its back
 * button. bind looks up four views by id through the finder, casts each into the matching field on
 * the target, and gives the back button a click listener; unbind nulls the same four fields, so
 * bind must have run before unbind.
 */
package com.garritia.youchi.activity.search.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class SearchMoreUserActivity$$ViewBinder<T extends SearchMoreUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description string if the layout has no
    // view with this id, and castView does the same if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'ibBackOnClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to ibBackOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBackOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evSearchContent, "field 'evSearchContent'");
    target.evSearchContent = finder.castView(view, R.id.evSearchContent, "field 'evSearchContent'");
    view = finder.findRequiredView(source, R.id.rvMyFans, "field 'rvMyFans'");
    target.rvMyFans = finder.castView(view, R.id.rvMyFans, "field 'rvMyFans'");
    view = finder.findRequiredView(source, R.id.srlMyFansContainer, "field 'srlMyFansContainer'");
    target.srlMyFansContainer = finder.castView(view, R.id.srlMyFansContainer, "field 'srlMyFansContainer'");
  }

  /**
   * Only the view fields are cleared; the click listener set in bind stays on the back button
   * view.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.evSearchContent = null;
    target.rvMyFans = null;
    target.srlMyFansContainer = null;
  }
}
