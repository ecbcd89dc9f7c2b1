/*
 * Collects what a match entry needs before an order is placed: contact address, chosen entry item,
 * agreement to the terms and face verification. EventBus carries the results from other screens: a
 * sticky product event fills the goods and price rows, a submit event reloads the address, a
 * verify event unlocks submission, and a pay event closes the screen. The presenter loads the
 * address and the entry list; the submit button checks the four conditions in turn and only then
 * asks the presenter to add the order.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.event.HadVerify;
import com.norrorio.secretterritory.event.IfVerifyEvent;
import com.norrorio.secretterritory.event.OrderPaySuccessEvent;
import com.norrorio.secretterritory.event.ProductsDeliveryEvent;
import com.norrorio.secretterritory.event.SubmitInfoSuccessEvent;
import com.norrorio.secretterritory.mvp.main.online.contract.FinishInfoActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.FinishInfoActivityPresenter;
import com.norrorio.secretterritory.mvp.model.online.OrderAddressInfo;
import com.norrorio.secretterritory.mvp.user.activity.PersonalListActivity;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.norrorio.secretterritory.widget.CornerTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishInfoActivity extends BaseActivity<FinishInfoActivityPresenter> implements FinishInfoActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.l_had_address)
    LinearLayout lHadAddress;
    @BindView(R.id.r_no_address)
    RelativeLayout rNoAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image)
    ImageView ivProduct;
    @BindView(R.id.product_name)
    TextView tvGoodsName;
    @BindView(R.id.product_price)
    TextView tvGoodsPrice;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_name)
    TextView tvNmae;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_name)
    TextView tvGName;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    /**
     * Read from the intent extra; -1 when the caller used open() and passed no id.
     */
    private int match_id;
    /**
     * Set only by the product event; stays 0 if no such event arrives before submit.
     */
    private int match_goods_id;
    /**
     * Toggled by the terms row; submission is refused while it is false.
     */
    private boolean isAgree = false;
    /**
     * Becomes true only when a HadVerify event arrives; nothing here resets it.
     */
    private boolean isVerify = false;

    public static void open(Context context) {
        IntentUtil.startActivity(context, FinishInfoActivity.class);
    }

    public static void StartActivity(Activity context, int match_id) {
        Intent intent = new Intent(context, FinishInfoActivity.class);
        intent.putExtra("match_id", match_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_info;
    }

    @Override
    protected void initEventAndData() {
        // Registering first means a product event already posted sticky is delivered now on the
        // main thread, before the rest of this setup runs, so its views and match_goods_id are
        // filled early.
        EventBus.getDefault().register(this);
        match_id = getIntent().getIntExtra("match_id", -1);
        top_toolbar.setTitle(getResources().getString(R.string.text_finish_match_info));
        top_toolbar.setActionIcon(R.mipmap.fenxiang, 0);
        top_toolbar.setOnBackTitleListener(new BlackStyleBackTitleBar.OnBackTitleListener() {
            @Override
            public void onClickActionText(BlackStyleBackTitleBar titleBar, TextView tvAction) {
                // The share action in the title bar only shows a toast.
                ToastUitl.showLong("分享");
            }
        });
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this activity after it is destroyed; a later sticky
        // post would otherwise call into dead views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public ImageView getIvAgree() {
        return ivAgree;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getMatchId() {
        return match_id;
    }

    @Override
    public void showAddress(OrderAddressInfo info) {
        tvNmae.setText(info.getRealname());
        tvPhone.setText(info.getMobile());
        tvAddress.setText(info.getAddress());
        // Type 1 shows the filled address block, any other value shows the empty prompt row;
        // submit reads this visibility to decide whether contact info is complete.
        if(info.getType()==1) {
            rNoAddress.setVisibility(View.GONE);
            lHadAddress.setVisibility(View.VISIBLE);
        }else{
            rNoAddress.setVisibility(View.VISIBLE);
            lHadAddress.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.r_no_address, R.id.l_had_address, R.id.r_check, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.r_no_address:
            case R.id.l_had_address:
                // Posted sticky so the list screen opened next still receives it even though it
                // registers after this post.
                EventBus.getDefault().postSticky(new IfVerifyEvent(true));
                PersonalListActivity.open(this);
                break;
            case R.id.r_check:
                // Each tap flips the flag, and the check mark's visibility follows it.
                isAgree = !isAgree;
                if (isAgree) {
                    ivAgree.setVisibility(View.VISIBLE);
                } else {
                    ivAgree.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                // The checks run in a fixed order and the first failure shows its toast and stops:
                // address block shown, at least one entry item, terms agreed, face verified.
                if(lHadAddress.getVisibility()==View.GONE){
                    ToastUitl.showShort("请完善参赛信息");
                    return;
                }
                if (mPresenter.getSignUpList().size() == 0) {
                    ToastUitl.showShort("请选择参赛项目");
                    return;
                }
                if (!isAgree) {
                    ToastUitl.showShort("请阅读免责条款");
                    return;
                }
                if(!isVerify){
                    ToastUitl.showShort("请进行人脸验证");
                    return;
                }
                // The entry id comes from the item at the adapter's selected position, so that
                // position must index into the presenter's sign-up list.
                mPresenter.addOrder(match_id, mPresenter.getSignUpList().get(mPresenter.getSignUpItemRvAdapter().getSelectPos()).getEntries_id(), match_goods_id);
                break;
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ProductsDeliveryEvent(ProductsDeliveryEvent event) {
        // Sticky delivery means this runs even if the product was chosen before this screen
        // registered.
        match_goods_id = event.getInfo().getMatch_goods_id();
        tvGName.setText(event.getInfo().getGoods_name());
        tvGoodsName.setText(event.getInfo().getGoods_name());
        // A price already holding the free marker is shown as is; any other value gets a currency
        // sign prefixed.
        tvGoodsPrice.setText(event.getInfo().getGoods_price().toString().contains("免费")?event.getInfo().getGoods_price():"￥"+event.getInfo().getGoods_price());
        tvPostage.setText(event.getInfo().getPostage()>0?"￥"+event.getInfo().getPostage():"0");
        // 免费商品按0计价
        float goodsPrice = event.getInfo().getGoods_price().contains("免费") ? 0 : Float.parseFloat(event.getInfo().getGoods_price());
        // Example: price "10" with postage 0 sums to 10.0, shown as "￥10.0"; a free item with
        // postage 0 sums to 0 and shows "0".
        tvAllPrice.setText(goodsPrice+event.getInfo().getPostage()>0?"￥"+(goodsPrice+event.getInfo().getPostage()):"0");
        // Rounds the product image corners by 10 dp converted to pixels; passing false for all
        // four corners leaves no corner square.
        CornerTransform glideCircleTransform = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(event.getInfo().getGoods_img())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(glideCircleTransform)
                .into(ivProduct);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubmitInfoSuccessEvent(SubmitInfoSuccessEvent event) {
        // A successful info submission elsewhere triggers a fresh address fetch, which then calls
        // showAddress.
        mPresenter.getOrderAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderPaySuccessEvent(OrderPaySuccessEvent event) {
        ToastUitl.showShort("支付成功");
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HadVerify(HadVerify verify) {
        // Only this event enables submission; the flag is never cleared while the screen lives.
        isVerify=true;
    }


}
