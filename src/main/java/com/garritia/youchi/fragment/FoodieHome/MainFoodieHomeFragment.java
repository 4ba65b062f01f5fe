/*
 * Runs the top "foodie home" screen. It holds one child list fragment in a content frame and two
 * header tabs, recommend and follow, each of which swaps in a new child with its own type
 * argument. A dot is shown while stored push records exist for the notice or comment module.
 * EventBus events reload the recommend tab, react to login changes and refresh the dot. The order
 * in onCreateView matters: views are bound before the default tab touches them, and the fragment
 * registers before posting so its own dot handler receives the post.
 */
package com.garritia.youchi.fragment.FoodieHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.message.MessageActivity;
import com.garritia.youchi.activity.search.SearchActivity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.event.MainFoodieHomeLoadEvent;
import com.garritia.youchi.vo.event.PushDataChangeEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;
import com.garritia.youchi.db.dao.HistorySearchDao;
import com.garritia.youchi.constants.VoParamConstant;

public class MainFoodieHomeFragment extends Fragment {
    @Bind(R.id.tvRecommendText)
    TextView tvRecommendText;
    @Bind(R.id.ivPoint)
    ImageView ivPoint;
    @Bind(R.id.vRecommendLines)
    View vRecommendLines;
    @Bind(R.id.tvFollowText)
    TextView tvFollowText;
    @Bind(R.id.vFollowLines)
    View vFollowLines;

    /**
     * True once a tab has installed a child fragment. It is cleared on logout and when the view is
     * destroyed. While it is true, MainFoodieHomeLoadEvent is ignored.
     */
    private boolean isOpenFragment=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_foodiehome, container, false);
        ButterKnife.bind(this, rootView);
        // Registering first lets the post below reach this fragment's own PushDataChangeEvent
        // handler. That handler runs on the main thread, so the dot is set before the view is
        // returned.
        EventBus.getDefault().register(this);
        //默认
        rlRecommendRootOnClick();

        //更新dot显示
        EventBus.getDefault().post(new PushDataChangeEvent());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
        // The dot is recomputed on every resume, because push records may change while the screen
        // is paused.
        changePintShowOrHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering together with unbinding keeps event handlers from reaching the view fields
        // after they are nulled.
        EventBus.getDefault().unregister(this);
        isOpenFragment = false;
    }

    public void onEventMainThread(MainFoodieHomeLoadEvent mainFoodhomeLoadEvent) {
        // If a tab is already open, the event is dropped, so the user's current tab is not
        // replaced.
        if (!isOpenFragment) {
            LogUtils.i("刷新 吃货营Fragment");
            rlRecommendRootOnClick();
        }
    }

    //登录状态变化后
    public void onEventMainThread(LoginStateEvent loginStateEvent) {
        // On logout only the flag is cleared and the shown child stays. The next
        // MainFoodieHomeLoadEvent then reloads the recommend tab. On login the recommend tab
        // reloads at once.
        if (!loginStateEvent.isLogin()) {
            isOpenFragment=false;
        }else{
            rlRecommendRootOnClick();
        }
    }

    public void onEventMainThread(PushDataChangeEvent event) {
        // getActivity() is dereferenced here, so the fragment must be attached whenever this event
        // arrives.
        PushDao pushDao = new PushDao(getActivity().getApplicationContext());
        // 系统通知数量
        List<PushModel> inboxList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        // 评论数量
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);

        if (inboxList != null && !inboxList.isEmpty()) {
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivPoint.setVisibility(View.GONE);
        }

        // The dot is visible if either list is non-empty. Example: with no inbox records and two
        // comments, the first block hides the dot and this one shows it. With one inbox record and
        // no comments, the else-if test is false, so the dot stays visible.
        if (commentList != null && !commentList.isEmpty()) {
            ivPoint.setVisibility(View.VISIBLE);
        } else if (inboxList == null || inboxList.isEmpty()) {
            ivPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 改变dot显示
     */
    private void changePintShowOrHide() {
        // Uses the same visibility rule as the PushDataChangeEvent handler, but is run from
        // onResume.
        PushDao pushDao = new PushDao(getActivity().getApplicationContext());
        // 系统通知数量
        List<PushModel> inboxList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_NOTICE);
        // 评论数量
        List<PushModel> commentList = pushDao.findList(VoParamConstant.PUSH_MOUDLE_COMMENT);

        if (inboxList != null && !inboxList.isEmpty()) {
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivPoint.setVisibility(View.GONE);
        }

        if (commentList != null && !commentList.isEmpty()) {
            ivPoint.setVisibility(View.VISIBLE);
        } else if (inboxList == null || inboxList.isEmpty()) {
            ivPoint.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ibMessage)
    public void ibMessageOnClick() {
        UserVo userVo = UserInfoPreference
                .getLoginUser(getActivity().getApplicationContext());
        Intent intent;
        // The message screen needs a stored user that has an app user. Otherwise the login screen
        // opens instead.
        if (userVo != null && userVo.getAppUser() != null) {
            intent = new Intent(getActivity().getApplicationContext(),
                    MessageActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(getActivity().getApplicationContext(),
                    LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ibSearch)
    public void ibSearchOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(),
                SearchActivity.class);
        // Opens search with the MOUDLE_ALL scope, passed under the "intent_type_data" key.
        intent.putExtra("intent_type_data", HistorySearchDao.MOUDLE_ALL);
        startActivity(intent);
    }

    @OnClick(R.id.rlRecommendRoot)
    public void rlRecommendRootOnClick() {
        isOpenFragment = true;
        // Gives the recommend tab the selected color and underline, and the follow tab the normal
        // color with no underline.
        tvRecommendText.setTextColor(getResources().getColor(R.color.actionbar_title_select_font_color));
        vRecommendLines.setVisibility(View.VISIBLE);
        tvFollowText.setTextColor(getResources().getColor(R.color.actionbar_title_normal_font_color));
        vFollowLines.setVisibility(View.GONE);

        Fragment mFragment = new FoodieHomeListFragment();
        Bundle args = new Bundle();
        args.putString("argument_fragment_type", "Fragment_type_recommend");
        mFragment.setArguments(args);
        // replace drops the previous child. commitAllowingStateLoss lets event-driven reloads
        // commit even after state is saved, at the risk that this change is not restored.
        getChildFragmentManager().beginTransaction().replace(R.id.flFoodieHomeContent, mFragment).commitAllowingStateLoss();

    }

    @OnClick(R.id.rlFollowRoot)
    public void rlFollowRootOnClick() {
        UserVo userVo = UserInfoPreference
                .getLoginUser(getActivity().getApplicationContext());
        Intent intent;
        // The follow tab only needs a non-null stored user. Without one, the login screen opens
        // and the current tab and child stay unchanged.
        if (userVo != null) {
            isOpenFragment = true;
            tvRecommendText.setTextColor(getResources().getColor(R.color.actionbar_title_normal_font_color));
            vRecommendLines.setVisibility(View.GONE);
            tvFollowText.setTextColor(getResources().getColor(R.color.actionbar_title_select_font_color));
            vFollowLines.setVisibility(View.VISIBLE);

            Fragment mFragment = new FoodieHomeListFragment();
            Bundle args = new Bundle();
            args.putString("argument_fragment_type", "Fragment_type_follow");
            mFragment.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.flFoodieHomeContent, mFragment).commitAllowingStateLoss();

        }else{
            intent = new Intent(getActivity().getApplicationContext(),
                    LoginActivity.class);
            startActivity(intent);
        }
    }
}
