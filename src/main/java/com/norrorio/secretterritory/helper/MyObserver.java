package com.norrorio.secretterritory.helper;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;

import java.io.IOException;

/**
 * Observer of a backend call: a failed call shows its message (or a network notice) as a toast.
 */
public abstract class MyObserver<T> implements Observer<T> {
    private final Context mContext;

    public MyObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(mContext, e instanceof IOException ? "网络连接失败" : e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
