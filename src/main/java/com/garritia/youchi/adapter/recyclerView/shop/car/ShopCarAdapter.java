/*
 * Shows a shopping cart's entries in a RecyclerView and keeps each entry's choice and quantity in
 * the content list of a shared ShopCarVo. Mutator methods change that list in place and then
 * refresh rows; choose, unchoose and delete return isChooseAll so a caller can update a select-all
 * control. Row clicks are only forwarded to the OnItemClickListener with a position, a cart id or
 * a product id, and that listener decides whether to call deleteItem, chooseItem, plusNumber and
 * so on. Totals, the chosen-entry list and the chosen count are recomputed from the same list on
 * each call.
 */
package com.garritia.youchi.adapter.recyclerView.shop.car;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.MoneyUtil;
import com.garritia.youchi.utils.ShopImageUtil;
import com.garritia.youchi.vo.shop.ShopCarList;
import com.garritia.youchi.vo.shop.ShopCarShopProduct;
import com.garritia.youchi.vo.shop.ShopCarShopSpec;
import com.garritia.youchi.vo.shop.ShopCarVo;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The adapter works directly on this object's content list, so changes made here are visible
     * to anyone else holding it; getItemCount treats null as an empty cart.
     */
    private ShopCarVo shopCarVo;
    /**
     * Read only while a row is bound, so rows bound before it is set get no click handlers until
     * they are bound again.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShopCarAdapter(Context context, ShopCarVo shopCarVo) {
        this.context = context;
        this.shopCarVo = shopCarVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole cart and redraws every row.
     */
    public void setVo(ShopCarVo shopCarVo) {
        this.shopCarVo = shopCarVo;
        notifyDataSetChanged();
    }

    /**
     * A full refresh is used instead of a single-row removal so that every row is bound again and
     * its click handlers capture the shifted positions. If the last entry is removed, the empty
     * list makes the returned value true.
     */
    public boolean deleteItem(int position) {
        shopCarVo.getContent().remove(position);
        notifyDataSetChanged();
        return isChooseAll();
    }

    /**
     * Only this row is redrawn, because a choice change affects nothing else on screen.
     */
    public boolean chooseItem(int position) {
        shopCarVo.getContent().get(position).setIsChoose(true);
        notifyItemChanged(position);
        return isChooseAll();
    }

    public boolean unchooseItem(int position) {
        shopCarVo.getContent().get(position).setIsChoose(false);
        notifyItemChanged(position);
        return isChooseAll();
    }

    public void chooseAllItem() {
        for (int i = 0; i < shopCarVo.getContent().size(); i++) {
            shopCarVo.getContent().get(i).setIsChoose(true);
        }
        notifyDataSetChanged();
    }

    public void noChooseAllItem() {
        for (int i = 0; i < shopCarVo.getContent().size(); i++) {
            shopCarVo.getContent().get(i).setIsChoose(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first unchosen entry; for example [chosen, unchosen] returns false at index 1,
     * and an empty list returns true.
     */
    public boolean isChooseAll() {
        boolean isChooseAll = true;
        for (int i = 0; i < shopCarVo.getContent().size(); i++) {
            ShopCarList shopCarList = shopCarVo.getContent().get(i);
            if (!shopCarList.isChoose())
                return false;
        }
        return isChooseAll;
    }

    /**
     * Stores the quantity the caller computed; this method and subNumber have the same body, and
     * neither checks the range.
     */
    public void plusNumber(int position, int newQty) {
        ShopCarList shopCarList = shopCarVo.getContent().get(position);
        shopCarList.setQty(newQty);
        notifyItemChanged(position);
    }

    public void subNumber(int position, int newQty) {
        ShopCarList shopCarList = shopCarVo.getContent().get(position);
        shopCarList.setQty(newQty);
        notifyItemChanged(position);
    }

    /**
     * Sums quantity times unit price over the chosen entries only; for example, a chosen entry
     * with qty 2 at 3.5 and an unchosen one with qty 1 at 10 gives 7.0. The sum is not rounded
     * here.
     */
    public double getTotalMoney() {
        double totalMoney = 0;
        for (int i = 0; i < shopCarVo.getContent().size(); i++) {
            ShopCarList shopCarList = shopCarVo.getContent().get(i);
            ShopCarShopSpec shopSpec = shopCarList.getShopSpec();
            if (shopCarList.isChoose()) {
                totalMoney += shopCarList.getQty()*shopSpec.getSpecMoneyPrice();
            }
        }
        return totalMoney;
    }

    /**
     * Returns a new list holding the same entry objects in cart order, so changing an entry in it
     * also changes the cart.
     */
    public List<ShopCarList> getChooesItemList() {
        List<ShopCarList> shopCarListList = new ArrayList<>();
        for (int i = 0; i < shopCarVo.getContent().size(); i++) {
            ShopCarList shopCarList = shopCarVo.getContent().get(i);
            if (shopCarList.isChoose()) {
                shopCarListList.add(shopCarList);
            }
        }
        return shopCarListList;
    }

    public int getChooesItemNumber() {
        int temp = 0;
        for (int i = 0; i < shopCarVo.getContent().size(); i++) {
            ShopCarList shopCarList = shopCarVo.getContent().get(i);
            if (shopCarList.isChoose()) {
                temp++;
            }
        }
        return temp;
    }

    /**
     * Gives the row subtotal whether or not the entry is chosen; for example, qty 3 at 2.5 gives
     * 7.5 before rounding for display.
     */
    private double getItemTotal(int position) {
        ShopCarList shopCarList = shopCarVo.getContent().get(position);
        ShopCarShopSpec shopSpec = shopCarList.getShopSpec();
        return shopCarList.getQty()*shopSpec.getSpecMoneyPrice();
    }

    @Override
    public int getItemCount() {
        return shopCarVo == null || shopCarVo.getContent().isEmpty() ? 0 : shopCarVo.getContent().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.layout_shop_car_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The entry is captured as final so the click handlers below read its current choice state
        // when clicked, not the state at bind time.
        final ShopCarList shopCarList = shopCarVo.getContent().get(position);
        ShopCarShopSpec shopCarShopSpec = shopCarList.getShopSpec();
        ShopCarShopProduct shopCarShopProduct = shopCarList.getShopProduct();
        viewHolder.tvCarClass.setText(shopCarShopProduct.getCategoryName());
        ShopImageUtil.loadImageToMedium(context, shopCarShopProduct.getImagePath(), viewHolder.ivCarPicture);
        viewHolder.tvCarName.setText(shopCarList.getProductName());
        viewHolder.tvCarNorms.setText(shopCarShopSpec.getSpecName());
        // Unit price and subtotal are both passed through MoneyUtil.rint before being shown as
        // text.
        viewHolder.tvCarPrice.setText(String.valueOf(MoneyUtil.rint(shopCarShopSpec.getSpecMoneyPrice())));
        viewHolder.tvShopNumber.setText(String.valueOf(shopCarList.getQty()));
        viewHolder.tvCarAllPrice.setText("小计:"+MoneyUtil.rint(getItemTotal(position)));
        // Recycled rows keep the previous entry's icon, so both branches set it every time.
        if (shopCarList.isChoose())
            viewHolder.ivIsChoose.setBackgroundResource(R.mipmap.shop_car_single_choose_yes);
        else
            viewHolder.ivIsChoose.setBackgroundResource(R.mipmap.shop_car_single_choose_no);
        // New handlers replace those left from an earlier entry on a recycled row; each handler
        // captures the position at bind time.
        if (onItemClickListener != null) {
            viewHolder.rlAddCarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the choice state before the click; the listener chooses between
                    // chooseItem and unchooseItem.
                    onItemClickListener.itemClick(shopCarList.isChoose(), position);
                }
            });
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the server-side cart id and the whole cart along with the position,
                    // so the listener can remove the entry and then call deleteItem.
                    onItemClickListener.deleteClick(shopCarList.getCartId(), shopCarVo, position);
                }
            });
            viewHolder.ivCarSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.subtractClick(shopCarList.getCartId(), shopCarVo, position);
                }
            });
            viewHolder.ivCarPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.plusClick(shopCarList.getCartId(), shopCarVo, position);
                }
            });
            viewHolder.llShopMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Product details are keyed by the product's id, not by the cart id.
                    onItemClickListener.shopDetailsClick(shopCarList.getShopProduct().getProductId(), position);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIsChoose)
        ImageView ivIsChoose;   // 是否选择
        @Bind(R.id.rlAddCarLayout)
        RelativeLayout rlAddCarLayout;
        @Bind(R.id.tvCarClass)
        TextView tvCarClass;    //产品分类
        @Bind(R.id.ivDelete)
        ImageView ivDelete;     // 删除按钮
        @Bind(R.id.ivCarPicture)
        ImageView ivCarPicture; // 产品图片
        @Bind(R.id.tvCarName)
        TextView tvCarName;     // 产品名字
        @Bind(R.id.tvCarNorms)
        TextView tvCarNorms;    // 产品规格
        @Bind(R.id.tvCarPrice)
        TextView tvCarPrice;    // 产品单价
        @Bind(R.id.llShopMessage)
        LinearLayout llShopMessage; // 产品信息
        @Bind(R.id.ivCarSubtract)
        ImageView ivCarSubtract;    // 减号
        @Bind(R.id.tvShopNumber)
        TextView tvShopNumber;      // 产品数量
        @Bind(R.id.ivCarPlus)
        ImageView ivCarPlus;        // 加号
        @Bind(R.id.tvCarAllPrice)
        TextView tvCarAllPrice;     // 产品总价

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Callbacks for row actions; the adapter only reports them, and any state change is left to
     * the implementer.
     */
    public interface OnItemClickListener {
        void itemClick(boolean isChoose, int position);

        void deleteClick(int id, ShopCarVo shopCarVo, int position);

        void plusClick(int id, ShopCarVo shopCarVo, int position);

        void subtractClick(int id, ShopCarVo shopCarVo, int position);

        void shopDetailsClick(int productId, int position);
    }
}
