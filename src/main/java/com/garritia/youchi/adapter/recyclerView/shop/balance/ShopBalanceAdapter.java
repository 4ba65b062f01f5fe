/*
 * Shows a user-info header followed by one row per balance record. getItemCount and
 * getItemViewType put the header at position 0 and the records after it, so list position p shows
 * record p-1. onCreateViewHolder picks a layout by view type, and onBindViewHolder picks a bind
 * method by holder class. The header reads shopUserInfoVo and the rows read shopBalanceVo; addVo
 * appends pages to the list and refreshes, while setVo replaces it without refreshing. A tap on
 * the recharge button goes to the listener set through setOnItemClick.
 */
package com.garritia.youchi.adapter.recyclerView.shop.balance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.vo.shop.ShopBalancItemVo;
import com.garritia.youchi.vo.shop.ShopBalanceVo;
import com.garritia.youchi.vo.shop.ShopUserInfoItemVo;
import com.garritia.youchi.vo.shop.ShopUserInfoVo;

import java.util.List;

public class ShopBalanceAdapter extends RecyclerView.Adapter {

    /**
     * View type for position 0, the header.
     */
    private final static int item_top=1;
    /**
     * View type for every position after 0, the record rows.
     */
    private final static int item_data=2;

    private Context context;
    private ShopUserInfoVo shopUserInfoVo;
    private ShopBalanceVo shopBalanceVo;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClick(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Returns the adapter's own content list, not a copy, so changes made by the caller show up in
     * the rows.
     */
    public List<ShopBalancItemVo> getList(){
        return ShopVoUtil.isNull(shopBalanceVo)?null:shopBalanceVo.getContent();
    }

    /**
     * If the adapter has no list yet, the new vo is adopted as it is. Otherwise its content is
     * appended to the current list, which suits loading pages one after another. A null or empty
     * page is ignored and causes no refresh.
     */
    public void addVo(ShopBalanceVo shopBalanceVo) {
        if(!ShopVoUtil.isNull(this.shopBalanceVo)){
            if(!ShopVoUtil.isNull(shopBalanceVo)){
                this.shopBalanceVo.getContent().addAll(shopBalanceVo.getContent());
                notifyDataSetChanged();
            }
        }else{
          this.shopBalanceVo=shopBalanceVo;
          notifyDataSetChanged();
        }
    }

    /**
     * No notifyDataSetChanged is called here, so the caller must refresh the view after replacing
     * the list.
     */
    public void setVo(ShopBalanceVo shopBalanceVo) {
        this.shopBalanceVo=shopBalanceVo;
    }

    public ShopBalanceAdapter(Context context,ShopUserInfoVo shopUserInfoVo, ShopBalanceVo shopBalanceVo){
        this.context=context;
        this.shopUserInfoVo=shopUserInfoVo;
        this.shopBalanceVo=shopBalanceVo;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Without user info there are 0 rows, even if records exist. With user info and no records
        // there is 1 row, the header only. With user info and 5 records there are 6 rows.
        return ShopVoUtil.isNull(shopUserInfoVo)?0: ShopVoUtil.isNull(shopBalanceVo)?1:shopBalanceVo.getContent().size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header type depends on position 0 alone, so the header is the first row whenever
        // there is at least one row.
        return position==0?item_top:item_data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType==item_top?new TopViewHolder(inflater.inflate(R.layout.adapter_shop_balance_top,parent,false)):
                new DataViewHolder(inflater.inflate(R.layout.adapter_shop_balance_data,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, which onCreateViewHolder chose from the view type, selects the bind
        // method.
        if(holder instanceof TopViewHolder){
            bindTopData((TopViewHolder) holder);
        }else if(holder instanceof DataViewHolder){
            bindListData((DataViewHolder) holder,position);
        }
    }

    private void bindTopData(TopViewHolder holder) {
        // The header is bound only when getItemCount counted shopUserInfoVo, so that vo exists
        // here.
        final ShopUserInfoItemVo shopUserInfoVo= this.shopUserInfoVo.getContent();
        ImageUtil.loadImageToSmall(context, shopUserInfoVo.getImagePath(), holder.ivUserPhoto);
        holder.tvUserName.setText(shopUserInfoVo.getNickName());
        // The coin count and the balance are shown as the vo gives them, each wrapped in fixed
        // Chinese text.
        holder.tvUserMi.setText("我拥有"+shopUserInfoVo.getAntCoin()+"个友米");
        holder.tvMoney.setText("￥"+shopUserInfoVo.getBalance());
        if(onItemClickListener!=null){
            holder.btnRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.rechargeClick();
                }
            });
        }
    }

    private void bindListData(DataViewHolder holder,int position) {
        // Shifts past the header row, so adapter position 1 reads record 0 and position 4 reads
        // record 3.
        position=position-1;
        // The divider is drawn in a software layer.
        holder.vLines.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        ShopBalancItemVo shopBalanceListVo= shopBalanceVo.getContent().get(position);
        // Types 1 and 3 show a plus sign and type 2 a minus sign. Any other type clears tvType and
        // tvMoney.
        switch (shopBalanceListVo.getActionType()){
            case 1:
                holder.tvType.setText("充值");
                holder.tvMoney.setText("+"+shopBalanceListVo.getActionMoney()+"元");
                break;
            case 2:
                holder.tvType.setText("消费");
                holder.tvMoney.setText("-"+shopBalanceListVo.getActionMoney()+"元");
                break;
            case 3:
                holder.tvType.setText("退款");
                holder.tvMoney.setText("+"+shopBalanceListVo.getActionMoney()+"元");
                break;
            default:
                holder.tvType.setText("");
                holder.tvMoney.setText("");
                break;
        }
        // The created date is formatted through DateUtil, and the details text is shown as it
        // comes.
        holder.tvData.setText(DateUtil.formatterDateMMDDHHMMSS(shopBalanceListVo.getCreatedDate()));
        holder.tvContent.setText(shopBalanceListVo.getActionDetails());
    }

    static class TopViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserMi)
        TextView tvUserMi;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.btnRecharge)
        Button btnRecharge;

        TopViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    static class DataViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvData)
        TextView tvData;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.vLines)
        View vLines;

        DataViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Set this before the header is bound, because bindTopData attaches the recharge handler only
     * when a listener exists.
     */
    public interface OnItemClickListener{
        void rechargeClick();
    }
}
