/*
 * Shows a product's shipping areas as RecyclerView rows. The constructor keeps the caller's list
 * and an inflater, getItemCount reports the list size, and each row is inflated from
 * adapter_shop_area_item. Binding then puts the area's province name into the row's tvName.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.shop.ShopShippingAreasVo;

import java.util.List;

/**
 * One row per shipping area of a product: the province name.
 */
public class ShopAreaAdapter extends RecyclerView.Adapter<ShopAreaAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<ShopShippingAreasVo> dataList;

    public ShopAreaAdapter(Context context, List<ShopShippingAreasVo> dataList) {
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so onBindViewHolder is never called
        // with it.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolder(inflater.inflate(R.layout.adapter_shop_area_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getShippingProvinceName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding a recycled row only sets its text.
            tvName = (TextView) view.findViewById(R.id.tvName);
        }
    }
}
