/*
 * Customer-service screen. It only sets its toolbar title from a string resource; the injected
 * presenter is never called here. Injection runs in initInject, and getLayout supplies the content
 * layout.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.KeFuActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.KeFuActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class KeFuActivity extends BaseActivity<KeFuActivityPresenter>
        implements KeFuActivityContract.View {


    /**
     * Filled in by KeFuActivity_ViewBinding from R.id.top_toolbar, so the layout must contain that
     * id.
     */
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    public static void open(Context context) {
        IntentUtil.startActivity(context, KeFuActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ke_fu;
    }

    @Override
    protected void initEventAndData() {
        // The title is read from string resources instead of a literal, so it follows the device
        // locale.
        top_toolbar.setTitle(getResources().getString(R.string.text_contract_kefu));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

}
