/*
 * Shows a list of UserMessage rows in a RecyclerView. Each row pairs the posting user (photo,
 * name, level, date), the message text and the linked recipe (image, author photo, title). The
 * list lives inside one UserMessageVo held by the adapter: setList swaps its content, addList
 * appends to it in place, and getList returns that same list, so each sees the others' changes.
 * Clicks go to one OnItemClickListener. Rows bound while no listener is set get no handlers from
 * this adapter, and setting a listener rebinds the visible rows.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.joooonho.SelectableRoundedImageView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.WindowInfoUtils;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.UserMessage;

import java.util.List;

public class MyAnswerAdapter extends UltimateViewAdapter {

    /**
     * May be null, in which case getAdapterItemCount reports zero rows.
     */
    private UserMessageVo userMessageVo;
    private LayoutInflater inflater;

    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks for the three clickable areas of a row: the whole row, the reply button and the
     * recipe panel. The ids passed come from the row's recipe, message and posting user.
     */
    public interface OnItemClickListener {
        void onItemClick(UserMessage userMessage);
        void onReplyItemClick(String nickName, long reciepId, long messageId, long userId);
        void onItemRecipeClick(long reciepId, String nickName);
    }

    /**
     * notifyDataSetChanged makes each visible row bind again, and binding is the only place the
     * listener is attached to row views.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    /**
     * A null argument drops the held object, so the count becomes 0. Otherwise the held object is
     * kept and only its content list is replaced before the redraw.
     */
    public void setList(UserMessageVo userMessageVo) {
        if (userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.setContent(userMessageVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page to the held list in place, so a list obtained earlier from getList
     * grows too. A null argument drops the held object, as in setList.
     */
    public void addList(UserMessageVo userMessageVo) {
        if (userMessageVo == null) {
            this.userMessageVo = userMessageVo;
        } else {
            this.userMessageVo.getContent().addAll(userMessageVo.getContent());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UserMessage> getList() {
        return userMessageVo.getContent();
    }

    public MyAnswerAdapter(Context context, UserMessageVo userMessageVo) {
        this.context = context;
        this.userMessageVo = userMessageVo;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * No header row: this returns null, and the other header hooks bind nothing or return 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getAdapterItemCount() {
        if (this.userMessageVo != null && this.userMessageVo.getContent() != null) {
            return this.userMessageVo.getContent().size();
        }
        return 0;
    }

    /**
     * Each row is inflated from adapter_my_answer_item with no parent. The ViewHolder constructor
     * fills its view fields.
     */
    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.adapter_my_answer_item, null);
        ViewHolder mh = new ViewHolder(v);
        return mh;
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // position indexes straight into the held content list, whose size getAdapterItemCount
            // reports.
            final UserMessage userMessage = userMessageVo.getContent().get(position);
            final AppUser pushUser = userMessage.getPushUser();
            final Recipe recipe = userMessage.getRecipe();

            // The first row gets the margin from WindowInfoUtils.getPxFromDip(context, 42). Every
            // other row is set to 0 explicitly, because a recycled holder may still carry row 0's
            // margin. The cast needs llTopMargin's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
            lp.topMargin = position == 0
                    ? WindowInfoUtils.getPxFromDip(context, 42) : 0;
            viewHolder.llTopMargin.setLayoutParams(lp);

            if (position == 0) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) viewHolder.llTopMargin.getLayoutParams();
                layoutParams.topMargin = WindowInfoUtils.getPxFromDip(context, 42);
            }

            try {
                ImageUtil.loadImageToSmall(context, pushUser.getImagePath(),
                        viewHolder.ivUserPhoto);
            } catch (Exception e) {
                // image loading failures are ignored
            }
            viewHolder.tvUserName.setText(pushUser.getNickName());
            viewHolder.tvUserLevel.setText(pushUser.getLevelName());
            // The date shown is the posting user's created date, not the message's or the
            // recipe's.
            viewHolder.tvCreateDate.setText(DateUtils.formatterDate(pushUser.getCreatedDate()));

            // Both recipe images load in one try, so a failure on the recipe image also skips the
            // author photo.
            try {
                ImageUtil.loadImageToMedium(context, recipe.getImagePath(),
                        viewHolder.ivRecipePhoto);
                ImageUtil.loadImageToSmall(context, recipe.getUserImage(),
                        viewHolder.ivRecipeUserPhoto);
            } catch (Exception e) {
                // image loading failures are ignored
            }

            viewHolder.tvmessage.setText(userMessage.getMessage());
            viewHolder.tvRecipeTitle.setText(recipe.getName());

            // The listeners capture this bind's userMessage, pushUser and recipe as final locals,
            // so a click reports the row the holder last showed. Each rebind with a listener set
            // replaces all three handlers.
            if (onItemClickListener != null) {
                viewHolder.llLayout.setOnClickListener(
                        new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onItemClick(userMessage);
                            }
                        }
                );
                viewHolder.btnRegister.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onReplyItemClick(
                                        pushUser.getNickName(), recipe.getId(),
                                        userMessage.getMessageId(), pushUser.getId());
                            }
                        }
                );
                viewHolder.rlLayout.setOnClickListener(
                        new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onItemRecipeClick(
                                        recipe.getId(), pushUser.getNickName());
                            }
                        }
                );
            }

        }
    }

    /**
     * Holds the row's views, looked up by id once when the holder is created.
     */
    static class ViewHolder extends UltimateRecyclerviewViewHolder {

        @Bind(R.id.ivUserPhoto)
        SelectableRoundedImageView ivUserPhoto;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserLevel)
        TextView tvUserLevel;
        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;
        @Bind(R.id.btnRegister)
        Button btnRegister;
        @Bind(R.id.tvmessage)
        TextView tvmessage;
        @Bind(R.id.ivRecipePhoto)
        ImageView ivRecipePhoto;
        @Bind(R.id.ivRecipeUserPhoto)
        SelectableRoundedImageView ivRecipeUserPhoto;
        @Bind(R.id.tvRecipeTitle)
        TextView tvRecipeTitle;
        @Bind(R.id.rlLayout)
        RelativeLayout rlLayout;
        @Bind(R.id.llLayout)
        LinearLayout llLayout;
        @Bind(R.id.llTopMargin)
        LinearLayout llTopMargin;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills each @Bind field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
