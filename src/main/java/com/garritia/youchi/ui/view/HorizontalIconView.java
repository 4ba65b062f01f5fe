/*
 * Compound view showing an icon, a label and an optional like count in a row, configured from
 * custom res-auto XML attributes. The two-argument constructor inflates view_horizonta_icon into
 * this layout, binds the three child views with ButterKnife, then pushes each attribute through
 * the public setters. Code can call the same setters later to change the display. The setters use
 * the bound child views, which only the two-argument constructor sets up.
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
 * 横向图标 图片 文字
 * <p/>
 */
public class HorizontalIconView extends LinearLayout {

    /**
     * Kept for resource lookups in the setters that take string or color ids.
     */
    private Context context;

    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvText)
    TextView tvText;
    @Bind(R.id.tvLikeCount)
    TextView tvLikeCount;

    public HorizontalIconView(Context context) {
        super(context);
        this.context = context;
    }

    public HorizontalIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // ButterKnife.bind then finds them inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizonta_icon, this, true);
        ButterKnife.bind(this, view);
        // 读取 res-auto 命名空间下的自定义属性
        int iconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "hiv_src", 0);
        int text = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "hiv_text", R.string.null_value);
        int textColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "hiv_text_color", R.color.view_horizonta_tv_default);
        int likeCount = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "hiv_like_count", 0);
        boolean hasCount = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "hiv_has_count", false);
        int likeCountColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "hiv_like_count_color", R.color.view_horizonta_tv_default);
        setIconId(iconId);
        setText(text);
        setTextColor(textColor);
        setLikeCount(likeCount);
        setHasCount(hasCount);
        setLikeCountColor(likeCountColor);
    }

    /**
     * set Icon imageView resouce id
     *
     * @param resourceId
     */
    public void setIconId(int resourceId) {
        ivIcon.setImageResource(resourceId);
    }

    /**
     * set text
     *
     * @param text
     */
    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * set text
     *
     * @param resStringId
     */
    public void setText(int resStringId) {
        tvText.setText(context.getResources().getString(resStringId));
    }

    /**
     * set text color
     *
     * @param resColorId
     */
    public void setTextColor(int resColorId) {
        tvText.setTextColor(context.getResources().getColor(resColorId));
    }

    /**
     * set likeCount
     *
     * @param likeCount
     */
    public void setLikeCount(int likeCount) {
        // Counts from 1000 up show "999+", e.g. 1500 gives "999+" while 999 gives "999"; anything
        // below 1000, negatives included, is shown as it is.
        if (likeCount >= 1000) {
            tvLikeCount.setText("999+");
        } else {
            tvLikeCount.setText(String.valueOf(likeCount));
        }
    }

    /**
     * set likeCount color
     *
     * @param resColorId
     */
    public void setLikeCountColor(int resColorId) {
        tvLikeCount.setTextColor(context.getResources().getColor(resColorId));
    }

    /**
     * set hasCount
     *
     * @param hasCount
     */
    public void setHasCount(boolean hasCount) {
        // GONE rather than INVISIBLE, so a hidden count takes no space in the row.
        if (hasCount) {
            tvLikeCount.setVisibility(VISIBLE);
        } else {
            tvLikeCount.setVisibility(GONE);
        }
    }
}
