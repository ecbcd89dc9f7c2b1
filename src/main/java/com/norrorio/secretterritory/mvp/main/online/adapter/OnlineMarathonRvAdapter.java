package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.OnlineMarathonListInfo;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.TimeUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Marathon list cards. While enrolment is open, a handler updates a remaining-time label once per
 * second.
 */
public class OnlineMarathonRvAdapter extends BaseQuickAdapter<OnlineMarathonListInfo.OnlineList, BaseViewHolder> {
    /**
     * The label of each open card, with that card's enrolment end time. A rebound label leaves the
     * map first, so the countdown writes only to open cards, each with its own end time.
     */
    private Map<TextView, Long> labels = new HashMap<>();
    private String countTime;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    boolean ended = false;
                    for (Map.Entry<TextView, Long> label : labels.entrySet()) {
                        countDown(label.getKey(), label.getValue());
                        ended |= label.getValue() * 1000 <= System.currentTimeMillis();
                    }
                    // A card whose enrolment has ended is bound again as ended, which takes its
                    // label out. The chain stops with the last open card or with the screen.
                    if (ended) {
                        notifyDataSetChanged();
                    }
                    if (!labels.isEmpty() && !((Activity) mContext).isDestroyed()) {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    public OnlineMarathonRvAdapter(Context context, int layoutResId, @Nullable List<OnlineMarathonListInfo.OnlineList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineMarathonListInfo.OnlineList item) {
        TextView textView = helper.getView(R.id.tv_end_red);
        labels.remove(textView);
        // 设置 距离截止报名 剩余时间
        // 判断 比赛报名时间
        if (TimeUtils.getType(item.getEnter_start_time(), item.getEnter_end_time()) == 0) {
            //赛事即将开始
            helper.getView(R.id.tv_end_gray).setVisibility(View.GONE);
            helper.getView(R.id.tv_end_red).setVisibility(View.GONE);
            helper.getView(R.id.tv_end_blue).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_end_blue, "赛事即将开始");
        } else if (TimeUtils.getType(item.getEnter_start_time(), item.getEnter_end_time()) == 1) {
            // 赛事正在倒计时
            helper.getView(R.id.tv_end_gray).setVisibility(View.GONE);
            helper.getView(R.id.tv_end_red).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_end_blue).setVisibility(View.GONE);
            // Enrolment end time in seconds. countDown multiplies it by 1000 to compare with
            // currentTimeMillis.
            labels.put(textView, item.getEnter_end_time());
            // One repeating chain counts down every open card: a bind restarts it.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        } else if (TimeUtils.getType(item.getEnter_start_time(), item.getEnter_end_time()) == 2) {
            // 赛事已经结束
            helper.getView(R.id.tv_end_gray).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_end_red).setVisibility(View.GONE);
            helper.setText(R.id.tv_end_gray, "赛事已结束");
            helper.getView(R.id.tv_end_blue).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_end_gray).setVisibility(View.GONE);
            helper.getView(R.id.tv_end_red).setVisibility(View.GONE);
            helper.getView(R.id.tv_end_blue).setVisibility(View.GONE);
        }
        // 加载背景图片
        // 加载圆角
        CornerTransform glideCircleTransform = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(item.getImg()).asBitmap() // Glide 加载图片
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(glideCircleTransform)
                .into((ImageView) helper.getView(R.id.iv_thum));
        helper.setText(R.id.tv_match_title, item.getMatch_name());
        helper.setText(R.id.tv_sign_up_time, "报名时间:" + item.getEnter_start_time_time() + "-" + item.getEnter_end_time_time());
        helper.setText(R.id.tv_enter_num, "报名人数" + item.getEnter_num() + "人");
    }

    private void countDown(TextView textView, long time) {
        Long nowTimeStamp = System.currentTimeMillis();
        // Example: an end 90,061 s ahead gives defTime 90,061,000 ms, so days 1, hours 1, minute
        // 1, and only "1天" is shown. After the end time, defTime is negative and the seconds
        // branch shows zero or a negative count until the card is bound again as ended.
        long defTime = time * 1000 - nowTimeStamp;
        long days = defTime / (1000 * 60 * 60 * 24);
        long hours = (defTime - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minute = (defTime - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        // Keeps the part below one minute in milliseconds. Rounding means 59,600 ms shows as 60秒.
        long seconds = defTime % 60000;
        long second = Math.round((float) seconds / 1000);
        // 显示剩余时间中最大的非零单位
        if (days > 0) {
            countTime = "赛事截止时间还剩 " + days + "天";
        } else if (hours > 0) {
            countTime = "赛事截止时间还剩 " + hours + "小时";
        } else if (minute > 0) {
            countTime = "赛事截止时间还剩 " + minute + "分钟";
        } else
            countTime = "赛事截止时间还剩 " + second + "秒";
        LogUtil.d("devtag--->" + time + "--" + countTime);
        textView.setText(countTime);
    }
}
