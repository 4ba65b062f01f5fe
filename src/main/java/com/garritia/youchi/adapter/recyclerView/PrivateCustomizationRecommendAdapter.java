/*
 * Each row shows a Material's small image and name, and a tap starts ProductSingleActivity with
 * that material's id. The caller's activity and list are kept by reference: the activity inflates
 * rows and launches the screen, and the list is read on every bind.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.producttype.ProductSingleActivity;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.serverobj.Material;

import java.util.List;

/**
 * Materials recommended on the private-customization page; a tap opens the material.
 */
public class PrivateCustomizationRecommendAdapter extends RecyclerView.Adapter<PrivateCustomizationRecommendAdapter.ViewHolder> {
    private Activity activity;
    private List<Material> materials;

    public PrivateCustomizationRecommendAdapter(Activity activity, List<Material> materials) {
        this.activity = activity;
        this.materials = materials;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_privatecustomization_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture this position's material; the listener is
        // replaced on each bind, so a recycled row opens its current material.
        final Material material = materials.get(position);
        ImageUtil.loadImageToSmall(activity, material.getImagePath(), holder.ivPicture);
        holder.tvName.setText(material.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductSingleActivity.class);
                intent.putExtra("type_material_id", material.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows, so onBindViewHolder is never called
        // with it.
        return materials == null ? 0 : materials.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder rather than per bind; findViewById returns null
            // if the layout lacks the id.
            ivPicture = (ImageView) view.findViewById(R.id.ivPicture);
            tvName = (TextView) view.findViewById(R.id.tvName);
        }
    }
}
