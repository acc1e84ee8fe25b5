/*
 * Makes an Observable subscribe and unsubscribe on the IO scheduler and deliver its results on the
 * Android main thread.
 */
package com.lorvalin.energy.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * 转换操作符
     */
    public static <T> Observable applySchedulers(final Observable<T> so) {
        return so.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
