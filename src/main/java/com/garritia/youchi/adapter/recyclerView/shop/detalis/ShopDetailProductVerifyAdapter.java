/*
 * Shows a list of verification images, with one ImageView row per ShopProductVerify entry loaded
 * from the image path of its nested ShopVerify. Rows are inflated from one layout, and ButterKnife
 * fills each holder's ImageView.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopProductVerify;
import com.garritia.youchi.vo.shop.ShopVerify;

import java.util.List;

public class ShopDetailProductVerifyAdapter extends RecyclerView.Adapter<ShopDetailProductVerifyAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    private List<ShopProductVerify> dataList;

    public ShopDetailProductVerifyAdapter(Context context, List<ShopProductVerify> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so onBindViewHolder is never reached
        // with a null list.
        return (dataList != null && !dataList.isEmpty()) ? dataList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_shop_product_verify, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry and its ShopVerify must be non-null, as neither is checked before the image
        // path is read.
        ShopProductVerify data = dataList.get(position);
        ShopVerify shopVerify = data.getShopVerify();
        ShopImageUtil.loadImageToSmall(context, shopVerify.getImagePath(), holder.ivPhoto);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        /**
         * ButterKnife.bind sets ivPhoto from the inflated row before any onBindViewHolder call
         * uses it.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
