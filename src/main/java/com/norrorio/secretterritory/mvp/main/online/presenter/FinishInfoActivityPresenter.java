/*
 * Presenter for an order-completion screen. init builds a payment-method bottom dialog, binds a
 * selectable sign-up list, and loads the order address and sign-up options from the server.
 * addOrder creates an order and keeps its order number in a field, then either opens the pay
 * dialog or reports the order as paid. The dialog's pay button calls pay with that number and the
 * chosen method. pay either signs and sends a WeChat request through App.api, or runs Alipay on a
 * worker thread whose result comes back through mHandler. Each of the four requests handles status
 * 100 by logging the user out and opening the login screen.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.event.OrderPaySuccessEvent;
import com.norrorio.secretterritory.event.OrderTypeEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.adapter.SignUpItemRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.contract.FinishInfoActivityContract;
import com.norrorio.secretterritory.mvp.model.online.AddOrder;
import com.norrorio.secretterritory.mvp.model.online.OrderAddressInfo;
import com.norrorio.secretterritory.mvp.model.online.OrderPayInfo;
import com.norrorio.secretterritory.mvp.model.online.SignKeyValue;
import com.norrorio.secretterritory.mvp.model.online.SignUpInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.PayResult;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BottomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.disposables.Disposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FinishInfoActivityPresenter extends RxPresenter<FinishInfoActivityContract.View> implements FinishInfoActivityContract.Presenter {

    private SignUpItemRvAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with the adapter. getSignUpInfo appends into this list, so reassigning
     * the field would detach it from what the adapter shows.
     */
    private List<SignUpInfo> signUpInfoList = new ArrayList<>();
    private BottomDialog bottomDialog;
    /**
     * Payment method sent by the pay button. It starts as Alipay and is switched by the two rows
     * in the pay dialog.
     */
    private String payFlag = ALIPAY;
    /**
     * Order number from the last successful addOrder. It stays null until then, and the pay button
     * sends whatever it holds.
     */
    private String order_sn;
    /**
     * Message code the Alipay worker uses when it posts its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String ALIPAY = "alipay";
    private static final String WXPAY = "weixin";

    @Inject
    public FinishInfoActivityPresenter() {
    }

    public void init() {
        // The dialog and adapter are built before the requests start because the response handlers
        // use adapter and bottomDialog.
        initBottomDialog();
        initRecyclerView(mView.getRecyclerView());
        getOrderAddress();
        getSignUpInfo();
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SignUpItemRvAdapter(mContext, R.layout.item_sign_up_rv, signUpInfoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected position is stored in the adapter. The whole list is refreshed
                // rather than a single item, so every row whose look depends on that position
                // redraws.
                FinishInfoActivityPresenter.this.adapter.setSelectPos(position);
                FinishInfoActivityPresenter.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void initBottomDialog() {
        bottomDialog = new BottomDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pay_bottom_dialog, null, false);
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setContentView(view);
        RelativeLayout rAli = view.findViewById(R.id.r_ali);
        RelativeLayout rWechat = view.findViewById(R.id.r_wecaht);
        ImageView ivColse = view.findViewById(R.id.iv_colse);
        TextView tvAli = view.findViewById(R.id.tv_ali);
        TextView tvWechat = view.findViewById(R.id.tv_wechat);
        ImageView ivAliGou = view.findViewById(R.id.iv_ali_gou);
        ImageView ivWechatGou = view.findViewById(R.id.iv_wechat_gou);
        TextView btnPay = view.findViewById(R.id.tv_pay);
        ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        rAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks Alipay as chosen: its checkmark shows and its label takes the darker
                // colour, while the WeChat checkmark hides and its label goes grey.
                payFlag = ALIPAY;
                ivAliGou.setVisibility(View.VISIBLE);
                ivWechatGou.setVisibility(View.GONE);
                tvAli.setTextColor(Color.parseColor("#454545"));
                tvWechat.setTextColor(Color.parseColor("#A19D9D"));
            }
        });
        rWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFlag = WXPAY;
                ivAliGou.setVisibility(View.GONE);
                ivWechatGou.setVisibility(View.VISIBLE);
                tvAli.setTextColor(Color.parseColor("#A19D9D"));
                tvWechat.setTextColor(Color.parseColor("#454545"));
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the fields at click time, so it sends the method picked last and the order
                // number from the latest addOrder.
                pay(order_sn, payFlag);
                bottomDialog.dismiss();
            }
        });
    }

    public void getSignUpInfo() {
        NetClient.getInstance(mContext)
                .getNetApi2()
                .getSignUpInfo(mView.getMatchId())
                .compose(RxUtil.<BaseResponse<List<SignUpInfo>>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<List<SignUpInfo>>>dialogSchedulers(mView,null))
                .subscribe(new MyObserver<BaseResponse<List<SignUpInfo>>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<SignUpInfo>> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            // Appends without clearing, so calling getSignUpInfo a second time
                            // lists each option twice.
                            for (SignUpInfo info : baseResponse.getData()
                                    ) {
                                signUpInfoList.add(info);
                            }
                            adapter.notifyDataSetChanged();


                        } else if (baseResponse.getStatus() == 100) {
                            // Status 100 ends the session: the user is cleared, the login screen
                            // opens and this screen closes. mContext must be an Activity for the
                            // cast.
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

    public void getOrderAddress() {
        NetClient.getInstance(mContext)
                .getNetApi2()
                .getOrderAddress()
                .compose(RxUtil.<BaseResponse<OrderAddressInfo>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<OrderAddressInfo>>dialogSchedulers(mView,null))
                .subscribe(new MyObserver<BaseResponse<OrderAddressInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderAddressInfo> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            // The address goes straight to the view; the presenter keeps no copy.
                            mView.showAddress(baseResponse.getData());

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

    public void addOrder(int match_id, int entries_id, int match_goods_id) {
        NetClient.getInstance(mContext)
                .getNetApi2()
                .addOrder(match_id, entries_id, match_goods_id)
                .compose(RxUtil.<BaseResponse<AddOrder>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<AddOrder>>dialogSchedulers(mView,null))
                .subscribe(new MyObserver<BaseResponse<AddOrder>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AddOrder> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            // Stored before branching so the pay dialog's button can reuse this
                            // number later.
                            order_sn = baseResponse.getData().getOrder_sn();
                            // An order status of 1 opens the pay dialog. Any other value is
                            // reported as already paid and announced with OrderPaySuccessEvent,
                            // without going through pay.
                            if (baseResponse.getData().getStatus() == 1) {
                                bottomDialog.show();
                            } else {
                                ToastUitl.showShort("支付成功");
                                EventBus.getDefault().post(new OrderPaySuccessEvent());
                            }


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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is cast to the Map returned by payV2. The PayResult is built before the
            // switch, whatever the message code is.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new OrderPaySuccessEvent());
                        ToastUitl.showShort("支付成功");
                    } else {
                        ToastUitl.showShort("支付失败");
                    }
                    break;
                }


                default:
                    break;
            }
        }
    };

    /**
     * The parameters shadow the fields of the same names; the dialog passes in the field values.
     */
    public void pay(String order_sn, final String payFlag) {
        NetClient.getInstance(mContext)
                .getNetApi2()
                .orderPay(order_sn, payFlag)
                .compose(RxUtil.<BaseResponse<OrderPayInfo>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<OrderPayInfo>>dialogSchedulers(mView,null))
                .subscribe(new MyObserver<BaseResponse<OrderPayInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseResponse<OrderPayInfo> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            // Compared by reference, so only the WXPAY and ALIPAY constant objects
                            // select a branch. An equal string built elsewhere matches neither
                            // branch, and nothing happens on a 200 response.
                            if (payFlag == WXPAY) {
                                // Posted as sticky before the request is sent, so a subscriber
                                // that registers later still receives the order type 1.
                                EventBus.getDefault().postSticky(new OrderTypeEvent(1));
                                LogUtil.d("haoge--->appId:YOUR_WECHAT_APP_ID--partnerId:" + baseResponse.getData().getMch_id() + "--prepayId:" + baseResponse.getData().getPrepay_id() + "--nonceStr:" + baseResponse.getData().getNonceStr() + "--timeStamp:" + baseResponse.getData().getTimeStamp() + "--packageValue:" + baseResponse.getData().getPackage() + "--sign:" + baseResponse.getData().getPaySign() + "--");

                                // 微信支付
                                final LinkedList<SignKeyValue> signParams = new LinkedList<>();

                                // Keys are added in alphabetical order, and genAppSign joins them
                                // in list order. Reordering these lines changes the signature.
                                signParams.add(new SignKeyValue("appid", "YOUR_WECHAT_APP_ID"));
                                signParams.add(new SignKeyValue("noncestr", baseResponse.getData().getNonceStr()));
                                signParams.add(new SignKeyValue("package", baseResponse.getData().getPackage()));
                                signParams.add(new SignKeyValue("partnerid", baseResponse.getData().getMch_id()));
                                signParams.add(new SignKeyValue("prepayid", baseResponse.getData().getPrepay_id()));
                                signParams.add(new SignKeyValue("timestamp", baseResponse.getData().getTimeStamp() + ""));
                                PayReq req = new PayReq();

                                req.appId = "YOUR_WECHAT_APP_ID";
                                req.partnerId = baseResponse.getData().getMch_id();
                                req.prepayId = baseResponse.getData().getPrepay_id();
                                req.nonceStr = baseResponse.getData().getNonceStr();
                                // The timestamp is turned into a string the same way as in
                                // signParams, so the signed value and the sent value match.
                                req.timeStamp = baseResponse.getData().getTimeStamp() + "";
                                req.packageValue = baseResponse.getData().getPackage();
                                req.sign = genAppSign(signParams);
                                LogUtil.d("haoge---->" + genAppSign(signParams));
                                // Hands the request to the WeChat API object held by App. No
                                // success event is posted on this path.
                                App.api.sendReq(req);


                            } else if (payFlag == ALIPAY) {
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask((Activity) mContext);
                                        // payV2 blocks until Alipay finishes. Its result map
                                        // returns to mHandler as msg.obj under SDK_PAY_FLAG.
                                        Map<String, String> result = alipay.payV2(baseResponse.getData().getCode(), true);


                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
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

    @Override
    public BottomDialog getBottomDialog() {
        return bottomDialog;
    }

    @Override
    public SignUpItemRvAdapter getSignUpItemRvAdapter() {
        return adapter;
    }

    @Override
    public List<SignUpInfo> getSignUpList() {
        // Returns the live list backing the adapter, so a caller's changes show after the adapter
        // is notified.
        return signUpInfoList;
    }

    /**
     * 生成签名
     */
    private static String genAppSign(LinkedList<SignKeyValue> list) {
        // Builds key=value& pairs followed by the key. For example, entries appid=A and noncestr=B
        // give "appid=A&noncestr=B&key=" plus the key.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getKey());
            sb.append('=');
            sb.append(list.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_KEY");

        // The MD5 hex digest is upper-cased, so a digest starting with bytes 0xab and 0x05 yields
        // "AB05...".
        String appSign = getMessageDigest(sb.toString()).toUpperCase();
        return appSign;
    }

    public static final String getMessageDigest(String buffer) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII values are hashed as that
            // encoding's bytes.
            md.update(buffer.getBytes());
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -1 to 255, which is written as ff.
                int i = b[offset];
                if (i < 0)
                    i += 256;
                // Pads single-digit values so 10 becomes 0a. Each byte then yields two hex
                // characters, 32 in all.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;

    }
}
