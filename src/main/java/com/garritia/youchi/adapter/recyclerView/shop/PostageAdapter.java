/*
 * Feeds a RecyclerView with the entries of one ShopPostagePolicy. The item count is the size of
 * its sub-policy list, and each row is inflated from postage_item. Binding writes the entry's
 * province name and its postage followed by 元. A click listener can be registered through
 * setOnItemClickListener.
 */
package com.garritia.youchi.adapter.recyclerView.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.ShopPostagePolicy;
import com.garritia.youchi.vo.shop.ShopPostagePolicySub;

public class PostageAdapter extends RecyclerView.Adapter<PostageAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    private ShopPostagePolicy shopPostagePolicy;

    public interface OnItemClickListener {
        void clickItem(SelectProvinceItemVo address);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PostageAdapter(Context context, ShopPostagePolicy shopPostagePolicy) {
        this.context = context;
        this.shopPostagePolicy = shopPostagePolicy;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return shopPostagePolicy.getShopPostagePolicySubs().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply to it.
        return new ViewHolder(inflater.inflate(R.layout.postage_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Position i indexes straight into the sub-policy list, the same list whose size
        // getItemCount reports.
        ShopPostagePolicySub shopPostagePolicySub = shopPostagePolicy.getShopPostagePolicySubs().get(i);

        Double doublepostage = shopPostagePolicySub.getPostage();
        // Double.toString gives Java's default form, so a postage of 10 shows as 10.0元 and 12.5
        // shows as 12.5元.
        String money = Double.toString(doublepostage);
        String provincename = shopPostagePolicySub.getShopProvince().getName();

        viewHolder.textViewdizhi.setText(provincename);
        viewHolder.money.setText(money + "元");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.textViewdizhi)
        TextView textViewdizhi;

        ViewHolder(View itemView) {
            super(itemView);
            // Looks up money and textViewdizhi once, when the row is created, so each rebind only
            // has to set text.
            ButterKnife.bind(this, itemView);
        }
    }
}
