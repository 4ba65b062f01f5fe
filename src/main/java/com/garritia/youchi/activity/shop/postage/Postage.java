/*
 * Shows a shop's postage policy as a vertical list. onCreate reads the policy object passed in the
 * launching Intent under POSTAGEDETAILS, binds the list view and hands the policy to a
 * PostageAdapter, which renders one row per policy entry.
 */
package com.garritia.youchi.activity.shop.postage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.shop.PostageAdapter;
import com.garritia.youchi.vo.shop.ShopPostagePolicy;

/**
 * 邮费界面
 */
public class Postage extends BaseActivity {


    @Bind(R.id.recyclerViewyoufei)
    RecyclerView recyclerViewyoufei;
    private ShopPostagePolicy shopPostagePolicy;

    /**
     * Extras key under which callers must put a Serializable ShopPostagePolicy before starting
     * this screen.
     */
    public static final String POSTAGEDETAILS = "Postage details";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_youfei_item);
        // Binding must come after setContentView, because the list view is looked up in the layout
        // that was just set.
        ButterKnife.bind(this);

        shopPostagePolicy = (ShopPostagePolicy) getIntent().getExtras().getSerializable(POSTAGEDETAILS);
        Log.d("邮费界面", shopPostagePolicy.toString());
        recyclerViewyoufei.setHasFixedSize(true);
        recyclerViewyoufei.setLayoutManager(new LinearLayoutManager(this));
        PostageAdapter postageAdapter = new PostageAdapter(getApplicationContext(), shopPostagePolicy);
        recyclerViewyoufei.setAdapter(postageAdapter);

    }
}
