/*
 * Loads shop images from the shop image server into ImageViews with Universal Image Loader, using
 * one shared options object that caches and decodes as RGB_565. Relative paths are prefixed with
 * the shop server base. loadImage instead builds a resize suffix after '@' from width, height and
 * a crop flag.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garritia.youchi.R;
import com.garritia.youchi.constants.HttpConstant;

/**
 * @Description: image
 * 图片加载
 */
public class ShopImageUtil {

    /**
     * Size suffixes in the "@<width>w_<height>h" form; the large size is the empty string.
     */
    public static final String SIZE_LARGE = "";
    public static final String SIZE_MEDIUM = "@1024w_768h";
    public static final String SIZE_SMALL = "@100w_100h";
    private static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.tv_white)
            .showImageOnFail(R.color.tv_white)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    public static void loadImageToSmall(Context context, String imagePath, ImageView iv) {
        String path = changeUrl(imagePath, SIZE_SMALL);
        ImageLoader.getInstance().displayImage(imageUrl(path), iv, options);
    }

    public static void loadImageToMedium(Context context, String imagePath, ImageView iv) {
        // Returns without loading when the path or the view is null.
        if (imagePath == null || iv == null) {
            return;
        }
        String path = changeUrl(imagePath, SIZE_MEDIUM);
        imageUrl(path);
        ImageLoader.getInstance().displayImage(imageUrl(path), iv, options, new SimpleImageLoadingListener());
    }

    /**
     * Returns the path as given; imageSize has no effect on the result.
     */
    private static String changeUrl(String imagePath, String imageSize) {
        return imagePath;
    }

    private static String imageUrl(String imagePath) {

        // Empty input maps to null rather than to the bare server base.
        if(TextUtils.isEmpty(imagePath)){
            return null;
        }
        if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {
            return HttpConstant.API_HTTP_SHOP_IMAGE_SERVER + imagePath;
        }
        return imagePath;
    }

    /**
     * @param url
     * @param width
     * @param height
     * @param crop 是否是裁剪
     * @param imageView
     */
    public static void loadImage(Context context, String url, int width, int height, boolean crop, ImageView imageView) {
        if(url == null || imageView == null){
            return;
        }
        // For example, url "a.jpg" with width 200, height 100 and crop true gives the base plus
        // "a.jpg@200w_100h_0l". With crop false it ends in "1l", and a width or height that is not
        // positive drops its part.
        StringBuilder newImagePath = new StringBuilder();
        newImagePath.append(HttpConstant.API_HTTP_SHOP_IMAGE_SERVER);
        newImagePath.append(url);
        newImagePath.append("@");
        if(width > 0){
            newImagePath.append(width).append("w").append("_");
        }
        if(height > 0){
            newImagePath.append(height).append("h").append("_");
        }
        if(crop){
            newImagePath.append("0").append("l");
        }else{
            newImagePath.append("1").append("l");
        }
        ImageLoader.getInstance().displayImage(newImagePath.toString(), imageView, options);
    }
}
