/*
 * Builds the event detail screen as one list of mixed rows. Each entity's type picks a view type,
 * and six item providers draw the image, content, product list, detail header, detail content and
 * signed-up rows. The providers are created in registerItemProvider, which the library's
 * finishInitialize calls. They receive the detail info, goods list and timeType as those stand at
 * that moment.
 */
package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.provider.HadSignUpItemProvider;
import com.norrorio.secretterritory.mvp.main.online.provider.OnlineCenterRvItemProvider;
import com.norrorio.secretterritory.mvp.main.online.provider.OnlineContentItemProvider;
import com.norrorio.secretterritory.mvp.main.online.provider.OnlineDetailContentProvider;
import com.norrorio.secretterritory.mvp.main.online.provider.OnlineDetailItemProvider;
import com.norrorio.secretterritory.mvp.main.online.provider.OnlineImageItemProvider;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;

import java.util.List;

public class OnlineDetailMultipleItemAdapter extends MultipleItemRvAdapter<OnlineDetailMultipleEntity, BaseViewHolder> {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_CENTER_RV = 2;
    public static final int TYPE_DETAIL = 3;
    public static final int TYPE_DETAIL_CONTENT = 4;
    public static final int TYPE_HAD_SIGNUP = 5;
    private OnlineDetailInfo detailInfo;
    private List<PeripheralProductInfo> goodsInfo;
    /**
     * Starts at 0, so the providers built by the constructor see 0 until setTimeType is called.
     */
    private int timeType;

    public void setTimeType(int timeType) {
        this.timeType = timeType;
        // Rebuilding the providers is what carries the new value to the product-list provider,
        // which otherwise keeps the value it was built with.
        finishInitialize();
    }

    public OnlineDetailMultipleItemAdapter(Context context, @Nullable List<OnlineDetailMultipleEntity> data, OnlineDetailInfo detailInfo, List<PeripheralProductInfo> goodsInfo) {
        super(data);
        this.mContext = context;
        // Both fields must be set before finishInitialize, because registering the providers reads
        // them. detailInfo must be non-null, since registration calls getImg and getContent on it.
        this.detailInfo = detailInfo;
        this.goodsInfo = goodsInfo;
        finishInitialize();
    }

    @Override
    protected int getViewType(OnlineDetailMultipleEntity onlineDetailMultipleEntity) {
        // Any type value not listed, including 0 or an unknown one such as 9, falls back to the
        // image row.
        int viewType = TYPE_IMAGE;
        if (onlineDetailMultipleEntity.type == TYPE_CONTENT)
            viewType = TYPE_CONTENT;
        else if (onlineDetailMultipleEntity.type == TYPE_DETAIL)
            viewType = TYPE_DETAIL;
        else if (onlineDetailMultipleEntity.type == TYPE_CENTER_RV)
            viewType = TYPE_CENTER_RV;
        else if (onlineDetailMultipleEntity.type == TYPE_DETAIL_CONTENT)
            viewType = TYPE_DETAIL_CONTENT;
        else if (onlineDetailMultipleEntity.type == TYPE_HAD_SIGNUP)
            viewType = TYPE_HAD_SIGNUP;
        return viewType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new OnlineImageItemProvider(mContext, detailInfo.getImg()));
        mProviderDelegate.registerProvider(new OnlineContentItemProvider(mContext, detailInfo));
        mProviderDelegate.registerProvider(new OnlineCenterRvItemProvider(mContext, goodsInfo, timeType));
        mProviderDelegate.registerProvider(new OnlineDetailItemProvider(mContext));
        mProviderDelegate.registerProvider(new OnlineDetailContentProvider(mContext, detailInfo.getContent()));
        mProviderDelegate.registerProvider(new HadSignUpItemProvider(mContext, detailInfo, goodsInfo));
    }
}
