/*
 * Lists recipe steps in a RecyclerView, each row with a picture, a one-based step number and a
 * description. The adapter draws from the caller's list: addRecipeStepVo appends to it and setList
 * replaces it, and both redraw every row. onBindViewHolder picks the image loader from the file
 * path. When a listener is already set, it also attaches a tap handler that reports the step and
 * its position.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeStepVo;
import com.garritia.youchi.utils.ImageUtil;

import java.util.List;

public class SendCheatsStepAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StaticRecipeStepVo> recipeStepVoList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void clickItem(StaticRecipeStepVo recipeStepVo, int position);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SendCheatsStepAdapter(Context context, List<StaticRecipeStepVo> recipeStepVoList) {
        this.context = context;
        this.recipeStepVoList = recipeStepVoList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same list object the adapter draws from, not a copy made here.
     */
    public List<StaticRecipeStepVo> getList() {
        return recipeStepVoList;
    }

    public void addRecipeStepVo(StaticRecipeStepVo recipeStepVo) {
        // With a null list the step is not added and no list is created.
        if (recipeStepVoList != null) {
            recipeStepVoList.add(recipeStepVo);
            notifyDataSetChanged();
        }
    }

    public void setList(List<StaticRecipeStepVo> recipeStepVoList) {
        this.recipeStepVoList = recipeStepVoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return recipeStepVoList != null ? recipeStepVoList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.adapter_send_details_make_step, null);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final StaticRecipeStepVo recipeStepVo = recipeStepVoList.get(position);

            // Server-side images start with /upload/, others are local files
            if (recipeStepVo.getFile().startsWith("/upload/")) {
                ImageUtil.loadImageToSmall(context, recipeStepVo.getFile(), viewHolder.ivPicture);
            } else {
                ImageUtil.loadMobileImage(recipeStepVo.getFile(), viewHolder.ivPicture);
            }

            viewHolder.tvStepContent.setText(recipeStepVo.getDescription());
            // Step numbers are one-based: position 0 shows "1" and position 4 shows "5".
            viewHolder.tvStepNumber.setText(String.valueOf(position + 1));

            // The listener is checked at bind time, so rows bound before setOnItemClick is called
            // get no tap handler until they are bound again.
            if (onItemClickListener != null) {
                viewHolder.rlRootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured when this row was bound.
                        onItemClickListener.clickItem(recipeStepVo, position);
                    }
                });
            }

        }
    }

    /**
     * Holds the four row views, filled in by ButterKnife.bind from the inflated layout in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlRootLayout)
        RelativeLayout rlRootLayout;
        @Bind(R.id.ivPicture)
        ImageView ivPicture;
        @Bind(R.id.tvStepNumber)
        TextView tvStepNumber;
        @Bind(R.id.tvStepContent)
        TextView tvStepContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
