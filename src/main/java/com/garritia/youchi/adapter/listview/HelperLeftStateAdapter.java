/*
 * Turns a list of MaterialAssistant entries into list rows, each filled from the entry's Material:
 * its image through ImageUtil, its name and its description. The list comes from the constructor
 * and can grow through addMaterialList, which calls notifyDataSetChanged so the attached list
 * redraws. Taps on a row and on its ibGo button go to the listener set through
 * onItemClickListener. Only rows built after that call get handlers, so set it before the list is
 * shown.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.Material;
import com.garritia.youchi.vo.serverobj.MaterialAssistant;

import java.util.List;

/**
 * Materials of an assistant state (left tab of HelperStateActivity); mirror of HelperRightStateAdapter.
 */
public class HelperLeftStateAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    private List<MaterialAssistant> materialList;

    /**
     * materialList may be null, and getCount then gives 0 until addMaterialList supplies a list.
     */
    public HelperLeftStateAdapter(Context context, List<MaterialAssistant> materialList) {
        this.context = context;
        this.materialList = materialList;
        this.inflater = LayoutInflater.from(context);
    }

    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MaterialAssistant> getList() {
        return materialList;
    }

    /**
     * With no list yet, the given list is adopted as is, so later appends also change the caller's
     * list. Otherwise its items go after the current ones, so 3 rows plus 2 gives 5.
     */
    public void addMaterialList(List<MaterialAssistant> materialList) {
        if (this.materialList == null) {
            this.materialList = materialList;
        } else {
            this.materialList.addAll(materialList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return materialList == null ? 0 : materialList.size();
    }

    @Override
    public Object getItem(int position) {
        return materialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_helper_material_item, null);
        }
        final Material material = materialList.get(position).getMaterial();
        ImageUtil.loadImageToMedium(context, material.getImagePath(), (ImageView) convertView.findViewById(R.id.ivPhoto));
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(material.getName());
        ((TextView) convertView.findViewById(R.id.tvDescription)).setText(material.getDescription());
        if (onItemClickListener != null) {
            // Handlers are set anew on each call, so a recycled row reports its new material and
            // position, not those of the row it last showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(material, position);
                }
            });
            convertView.findViewById(R.id.ibGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemGoClick(material, position);
                }
            });
        }
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(Material material, int position);

        void onItemGoClick(Material material, int position);
    }
}
