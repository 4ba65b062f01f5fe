/*
 * Pages through a list of banner images. instantiateItem builds an ImageView for each position,
 * sizes it and loads the image using a width and height parsed out of the item's cpmImage key. It
 * then adds the view to the pager and returns the view itself as the page key, which
 * isViewFromObject and destroyItem rely on. A tap on a page reports that item's original type and
 * action to the listener set through itemOnClickListenerOnClick.
 */
package com.garritia.youchi.adapter.viewpager.shop;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DimensionUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.CMPImgItemVo;

import java.util.List;

public class ShopCPMBannerAdapter extends PagerAdapter {
    private Context context;
    private List<CMPImgItemVo> cpmImageList;
    private ItemOnClickListener itemOnClickListener;

    public void itemOnClickListenerOnClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void onItemClick(int dataTypeId, String cmpImgJsonStr);
    }

    public ShopCPMBannerAdapter(Context context, List<CMPImgItemVo> cpmImageList) {
        this.context = context;
        this.cpmImageList = cpmImageList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return cpmImageList != null ? cpmImageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The width and height set below are written to the container's own layout params, not to
        // the new ImageView.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        ImageView iv = new ImageView(context);
        params.width = DimensionUtil.dp2px(context, 260);
        String key = cpmImageList.get(position).getCpmImage();
        iv.setBackgroundResource(R.drawable.cmpreeltiem);
        //设置 内边距
        iv.setPadding(16, 16, 16, 16);
        // key: ...$height$width
        int startIndex = key.indexOf('$');

        key = key.substring(startIndex + 1);
        String[] items = key.split("\\$");

        // 图片 key
        LogUtils.e("图片key：" + " " + items[0] + "  ---  " + items[1]);
        String height = items[0];
        String width = items[1];
        params.height = DimensionUtil.dp2px(context, 350);

        // Integer.valueOf throws NumberFormatException if either part is not a plain integer.
        int outImgW = Integer.valueOf(width);
        int outImgH = Integer.valueOf(height);

        // The loader gets the full, unsplit key together with the parsed width and height.
        ShopImageUtil.loadImage(context, cpmImageList.get(position).getCpmImage(), outImgW, outImgH,
                false, iv);
        //条目点击事件
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调接口
                itemOnClickListener.onItemClick(cpmImageList.get(position).getOriginalType(), cpmImageList.get(position).getOriginalAction());
            }
        });
        // The page has to be added to the container here; destroyItem later removes the same
        // object.
        container.addView(iv);
        return iv;
    }

}
