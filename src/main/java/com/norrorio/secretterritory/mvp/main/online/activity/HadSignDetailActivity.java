/*
 * Shows the details of a match the user has already signed up for, with no presenter: it fetches
 * the match by id, puts its name in the title bar, and lists image, text and detail rows in a
 * RecyclerView. The list is built only after a successful response, from the fetched detailInfo. A
 * status of 100 logs the user out and sends them to the login screen.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.SimpleActivity;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.adapter.OnlineDetailMultipleItemAdapter;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HadSignDetailActivity extends SimpleActivity {
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int match_id;
    private List<OnlineDetailMultipleEntity> mData = new ArrayList<>();
    private OnlineDetailMultipleItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty object and is replaced by the response data; the adapter reads from it.
     */
    private OnlineDetailInfo detailInfo = new OnlineDetailInfo();

    public static void StartActivity(Activity context, int match_id) {
        Intent intent = new Intent(context, HadSignDetailActivity.class);
        intent.putExtra("match_id", match_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_had_sign_detail;
    }

    @Override
    protected void initEventAndData() {
        // -1 when the extra is missing; it is sent to the server unchanged.
        match_id = getIntent().getIntExtra("match_id", -1);
        top_toolbar.setTitle(getResources().getString(R.string.text_online_marathon));
        top_toolbar.setActionIcon(R.mipmap.fenxiang, 0);
        top_toolbar.setOnBackTitleListener(new BlackStyleBackTitleBar.OnBackTitleListener() {
            @Override
            public void onClickActionText(BlackStyleBackTitleBar titleBar, TextView tvAction) {
                ToastUitl.showLong("分享");

            }
        });
        init();
    }

    public void init() {
        getDetailInfo();
    }

    public void getDetailInfo() {
        // rxSchedulers and dialogSchedulers are applied to the detail request before subscribing;
        // results arrive in onNext.
        NetClient.getInstance(mContext)
                .getNetApi2()
                .getMatchDetail(match_id)
                .compose(RxUtil.<BaseResponse<OnlineDetailInfo>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<OnlineDetailInfo>>dialogSchedulers(this, null))
                .subscribe(new MyObserver<BaseResponse<OnlineDetailInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<OnlineDetailInfo> baseResponse) {
                        // Status 200 stores the data and builds the list, 100 logs out and opens
                        // login, and any other status only shows the server's message.
                        if (baseResponse.getStatus() == 200) {
                            detailInfo = baseResponse.getData();
                            top_toolbar.setTitle(detailInfo.getMatch_name());
                            initRecyclerView(recyclerView);
                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Rows depend on the data: the image row only when an image is present, the content row
        // always, the detail row only when content is non-empty. Example: empty image and
        // non-empty content give two rows, content then detail.
        if (!TextUtils.isEmpty(detailInfo.getImg())) {
            mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_IMAGE));
        }
        mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_CONTENT));
        if (!TextUtils.isEmpty(detailInfo.getContent())) {
            mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_DETAIL_CONTENT));
        }

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets both the row list and detailInfo, so each row type can read its fields
        // from the same object.
        adapter = new OnlineDetailMultipleItemAdapter(mContext, mData, detailInfo, null);
        recyclerView.setAdapter(adapter);
    }
}
