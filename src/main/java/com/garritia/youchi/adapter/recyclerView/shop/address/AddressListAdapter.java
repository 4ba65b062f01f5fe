/*
 * Shows a list of shipping addresses in a RecyclerView, with an icon per row whose look depends on
 * iconStyle. In radio style, only the row at selectIndex shows the chosen mark; in more style,
 * every row shows an arrow. The selection is set by position through setIconStyleRadioIndex or by
 * address id through setIconStyleRadioid. setVo and removeVo change the shopAddressVo list in
 * place and refresh the view. Row clicks and long clicks go to an optional OnItemListenter,
 * together with the tapped entry and its current adapter position.
 */
package com.garritia.youchi.adapter.recyclerView.shop.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.vo.shop.ShopAddressList;
import com.garritia.youchi.vo.shop.ShopAddressVo;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * The two accepted values of iconStyle; any other value leaves every row's icon invisible.
     */
    public final static String ICON_STYLE_RADIO="icon_style_radio";
    public final static String ICON_STYLE_MORE="icon_style_more";

    private ShopAddressVo shopAddressVo;
    private Context context;
    private LayoutInflater inflater;
    private OnItemListenter onItemListenter;
    /**
     * Position of the row drawn as chosen in radio style. It starts at 0, so the first row is
     * marked until it is set.
     */
    private int selectIndex;
    private String iconStyle;

    public AddressListAdapter(Context context,ShopAddressVo shopAddressVo, String iconStyle){
        this.shopAddressVo=shopAddressVo;
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.iconStyle=iconStyle;
    }

    /**
     * Takes a raw position with no range check; an index outside the list marks no row.
     */
    public void setIconStyleRadioIndex(int index){
        this.selectIndex=index;
        notifyDataSetChanged();
    }

    /**
     * 用Id比对
     * @param id
     */
    public void setIconStyleRadioid(int id){
        // A nonzero id is matched against each entry's userAddressId, and the first match becomes
        // the selection. If no entry matches, the old selectIndex stays as it was. An id of 0 sets
        // selectIndex to 0, which selects the first row.
        if(id!=0) {
            for (int i = 0; i < shopAddressVo.getContent().size(); i++) {
                ShopAddressList shopAddressList = shopAddressVo.getContent().get(i);
                if (shopAddressList.getUserAddressId() == id) {
                    this.selectIndex = i;
                    break;
                }
            }
        }else {
            this.selectIndex=id;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns selectIndex, the position of the selected row.
     */
    public int getSelectIndex(){
        return selectIndex;
    }

    /**
     * 设置listener
     * @param onItemListenter
     */
    public void setOnItemListenter(OnItemListenter onItemListenter){
        this.onItemListenter=onItemListenter;
    }

    /**
     * 重置vo
     * @param shopAddressVo
     */
    public void setVo(ShopAddressVo shopAddressVo){
        this.shopAddressVo=shopAddressVo;
        notifyDataSetChanged();
    }

    /**
     * 移除vo中的某项
     * @param addressId
     */
    public void removeVo(int addressId) {
        // Each entry whose userAddressId equals addressId is removed from the shared content list,
        // and the view is refreshed after each removal.
        if(shopAddressVo!=null&&shopAddressVo.getContent()!=null&&!shopAddressVo.getContent().isEmpty()){
            for(int i=0; i<shopAddressVo.getContent().size(); i++){
                ShopAddressList shopAddressList=shopAddressVo.getContent().get(i);
                if(shopAddressList.getUserAddressId()==addressId){
                    shopAddressVo.getContent().remove(i);
                    notifyDataSetChanged();
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        // A null vo, a null content list and an empty content list all count as zero rows, so
        // onBindViewHolder is never called for them.
        return shopAddressVo==null||shopAddressVo.getContent()==null||shopAddressVo.getContent().isEmpty()?0:shopAddressVo.getContent().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.adapter_address_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The receiver address is the province, city and town names followed by the street text,
        // joined with no separators.
        final ShopAddressList shopAddressList=shopAddressVo.getContent().get(position);
        holder.tvReceiverName.setText("收件人:"+shopAddressList.getReceiverName());
        holder.tvReceiverPhone.setText(shopAddressList.getReceiverPhone());
        holder.tvReceiverAddress.setText("收货地址: "+shopAddressList.getProvinceName()+shopAddressList.getCityName()+shopAddressList.getTownName()+shopAddressList.getReceiverAddress());
        // The holder may be recycled from a row that showed the icon, so the icon is hidden first
        // and shown again only by the style checks below.
        holder.ivChoose.setVisibility(View.INVISIBLE);
        LogUtils.e(holder.getAdapterPosition());
        LogUtils.e(iconStyle);
        // iconStyle must not be null, because equals is called on it.
        if(iconStyle.equals(ICON_STYLE_MORE)){
            holder.ivChoose.setVisibility(View.VISIBLE);
            holder.ivChoose.setImageResource(R.mipmap.confirm_order_go);
        }else if(iconStyle.equals(ICON_STYLE_RADIO)){
            // With selectIndex 2, only the holder bound at adapter position 2 shows the chosen
            // image.
            if(selectIndex==holder.getAdapterPosition()){
                holder.ivChoose.setVisibility(View.VISIBLE);
                holder.ivChoose.setImageResource(R.mipmap.select_address_choose);
            }
        }
        // Listeners are attached only if one was set before binding; rows bound earlier keep
        // whatever click handlers they had.
        if(onItemListenter!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects any moves made after binding.
                    onItemListenter.onClickItemLayout(shopAddressList,holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onItemListenter.onLongClickItemLayout(shopAddressList,holder.getAdapterPosition());
                    // Returning true consumes the long press, so the ordinary click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tvReceiverName)
        TextView tvReceiverName;
        @Bind(R.id.tvReceiverPhone)
        TextView tvReceiverPhone;
        @Bind(R.id.tvReceiverAddress)
        TextView tvReceiverAddress;
        @Bind(R.id.ivChoose)
        ImageView ivChoose;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemListenter{
        void onClickItemLayout(ShopAddressList shopAddressList, int position);
        void onLongClickItemLayout(ShopAddressList shopAddressList,int position);
    }

}
