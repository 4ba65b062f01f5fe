/*
 * Shows the random photos a user has collected, one row per Test in the TestVo's content list.
 * Each row is inflated from the random-photo item layout, and ButterKnife fills the holder's
 * eighteen view fields. Binding sets only the favorite control's label, to the cancel-collection
 * text, and does so the same way for every position. getList and getItemCount both read the TestVo
 * that the constructor stored.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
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
 * 我的收藏-我收藏的随拍
 */
public class MyCollectRandomPhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    private TestVo testVo;

    private LayoutInflater inflater;

    public MyCollectRandomPhotoAdapter(Context context, TestVo testVo) {
        this.context = context;
        this.testVo = testVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the content list of the stored TestVo, or null when no TestVo was passed in.
     */
    public List<Test> getList(){
        if (testVo!=null){
            return testVo.getContent();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The row count follows the content list size; for example, 5 collected photos give 5
        // rows, and a null TestVo gives 0.
        return testVo != null ? testVo.getContent().size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_foodiehome_randomphoto, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this class are filled. position is not used, so no per-item data from
        // the TestVo reaches the views.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;

            viewHolder.hivFavorite.setText("取消收藏");

        }
    }

    /**
     * Field types must match the views in the inflated layout, because ButterKnife casts each
     * found view to these declared types when the constructor binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserPhoto) SelectableRoundedImageView ivUserPhoto ;
        @Bind(R.id.tvUserName) TextView tvUserName ;
        @Bind(R.id.hivLikeCount) HorizontalIconView hivLikeCount ;
        @Bind(R.id.llUserInfoLayout) LinearLayout llUserInfoLayout ;
        @Bind(R.id.tvUserSign) TextView tvUserSign ;
        @Bind(R.id.vpBigPicture) ViewPager vpBigPicture ;
        @Bind(R.id.llLayout) LinearLayout llLayout ;
        @Bind(R.id.llSmallPicture) LinearLayout llSmallPicture ;
        @Bind(R.id.ivMapPhoto) ImageView ivMapPhoto ;
        @Bind(R.id.ivMapTitle) TextView ivMapTitle ;
        @Bind(R.id.tvTitle) TextView tvTitle ;
        @Bind(R.id.tvContent) TextView tvContent ;
        @Bind(R.id.tvCheatsNumber) TextView tvCheatsNumber ;
        @Bind(R.id.tvCheatsMore) TextView tvCheatsMore ;
        @Bind(R.id.llCheatsLayout) LinearLayout llCheatsLayout ;
        @Bind(R.id.hivLike) HorizontalIconView hivLike ;
        @Bind(R.id.hivComment) HorizontalIconView hivComment ;
        @Bind(R.id.hivFavorite) HorizontalIconView hivFavorite ;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
