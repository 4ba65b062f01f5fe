/*
 * Shows an about screen whose toolbar has no title text and whose contact row opens a two-button
 * dialog. Confirming the dialog starts a phone call, cancelling dismisses it, and the toolbar's
 * home item closes the screen.
 */
package com.garritia.youchi.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.DialogUtil;

public class AboutOutActivity extends BaseActivity {

    private Toolbar toolbar;
    private LinearLayout llConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        llConnect = (LinearLayout) findViewById(R.id.llConnect);

        // Clearing the toolbar title before installing it as the action bar keeps the activity
        // label from appearing in it.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        llConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtil.showSingleOptionDialog(AboutOutActivity.this, "拨打电话", "拨打: 4000000000",
                        "拨打", new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(AlertView alertView) {
                                // ACTION_CALL places the call to the tel: URI straight away
                                // instead of opening the dialer, so the dialog's confirm button is
                                // the user's only checkpoint.
                                Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                startActivity(intentPhone);
                            }
                        }, "取消", new DialogUtil.OnCancelListener() {
                            @Override
                            public void onCancelClick(AlertView alertView) {
                                alertView.dismiss();
                            }
                        });

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's home/up button; it finishes the activity and returns
        // true to consume the event, while other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
