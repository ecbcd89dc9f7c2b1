/*
 * Runs the personal center screen. It first shows the avatar and nickname cached in UserManager.
 * It then asks the presenter for a PersonalInfo, which updateUi uses to fill the stats and reveal
 * the medal row. EventBus ties it to the rest of the app: an UpdateInfoEvent triggers a refetch
 * and a LogoutEvent clears the view. It registers in initEventAndData and unregisters in
 * onDestroy. The isGetList flag stops visibility changes from triggering fetches once data has
 * arrived. Clicks open profile, medal, service or settings activities, or a dialog.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseFragment;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.event.IfVerifyEvent;
import com.norrorio.secretterritory.event.LogoutEvent;
import com.norrorio.secretterritory.event.UpdateInfoEvent;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.center.activity.KeFuActivity;
import com.norrorio.secretterritory.mvp.center.activity.MedalActivity;
import com.norrorio.secretterritory.mvp.center.activity.PersonalInfoActivity;
import com.norrorio.secretterritory.mvp.center.activity.SettingActivity;
import com.norrorio.secretterritory.mvp.main.contract.PersonFragmentContract;
import com.norrorio.secretterritory.mvp.main.presenter.PersonFragmentPresenter;
import com.norrorio.secretterritory.mvp.model.center.PersonalInfo;
import com.norrorio.secretterritory.mvp.user.activity.PersonalListActivity;
import com.norrorio.secretterritory.utils.GlideCircleWithBorderTransform;
import com.norrorio.secretterritory.widget.AppDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

public class PersonFragment extends BaseFragment<PersonFragmentPresenter>
        implements PersonFragmentContract.View {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;//头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_all_km)
    TextView tvAllKm;//总公里
    @BindView(R.id.tv_life)
    TextView tvLife;//比赛生涯
    @BindView(R.id.tv_fans)
    TextView tvFans;//粉丝
    @BindView(R.id.tv_follow)
    TextView tvFollow;//关注
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;//动态
    @BindView(R.id.l_medal)
    LinearLayout lMedal;//勋章

    /**
     * Becomes true on the first updateUi and is never set back to false in this class. While it is
     * false, each visibility change schedules a fetch.
     */
    private  boolean isGetList=false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisibleToUser is not checked, so both a show and a hide schedule a fetch until data
        // arrives. mPresenter can still be null if the hint comes before injection, and then
        // nothing is scheduled.
        if (!isGetList&& mPresenter!= null) {
            // The no-argument Handler posts to the calling thread's Looper. getData runs 100 ms
            // later, and the Runnable keeps a reference to this fragment until then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getData();
                }
            },100);
        }
    }

    @Override
    protected void initEventAndData() {
        // Registering also delivers any sticky UpdateInfoEvent already posted, so getData can run
        // right away. This must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Each cached value is used only when it is non-null, so the placeholder avatar and the
        // layout's nickname stay in place until updateUi replaces them.
        if (UserManager.getInstance().getAvatar() != null) {
            Glide.with(mContext)
                    .load(UserManager.getInstance().getAvatar())
                    .placeholder(R.mipmap.head_hidden)
                    .error(R.mipmap.head_hidden)
                    .centerCrop()
                    .transform(new GlideCircleWithBorderTransform(mContext, 0.0F, getResources().getColor(R.color.transparent)))
                    .into(ivAvatar);
        }
        if (UserManager.getInstance().getNickname() != null) {
            tvNickname.setText(UserManager.getInstance().getNickname());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Every view listed here goes to Onclick. An id missing from this list never reaches the
     * switch.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_personal_info, R.id.l_medal, R.id.l_all_km, R.id.l_match_life, R.id.l_fans, R.id.l_follow,
            R.id.l_dynamic, R.id.tv_my_sign_up, R.id.tv_my_crowdsourcing, R.id.tv_my_collection, R.id.tv_kefu, R.id.tv_setting, R.id.tv_nickname})
    public void Onclick(View view) {
        switch (view.getId()) {
            // The avatar and the nickname fall through to the same destination.
            case R.id.iv_avatar:
            case R.id.tv_nickname:
                PersonalInfoActivity.open(getContext());
                break;
            case R.id.tv_personal_info:
                // The event is posted sticky before the activity opens, so it is already waiting
                // when a subscriber registers. It stays stored until something removes it or
                // replaces it with another IfVerifyEvent.
                EventBus.getDefault().postSticky(new IfVerifyEvent(false));
                PersonalListActivity.open(getContext());
                break;
            case R.id.l_medal:
                MedalActivity.open(getContext());

                break;
            // This and the next seven cases only show the AppDialog.notdevolve dialog and open no
            // screen.
            case R.id.l_all_km:
                AppDialog.notdevolve(mContext).show();

                break;
            case R.id.l_match_life:
                AppDialog.notdevolve(mContext).show();


                break;
            case R.id.l_fans:
                AppDialog.notdevolve(mContext).show();


                break;
            case R.id.l_follow:
                AppDialog.notdevolve(mContext).show();


                break;
            case R.id.l_dynamic:
                AppDialog.notdevolve(mContext).show();


                break;
            case R.id.tv_my_sign_up:
                AppDialog.notdevolve(mContext).show();

                break;
            case R.id.tv_my_crowdsourcing:
                AppDialog.notdevolve(mContext).show();

                break;
            case R.id.tv_my_collection:
                AppDialog.notdevolve(mContext).show();

                break;
            case R.id.tv_kefu:
                KeFuActivity.open(getContext());
                break;
            case R.id.tv_setting:
                SettingActivity.open(getContext());
                break;
            // Not reached for any id in the @OnClick list.
            default:
                break;
        }
    }

    /**
     * 显示个人数据
     *
     * @param baseResponse
     */
    @Override
    public void updateUi(BaseResponse<PersonalInfo> baseResponse) {
        // Set first so that later visibility changes stop scheduling fetches.
        isGetList=true;
        // baseResponse.getData() is dereferenced with no null check. A response without data
        // throws here.
        Glide.with(mContext)
                .load(baseResponse.getData().getHead_pic())
                .placeholder(R.mipmap.head_hidden)
                .error(R.mipmap.head_hidden)
                .centerCrop()
                .transform(new GlideCircleWithBorderTransform(mContext, 0.0F, getResources().getColor(R.color.transparent)))
                .into(ivAvatar);
        // Appending "" makes a String. If a getter returns an int, setText then shows the number
        // instead of treating it as a string resource id. A null value would show as "null".
        tvAllKm.setText(baseResponse.getData().getTotal_distance() + "");
        tvLife.setText(baseResponse.getData().getCareer() + "");
        tvFans.setText(baseResponse.getData().getFans() + "");
        tvFollow.setText(baseResponse.getData().getFollow() + "");
        tvDynamic.setText(baseResponse.getData().getDynamic() + "");
        tvNickname.setText(baseResponse.getData().getNickname());
        // Undoes the INVISIBLE set on logout.
        lMedal.setVisibility(View.VISIBLE);

    }

    /**
     * 更新个人中心资料
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpdateInfoEvent(UpdateInfoEvent event) {
        // Sticky, so this runs on each post and again on each registration while the event is
        // stored. Every such delivery causes one more fetch.
        mPresenter.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogoutEvent(LogoutEvent event) {
        // Resets the view to its logged-out state. Glide loads the local placeholder with no
        // circle transform.
        Glide.with(mContext)
                .load(R.mipmap.head_hidden)
                .placeholder(R.mipmap.head_hidden)
                .error(R.mipmap.head_hidden)
                .centerCrop()
                .into(ivAvatar);
        tvAllKm.setText("");
        tvLife.setText("");
        tvFans.setText("");
        tvFollow.setText("");
        tvDynamic.setText("");
        // The text reads "you are not logged in yet".
        tvNickname.setText("您还未登录");
        // INVISIBLE hides the medal row but keeps its layout space, so nothing below it shifts.
        lMedal.setVisibility(View.INVISIBLE);
    }
}
