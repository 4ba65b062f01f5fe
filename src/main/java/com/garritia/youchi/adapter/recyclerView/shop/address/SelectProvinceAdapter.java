/*
 * Lists the names from a SelectProvinceVo in a RecyclerView and reports which entry was tapped.
 * Each row is inflated from adapter_select_province, shows the item's name and, if a listener was
 * set before binding, passes that SelectProvinceItemVo to clickItem. The adapter gets its data
 * once through the constructor and has no setter or refresh method.
 */
package com.garritia.youchi.adapter.recyclerView.shop.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ShopVoUtil;
import com.garritia.youchi.vo.shop.SelectProvinceItemVo;
import com.garritia.youchi.vo.shop.SelectProvinceVo;

public class SelectProvinceAdapter extends RecyclerView.Adapter<SelectProvinceAdapter.ViewHolder> {

    private Context context;
    private SelectProvinceVo selectProvinceVo;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectProvinceAdapter(Context context,SelectProvinceVo selectProvinceVo){
        this.context=context;
        this.selectProvinceVo=selectProvinceVo;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // When ShopVoUtil.isNull reports the vo, the list is empty; otherwise it has one row per
        // content item.
        return ShopVoUtil.isNull(selectProvinceVo)?0:selectProvinceVo.getContent().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_select_province,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The item is captured here so the click handler reports the entry bound to this row, not
        // one looked up again at tap time.
        final SelectProvinceItemVo selectProvinceItemVo=selectProvinceVo.getContent().get(position);
        viewHolder.textView.setText(selectProvinceItemVo.getName());
        // Set the listener before the list is first bound, because rows bound without it get no
        // click handler.
        if(onItemClickListener!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   onItemClickListener.clickItem(selectProvinceItemVo);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.textView)
        TextView textView;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener{
        void clickItem(SelectProvinceItemVo selectProvinceItemVo);

    }
}
