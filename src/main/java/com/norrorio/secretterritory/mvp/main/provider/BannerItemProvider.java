/*
 * Binds the home list's banner row. On each bind it copies the image field of every entry in the
 * list given at construction into a new URL list. It then hands that list to the carousel, sets a
 * rounded-corner Glide image loader and auto-play, and starts the carousel.
 */
package com.norrorio.secretterritory.mvp.main.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.main.HomeMultipleEntity;
import com.norrorio.secretterritory.mvp.model.main.MainBannerInfo;
import com.norrorio.secretterritory.widget.GlideImageLoaderCorner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerItemProvider extends BaseItemProvider<HomeMultipleEntity,BaseViewHolder> {

    /**
     * Holds the caller's list object itself, not a copy, and it is read again on every bind, so
     * later changes by the caller appear the next time the row is rebound.
     */
    private List<MainBannerInfo> bannerLists;

    public BannerItemProvider(Context mContext,List<MainBannerInfo> bannerLists) {
        this.mContext = mContext;
        this.bannerLists=bannerLists;
    }

    @Override
    public int viewType() {
        return HomeMultipleEntity.TYPE_BANNER;
    }

    @Override
    public int layout() {
        return R.layout.layout_home_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMultipleEntity data, int position) {
        Banner banner = helper.getView(R.id.banner);
        initBanner(banner);
    }

    /**
     * Rebuilds the URL list from scratch on each call. An empty bannerLists leaves the carousel
     * with no images, and a null one throws at size().
     */
    public void initBanner(Banner banner) {
        List imgUrls = new ArrayList<>();
        for (int i = 0; i < bannerLists.size(); i++) {
            imgUrls.add(bannerLists.get(i).getBanner_img());
        }
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoaderCorner());
        //设置图片网址或地址的集合
        banner.setImages(imgUrls);
        //设置自动轮播及轮播间隔时间
        banner.isAutoPlay(true);
        // Slides advance every 3000 ms, that is every three seconds.
        banner.setDelayTime(3000);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //进行轮播
        banner.start();
    }

}
