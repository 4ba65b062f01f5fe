/*
 * Hosts the nearby group-buy list fragment and lets the user scan a group-buy QR code. The
 * toolbar's cart icon starts CaptureActivity for a result. onActivityResult parses the returned
 * text as JSON into GroupBuyQRCode and, for type 9, opens ShopGroupDetailsActivity for the group
 * id carried in the code.
 */
package com.garritia.youchi.activity.shop.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;
import com.garritia.youchi.fragment.shop.group.NearGroupFragment;
import com.garritia.youchi.vo.shop.group.GroupBuyQRCode;

/**
 * 附近团
 */
public class NearGroupActivity extends BaseActivity {
    /**
     * Request code that ties the scanner's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_FOR_SCANNER = 2332;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.ivShoppingCart)
    ImageView ivShoppingCart;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_group);
        ButterKnife.bind(this);


        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("附近团拼");
        NearGroupFragment nearGroupFragment = NearGroupFragment.nearGroupFragment();
        // The list itself lives in NearGroupFragment, placed into the R.id.fragment container;
        // this screen only supplies the toolbar around it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, nearGroupFragment).commit();
    }

    @OnClick(R.id.ivShoppingCart)
    public void onQRCodeScannerClick() {
        // The scanner hands its text back under "intent_key_scaner_result" in the result extras.
        Intent captureActivity = new Intent(getApplicationContext(), CaptureActivity.class);
        startActivityForResult(captureActivity, REQUEST_CODE_FOR_SCANNER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled scans, are ignored.
        if (RESULT_OK == resultCode && REQUEST_CODE_FOR_SCANNER == requestCode) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("intent_key_scaner_result");

            try {
                Gson gson = new Gson();
                // Text that is not valid JSON for GroupBuyQRCode throws and reaches the catch
                // below, giving the same toast as a null parse result; Gson returns null for null
                // or empty input.
                GroupBuyQRCode qr = gson.fromJson(scanResult, GroupBuyQRCode.class);
                if (qr == null) {
                    Toast.makeText(getApplicationContext(), "此二维码并非团拼二维码", Toast.LENGTH_SHORT).show();
                } else {
                    // Only type 9 codes are acted on; a code of any other type parses but triggers
                    // nothing.
                    if (qr.getType() == 9) {
                        Intent intent = new Intent(getApplicationContext(), ShopGroupDetailsActivity.class);
                        intent.putExtra("intent_group_id", qr.getAction());
                        intent.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "此二维码并非团拼二维码", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The toolbar's home item closes this screen; any other item is passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
