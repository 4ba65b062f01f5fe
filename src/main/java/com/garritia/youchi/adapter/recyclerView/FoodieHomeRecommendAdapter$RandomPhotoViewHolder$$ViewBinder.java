/*
 * Looks up the twenty views of a random photo row inside the inflated row and stores them on the
 * RandomPhotoViewHolder, then clears them on unbind. Binding runs from the holder's constructor,
 * so every id listed must exist in the row layout given to it, or creating the holder fails.
 */
package com.garritia.youchi.adapter.recyclerView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.ui.view.HorizontalIconView;

public class FoodieHomeRecommendAdapter$RandomPhotoViewHolder$$ViewBinder<T extends FoodieHomeRecommendAdapter.RandomPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: a missing id throws with the quoted field text in the message. A
     * view of the wrong type fails at binding rather than when the adapter first uses it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups are scoped to source, so ids such as ivUserPhoto, tvUserName and llLayout, which
        // also appear in other row layouts, resolve to this row's own views.
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = finder.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.hivLikeCount, "field 'hivLikeCount'");
        target.hivLikeCount = finder.castView(view, R.id.hivLikeCount, "field 'hivLikeCount'");
        view = finder.findRequiredView(source, R.id.llUserInfoLayout, "field 'llUserInfoLayout'");
        target.llUserInfoLayout = finder.castView(view, R.id.llUserInfoLayout, "field 'llUserInfoLayout'");
        view = finder.findRequiredView(source, R.id.tvUserSign, "field 'tvUserSign'");
        target.tvUserSign = finder.castView(view, R.id.tvUserSign, "field 'tvUserSign'");
        // Only the pager reference is stored here; setRandomphotoItem gives it a page adapter, a
        // current page and a page listener on every bind.
        view = finder.findRequiredView(source, R.id.vpBigPicture, "field 'vpBigPicture'");
        target.vpBigPicture = finder.castView(view, R.id.vpBigPicture, "field 'vpBigPicture'");
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = finder.castView(view, R.id.llLayout, "field 'llLayout'");
        // llSmallPicture, and llCheats further down, are empty containers at this point;
        // setRandomphotoItem clears them and refills them with image views on every bind.
        view = finder.findRequiredView(source, R.id.llSmallPicture, "field 'llSmallPicture'");
        target.llSmallPicture = finder.castView(view, R.id.llSmallPicture, "field 'llSmallPicture'");
        view = finder.findRequiredView(source, R.id.ivMapPhoto, "field 'ivMapPhoto'");
        target.ivMapPhoto = finder.castView(view, R.id.ivMapPhoto, "field 'ivMapPhoto'");
        // ivMapTitle is cast to TextView to match its field, and setRandomphotoItem writes the
        // city name into it.
        view = finder.findRequiredView(source, R.id.ivMapTitle, "field 'ivMapTitle'");
        target.ivMapTitle = finder.castView(view, R.id.ivMapTitle, "field 'ivMapTitle'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tvCheatsNumber, "field 'tvCheatsNumber'");
        target.tvCheatsNumber = finder.castView(view, R.id.tvCheatsNumber, "field 'tvCheatsNumber'");
        view = finder.findRequiredView(source, R.id.tvCheatsMore, "field 'tvCheatsMore'");
        target.tvCheatsMore = finder.castView(view, R.id.tvCheatsMore, "field 'tvCheatsMore'");
        view = finder.findRequiredView(source, R.id.llCheatsLayout, "field 'llCheatsLayout'");
        target.llCheatsLayout = finder.castView(view, R.id.llCheatsLayout, "field 'llCheatsLayout'");
        view = finder.findRequiredView(source, R.id.llCheats, "field 'llCheats'");
        target.llCheats = finder.castView(view, R.id.llCheats, "field 'llCheats'");
        // The four action views are cast to HorizontalIconView, whose icon, text, color and count
        // setters the adapter calls.
        view = finder.findRequiredView(source, R.id.hivLike, "field 'hivLike'");
        target.hivLike = finder.castView(view, R.id.hivLike, "field 'hivLike'");
        view = finder.findRequiredView(source, R.id.hivComment, "field 'hivComment'");
        target.hivComment = finder.castView(view, R.id.hivComment, "field 'hivComment'");
        view = finder.findRequiredView(source, R.id.hivDelete, "field 'hivDelete'");
        target.hivDelete = finder.castView(view, R.id.hivDelete, "field 'hivDelete'");
        view = finder.findRequiredView(source, R.id.hivFavorite, "field 'hivFavorite'");
        target.hivFavorite = finder.castView(view, R.id.hivFavorite, "field 'hivFavorite'");
    }

    /**
     * Nulling every field lets the holder drop its references to the row's views; a field left out
     * here would keep its view reachable from the holder.
     */
    @Override public void unbind(T target) {
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.hivLikeCount = null;
        target.llUserInfoLayout = null;
        target.tvUserSign = null;
        target.vpBigPicture = null;
        target.llLayout = null;
        target.llSmallPicture = null;
        target.ivMapPhoto = null;
        target.ivMapTitle = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCheatsNumber = null;
        target.tvCheatsMore = null;
        target.llCheatsLayout = null;
        target.llCheats = null;
        target.hivLike = null;
        target.hivComment = null;
        target.hivDelete = null;
        target.hivFavorite = null;
    }
}
