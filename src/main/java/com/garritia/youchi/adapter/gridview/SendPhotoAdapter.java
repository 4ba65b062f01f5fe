/*
 * Supplies an AdapterView through BaseAdapter with one square tile per photo path, followed by a
 * trailing add tile, reusing rows through convertView and a holder kept in each row's tag. The
 * layout matches SelectPhotoAdapter, except that an empty list still yields one row, the add tile;
 * only a null list yields none. Every tile is sized from the screen width in getView. Photo tiles
 * load their image via ImageUtil and report taps through onItemLongClick, while the add tile shows
 * its icon only below maxNumber and reports taps through onFooterItemClick.
 */
package com.garritia.youchi.adapter.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ScreenUtil;

import java.util.List;

public class SendPhotoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> photoUrl = null;
    /**
     * Read once from ScreenUtil.getScreenWidth in the constructor; getView derives every tile's
     * side from it.
     */
    private int windowWidth = 0;//屏幕的宽度
    private int maxNumber = 0;//最大可选数
    private OnItemClickListener onItemClickListener;

    public SendPhotoAdapter(Context context, List<String> photoUrl, int maxNumber) {
        this.context = context;
        this.photoUrl = photoUrl;
        this.inflater = LayoutInflater.from(context);
        this.windowWidth = ScreenUtil.getScreenWidth(context);
        this.maxNumber = maxNumber;
    }


    /**
     * Attached to tiles only when non-null at getView time, so set it before the rows are shown.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list and redraws; null clears every row, while an empty list leaves just the
     * add tile.
     */
    public void setPhotoUrl(List<String> photoUrl) {
        this.photoUrl = photoUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives no rows; otherwise the photos plus one add tile, so an empty list
        // gives a single row at position 0, which getItemViewType marks as the add tile.
        return photoUrl != null ? photoUrl.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return photoUrl.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the AdapterView keep separate recycle pools, so a convertView handed to
        // getView always carries the holder class of its own type, and the casts from getTag hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile at index photoUrl.size(); type 0 covers every photo position.
        return position == photoUrl.size() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder;
            // A recycled row already carries its holder in the tag; only a newly inflated row
            // needs a holder created and stored.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.adapter_send_photo_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            // The cast requires ivPhoto's parent in adapter_send_photo_item to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.ivPhoto.getLayoutParams();
            // Four square tiles per row: the screen width minus four gaps, split four ways. If
            // windowWidth is 1080 and dp2px(context, 6) returns 18, each side is (1080 - 72) / 4 =
            // 252.
            lp.width = (windowWidth - DimensionUtil.dp2px(context, 6) * 4) / 4;
            // Height copies width so the tile is square.
            lp.height = lp.width;
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivPhoto.setLayoutParams(lp);
            ImageUtil.loadMobileImage(photoUrl.get(position), viewHolder.ivPhoto);
            if (onItemClickListener != null)
            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != photoUrl.size()){
                        onItemClickListener.onItemLongClick(position);
                    }
                }
            });
        } else {
            ButtonViewHolder viewHolder;
            if (convertView != null) {
                viewHolder = (ButtonViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.adapter_send_photo_item, null);
                viewHolder = new ButtonViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.ivPhoto.getLayoutParams();
            // Same sizing as photo tiles, so the add tile lines up with them.
            lp.width = (windowWidth - DimensionUtil.dp2px(context, 6) * 4) / 4;
            lp.height = lp.width;
            // Hidden first and shown with the add icon only while position, the photo count, is
            // below maxNumber; e.g. with maxNumber 4, 3 photos show the icon and 4 leave the tile
            // hidden.
            viewHolder.ivPhoto.setVisibility(View.GONE);
            viewHolder.ivPhoto.setLayoutParams(lp);
            if (position < maxNumber){
                viewHolder.ivPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivPhoto.setImageResource(R.mipmap.send_photo_add);
            }
            if (onItemClickListener != null)
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the add tile's position, which is the photo count at the time
                        // getView ran.
                        if (position == photoUrl.size()){
                            onItemClickListener.onFooterItemClick(position);
                        }
                    }
                });
        }
        // The returned row is either the recycled convertView or the one just inflated, now filled
        // for this position.
        return convertView;
    }

    /**
     * Holder for photo rows, kept in the row's tag; ButterKnife fills both fields in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.layout_iv_photo_outside)
        LinearLayout layoutIvPhotoOutside;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Separate holder for type 1 rows, so a recycled add-tile row is cast to the right class.
     */
    static class ButtonViewHolder {
        @Bind(R.id.layout_iv_photo_outside)
        LinearLayout layoutIvPhotoOutside;
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        ButtonViewHolder(View view) {
            ButterKnife.bind(this, view);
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
