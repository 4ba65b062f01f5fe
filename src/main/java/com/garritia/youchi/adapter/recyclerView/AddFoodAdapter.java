/*
 * Shows a list of FoodVo items as rows with a title, using one row layout for every position. The
 * list comes from the constructor or from setList, which replaces it and redraws every row.
 * RecyclerView then asks getItemCount for the size and binds each row. A tap on a row's layout
 * goes to the ItemClickListener together with that row's item and position.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.FoodVo;

import java.util.List;

public class AddFoodAdapter extends RecyclerView.Adapter {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;

        /**
         * ButterKnife fills the annotated fields from the inflated row, so the fields can be used
         * as soon as the holder exists.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater inflater;
    private Context context;
    private List<FoodVo> foodVoList;
    private ItemClickListener itemClickListener;

    /**
     * Set this before rows are bound, because rows bound while it is null get no click handler.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AddFoodAdapter(Context context, List<FoodVo> _foodVoList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.foodVoList = _foodVoList;
    }

    public interface ItemClickListener {
        void onItemClick(FoodVo foodVo, int position);
    }

    /**
     * Keeps the given reference rather than a copy, then redraws all rows; a null list shows no
     * rows because getItemCount returns 0.
     */
    public void setList(List<FoodVo> list) {
        foodVoList = list;
        notifyDataSetChanged();
    }

    public List<FoodVo> getList() {
        return foodVoList;
    }

    @Override
    public int getItemCount() {
        return foodVoList != null ? foodVoList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same layout.
        View rootView = inflater.inflate(R.layout.adapter_add_food, null);
        RecyclerView.ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final FoodVo foodVo = foodVoList.get(position);
            viewHolder.tvTitle.setText(foodVo.getName());
            // The position is captured at bind time, so a tap on the row bound at position 3
            // reports 3.
            if (itemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(foodVo, position);
                    }
                });
            }
        }
    }
}
