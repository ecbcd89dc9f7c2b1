package com.norrorio.secretterritory.helper;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Transformers for the backend's calls: the request runs on an io thread and its result arrives on
 * the main thread.
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * As rxSchedulers, and the view's progress dialog shows from subscription until the call ends.
     */
    public static <T> ObservableTransformer<T, T> dialogSchedulers(final IBaseView view, final String message) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(RxUtil.<T>rxSchedulers())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                view.showProgressDialog(message);
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.dimissProgressDialog();
                            }
                        });
            }
        };
    }

    /**
     * Unwraps the reply's data; a status other than 200 ends the call with an error carrying msg.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> aTSchedulers() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.compose(RxUtil.<BaseResponse<T>>rxSchedulers())
                        .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseResponse<T> response) {
                                if (response.getStatus() == 200) {
                                    return Observable.just(response.getData());
                                }
                                return Observable.error(new IllegalStateException(response.getMsg()));
                            }
                        });
            }
        };
    }

    public static <T> ObservableTransformer<BaseResponse<List<T>>, List<T>> aListTSchedulers() {
        return RxUtil.<List<T>>aTSchedulers();
    }

    /**
     * Passes the whole reply on, for callers that look at its status themselves.
     */
    public static <T> ObservableTransformer<T, T> bTSchedulers() {
        return rxSchedulers();
    }
}
