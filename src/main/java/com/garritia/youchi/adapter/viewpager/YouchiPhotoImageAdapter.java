/*
 * Shows a list of photos as pages and caches each inflated page view by position so it is built
 * only once. Unless turned off in the constructor, tapping a photo opens the full image viewer.
 * The viewer receives the paths of all photos, each rewritten through ImageUtil.changeUrl with
 * "/large/", and starts at the tapped index.
 */
package com.garritia.youchi.adapter.viewpager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.AntImageDisplayActivity;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.vo.serverobj.YouchiPhoto;

import java.util.ArrayList;
import java.util.List;

public class YouchiPhotoImageAdapter extends PagerAdapter {
    private List<YouchiPhoto> imageList;
    private Context context;
    /**
     * Stays true with the two-argument constructor, so photos are tappable unless a caller passes
     * false.
     */
    private boolean isSetOnClick = true;
    /**
     * Holds one slot per photo and is sized once at construction, so the list must not change size
     * while the adapter is in use.
     */
    private View[] views;

	public YouchiPhotoImageAdapter(List<YouchiPhoto> imageList,
                                   Context context) {
		this.imageList = imageList;
		this.context = context;
        views = new View[this.imageList.size()];
	}

    public YouchiPhotoImageAdapter(List<YouchiPhoto> imageList,
                                   Context context, boolean isSetOnClick) {
        this.imageList = imageList;
        this.context = context;
        views = new View[this.imageList.size()];
        this.isSetOnClick = isSetOnClick;
    }

	@Override
	public int getCount() {
		return imageList.size();
	}

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the cached view but keeps it in the array for the next time this page is shown.
        container.removeView(views[position]);
    }

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ViewHolder viewHolder;

        // The first visit inflates the page and stores its holder as the tag, and later visits
        // reuse both.
        if (views[position] == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_layout, null);
            ButterKnife.bind(this, view);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            views[position] = view;
        } else {
            viewHolder = (ViewHolder) views[position].getTag();
        }


        // If loading fails, the path is logged and the page is still added, just without a
        // picture.
        try {
            ImageUtil.loadImageToMedium(context, imageList.get(position).getImagePath(), viewHolder.imageview);
        } catch (Exception e) {
            LogUtil.d("[FooditHome]", "?>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + imageList.get(position).getImagePath());
        }

        if(isSetOnClick) {
            viewHolder.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path list is built when the photo is tapped, from the whole photo list,
                    // so the viewer can page through every photo and not just the tapped one.
                    ArrayList<String> imagePathList = new ArrayList<String>();
                    for (int i = 0; i < imageList.size(); i++) {
                        imagePathList.add(ImageUtil.changeUrl(imageList.get(i).getImagePath(), "/large/"));
                    }
                    Intent intent = new Intent(context, AntImageDisplayActivity.class);
                    intent.putStringArrayListExtra("image_url_list", imagePathList);
                    // Passing the page position makes the viewer open on the photo that was
                    // tapped, for example index 2 for the third photo.
                    intent.putExtra("image_index", position);
                    context.startActivity(intent);
                }
            });
        }




        container.addView(views[position]);
        return views[position];
    }

    static class ViewHolder {
        @Bind(R.id.imageview)
        ImageView imageview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
