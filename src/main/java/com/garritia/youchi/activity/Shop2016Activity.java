/*
 * Shows a full-screen layout with a close image. Tapping the image saves true under
 * key_show_2016_main in shared preferences and finishes the activity.
 */
package com.garritia.youchi.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.SharedPreferencesUtil;

@Deprecated
public class Shop2016Activity extends BaseActivity {
    @Bind(R.id.imageClose)
    ImageView imageClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_2016);
        ButterKnife.bind(this);

        // The full-screen flag is set after setContentView and hides the status bar for this
        // activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.save(getApplicationContext(), "key_show_2016_main", true);
                finish();
            }
        });
    }

}
