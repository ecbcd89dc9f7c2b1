/*
 * Loads one news article by the id the view supplies, then fills the view's title, time, top image
 * and body. init makes a single request with a progress dialog, and the response handler writes
 * the fields directly into the view's widgets.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.text.Html;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.mvp.main.contract.NewsDetailActivityContract;
import com.norrorio.secretterritory.mvp.model.main.InformationDetailInfo;
import com.norrorio.secretterritory.network.NetClient;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class NewsDetailActivityPresenter extends RxPresenter<NewsDetailActivityContract.View>  implements NewsDetailActivityContract.Presenter {
    @Inject
    public NewsDetailActivityPresenter() {
    }

    @Override
    public void init() {
        getDetailInfo();
    }

    @Override
    public void getDetailInfo() {
        NetClient.getInstance(mContext).getNetApi().getInformationDetail(mView.getId())
                .compose(RxUtil.aTSchedulers())
                .compose(RxUtil.dialogSchedulers(mView,null))
                .subscribe(new MyObserver<InformationDetailInfo>(mContext) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationDetailInfo baseResponse) {
                        mView.getTvTitle().setText(baseResponse.getTitle());
                        mView.getTvTime().setText(baseResponse.getCreate_time());
                        Glide.with(mContext).load(baseResponse.getImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mView.getIvTop());
                        // The content is parsed with Html.fromHtml, so its markup is shown as
                        // styled text rather than raw tags.
                        mView.getTvContent().setText(Html.fromHtml(baseResponse.getContent()));
                        // Logs the article title under a fixed debug tag.
                        Log.d("newsdetail----", baseResponse.getTitle());

                    }

                });
    }
}
