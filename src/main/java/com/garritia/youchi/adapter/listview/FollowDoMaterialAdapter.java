/*
 * Lists the materials of a recipe, one row per RecipeMaterial showing its name and quantity. Rows
 * are recycled through a view holder stored in each row's tag. setList swaps in a new list and
 * asks the list view to redraw.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.serverobj.RecipeMaterial;

import java.util.List;

/**
 * 材料列表
 *
 */
public class FollowDoMaterialAdapter extends BaseAdapter {
    private Context context;
    private List<RecipeMaterial> recipeMaterialList;
    private LayoutInflater inflater;

    public FollowDoMaterialAdapter(Context context, List<RecipeMaterial> recipeMaterialList) {
        this.context = context;
        this.recipeMaterialList = recipeMaterialList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the reference rather than copying entries; passing null empties the list, since
     * getCount then returns 0.
     */
    public void setList(List<RecipeMaterial> recipeMaterialList) {
        this.recipeMaterialList = recipeMaterialList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return recipeMaterialList != null ? recipeMaterialList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return recipeMaterialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so only new rows pay for the
        // inflate and the bindings.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_followdo_material_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        RecipeMaterial recipeMaterial = this.recipeMaterialList.get(position);

        // Every field is set on each bind, so values from a recycled row never show through.
        viewHolder.tvMaterialName.setText(recipeMaterial.getMaterialName());
        viewHolder.tvQuantity.setText(recipeMaterial.getQuantity());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvMaterialName)
        TextView tvMaterialName;
        @Bind(R.id.tvQuantity)
        TextView tvQuantity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
