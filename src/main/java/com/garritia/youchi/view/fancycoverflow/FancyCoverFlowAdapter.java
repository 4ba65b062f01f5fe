/*
 * Routes BaseAdapter.getView to getCoverFlowItem; getView is final, so subclasses supply covers
 * only through the abstract method.
 */
package com.garritia.youchi.view.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of FancyCoverFlow: subclasses give each cover through getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    /**
     * reusableView is the convertView passed to getView and may be null.
     */
    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
