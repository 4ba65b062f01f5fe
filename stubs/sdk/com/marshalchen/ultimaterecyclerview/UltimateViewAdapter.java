// Stand-in for UltimateRecyclerView's adapter (Central's versions don't fit the app): counts items plus an optional load-more footer.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Rows 0..getAdapterItemCount()-1 are the subclass's; when a custom load-more view is set, one
 * more row at position getAdapterItemCount() shows it. Subclasses that override
 * getItemViewType/onCreateViewHolder(ViewGroup,int) build that footer row themselves.
 */
public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 2;

    protected View customLoadMoreView = null;

    public void setCustomLoadMoreView(View customLoadMoreView) {
        this.customLoadMoreView = customLoadMoreView;
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (customLoadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (customLoadMoreView != null && position == getAdapterItemCount()) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER && customLoadMoreView != null) {
            return (VH) new UltimateRecyclerviewViewHolder(customLoadMoreView);
        }
        return (VH) onCreateViewHolder(parent);
    }

    public abstract UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent);

    /** Number of data rows, without the footer. */
    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public static class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {

        public UltimateRecyclerviewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
