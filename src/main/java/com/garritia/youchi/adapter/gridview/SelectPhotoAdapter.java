/*
 * Supplies a RecyclerView with one tile per photo path in photoUrl, followed by a single add tile.
 * getItemCount, getItemViewType and both click handlers treat photoUrl.size() as the index of that
 * add tile, and setPhotoUrl replaces the list and calls notifyDataSetChanged so those positions
 * are recomputed. Photo tiles load their image through ImageUtil and report taps via
 * onItemLongClick. The add tile shows its icon only while its position is below maxNumber and
 * reports taps via onFooterItemClick.
 */
package com.garritia.youchi.adapter.gridview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;

import java.util.List;

/**
 * 选取多张图片的适配器
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> photoUrl = null;
    private int windowWidth = 0;//屏幕的宽度
    /**
     * Compared in onBindViewHolder against the add tile's position, which equals the current photo
     * count.
     */
    private int maxNumber = 0;//最大可选数
    private OnItemClickListener onItemClickListener;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_USUALLY = 1;
    public static final int TYPE_ADD = 2;

    public SelectPhotoAdapter(Context context, List<String> photoUrl, int maxNumber) {
        this.context = context;
        this.photoUrl = photoUrl;
        this.inflater = LayoutInflater.from(context);
        this.windowWidth = ScreenUtil.getScreenWidth(context);
        this.maxNumber = maxNumber;
    }


    /**
     * Set this before rows are bound, because onBindViewHolder attaches click handlers only when
     * the listener is non-null at that moment.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPhotoUrl(List<String> photoUrl) {
        this.photoUrl = photoUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so not even the add tile appears; otherwise one
        // extra row follows the photos, e.g. 3 paths give 4 rows with the add tile at position 3.
        return photoUrl == null ? 0 : photoUrl.isEmpty() ? 0 : photoUrl.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so with a null list this size
        // call is not reached.
        return position == photoUrl.size() ? TYPE_ADD : TYPE_USUALLY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both types inflate the same layout and differ only in holder class, which
        // onBindViewHolder tests with instanceof; an unknown type falls back to a photo holder.
        switch (viewType) {
            case TYPE_ADD:
                holder = new AddViewHolder(inflater.inflate(R.layout.adapter_send_photo_item, null));
                break;
            case TYPE_USUALLY:
            default:
                holder = new ViewHolder(inflater.inflate(R.layout.adapter_send_photo_item, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            ImageUtil.loadMobileImage(photoUrl.get(position), viewHolder.ivPhoto);
            if (onItemClickListener != null)
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position != photoUrl.size()) {
                            onItemClickListener.onItemLongClick(position);
                        }
                    }
                });
        } else if (holder instanceof AddViewHolder) {
            final AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.ivPhoto.setVisibility(View.GONE);
            // The add icon is hidden first and shown only while the photo count is below
            // maxNumber, e.g. with maxNumber 9, 8 photos show it and 9 leave the tile empty.
            if (position < maxNumber) {
                viewHolder.ivPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto.setImageResource(R.mipmap.send_photo_add);
            }
            if (onItemClickListener != null)
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the add tile's position, which is the photo count at bind time.
                        if (position == photoUrl.size()) {
                            onItemClickListener.onFooterItemClick(position);
                        }
                    }
                });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_iv_photo_outside)
        LinearLayout layoutIvPhotoOutside;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same fields and layout as ViewHolder, but a distinct class so onBindViewHolder can tell the
     * add tile apart by type.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_iv_photo_outside)
        LinearLayout layoutIvPhotoOutside;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //声明相关的接口
    public interface OnItemClickListener {
        //脚部按钮的监听
        void onFooterItemClick(int position);
        //item的监听
        void onItemLongClick(int position);
    }
}
