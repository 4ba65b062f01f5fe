/*
 * Shows a grid of photo thumbnails followed by one extra "add" cell that sits after the last
 * photo. The adapter reports one more cell than there are URLs and marks the last position as a
 * second view type, so each type recycles its own holder. Both types inflate the same item layout
 * and size the image to a square cell, four cells per row. Photos load from their URLs and react
 * to long presses. The add cell shows a fixed image, is hidden once the photo count reaches
 * maxNumber, and reports clicks to the listener.
 */
package com.garritia.youchi.adapter.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.WindowInfoUtils;

import java.util.List;

public class PhotoSecAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private OnItemClickListener onItemClickListener;
	private List<String> photoUrl = null;
	private int windowWidth = 0;
    /**
     * Upper limit on photos: the add cell sits at a position equal to the photo count, so it is
     * shown only while that count is below this value.
     */
    private int maxNumber = 0;

	public PhotoSecAdapter(Context context, List<String> photoUrl,int maxNumber) {
		this.context = context;
		this.photoUrl = photoUrl;
		this.inflater = LayoutInflater.from(context);
		// Read once at construction; every cell width in getView is derived from this value.
		windowWidth = WindowInfoUtils.getWindowSize(context).widthPixels;
        this.maxNumber = maxNumber;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setPhotoUrl(List<String> photoUrl) {
		this.photoUrl = photoUrl;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One extra slot for the add cell, so a null list still yields a single cell.
		return photoUrl != null ? (photoUrl.size() + 1) : 1;
	}

	@Override
	public Object getItem(int position) {
		// Only photo positions have a list entry; the last position, the add cell, has no URL
		// behind it.
		return photoUrl.get(position);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 photos, positions 0 to 2 are photos (type 0) and position 3 is the add cell (type
		// 1).
		return position == photoUrl.size() ? 1 : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (getItemViewType(position) == 0) {
			ViewHolder viewHolder = null;
			if (convertView != null) {
				viewHolder = (ViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						R.layout.adapter_photo_sec_item, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			}

			// The cast requires the image's parent in the item layout to be a LinearLayout.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.ivPhoto
					.getLayoutParams();
			// 18 / 3 is integer division, giving 6 dip; four of these gaps are taken from the
			// window width and the rest is split four ways. For example, a 1080 px width where the
			// conversion gives 18 px yields (1080 - 72) / 4 = 252 px.
			lp.width = (int) ((windowWidth - WindowInfoUtils.getPxFromDip(
					context, 18 / 3) * 4) / 4.0f);
			lp.height = lp.width;
			viewHolder.ivPhoto.setLayoutParams(lp);

			viewHolder.ivPhoto.setVisibility(View.VISIBLE);
			ImageUtil.loadMobileImage(photoUrl.get(position), viewHolder.ivPhoto);

			if (onItemClickListener != null) {
				viewHolder.ivPhoto
						.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View view) {
								if (position != photoUrl.size()) {
									// Returning true consumes the long press so that no ordinary
									// click is delivered after it.
									onItemClickListener.onItemLongClick(position);
								}
								return true;
							}
						});
			}
		} else {
			
			ButtonViewHolder buttonViewHolder = null;

			if (convertView != null) {
				buttonViewHolder = (ButtonViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						R.layout.adapter_photo_sec_item, null);
				buttonViewHolder = new ButtonViewHolder(convertView);
				convertView.setTag(buttonViewHolder);
			}

			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) buttonViewHolder.ivPhoto
					.getLayoutParams();
			lp.width = (int) ((windowWidth - WindowInfoUtils.getPxFromDip(
					context, 18 / 3) * 4) / 4.0f);
			lp.height = lp.width;
			buttonViewHolder.ivPhoto.setLayoutParams(lp);

            // Reset to GONE first, because a recycled view may still be visible from an earlier
            // bind.
            buttonViewHolder.ivPhoto.setVisibility(View.GONE);
            // With maxNumber 9 and 9 photos, the add cell is at position 9, which is not below 9,
            // so it stays hidden.
            if(position < maxNumber){
                buttonViewHolder.ivPhoto.setVisibility(View.VISIBLE);
                buttonViewHolder.ivPhoto.setImageResource(R.drawable.photo_add);
            }
			
			if (onItemClickListener != null) {
				buttonViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (position == photoUrl.size()) {
									onItemClickListener.onFooterItemClick(position);
								}
							}
						});
			}
		}
		return convertView;
	}

	/**
	 * Callbacks take the adapter position: long presses come from photo cells, clicks come from
	 * the add cell.
	 */
	public interface OnItemClickListener {
		public void onItemLongClick(int position);

		public void onFooterItemClick(int position);
	}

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
	 * Binds the same ids as ViewHolder because both view types inflate the same layout; the
	 * separate class keeps the tag casts for each type apart.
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
}
