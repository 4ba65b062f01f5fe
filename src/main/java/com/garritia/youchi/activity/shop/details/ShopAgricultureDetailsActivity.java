/*
 * Shows one shop product's agricultural details. onCreate reads a ShopProductDetailsItemVo from
 * the intent extras, fills the header views from it, then inflates one row per product parameter
 * into llContentLayout. The fields are filled by Butter Knife after setContentView, so every use
 * of them must come after the bind call. The toolbar's home item closes the activity.
 */
package com.garritia.youchi.activity.shop.details;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopAgricultureVo;
import com.garritia.youchi.vo.shop.ShopProductDetailsItemVo;

public class ShopAgricultureDetailsActivity extends BaseActivity {
    /**
     * Extra key under which the caller must put a Serializable ShopProductDetailsItemVo; onCreate
     * throws if it is missing.
     */
    public static final String INTENT_SHOP_PRODUCT_DETAILS_ITEM_VO = "intent_shop_Product_Details_Item_Vo";

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llContentLayout)
    LinearLayout llContentLayout;
    private LayoutInflater inflater;

    private ShopProductDetailsItemVo detailsItemVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_agriculture_details);
        // Must follow setContentView, because binding looks up the ids in the content that call
        // just set.
        ButterKnife.bind(this);
        //填充XML
        inflater = LayoutInflater.from(getApplicationContext());
        // Empty title so that only toolbarTitle shows text in the bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // getSerializable returns null when the key is absent, which leads to the exception below.
        detailsItemVo = (ShopProductDetailsItemVo) getIntent().getExtras().getSerializable(INTENT_SHOP_PRODUCT_DETAILS_ITEM_VO);
        if(detailsItemVo==null){
            throw new RuntimeException("没有接收到对象");
        }
        toolbarTitle.setText(detailsItemVo.getProductName()+"农业参数");

        ShopImageUtil.loadImageToMedium(getApplicationContext(),detailsItemVo.getImagePath(),imageView);
        tvTitle.setText(detailsItemVo.getProductName());
        tvContent.setText(detailsItemVo.getDesc());
        //找到模板,稍后用作复制
        if(!detailsItemVo.getShopProductParameters().isEmpty()){
            for (int i = 0; i < detailsItemVo.getShopProductParameters().size(); i++) {
                ShopAgricultureVo agricultureVo = detailsItemVo.getShopProductParameters().get(i);
                // Passing llContentLayout with attachToRoot false gives the row layout params from
                // the LinearLayout but leaves attaching to addView below; passing true would
                // attach the row here and return the parent instead.
                View view = inflater.inflate(R.layout.layout_agriculture_detalis_content_item, llContentLayout, false);
                // The holder binds against the row, so its tvTitle is the row's view, not the
                // activity's header tvTitle.
                ItemViewHolder holder  = new ItemViewHolder(view);
                //设置数据,注意:这里没有setID属性
                holder.tvTitle.setText(agricultureVo.getParameterName());
                holder.tvContent.setText(agricultureVo.getParameterValue());
                llContentLayout.addView(view);
            }
        }
    }

    /**
     * Holds one parameter row's two TextViews; one is built per row and dropped once that row's
     * texts are set.
     */
    static class ItemViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;

        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.tvHelp)
    public void tvHelpOnClick() {

    }

    /**
     * 默认点击返回上一页
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // android.R.id.home is the toolbar's up button: the item is consumed and the activity
        // finishes, while other items go to super.
        if (item.getItemId() == android.R.id.home) {
            result = true;
            this.finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
