/*
 * Shows a two-tab message screen for notifications and comments, each backed by its own fragment
 * in its own container. Selecting a tab restyles the headers and shows only that tab's container.
 * It then deletes that module's stored push records through PushDao, refreshes both unread dots
 * from what remains, and posts a PushDataChangeEvent on the default EventBus. onCreate creates
 * pushDao before selecting the first tab because every tab handler uses it.
 */
package com.garritia.youchi.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.fragment.message.MessageCommentFragment;
import com.garritia.youchi.fragment.message.MessageNotificationFragment;
import com.garritia.youchi.vo.event.PushDataChangeEvent;

import de.greenrobot.event.EventBus;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class MessageActivity extends BaseActivity {
    @Bind(R.id.tvNotification)
    TextView tvNotification;
    @Bind(R.id.vNotificationLines)
    View vNotificationLines;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.vCommentLines)
    View vCommentLines;
    @Bind(R.id.flNotificationLayout)
    FrameLayout flNotificationLayout;
    @Bind(R.id.flCommentLayout)
    FrameLayout flCommentLayout;
    @Bind(R.id.ivNoticetPoint)
    ImageView ivNoticetPoint;
    @Bind(R.id.ivCommentPoint)
    ImageView ivCommentPoint;

    /**
     * Tab ids passed to changeTopTypeStyle; any other value leaves both headers unhighlighted and
     * both containers hidden.
     */
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_COMMENT = 2;
    private PushDao pushDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        pushDao = new PushDao(getApplicationContext());

        // Both fragments are added once and afterwards only shown or hidden through their
        // containers, so switching tabs does not recreate them.
        Fragment messageNotificationFragment = new MessageNotificationFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flNotificationLayout, messageNotificationFragment)
                .commitAllowingStateLoss();

        Fragment messageCommentFragment = new MessageCommentFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flCommentLayout, messageCommentFragment)
                .commitAllowingStateLoss();

        //默认显示第一部分
        setRlNotificationRootOnClick();
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }

    @OnClick(R.id.rlNotificationRoot)
    public void setRlNotificationRootOnClick() {
        changeTopTypeStyle(TYPE_MESSAGE);
        // Opening a tab clears all push records of its module before the dots are recomputed, so
        // the dots reflect the deletion.
        pushDao.deletemoudleAllInfo(VoParamConstant.PUSH_MOUDLE_NOTICE);
        changePintShowOrHide();
        // The event is posted after the deletion, so subscribers that read the store see the
        // records already removed.
        EventBus.getDefault().post(new PushDataChangeEvent());
    }

    @OnClick(R.id.rlCommentRoot)
    public void setRlCommentRootOnClick() {
        changeTopTypeStyle(TYPE_COMMENT);
        pushDao.deletemoudleAllInfo(VoParamConstant.PUSH_MOUDLE_COMMENT);
        changePintShowOrHide();
        EventBus.getDefault().post(new PushDataChangeEvent());
    }

    /**
     * Each dot is shown only when its module still has records; a null or empty list hides it.
     */
    private void changePintShowOrHide() {
        List<PushModel> noticeList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);
        if (noticeList == null || noticeList.isEmpty()) {
            ivNoticetPoint.setVisibility(View.GONE);
        } else {
            ivNoticetPoint.setVisibility(View.VISIBLE);
        }
        if (commentList == null || commentList.isEmpty()) {
            ivCommentPoint.setVisibility(View.GONE);
        } else {
            ivCommentPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets both tabs to black text, hidden line and hidden container, then highlights only the
     * chosen one in yellow. Resetting first ensures the previously selected tab does not stay
     * highlighted.
     */
    private void changeTopTypeStyle(int typeId) {
        tvNotification.setTextColor(getResources().getColor(R.color.tv_black));
        // INVISIBLE keeps the line's space so the header does not shift, while the containers use
        // GONE to free theirs.
        vNotificationLines.setVisibility(View.INVISIBLE);
        flNotificationLayout.setVisibility(View.GONE);

        tvComment.setTextColor(getResources().getColor(R.color.tv_black));
        vCommentLines.setVisibility(View.INVISIBLE);
        flCommentLayout.setVisibility(View.GONE);

        switch (typeId) {
            case TYPE_MESSAGE:
                tvNotification.setTextColor(getResources().getColor(R.color.tv_yellow));
                vNotificationLines.setVisibility(View.VISIBLE);
                flNotificationLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_COMMENT:
                tvComment.setTextColor(getResources().getColor(R.color.tv_yellow));
                vCommentLines.setVisibility(View.VISIBLE);
                flCommentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

}
