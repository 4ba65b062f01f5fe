/*
 * Hosts a two-tab top bar that swaps a news list or a video list into a content frame, and shows a
 * red dot on the message button while stored push notices or comments exist. The view is bound and
 * the fragment subscribes to EventBus in onCreateView, and both are undone in onDestroyView. The
 * isOpenFragment flag records whether a tab has been opened since the view was created. A load
 * event opens the news tab only while the flag is false, a logout resets it, and a login always
 * reopens news. Each tab click restyles the bar through setTopNavStyle and then replaces the child
 * fragment in the frame.
 */
package com.garritia.youchi.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.message.MessageActivity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.event.MainFindLoadEvent;
import com.garritia.youchi.vo.event.PushDataChangeEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;
import com.garritia.youchi.constants.VoParamConstant;

public class MainFindFragment extends Fragment {

    private static final int DATA_TYPE_NEW = 1;
    private static final int DATA_TYPE_VIDEO = 2;

    @Bind(R.id.tvNews)
    TextView tvNews;
    @Bind(R.id.tvVideo)
    TextView tvVideo;
    @Bind(R.id.ivNewLogo)
    ImageView ivNewLogo;
    @Bind(R.id.llNew)
    LinearLayout llNew;
    @Bind(R.id.ivVideoLogo)
    ImageView ivVideoLogo;
    @Bind(R.id.llVideo)
    LinearLayout llVideo;
    @Bind(R.id.flFindContent)
    FrameLayout flFindContent;
    @Bind(R.id.messagered)
    ImageView messagered;
    private PushDao pushDao;

    /**
     * Starts false so that the first MainFindLoadEvent after the view is created opens the news
     * tab; later load events are ignored until onDestroyView or a logout resets it.
     */
    private boolean isOpenFragment = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_find, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        pushDao = new PushDao(getActivity());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面统计  开始位置
         */
        MobclickAgent.onPageStart("MainScreen");
        // Re-reading the push store on every resume keeps the dot in step with notices stored or
        // cleared while another screen was in front.
        changePintShowOrHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 页面统计  结束位置
         */
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isOpenFragment = false;
    }

    /**
     * EventBus delivers this on the main thread because the method name starts with
     * onEventMainThread, so it may touch views directly. It acts only while no tab has been
     * opened, so a repeated load event does not discard the tab the user picked.
     */
    public void onEventMainThread(MainFindLoadEvent mainFindLoadEvent) {
        if (!isOpenFragment) {
            LogUtils.i("刷新 发现Fragment");
            tvNewsOnClick();
        }
    }

    /**
     * 接收推送消息
     * @param pushDataChangeEvent
     */
    public void onEventMainThread(PushDataChangeEvent pushDataChangeEvent) {
        PushDao pushDao = new PushDao(getActivity().getApplicationContext());
        List<PushModel> noticeList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);
        // The dot shows if either list has at least one entry and a null list counts as empty, so
        // with no notices and one comment the dot is visible.
        if ((noticeList != null && !noticeList.isEmpty()) || (commentList != null && !commentList.isEmpty())) {
            messagered.setVisibility(View.VISIBLE);
        } else {
            messagered.setVisibility(View.GONE);
        }
    }

    /**
     * 更改小红点显示或隐藏
     */
    private void changePintShowOrHide() {
        PushDao pushDao = new PushDao(getActivity().getApplicationContext());
        List<PushModel> noticeList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);
        if ((noticeList != null && !noticeList.isEmpty()) || (commentList != null && !commentList.isEmpty())) {
            messagered.setVisibility(View.VISIBLE);
        } else {
            messagered.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(LoginStateEvent loginStateEvent) {
        // Logout clears the flag so the next load event reloads news, while login reloads news at
        // once.
        if (!loginStateEvent.isLogin()) {
            isOpenFragment = false;
        } else {
            tvNewsOnClick();
        }
    }

    @OnClick(R.id.ibMessage)
    public void ibMessageOnClick() {
        UserVo loginUser = UserInfoPreference.getLoginUser(getActivity().getApplicationContext());
        // Messages open only when both a stored user and its app user are present; otherwise the
        // login screen opens instead.
        if (loginUser != null && loginUser.getAppUser() != null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), MessageActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.llNew)
    public void tvNewsOnClick() {

        // Set before the swap so a MainFindLoadEvent arriving afterwards leaves the chosen tab in
        // place.
        isOpenFragment = true;
        setTopNavStyle(DATA_TYPE_NEW);

        Fragment findFragment = new FindNewsFragment();
        // commitAllowingStateLoss lets the swap run from event callbacks even after state has been
        // saved. In that case the swap is not kept if the activity is later restored. The
        // transaction goes through this fragment's child manager.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flFindContent, findFragment)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.llVideo)
    public void tvVideoOnClick() {

        isOpenFragment = true;
        setTopNavStyle(DATA_TYPE_VIDEO);

        Fragment videoFragment = new FindVideoFragment();
        // Same swap as the news tab but with the video list; replace drops whatever child fragment
        // was in the frame.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flFindContent, videoFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 设定Top导航样式
     *
     * @param dataType
     */
    public void setTopNavStyle(int dataType) {
        // Both tabs are first reset to the normal orange look, then only the chosen one gets black
        // text, the selected icon and the orange border, so exactly one tab is highlighted. A
        // dataType other than DATA_TYPE_NEW or DATA_TYPE_VIDEO leaves both tabs in the normal
        // look.
        tvNews.setTextColor(getResources().getColor(R.color.tv_orange));
        ivNewLogo.setImageResource(R.mipmap.activity_find_fragment_new_normal);
        llNew.setBackgroundResource(R.drawable.find_actionbar_border);
        tvVideo.setTextColor(getResources().getColor(R.color.tv_orange));
        ivVideoLogo.setImageResource(R.mipmap.activity_find_fragment_video_normal);
        llVideo.setBackgroundResource(R.drawable.find_actionbar_border);

        switch (dataType) {
            case DATA_TYPE_NEW:
                tvNews.setTextColor(getResources().getColor(R.color.tv_black));
                ivNewLogo.setImageResource(R.mipmap.activity_find_fragment_new_select);
                llNew.setBackgroundResource(R.drawable.find_actionbar_border_orange);
                break;
            case DATA_TYPE_VIDEO:
                tvVideo.setTextColor(getResources().getColor(R.color.tv_black));
                ivVideoLogo.setImageResource(R.mipmap.activity_find_fragment_video_select);
                llVideo.setBackgroundResource(R.drawable.find_actionbar_border_orange);
                break;
        }
    }
}
