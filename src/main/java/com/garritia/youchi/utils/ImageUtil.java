/*
 * Loads remote and local images into ImageViews through Universal Image Loader. Server paths are
 * rewritten to a size variant and, when relative, prefixed with the image server base. Remote
 * loads share one static options object that caches in memory and on disk, decodes as RGB_565 and
 * scales exactly, while a local load builds its own options. Alongside, it derives a display
 * height from an image's aspect ratio and reads a file's pixel size without decoding its pixels.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garritia.youchi.R;
import com.garritia.youchi.constants.HttpConstant;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: image
 * 图片加载、压缩
 */
public class ImageUtil {

    /**
     * Size segments that changeUrl inserts into or swaps within image paths; each includes both
     * slashes.
     */
    public static final String SIZE_LARGE = "/large/";
    public static final String SIZE_MEDIUM = "/medium/";
    public static final String SIZE_SMALL = "/small/";
    /**
     * Keys of the map returned by getImageInfo.
     */
    public static final String KEY_IMAGE_WIDTH = "key_Image_width";
    public static final String KEY_IMAGE_HEIGHT = "key_image_height";
    /**
     * Shared by all remote loads. A white colour resource is shown while loading and after a
     * failure.
     */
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
        String path = changeUrl(imagePath, SIZE_MEDIUM);
        Log.e("newUrl ======", path);
        ImageLoader.getInstance().displayImage(imageUrl(path), iv, options, new SimpleImageLoadingListener());
    }

    /**
     * Older screens' form: loads the picture in the given size ("/small/", "/medium/", "/large/").
     */
    public static void loadImage(Context context, String imagePath, ImageView iv, String imageSize) {
        ImageLoader.getInstance().displayImage(imageUrl(changeUrl(imagePath, imageSize)), iv, options);
    }

    public static void loadImageToLarge(Context context, String imagePath, ImageView iv) {
        String path = changeUrl(imagePath, SIZE_LARGE);
        ImageLoader.getInstance().displayImage(imageUrl(path), iv, options);
    }

    /**
     * load local file
     */
    public static synchronized void loadMobileImage(String imagePath, ImageView iv) {
        imagePath = "file://" + imagePath;
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        ImageLoader.getInstance().displayImage(imagePath, iv, options);
    }

    /**
     * Scales the picture to the full screen width reported by ScreenUtil.
     */
    public static int computePictureHeight(Context context, float width, float height) {
        int windowWidth = ScreenUtil.getScreenWidth(context);
        return computePictureHeight(context, windowWidth, width, height);
    }

    /**
     * @param width       数据返回值 图片显示宽度 单位PX
     * @param height      数据返回值 图片显示高度  单位PX
     * @param windowWidth 手机显示屏幕宽度 单位PX
     * @return 根据数据返回值宽度和高度  转换成等比例备份范围内的高度
     */
    public static int computePictureHeight(Context context, int windowWidth, float width, float height) {

        int windowHeight = 0;

        // Width over height gives the aspect ratio, and the screen width divided by it is
        // truncated to int. For example, 600x400 on a 1080-pixel screen gives scale 1.5 and height
        // 720. A zero height makes the scale infinite and the result 0.
        float scale = (float) (width * 1.0) / (float) (height * 1.0);
        windowHeight = (int) (windowWidth / scale);

        return windowHeight;
    }

    public static String imageUrl(String imagePath) {
        // Only paths without an http or https scheme get the server base prepended; absolute URLs
        // pass through. A null path throws NullPointerException.
        if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {
            return HttpConstant.API_HTTP_IMAGE_SERVER + imagePath;
        }
        return imagePath;
    }

    public static Map<String, Integer> getImageInfo(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is allocated. If the file cannot be decoded,
        // BitmapFactory reports -1 for both sides.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        Map<String, Integer> param = new HashMap<String, Integer>();
        param.put(KEY_IMAGE_WIDTH, options.outWidth);
        param.put(KEY_IMAGE_HEIGHT, options.outHeight);
        return param;
    }

    /**
     * 图片缩放
     */
    private static synchronized Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Null or empty gives "". An existing size segment is replaced. Otherwise the size takes the
     * place of the last '/', so the path must contain one.
     */
    public static String changeUrl(String imagePath, String imageSize) {
        if (TextUtils.isEmpty(imagePath)) {
            return "";
        }
        String path = "";
        // indexOf > 0 requires the segment to start after position 0, so a path that begins with a
        // segment falls through to the later branches. small is checked before medium and large,
        // and replace swaps every occurrence.
        if (imagePath.indexOf(ImageUtil.SIZE_SMALL) > 0) {
            path = imagePath.replace(ImageUtil.SIZE_SMALL, imageSize);
        } else if (imagePath.indexOf(ImageUtil.SIZE_MEDIUM) > 0) {
            path = imagePath.replace(ImageUtil.SIZE_MEDIUM, imageSize);
        } else if (imagePath.indexOf(ImageUtil.SIZE_LARGE) > 0) {
            path = imagePath.replace(ImageUtil.SIZE_LARGE, imageSize);
        } else {
            // With no size segment, the size is inserted at the last slash, so "u/a.jpg" with
            // "/medium/" gives "u/medium/a.jpg". A path with no slash makes lastIndexOf return -1
            // and substring throw.
            path = imagePath.substring(0, imagePath.lastIndexOf("/")) + imageSize + imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length());
        }
        return path;
    }

}
