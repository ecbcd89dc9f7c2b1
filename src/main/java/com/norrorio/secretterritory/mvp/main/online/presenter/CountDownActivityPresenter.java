/*
 * Runs a start countdown on screen and then opens the online run screen. init starts an RxJava
 * interval whose ticks write into the view's count text; completion posts a delayed hand-off that
 * opens the run screen and closes this one. detachView cancels both, so init must run before it.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunActivity;
import com.norrorio.secretterritory.mvp.main.online.contract.CountDownActivityContract;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CountDownActivityPresenter extends RxPresenter<CountDownActivityContract.View> implements CountDownActivityContract.Presenter {
    private PublishSubject<Object> mStopCountingSubject;
    private Observable<Long> mCountDownObservable;
    private boolean mCountToZero;
    private Subscription mSubscription;
    private final Handler mHandler = new Handler();

    @Inject
    public CountDownActivityPresenter() {
    }

    public void init() {
        countTime();
    }


    private void countTime() {
        mStopCountingSubject = PublishSubject.create();
        // Emits 0 after one second and 1 after two, then completes; takeUntil ends it early if
        // mStopCountingSubject emits, and observeOn moves callbacks to the main thread because
        // they update views.
        mCountDownObservable = Observable.interval(1, TimeUnit.SECONDS)
                .take(2)
                .takeUntil(mStopCountingSubject)
                .observeOn(AndroidSchedulers.mainThread());

        mSubscription = mCountDownObservable.subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                // 倒计时结束一秒后打开跑步页面
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Expects the view to be an Activity; the zero transition replaces the
                        // default closing animation.
                        OnlineRunActivity.open(mContext);
                        ((Activity)mView).finish();
                        ((Activity)mView).overridePendingTransition(0, 0);
                    }
                }, 1000);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            @SuppressLint("StringFormatMatches")
            public void onNext(Long aLong) {
                // Example: ticks 0 and 1 show 2 and 1, so with the 3 from onStart and the
                // one-second delay after completion, the run screen opens about three seconds
                // after init.
                int countdown = 2 - aLong.intValue();
                mCountToZero = countdown == 0;
                mView.getTvCount().setText(countdown + "");
            }

            @Override
            public void onStart() {
                // onStart runs inside subscribe, before the first tick, so 3 stays on screen for
                // the first second.
                mView.getTvCount().setText("3");
            }
        });

    }

    /** Leaving the screen stops the count and the run screen's pending opening. */
    @Override
    public void detachView() {
        mSubscription.unsubscribe();
        mHandler.removeCallbacksAndMessages(null);
        super.detachView();
    }
}
