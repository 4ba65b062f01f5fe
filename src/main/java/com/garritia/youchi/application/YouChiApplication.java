/*
 * Configures process-wide libraries once when the app starts. It sets up the Universal Image
 * Loader singleton with an LRU disk cache of up to 50 MB and 100 files and a 2 MB weak memory
 * cache. It then switches log output by AppConstant.IS_DEBUG, registers crash reporting and starts
 * the PGEdit image editing SDK. ImageLoader is initialised here so it is ready before any screen
 * requests an image.
 */
package com.garritia.youchi.application;

import android.app.Application;

import com.apkfuns.logutils.LogUtils;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pgyersdk.crash.PgyCrashManager;
import com.garritia.youchi.constants.AppConstant;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;

import us.pinguo.edit.sdk.PGEditImageLoader;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class YouChiApplication extends Application {

    private PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();

        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        DiskCache diskCache = null;
        try {
            // The limits are 50*1024*1024 = 52,428,800 bytes and 100 files. Cached files are named
            // by MD5 of the image URI, and no reserve directory is given.
            diskCache = new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            // Left null so the builder creates its default disk cache from the size and file count limits.
        }
        // Two lowered-priority threads handle requests newest-first (LIFO), so recently requested
        // images load before older queued ones. Only one decoded size per image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(2)
                .threadPriority(Thread.NORM_PRIORITY-2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(diskCache)
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .build();
        ImageLoader.getInstance().init(config);

        /*--日志管理--*/
        if(AppConstant.IS_DEBUG){
            // LogUtils output follows the compile-time debug flag, so it is switched off while
            // IS_DEBUG is false.
            LogUtils.configAllowLog = true;
        }else{
            LogUtils.configAllowLog = false;
        }

        /* PGY崩溃收集框架初始化 */
        PgyCrashManager.register(this);

        /* PGEdit */
        PGEditImageLoader.initImageLoader(this);
        PGEditSDK.instance().initSDK(this);
    }
}
