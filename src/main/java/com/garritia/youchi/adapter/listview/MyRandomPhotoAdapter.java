/*
 * Lists photo posts as cards in an UltimateRecyclerView, each showing author picture, name, level,
 * date, description and a swipeable photo pager with a "current/total" label. The held YouchiVo's
 * content list is the only data source: setList replaces it, addList appends to it, deleteItemById
 * removes from it, and each change triggers a full refresh. A flag chosen at construction shows or
 * hides the per-row delete button. Delete and row taps are reported to an OnItemClickListener with
 * the post id.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.adapter.viewpager.YouchiPhotoImageAdapter;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.YouchiVo;
import com.garritia.youchi.vo.serverobj.Youchi;

import java.util.List;

public class MyRandomPhotoAdapter extends UltimateViewAdapter {
    private Context context;
    private YouchiVo youchiVo;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * Defaults to true, so the two-argument constructor always shows the delete button.
     */
    private boolean isShowDelete = true;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyRandomPhotoAdapter(Context context, YouchiVo youchiVo) {
        this.context = context;
        this.youchiVo = youchiVo;
        inflater = LayoutInflater.from(context);
    }

    public MyRandomPhotoAdapter(Context context, YouchiVo youchiVo, boolean isShowDelete) {
        this.context = context;
        this.youchiVo = youchiVo;
        this.isShowDelete = isShowDelete;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole data set; passing null empties the list, because getAdapterItemCount then
     * returns 0.
     */
    public void setList(YouchiVo youchiVo) {
        this.youchiVo = youchiVo;
        notifyDataSetChanged();
    }


    /**
     * With existing data, the new page's posts are appended into the held object's list, so both
     * objects need a non-null content list.
     */
    public void addList(YouchiVo youchiVo) {
        if (this.youchiVo == null) {
            this.youchiVo = youchiVo;
            notifyDataSetChanged();
        } else {
            this.youchiVo.getContent().addAll(youchiVo.getContent());
            notifyDataSetChanged();
        }
    }

    public List<Youchi> getList() {
        return youchiVo.getContent();
    }

    /**
     * Despite the name, the argument is a list index, not a post id. The full refresh rebinds
     * every row, which also replaces the positions captured in their click handlers.
     */
    public void deleteItemById(int position) {
        this.youchiVo.getContent().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return youchiVo != null && youchiVo.getContent() != null ? youchiVo.getContent().size() : 0;
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_my_randomphoto_item, null);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position indexes the content list directly, because no header rows are produced.
            final Youchi youchi = youchiVo.getContent().get(position);
            ImageUtil.loadImageToSmall(context, youchi.getUserImage(), viewHolder.ivUserPhoto);
            viewHolder.tvUserName.setText(youchi.getUserName());
            viewHolder.tvUserLevel.setText(youchi.getLevelName());
            viewHolder.tvCreateDate.setText(DateUtils.formatterDateYYMMDD(youchi.getCreatedDate()));
            viewHolder.tvContent.setText(youchi.getDescription());

            // Builds a new pager adapter on every bind, so a recycled row always shows this post's
            // photos rather than the previous ones.
            YouchiPhotoImageAdapter simpleImageAdapter = new YouchiPhotoImageAdapter(youchi.getYouchiPhotoList(), context, false);
            final int youchiPhotoListSize = youchi.getYouchiPhotoList().size();
            viewHolder.vpPhotoList.setAdapter(simpleImageAdapter);
            // Shows a 1-based index; with the pager on its first page and 3 photos,
            // getCurrentItem() is 0 and the label reads "1/3".
            viewHolder.tvphotoIndex.setText((viewHolder.vpPhotoList.getCurrentItem() + 1) + "/" + youchi.getYouchiPhotoList().size());
            // A final copy is needed for the anonymous listener below to refer to the holder.
            final ViewHolder finalViewHolder = viewHolder;
            // setOnPageChangeListener keeps only one listener, so rebinding a recycled row
            // replaces the old one instead of stacking them.
            viewHolder.vpPhotoList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Uses the pager's current item and the size captured at bind time; swiping
                    // from page 1 to page 2 of 3 sets the label to "2/3".
                    finalViewHolder.tvphotoIndex.setText((finalViewHolder.vpPhotoList.getCurrentItem() + 1) + "/" + youchiPhotoListSize);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            if(isShowDelete) {
                viewHolder.ibDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ibDelete.setVisibility(View.GONE);
            }

            // Handlers are attached only if a listener was set before this bind. They capture this
            // row's post and position.
            if (onItemClickListener != null) {
                viewHolder.ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes both the post id and the list position, so the receiver can call
                        // deleteItemById(position) after deleting the post by id.
                        onItemClickListener.onItemDelete(youchi.getId(), position);
                    }
                });

                viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(youchi.getId());
                    }
                });
            }
        }
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

    }

    public interface OnItemClickListener {
        public void onItemDelete(long id, int position);

        public void onItemClick(long id);
    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvphotoIndex)
        TextView tvphotoIndex;
        @Bind(R.id.vpPhotoList)
        ViewPager vpPhotoList;
        @Bind(R.id.ibDelete)
        ImageButton ibDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
