/*
 * Shows a scanned result string as a toast and closes at once. onCreate reads the "result" extra
 * and passes it to check, which toasts it and finishes. No layout is set, and this class never
 * calls ButterKnife.bind.
 */
package com.garritia.youchi.activity.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ToastUtil;

public class ResultActivity extends Activity {
	private ImageView mResultImage;
	private UserInfoPreference userInfo;
	private int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		String result = extras.getString("result");
		check(result);
	}

	@OnClick(R.id.imagebtn_back) public void onClickGoBack() {
		finish();
	}

	private void check(String result) {
        ToastUtil.getToastMeg(this.getApplicationContext(),result);
        finish();
	}

}
