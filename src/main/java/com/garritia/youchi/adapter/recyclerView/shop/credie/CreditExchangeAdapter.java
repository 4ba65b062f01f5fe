/*
 * Lists credit-exchange goods below a header row that shows the logged-in user's photo, nickname
 * and coin count. Adapter position 0 is always the header, and each later position p maps to
 * content index p - 1. getItemCount is therefore the content size plus one, and it stays at 1
 * while no content is held. addVo grows the list page by page. Clicks on the header link, an
 * item's image or its exchange button are passed to OnItemListener.
 */
package com.garritia.youchi.adapter.recyclerView.shop.credie;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.ShopCreditExchangeVo;
import com.garritia.youchi.vo.model.AppUser;
import com.garritia.youchi.vo.model.ShopCreditExchangeList;

import java.util.List;

/**
 * 积分兑换列表
 */
public class CreditExchangeAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns TYPE_HEAD only for position 0. onCreateViewHolder treats any other
     * value as TYPE_ITEM.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_ITEM = 2;

    private Context context;
    private ShopCreditExchangeVo shopCreditExchangeVo;
    private LayoutInflater inflater;
    private OnItemListener onItemListener;

    public void setOnItemClick(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public List<ShopCreditExchangeList> getList() {
        // Null when either the held page or its content is null, so callers need to test only one
        // value.
        return shopCreditExchangeVo != null && shopCreditExchangeVo.getContent() != null ? shopCreditExchangeVo.getContent() : null;
    }

    /**
     * A page without content is ignored. Otherwise the first usable page becomes the held page,
     * and later pages have their items appended to it. Both paths refresh the whole list.
     */
    public void addVo(ShopCreditExchangeVo shopCreditExchangeVo) {
        if (shopCreditExchangeVo != null && shopCreditExchangeVo.getContent() != null) {
            if (this.shopCreditExchangeVo == null || this.shopCreditExchangeVo.getContent() == null) {
                //当前还没有数据，直接使用新数据
                this.shopCreditExchangeVo = shopCreditExchangeVo;
            } else {
                this.shopCreditExchangeVo.getContent().addAll(shopCreditExchangeVo.getContent());
            }
            notifyDataSetChanged();
        }
    }

    public CreditExchangeAdapter(Context context, ShopCreditExchangeVo shopCreditExchangeVo) {
        this.context = context;
        this.shopCreditExchangeVo = shopCreditExchangeVo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: a page with 3 items gives 4 rows, with the header at 0 and items at 1 to 3.
        // With no page the header still shows alone.
        return !(shopCreditExchangeVo != null && shopCreditExchangeVo.getContent() != null) ?
                1 : shopCreditExchangeVo.getContent().size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.layout_shop_credit_head, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_shop_credit_item, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The user is read again from UserInfoPreference on every header bind, so the shown
            // coin count is whatever is stored when the row is rebound.
            AppUser appUser = UserInfoPreference.getLoginUser(context).getAppUser();
            ImageUtil.loadImageToSmall(context, appUser.getImagePath(), headViewHolder.ivUserPhoto);
            headViewHolder.tvUserName.setText(appUser.getNickName());
            headViewHolder.tvUserMi.setText("我拥有" + String.valueOf(appUser.getAntCoin()) + "个友米");
            if (onItemListener != null) {
                headViewHolder.tvHowToGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onHowToGetClick();
                    }
                });
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Subtracts one for the header row, so position 1 reads content index 0.
            final int newPosition = position - 1;
            final ShopCreditExchangeList shopCreditExchangeList = shopCreditExchangeVo.getContent().get(newPosition);
            ShopImageUtil.loadImageToSmall(context, shopCreditExchangeList.getImagePath(), itemViewHolder.ivShopMessage);
            try {
                // Only the first spec's antPrice is shown. An empty spec list or a null along the
                // chain throws, and the catch then clears the text.
                itemViewHolder.tvNeedCredit.setText(String.valueOf(shopCreditExchangeList.getShopSpecs().get(0).getAntPrice()));
            } catch (Exception e) {
                //防止运行期索引越界和空指针
                itemViewHolder.tvNeedCredit.setText("");
            }
            // The handlers capture the bound item rather than a position, so a click reports the
            // item that was bound to this holder.
            if (onItemListener != null) {
                itemViewHolder.btnExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onExchangeClick(shopCreditExchangeList);
                    }
                });
                itemViewHolder.ivShopMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onItemClick(shopCreditExchangeList);
                    }
                });
            }
        }
    }

    /**
     * onHowToGetClick comes from the header. The other two come from an item row and pass back the
     * bound item.
     */
    public interface OnItemListener {
        void onExchangeClick(ShopCreditExchangeList shopCreditExchangeList);

        void onHowToGetClick();

        void onItemClick(ShopCreditExchangeList shopCreditExchangeList);
    }

    //region Butterknife ItemViewHolder
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * CreditExchangeAdapter$ItemViewHolder$$ViewBinder fills these fields when the constructor
         * calls ButterKnife.bind.
         */
        @Bind(R.id.ivShopMessage)
        ImageView ivShopMessage;
        @Bind(R.id.tvNeedCredit)
        TextView tvNeedCredit;
        @Bind(R.id.btnExchange)
        Button btnExchange;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    //endregion

    //region Butterknife HeadViewHolder
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * CreditExchangeAdapter$HeadViewHolder$$ViewBinder fills these fields when the constructor
         * calls ButterKnife.bind.
         */
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserMi)
        TextView tvUserMi;
        @Bind(R.id.tvHowToGet)
        TextView tvHowToGet;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    //endregion
}
