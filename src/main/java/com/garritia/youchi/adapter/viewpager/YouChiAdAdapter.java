/*
 * Pages through a list of ads with one extra page at each end. Position 0 repeats the last ad and
 * the final position repeats the first, so 3 ads give 5 pages: ad 2, ad 0, ad 1, ad 2, ad 0. Page
 * views are cached by position in an array and reused. Tapping an ad whose action is not blank
 * opens it in the common web screen, along with its image and title for sharing.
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
import com.garritia.youchi.activity.common.AntCommonWebActivity;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.Ad;

import java.util.List;

public class YouChiAdAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Ad>  adList = null;
    /**
     * Has two more slots than there are ads, one for each wrapped end page.
     */
    private View[] views = null;

    public YouChiAdAdapter(Context context, List<Ad> adList) {
        this.context = context;
        this.adList = adList;
        views = new View[adList.size() + 2];
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from the view array, not the ad list, so it includes the two wrapped
        // pages.
        return views.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for this position, which is the same object instantiateItem
        // returned for it.
        container.removeView(views[position]);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ViewHolder viewHolder;

        if (views[position] == null) {
            View view = inflater.inflate(R.layout.adapter_youchi_ad, null);
            ButterKnife.bind(this, view);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            views[position] = view;
        } else {
            viewHolder = (ViewHolder) views[position].getTag();
        }

        // Any failure while binding is swallowed. With an empty list there are still two pages,
        // and position 0 asks for adList.get(-1), which throws, so each page is still added but
        // has no image and no click handler.
        try{
            // Position 0 shows the last ad, so swiping back from the first real ad lands on a copy
            // of the last one.
            if (position == 0) {
                ImageUtil.loadImageToMedium(context, adList.get(adList.size() - 1).getImagePath(), viewHolder.ivPhoto);
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The ad is looked up again when tapped, so the click follows whatever the
                        // list holds at that moment.
                        Ad ad = adList.get(adList.size()-1);
                        // A null, empty or whitespace-only action makes the ad do nothing when
                        // tapped.
                        if(ad.getOriginalAction()!=null&&!ad.getOriginalAction().trim().isEmpty()) {
                            goToWeb(ad);
                        }

                    }
                });
            } else if (position == views.length - 1) {
                // The last page is a copy of the first ad, which closes the loop at the other end.
                ImageUtil.loadImageToMedium(context, adList.get(0).getImagePath(), viewHolder.ivPhoto);
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Ad ad = adList.get(0);
                        if(ad.getOriginalAction()!=null&&!ad.getOriginalAction().trim().isEmpty()) {
                            goToWeb(ad);
                        }

                    }
                });
            } else {
                // Inner pages are shifted by one because of the leading copy: with 3 ads, position
                // 1 shows ad 0 and position 3 shows ad 2.
                ImageUtil.loadImageToMedium(context, adList.get(position - 1).getImagePath(), viewHolder.ivPhoto);
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Ad ad = adList.get(position-1);
                        if(ad.getOriginalAction()!=null&&!ad.getOriginalAction().trim().isEmpty()) {
                            goToWeb(ad);
                        }
                    }
                });
            }
        }catch(Exception e){}

        container.addView(views[position]);
        return views[position];
    }

    static class ViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * Sends the action as the url and the ad title as both the share title and the share content.
     * FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an Activity, and
     * EXCLUDE_FROM_RECENTS keeps the new task out of the recent apps list.
     */
    public void goToWeb(Ad ad){
        if(ad.getOriginalAction()!=null) {
            Intent intent = new Intent(context, AntCommonWebActivity.class);
            intent.putExtra("url", ad.getOriginalAction());
            intent.putExtra("share_img", ad.getImagePath());
            intent.putExtra("share_title", ad.getTitle());
            intent.putExtra("share_content", ad.getTitle());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }
}
