/*
 * Shows a user's notification messages as a list in an UltimateRecyclerView, one row per message
 * with title, formatted creation date and body. Rows are read straight from the content list of
 * the held UserMessageVo. addRecipeList either adopts a first page or appends a later page's
 * messages to that list, then asks for a full refresh. Header support is stubbed out, so positions
 * map one-to-one onto list indexes. Row clicks go to an optional OnItemClickListener.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.serverobj.UserMessage;

import java.util.List;

public class MyNotificationAdapter extends UltimateViewAdapter {
    private Context context;
    private UserMessageVo userMessageVo;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    /**
     * The first call (or the first after the adapter was built with null) keeps the passed object
     * itself, so later pages are appended into that object's own content list. Later calls need a
     * non-null content list on both objects, or addAll throws.
     */
    public void addRecipeList(UserMessageVo userMessageVo) {
        if (this.userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.getContent().addAll(userMessageVo.getContent());
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyNotificationAdapter(Context context, UserMessageVo userMessageVo) {
        this.context = context;
        this.userMessageVo = userMessageVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Dereferences the held object, so it throws NullPointerException while no data has been set.
     */
    public List<UserMessage> getList() {
        return userMessageVo.getContent();
    }

    @Override
    public int getAdapterItemCount() {
        // Returns 0 until data exists, so an adapter built with null shows an empty list instead
        // of failing.
        return userMessageVo != null && userMessageVo.getContent() != null ? userMessageVo.getContent().size() : 0;
    }

    @Override
    public UltimateViewAdapter.UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_my_notification_item, null);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position indexes the content list directly, because no header or offset rows are
            // produced.
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            viewHolder.tvTitle.setText(userMessage.getTitle());
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(userMessage.getCreatedDate()));
            viewHolder.tvContent.setText(userMessage.getMessage());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after rows were bound still
                    // receives clicks.
                    if (onItemClickListener != null) {
                        // No position or message is passed, so the receiver cannot tell which row
                        // was tapped.
                        onItemClickListener.onItemClick();
                    }
                }
            });
        }
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row gets header id 0, which places all rows under one header.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        @Bind(R.id.imageview_owner_userpic)
        SelectableRoundedImageView imageviewOwnerUserpic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;
        @Bind(R.id.tvContent)
        TextView tvContent;



        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row; it must run before any field is used
            // in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick();
    }
}
