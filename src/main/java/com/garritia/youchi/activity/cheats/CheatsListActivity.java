/*
 * Shows the cheats for one random photo. onCreate reads the photo id and a title prefix from the
 * launching intent and shows the prefix plus a fixed suffix as the action bar title. It then
 * places a CheatsFragment, configured through its arguments, into the layout's frame. The back
 * button finishes the activity.
 */
package com.garritia.youchi.activity.cheats;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.fragment.cheats.CheatsFragment;

/**
 * 观看秘籍列表
 */
public class CheatsListActivity extends BaseActivity {

    //bind view
    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;

    //bundle arguments
    private int randomPhotoId;
    private String actionBarPrefix;

    //INTENT INFORMATION
    public static final String INTENT_RANDOMPHOTO_ID = "intent_randomPhoto_id";
    public static final String INTENT_ACTIONBAR_TITLE_PREFIX = "intent_actionbar_title_prefix";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheats_list);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call just inflated.
        ButterKnife.bind(this);

        // getExtras() is dereferenced directly, so the intent must carry extras; a missing id
        // reads as 0.
        randomPhotoId = getIntent().getExtras().getInt(INTENT_RANDOMPHOTO_ID);
        actionBarPrefix = getIntent().getStringExtra(INTENT_ACTIONBAR_TITLE_PREFIX);

        // If the prefix extra is absent, string concatenation makes the title start with "null".
        tvActionbarTitle.setText(actionBarPrefix + " 秘籍");

        Fragment cheatsFragment = new CheatsFragment();
        Bundle bundle = new Bundle();
        // The fragment receives its type and the photo id only through these argument keys.
        bundle.putString("argument_fragment_type", "fragment_type_cheate_by_id");
        bundle.putInt("arguments_randomphoto_id", randomPhotoId);
        cheatsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.flCheatsLayout, cheatsFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
