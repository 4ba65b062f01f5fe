/*
 * Shows system notification messages in a RecyclerView, one row per NoticeList item inside a
 * single NoticeVo. The constructor stores the NoticeVo and an inflater. addVo appends later pages
 * to that same list and refreshes, while getItemCount, onBindViewHolder and getList all read from
 * it. Each row is inflated from the notice item layout, and ButterKnife fills its holder's views.
 * Binding then sets the sender image, name, message and formatted time.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.NoticeVo;
import com.garritia.youchi.vo.model.NoticeList;

import java.util.List;

/****
 * 系统消息：通知消息列表
 */
public class MessageNotificationAdapter extends RecyclerView.Adapter {

    private Context context;
    private NoticeVo noticeVo;

    private LayoutInflater inflater;

    public MessageNotificationAdapter(Context context, NoticeVo noticeVo) {
        this.context = context;
        this.noticeVo = noticeVo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null when either the NoticeVo or its notice list is missing, so callers must check
     * before iterating.
     */
    public List<NoticeList> getList(){
        if (noticeVo!=null&&noticeVo.getNoticeList()!=null){
            return noticeVo.getNoticeList();
        }
        return null;
    }

    /**
     * Appends vo's notices after the current ones and redraws the whole list. If either NoticeVo
     * or either list is null, nothing is added and no refresh happens. For example, 10 rows shown
     * plus 10 new notices gives 20 rows.
     */
    public void addVo(NoticeVo vo) {
        if (noticeVo != null && vo != null && noticeVo.getNoticeList() != null && vo.getNoticeList() != null) {
            noticeVo.getNoticeList().addAll(vo.getNoticeList());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return noticeVo != null ? noticeVo.getNoticeList().size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_message_inform_item, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;
            NoticeList noticeList = noticeVo.getNoticeList().get(position);

            try{
                // Any exception from image loading is caught and dropped, so the name, message and
                // time below are still set.
                ImageUtil.loadImageToSmall(context, noticeList.getPushUserImage(), viewHolder.ivSystemPhoto);//注意异常！！！
            }catch (Exception e){}

            viewHolder.tvSystemName.setText(noticeList.getPushUserName());
            viewHolder.tvNoticeContent.setText(noticeList.getMessage());
            viewHolder.tvNoticeTime.setText(DateUtil.formatterDate(noticeList.getCreatedDate()));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivSystemPhoto)ImageView ivSystemPhoto;
        @Bind(R.id.tvSystemName)TextView tvSystemName;
        @Bind(R.id.tvNoticeContent)TextView tvNoticeContent;
        @Bind(R.id.tvNoticeTime)TextView tvNoticeTime;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
