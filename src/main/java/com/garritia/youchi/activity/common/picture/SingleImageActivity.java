/*
 * Shows one image full screen. onCreate reads the image location, an action bar title and a
 * local-picture flag from the intent. It then loads the image into the TouchImageView through
 * ImageUtil, using the mobile-image loader for local pictures and the large network loader
 * otherwise. The back button finishes the activity.
 */
package com.garritia.youchi.activity.common.picture;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.ui.touchimage.TouchImageView;
import com.garritia.youchi.utils.ImageUtil;

/**
 * 单个图片查看界面
 */
public class SingleImageActivity extends BaseActivity {

    //bind view
    @Bind(R.id.tivPicture)TouchImageView tivPicture;
    @Bind(R.id.tvActionbarTitle)TextView tvActionbarTitle;

    //define arguments
    private String url;

    //INTENT INFORMATION
    public static final String INTENT_IS_LOCALITY_PICTURE = "intent_is_locality_picture";
    public static final String INTENT_IMAGE_URL = "intent_image_url";
    public static final String INTENT_ACTIONBAR_TITLE = "intent_actionbar_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        ButterKnife.bind(this);

        // Every read goes through getExtras(), so the intent must carry extras.
        url = getIntent().getExtras().getString(INTENT_IMAGE_URL);
        tvActionbarTitle.setText(getIntent().getExtras().getString(INTENT_ACTIONBAR_TITLE));
        // When the flag is missing it defaults to false, which selects the network loader with the
        // application context.
        if(getIntent().getExtras().getBoolean(INTENT_IS_LOCALITY_PICTURE, false)) {
            ImageUtil.loadMobileImage(url, tivPicture);
        } else {
            ImageUtil.loadImageToLarge(this.getApplicationContext(), url, tivPicture);
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }
}
