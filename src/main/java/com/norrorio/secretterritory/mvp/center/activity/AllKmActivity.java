/*
 * Total-distance screen. It builds the toolbar with a title, an action label and an icon, then
 * calls the presenter's init. The presenter reaches the two lists only through getRvTop and
 * getRecyclerView. The presenter must be injected in initInject before initEventAndData uses it.
 * Tapping the action text only shows a short toast.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.AllKmActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.AllKmActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class AllKmActivity extends BaseActivity<AllKmActivityPresenter>
        implements AllKmActivityContract.View {


    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Icon shown to the left of the action text; it is loaded from a mipmap resource in
     * initEventAndData.
     */
    private Drawable rightDrawable1;
    @BindView(R.id.tv_action)
    TextView tvAction;

    public static void open(Context context) {
        IntentUtil.startActivity(context, AllKmActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_all_km;
    }

    @Override
    protected void initEventAndData() {
        rightDrawable1 = mContext.getResources().getDrawable(R.mipmap.tongji);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum width and height to show it at its intrinsic size.
        rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
        top_toolbar.setTitle("总运动路程");
        top_toolbar.setActionText("统计");
        // tvAction is bound separately from the toolbar, so the icon goes on that TextView
        // directly.
        tvAction.setCompoundDrawables(rightDrawable1, null, null, null);
        top_toolbar.setOnBackTitleListener(new BlackStyleBackTitleBar.OnBackTitleListener() {
            public void onClickActionText(BlackStyleBackTitleBar titleBar, TextView tvAction) {
                // The superclass handler runs first, then the toast.
                super.onClickActionText(titleBar, tvAction);
                ToastUitl.showShort("统计");
            }
        });
        // Runs after the toolbar is set up; the presenter gets both RecyclerViews through the
        // getters below.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public RecyclerView getRvTop() {
        return rvTop;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
