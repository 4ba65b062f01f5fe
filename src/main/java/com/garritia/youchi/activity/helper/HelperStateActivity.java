/*
 * Shows one assistant's detail screen: a header with a background image, an icon, a description
 * and two tabs, each listing its own paged content from the same endpoint, chosen by a "type"
 * parameter of 0 for the left tab and 1 for the right. initData fetches page 1 for the current
 * tab, and setInitDataView fills the header and builds that tab's adapter. Tab clicks reuse an
 * adapter that is already built, or fetch page 1 if there is none. Scrolling to the bottom calls
 * nextPageLoading to append the next page. Each tab keeps its own response object, adapter and
 * page counter; currentState picks which tab is shown, and isLoadingFinish blocks scroll paging
 * while a request is in flight.
 */
package com.garritia.youchi.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.activity.producttype.ProductSingleActivity;
import com.garritia.youchi.adapter.listview.HelperLeftStateAdapter;
import com.garritia.youchi.adapter.listview.HelperRightStateAdapter;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.AssistantNewVo;
import com.garritia.youchi.vo.serverobj.Material;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HelperStateActivity extends Activity {
    /**
     * Intent extra key under which the caller must put the assistant id as a long; onCreate reads
     * it.
     */
    public static final String TYPE_ASSISTANTID = "Type_assistantId";

    /**
     * Latest response for each tab. After paging this is the last page fetched, so its isLastPage
     * flag is what the scroll listener checks.
     */
    private AssistantNewVo assistantDetailsVoLeft = new AssistantNewVo();
    private AssistantNewVo assistantDetailsVoRight = new AssistantNewVo();

    @Bind(R.id.lvContent)
    ListView lvContent;

    private HelperLeftStateAdapter helperLeftStateAdapter;
    private HelperRightStateAdapter helperRightStateAdapter;
    /**
     * Drawable resource ids for the selected and unselected tab icons, set in onCreate and applied
     * by the two tab-switch methods.
     */
    private int ImageSingleOff;
    private int ImageSingleSelect;
    private int ImageFruitsingleOff;
    private int ImageFruitsingleSelect;
    private long assistantId;
    private ViewHolder viewHolder;
    private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
    /**
     * Tab markers. currentState holds one of these two strings and is compared with
     * equalsIgnoreCase, so switching tabs only means reassigning it.
     */
    private String STATE_LEFT = "单品";
    private String STATE_RIGHT = "果单";
    private String currentState = STATE_LEFT;
    /**
     * Last page number requested for each tab, starting at 1. A value of 0 means no page is loaded
     * or the first load failed, which keeps scroll paging off for that tab.
     */
    private int currentLeftIndex = 0;
    private int currentRightIndex = 0;
    /**
     * False while any request is in flight; the scroll listener pages only when it is true.
     */
    private boolean isLoadingFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helperstate);
        ButterKnife.bind(this);
        ImageSingleOff = R.drawable.helper_tab_single_off;
        ImageSingleSelect = R.drawable.helper_tab_single_select;
        ImageFruitsingleOff = R.drawable.helper_tab_fruitsingle_off;
        ImageFruitsingleSelect = R.drawable.helper_tab_fruitsingle_select;
        // getExtras() must be non-null here. Bundle.getLong returns 0 when the key is absent.
        assistantId = getIntent().getExtras().getLong(TYPE_ASSISTANTID);
        LogUtil.e("devlog", "id : " + assistantId);


        // The header row is inflated once and kept for both tabs; its ViewHolder binds the image,
        // text and tab widgets inside it.
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_helper_single_info_item, null);
        viewHolder = new ViewHolder(inflate);
        inflate.setTag(viewHolder);
        lvContent.addHeaderView(inflate);
        // A placeholder adapter with a null list lets the header show before any data arrives.
        lvContent.setAdapter(new HelperLeftStateAdapter(getApplicationContext(), null));
        // The request is answered later, after initListView below has created the footer
        // controller that the response paths use.
        initData();
        initListView();

        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: header + 10 rows + footer gives totalItemCount 12, so firstVisibleItem
                // 5 with 7 visible rows reaches 12 and counts as the bottom.
                footNextPageCtrlViewCtrl.setLoadingState();
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (currentState.equalsIgnoreCase(STATE_LEFT)) {
                        // The last-page test runs first, so a finished tab shows the "all loaded"
                        // footer instead of requesting more.
                        if (helperLeftStateAdapter != null && assistantDetailsVoLeft.getMaterialAssistantPage() != null
                                && assistantDetailsVoLeft.getMaterialAssistantPage().isLastPage()) {
                            footNextPageCtrlViewCtrl.setLoadingAll();
                        } else if (helperLeftStateAdapter != null) {
                            if (isLoadingFinish) {
                                // Paging starts only after page 1 was requested and did not fail,
                                // because a failure resets the counter to 0.
                                if (currentLeftIndex > 0) {
                                    nextPageLoading();
                                }
                            }
                        }
                    } else {
                        if (helperRightStateAdapter != null && assistantDetailsVoRight.getRecipeAssistantPage() != null
                                && assistantDetailsVoRight.getRecipeAssistantPage().isLastPage()) {
                            footNextPageCtrlViewCtrl.setLoadingAll();
                        } else if (helperRightStateAdapter != null) {
                            if (isLoadingFinish) {
                                if (currentRightIndex > 0) {
                                    nextPageLoading();
                                }
                            }
                        }
                    }
                }
            }
        });


        // Highlights the left tab on start; with no left adapter built yet, this path calls
        // initData.
        initLeftStateAdapter(viewHolder);
        viewHolder.llLeftState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLeftStateAdapter(viewHolder);
            }
        });
        viewHolder.llRightState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRightStateAdapter(viewHolder);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // currentState is null from here on, which the response handler in initData checks before
        // touching views.
        assistantDetailsVoLeft = null;
        assistantDetailsVoRight = null;
        STATE_LEFT = null;
        STATE_RIGHT = null;
        currentState = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    public void initListView() {        //底部视图
        footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
        lvContent.addFooterView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
        // The footer starts in its idle state until scrolling or a failure changes it.
        footNextPageCtrlViewCtrl.setLoadingFinish();
        footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the page whose counter was rolled back on failure; this path skips the
                // isLoadingFinish check.
                nextPageLoading();
            }
        });
    }

    private void initData() {
        isLoadingFinish = false;
        final boolean isLeft = currentState.equalsIgnoreCase(STATE_LEFT);
        HashMap<String, Object> params = new HashMap<>();
        // The tab's counter is reset and then pre-incremented, so the first request always asks
        // for pageNo 1.
        if (currentState.equalsIgnoreCase(STATE_LEFT)) {
            currentLeftIndex = 0;
            params.put("pageNo", ++currentLeftIndex);
            params.put("type", 0);
        } else {
            currentRightIndex = 0;
            params.put("type", 1);
            params.put("pageNo", ++currentRightIndex);
        }
        params.put("assistantId", assistantId);
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "assistant/getAssistantDetailsByType.json", AssistantNewVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        isLoadingFinish = true;
                        // Responses are filed under the tab that sent them, and shown only while
                        // that tab is still current.
                        if (isLeft) {
                            assistantDetailsVoLeft = (AssistantNewVo) response;
                        } else {
                            assistantDetailsVoRight = (AssistantNewVo) response;
                        }
                        if (currentState != null && currentState.equalsIgnoreCase(STATE_LEFT) == isLeft) {
                            setInitDataView((AssistantNewVo) response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Resetting the counter to 0 keeps the scroll listener from paging a tab
                        // whose first page never arrived.
                        isLoadingFinish = true;
                        if (isLeft) {
                            currentLeftIndex = 0;
                        } else {
                            currentRightIndex = 0;
                        }
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                    }
                }
        );
    }

    public void setInitDataView(AssistantNewVo assistantDetailsVo) {
        // The header comes from the assistant data in whichever response is being shown.
        ImageUtil.loadImageToLarge(getApplicationContext(), assistantDetailsVo.getAssistant().getImagePath(), viewHolder.ivHeaderBackground);
        ImageUtil.loadImageToSmall(getApplicationContext(), assistantDetailsVo.getAssistant().getImageIconPath(), viewHolder.ivHelperUser);
        viewHolder.tvContent.setText(assistantDetailsVo.getAssistant().getDescription());

        if (currentState.equalsIgnoreCase(STATE_LEFT)) {
            LogUtil.e("devlog","----->"+ assistantDetailsVo.getMaterialAssistantPage());
            // The adapter is built from the stored response rather than the parameter. This is the
            // same object, because the caller only gets here when the response's tab is current.
            helperLeftStateAdapter = new HelperLeftStateAdapter(getApplicationContext(),
                    assistantDetailsVoLeft != null && assistantDetailsVoLeft.getMaterialAssistantPage() != null ?
                            assistantDetailsVoLeft.getMaterialAssistantPage().getContent() : null
            );
            helperLeftStateAdapter.onItemClickListener(new HelperLeftStateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Material material, int position) {
                    Intent intent = new Intent(getApplicationContext(), ProductSingleActivity.class);
                    // The product screen reads the material id under this extra key.
                    intent.putExtra("type_material_id", material.getId());
                    startActivity(intent);
                }

                @Override
                public void onItemGoClick(Material material, int position) {

                }
            });
            lvContent.setAdapter(helperLeftStateAdapter);

        } else {
            // Logging is wrapped so that a null recipe page cannot throw before the adapter is
            // built.
            try {
                LogUtil.e("devlog","----->"+ assistantDetailsVo.getRecipeAssistantPage().toString());
            }catch (Exception ex){

            }
            helperRightStateAdapter = new HelperRightStateAdapter(getApplicationContext(),
                    assistantDetailsVoRight != null && assistantDetailsVoRight.getRecipeAssistantPage() != null ?
                            assistantDetailsVoRight.getRecipeAssistantPage().getContent() : null);
            helperRightStateAdapter.onItemClickListener(new HelperRightStateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Recipe recipe, int position) {
                    Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
                    intent.putExtra("Type_recipeId", recipe.getId());
                    startActivity(intent);
                }
            });

            lvContent.setAdapter(helperRightStateAdapter);
        }
    }

    /**
     * Marks the left tab as selected by icon and text color. It then reuses the built adapter, or
     * fetches page 1 when there is none yet.
     */
    public void initLeftStateAdapter(ViewHolder viewHolder) {
        currentState = STATE_LEFT;
        viewHolder.ivSingleIcon.setBackgroundResource(ImageSingleSelect);
        viewHolder.tvSingleTitle.setTextColor(getResources().getColor(R.color.red));
        viewHolder.ivFruitIcon.setBackgroundResource(ImageFruitsingleOff);
        viewHolder.tvFruitTitle.setTextColor(getResources().getColor(R.color.black));

        if (helperLeftStateAdapter == null) {
            initData();
        } else {
            lvContent.setAdapter(helperLeftStateAdapter);
            helperLeftStateAdapter.notifyDataSetChanged();
        }
    }

    public void initRightStateAdapter(ViewHolder viewHolder) {
        currentState = STATE_RIGHT;
        viewHolder.ivSingleIcon.setBackgroundResource(ImageSingleOff);
        viewHolder.tvSingleTitle.setTextColor(getResources().getColor(R.color.black));
        viewHolder.ivFruitIcon.setBackgroundResource(ImageFruitsingleSelect);
        viewHolder.tvFruitTitle.setTextColor(getResources().getColor(R.color.red));
        if (helperRightStateAdapter == null) {
            // An empty right adapter replaces the left rows while the first right page loads.
            lvContent.setAdapter(new HelperRightStateAdapter(getApplicationContext(), null));
            initData();
        } else {
            lvContent.setAdapter(helperRightStateAdapter);
            helperRightStateAdapter.notifyDataSetChanged();
        }
    }

    public void nextPageLoading() {
        isLoadingFinish = false;
        // The tab is captured now, so the response is appended to the tab that asked even if the
        // user switches tabs meanwhile.
        final boolean isLeft = currentState.equalsIgnoreCase(STATE_LEFT);
        HashMap<String, Object> params = new HashMap<>();
        params.put("assistantId", assistantId);
        if (currentState.equalsIgnoreCase(STATE_LEFT)) {
            // firstId is the id of the first item currently listed in this tab, sent along with
            // the page request.
            if (helperLeftStateAdapter.getList() != null) {
                params.put("firstId", helperLeftStateAdapter.getList().get(0).getMaterial().getId());
            }
            // Counter moves before the request. Example: with page 2 shown, the counter goes to 3
            // and pageNo 3 is sent.
            ++currentLeftIndex;
            params.put("pageNo", currentLeftIndex);
            params.put("type", 0);
        } else {
            if (helperRightStateAdapter.getList() != null) {
                params.put("firstId", helperRightStateAdapter.getList().get(0).getRecipeId());
            }
            ++currentRightIndex;
            params.put("pageNo", currentRightIndex);
            params.put("type", 1);
        }
        HttpEngine.getInstance(getApplicationContext()).request(
                getApplicationContext(), "assistant/getAssistantDetailsByType.json", AssistantNewVo.class, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The stored response is replaced by the newest page, so the next scroll
                        // check sees that page's last-page flag.
                        if (isLeft) {
                            assistantDetailsVoLeft = (AssistantNewVo) response;
                        } else {
                            assistantDetailsVoRight = (AssistantNewVo) response;
                        }
                        isLoadingFinish = true;
                        footNextPageCtrlViewCtrl.setLoadingFinish();
                        if (isLeft) {
                            // New rows are appended to the existing adapter rather than replacing
                            // it.
                            helperLeftStateAdapter.addMaterialList(assistantDetailsVoLeft.getMaterialAssistantPage().getContent());

                        } else {
                            helperRightStateAdapter.addRecipeList(assistantDetailsVoRight.getRecipeAssistantPage().getContent());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The footer's failure state exposes the reload click set up in
                        // initListView.
                        footNextPageCtrlViewCtrl.setLoadingFail();
                        isLoadingFinish = true;
                        if (isLeft) {
                            // Rollback: a failed page 3 returns the counter to 2, so a retry asks
                            // for page 3 again.
                            --currentLeftIndex;
                        } else {
                            --currentRightIndex;
                        }
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                }
        );

    }

    @OnClick(R.id.ivBack)
    public void ivBackOnClick() {
        finish();
    }

    /**
     * Binds the widgets of the inflated header row with ButterKnife; one instance is shared by
     * both tabs.
     */
    static class ViewHolder {
        @Bind(R.id.ivHeaderBackground)
        ImageView ivHeaderBackground;

        @Bind(R.id.ivHelperUser)
        ImageView ivHelperUser;

        @Bind(R.id.tvContent)
        TextView tvContent;

        @Bind(R.id.llLeftState)
        LinearLayout llLeftState;
        @Bind(R.id.llRightState)
        LinearLayout llRightState;

        @Bind(R.id.ivSingleIcon)
        ImageView ivSingleIcon;
        @Bind(R.id.tvSingleTitle)
        TextView tvSingleTitle;

        @Bind(R.id.ivFruitIcon)
        ImageView ivFruitIcon;
        @Bind(R.id.tvFruitTitle)
        TextView tvFruitTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
