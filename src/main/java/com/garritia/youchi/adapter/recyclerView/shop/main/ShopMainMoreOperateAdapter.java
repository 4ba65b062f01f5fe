/*
 * Lists the shop home screen's extra operation channels as RecyclerView rows, each showing a small
 * channel image and the channel name. The list given to the constructor is kept as it is and read
 * by position during binding. A tap on a row hands that row's ShopMainItemMoreOperateVo to the
 * OnItemClickListener.
 */
package com.garritia.youchi.adapter.recyclerView.shop.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopMainItemMoreOperateVo;

import java.util.List;

/**
 * 商家主界面更多运营
 */
public class ShopMainMoreOperateAdapter extends RecyclerView.Adapter<ShopMainMoreOperateAdapter.ViewHolder> {

    private Context context;
    private List<ShopMainItemMoreOperateVo> dataList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Unlike the group adapter, the callback receives the whole channel object rather than an id.
     */
    public interface OnItemClickListener {
        void onItemClick(ShopMainItemMoreOperateVo shopMainItemMoreOperateVo);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShopMainMoreOperateAdapter(Context context, List<ShopMainItemMoreOperateVo> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives a count of zero, so onBindViewHolder is then never called and
        // never indexes into dataList.
        if (dataList != null && !dataList.isEmpty()) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row's layout params come from the parent, while attaching to it is left to the
        // RecyclerView.
        View rootView = inflater.inflate(R.layout.adapter_shop_main_item_moreoperate_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The final local lets the click handler below capture the item for this position at bind
        // time.
        final ShopMainItemMoreOperateVo shopMainItemMoreOperateVo = dataList.get(i);
        ShopImageUtil.loadImageToSmall(context, shopMainItemMoreOperateVo.getChannelImagePath(), viewHolder.ivPhoto);
        viewHolder.tvText.setText(shopMainItemMoreOperateVo.getChannelName());
        // Handlers are only attached when a listener was set before this row was bound; setting
        // one later has no effect until the row is bound again.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(shopMainItemMoreOperateVo);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvText)
        TextView tvText;

        /**
         * ButterKnife fills ivPhoto and tvText from the inflated row here, before any binding
         * reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
