/*
 * Lists the cheats a user has collected, one row per Test in the TestVo's content list; the class
 * is marked deprecated. Rows are inflated from the cheats item layout and ButterKnife fills the
 * holder. Binding sets only the favorite control's label, to the cancel-collection text. The
 * picture, user photo and name keep whatever the inflated layout shows.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.ui.view.HorizontalIconView;
import com.garritia.youchi.vo.Test;
import com.garritia.youchi.vo.TestVo;

import java.util.List;

/****
 * 我的收藏--我收藏的食经
 */
@Deprecated
public class MyCollectCheatsAdapter extends RecyclerView.Adapter {

    private Context context;
    private TestVo testVo;

    private LayoutInflater inflater;

    public MyCollectCheatsAdapter(Context context, TestVo testVo) {
        this.context = context;
        this.testVo = testVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the TestVo's content list as it is, or null when no TestVo was given.
     */
    public List<Test> getList(){
        if (testVo!=null){
            return testVo.getContent();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null TestVo yields zero rows; otherwise the row count is the size of the content list.
        return testVo != null ? testVo.getContent().size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_foodiehome_cheats, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is never read here, so every row gets the same label.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;

            viewHolder.hivFavorite.setText("取消收藏");

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPicture) ImageView ivPicture ;
        @Bind(R.id.ivUserPhoto) SelectableRoundedImageView ivUserPhoto ;
        @Bind(R.id.tvCheatsName) TextView tvCheatsName ;
        @Bind(R.id.llLayout) LinearLayout llLayout ;
        @Bind(R.id.hivFavorite) HorizontalIconView hivFavorite ;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
