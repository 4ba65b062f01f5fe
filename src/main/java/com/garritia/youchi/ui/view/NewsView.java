/*
 * Custom view for a news item: the two-argument constructor inflates adapter_find_news into
 * itself, binds its child views with ButterKnife and applies the nv_ attributes from XML through
 * the public setters. The setters format what they receive, prefixing the read count, capping the
 * follow count and switching between the followed and unfollowed layouts, and code can call them
 * again to update the item. They need the views and context that only the two-argument constructor
 * sets; the one-argument constructor leaves both unset.
 */
package com.garritia.youchi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;

/**
 * 发现-新闻 （自定义view）
 * <p/>
 */
public class NewsView extends LinearLayout {
    /**
     * Used only by setTitle(int) to resolve string resources.
     */
    private Context context;

    @Bind(R.id.ivPicture)
    ImageView ivPicture;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvReadNumber)
    TextView tvReadNumber;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvFollowNumber)
    TextView tvFollowNumber;
    @Bind(R.id.llUnFollow)
    LinearLayout llUnFollow;
    @Bind(R.id.llFollowed)
    LinearLayout llFollowed;

    public NewsView(Context context) {
        super(context);
    }

    public NewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_news, this, true);
        ButterKnife.bind(this, view);
        // 读取 res-auto 命名空间下的自定义属性
        int bigPictureId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "nv_picture", 0);
        // nv_title defaults to 0, and setTitle(0) passes that to getString, which throws
        // Resources.NotFoundException, so layouts inflating this view need to supply nv_title.
        int titleStringId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "nv_title", 0);
        // Plain string attributes come back as null when absent.
        String tvUserName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "nv_user_name");
        String tvReadNumber = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "nv_read_number");
        String tvDate = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "nv_date");
        boolean isFollow = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "nv_is_follow", false);//boolean类型 
        int followNumber = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "nv_follow_number", 0);//int类型 
        setBigPicture(bigPictureId);
        setTitle(titleStringId);
        setUserName(tvUserName);
        setReadNumber(tvReadNumber);
        setCreateDate(tvDate);
        setIsFollow(isFollow);
        setFollowNumber(followNumber);
    }

    /**
     * set Big photo imageView resouce id
     *
     * @param resourceId
     */
    public void setBigPicture(int resourceId) {
        ivPicture.setImageResource(resourceId);
    }

    /**
     * set tvName
     *
     * @param text
     */
    public void setTitle(String text) {
        tvName.setText(text);
    }

    /**
     * set tvName
     *
     * @param resStringId
     */
    public void setTitle(int resStringId) {
        tvName.setText(context.getResources().getString(resStringId));
    }

    /**
     * set userName
     *
     * @param text
     */
    public void setUserName(String text) {
        tvUserName.setText(text);
    }

    /**
     * set readNumber
     *
     * @param text
     */
    public void setReadNumber(String text) {
        // Prefixes a label to the value, e.g. "120" shows as "阅读量：120".
        tvReadNumber.setText("阅读量：" + text);
    }

    /**
     * set createDate
     *
     * @param text
     */
    public void setCreateDate(String text) {
        tvDate.setText(text);
    }

    /**
     * set isFollow
     *
     * @param isFollow
     */
    public void setIsFollow(boolean isFollow) {
        // Exactly one of the two follow layouts is visible after each call.
        if (isFollow == true) {
            llFollowed.setVisibility(VISIBLE);
            llUnFollow.setVisibility(GONE);
        } else {
            llUnFollow.setVisibility(VISIBLE);
            llFollowed.setVisibility(GONE);
        }
    }

    /**
     * set setFollowNumber
     *
     * @param number
     */
    public void setFollowNumber(int number) {
        // Values of 99 and above show as 99, e.g. 150 gives "关注(99)" and 42 gives "关注(42)".
        int followNumber = (number >= 99) ? 99 : number;
        tvFollowNumber.setText("关注(" + followNumber + ")");
    }
}
