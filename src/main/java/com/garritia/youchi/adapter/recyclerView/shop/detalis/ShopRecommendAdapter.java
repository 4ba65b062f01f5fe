/*
 * Lists recommended products in a RecyclerView. Each row is inflated from recommend_item and bound
 * from the ShopProductRecommends at the same position, showing its name, description, price and a
 * small image. Tapping the row's tiaozhuan view passes that product's id to the OnItemClick
 * callback. That callback must be set with setOnItemClick before any row is tapped.
 */
package com.garritia.youchi.adapter.recyclerView.shop.detalis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopProductRecommends;

import java.util.List;

/**
 * 推荐商品
 */
public class ShopRecommendAdapter extends RecyclerView.Adapter<ShopRecommendAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference here, so the caller's list decides both the row count and each row's
     * content.
     */
    private List<ShopProductRecommends> dataList;
    private OnItemClick onItemClick;


    public ShopRecommendAdapter(Context context, List<ShopProductRecommends> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.recommend_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        //设置商品名称
        viewHolder.item_name.setText(dataList.get(i).getRecommendProductName());
        //设置商品说明
        viewHolder.item_explain.setText(dataList.get(i).getRecommendProductDesc());
        LogUtils.i("推荐商品说明 = " + dataList.get(i).getRecommendProductDesc());
        //设置商品价格
        viewHolder.item_money.setText(dataList.get(i).getRecommendProductPrice());
        //设置商品图片
        ShopImageUtil.loadImageToSmall(context, dataList.get(i).getRecommendProductImage(), viewHolder.item_img);
        //跳转到推荐产品详情
        viewHolder.tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.item_explainClickLayout(dataList.get(i).getRecommendProductId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_img)
        ImageView item_img;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_explain)
        TextView item_explain;
        @Bind(R.id.item_money)
        TextView item_money;
        @Bind(R.id.tiaozhuan)
        ImageView tiaozhuan;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnItemClick {
        /**
         * Receives the recommendProductId of the tapped row.
         */
        void item_explainClickLayout(int productId);
    }
}
