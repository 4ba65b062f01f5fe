/*
 * Shows a list of city names from a CityVo in a RecyclerView and reports the tapped name to a
 * listener. Each holder binds its views through ButterKnife when it is created. onBindViewHolder
 * fills in the name and attaches a tap handler, and setCityVo swaps the data and redraws every
 * row. The OnItemClick listener is read only at the moment a name is tapped, so it must be set by
 * then.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.CityVo;
import com.garritia.youchi.vo.model.CityList;

import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter {
    private Context context;
    private CityVo cityVo;
    private LayoutInflater inflater;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemLayoutClick(String itemAddress);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public SearchCityAdapter(Context context, CityVo cityVo) {
        this.context = context;
        this.cityVo = cityVo;
        inflater = LayoutInflater.from(context);
    }

    public void setCityVo(CityVo cityVo) {
        this.cityVo = cityVo;
        notifyDataSetChanged();
    }

    /**
     * Returns null when no CityVo is set; otherwise it returns whatever the CityVo's getCityList
     * gives, which may itself be null.
     */
    public List<CityList> getList() {
        return cityVo != null ? cityVo.getCityList() : null;
    }

    @Override
    public int getItemCount() {
        // A null CityVo, a null list and an empty list all count as zero rows; otherwise the row
        // count is the list size.
        return cityVo != null && cityVo.getCityList() != null && !cityVo.getCityList().isEmpty() ? cityVo.getCityList().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the parent's layout parameters are not applied to the item's
        // root view.
        View view = inflater.inflate(R.layout.layout_address_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            CityList cityList = cityVo.getCityList().get(position);
            viewHolder.tvAddress.setText(cityList.getName());
            viewHolder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the check image on this row, then passes on the text the row displays
                    // rather than the CityList item, so the listener receives exactly the shown
                    // name.
                    viewHolder.ivAddressClickYes.setVisibility(View.VISIBLE);
                    onItemClick.onItemLayoutClick(String.valueOf(viewHolder.tvAddress.getText()));
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llLocationAddress)
        RelativeLayout llLocationAddress;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.ivAddressClickYes)
        ImageView ivAddressClickYes;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
