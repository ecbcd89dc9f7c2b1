/*
 * Renders the home screen list. Each HomeMultipleEntity row is drawn by one of four registered
 * providers, chosen by the row's type field. Banner and news data arrive as separate lists and are
 * handed to their providers at registration, while the entity list only fixes the order and kind
 * of rows. The constructor must store the context and both lists first, because finishInitialize
 * sets up the provider delegate and runs registerItemProvider, which reads them.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.norrorio.secretterritory.mvp.main.provider.BannerItemProvider;
import com.norrorio.secretterritory.mvp.main.provider.ButtonItemProvider;
import com.norrorio.secretterritory.mvp.main.provider.MatchItemProvider;
import com.norrorio.secretterritory.mvp.main.provider.NewsItemProvider;
import com.norrorio.secretterritory.mvp.model.main.HomeMultipleEntity;
import com.norrorio.secretterritory.mvp.model.main.InformationInfo;
import com.norrorio.secretterritory.mvp.model.main.MainBannerInfo;

import java.util.List;

/**
 * 功能描述：首页多种布局Adapter
 */
public class HomeMultipleItemAdapter extends MultipleItemRvAdapter<HomeMultipleEntity, BaseViewHolder> {
    /**
     * 类型 0.banner 1.button 2.match 3.news
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_MATCH = 2;
    public static final int TYPE_NEWS = 3;

    /**
     * Held only so it can be passed to BannerItemProvider; the adapter does not read it again.
     */
    private List<MainBannerInfo> bannerLists;
    private List<InformationInfo.InfoData> infoList;

    public HomeMultipleItemAdapter(Context mContext,
                                   @Nullable List<HomeMultipleEntity> data,
                                   List<MainBannerInfo> bannerLists, List<InformationInfo.InfoData> infoList) {
        super(data);
        this.mContext = mContext;
        this.bannerLists = bannerLists;
        this.infoList = infoList;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new BannerItemProvider(mContext,bannerLists));
        mProviderDelegate.registerProvider(new ButtonItemProvider(mContext));
        mProviderDelegate.registerProvider(new MatchItemProvider(mContext));
        mProviderDelegate.registerProvider(new NewsItemProvider(mContext,infoList));
    }

    @Override
    protected int getViewType(HomeMultipleEntity homeMultipleEntity) {
        // Any type outside 0 to 3 falls back to the banner layout. For example, type 7 yields
        // TYPE_BANNER, so that row is drawn by the banner provider.
        return homeMultipleEntity.type == TYPE_BANNER ? TYPE_BANNER
                : homeMultipleEntity.type == TYPE_BUTTON ? TYPE_BUTTON
                : homeMultipleEntity.type == TYPE_MATCH ? TYPE_MATCH
                : homeMultipleEntity.type == TYPE_NEWS ? TYPE_NEWS
                : TYPE_BANNER;

    }

}
