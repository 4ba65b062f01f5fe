/*
 * Pages through views the caller built in advance. Each page attaches the list's view at that
 * position to the container, and the view itself is the page key. destroyItem detaches that view
 * again.
 */
package com.garritia.youchi.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the follow-do screen: the views are made by the activity, one per page.
 */
public class FollowDoStepAdapter extends PagerAdapter {
    private List<View> viewList;

    public FollowDoStepAdapter(Context context, List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the key, so an identity check is enough to match a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // The same view object comes back each time its page is shown. It must already have been
        // removed by destroyItem, because addView fails on a view that still has a parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
