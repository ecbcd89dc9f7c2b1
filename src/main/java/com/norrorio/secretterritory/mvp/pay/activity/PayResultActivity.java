/*
 * Screen shown after a payment. open starts it through IntentUtil with no extras, and the base
 * class inflates the layout named by getLayout. initEventAndData then puts a fixed title on the
 * bound toolbar. initInject hands the activity to the activity component for injection.
 */
package com.norrorio.secretterritory.mvp.pay.activity;

import android.content.Context;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.pay.contract.PayResultActivityContract;
import com.norrorio.secretterritory.mvp.pay.presenter.PayResultActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class PayResultActivity extends BaseActivity<PayResultActivityPresenter> implements PayResultActivityContract.View {

    public static void open(Context context) {
        IntentUtil.startActivity(context, PayResultActivity.class);
    }

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("支付成功");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
