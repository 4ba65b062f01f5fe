// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ShopAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ShopAreaAdapter(Context context, List<?> list) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
