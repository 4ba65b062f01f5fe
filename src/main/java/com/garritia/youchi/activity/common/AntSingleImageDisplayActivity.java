/*
 * Shows one image full screen in a zoomable TouchImageView; ImageLoader loads it from the address
 * that ImageUtil.imageUrl gives for the "file_url" extra.
 */
package com.garritia.youchi.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.view.touchimage.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One picture full screen (extra "file_url": its image path), zoomable; a tap on the back button closes it.
 */
public class AntSingleImageDisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_single_image_display);
        TouchImageView tivPicture = (TouchImageView) findViewById(R.id.tivPicture);
        String fileUrl = getIntent().getStringExtra("file_url");
        // Without the extra nothing is loaded and the view stays empty, but the back button still
        // closes the screen.
        if (fileUrl != null) {
            ImageLoader.getInstance().displayImage(ImageUtil.imageUrl(fileUrl), tivPicture);
        }
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
