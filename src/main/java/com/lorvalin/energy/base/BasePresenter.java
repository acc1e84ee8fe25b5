package com.lorvalin.energy.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and a disposable container. detach drops both the view reference and pending
 * work.
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable disposables;
    private V view;//接口

    /**
     * 给接口设置值set方法
     */
    public void setView(V view) {
        this.view = view;
    }

    public void attach(V view) {
        setView(view);
    }

    /**
     * 该方法主要领 Presenter 方便调用view方法
     */
    public V getView() {
        return view;
    }


    public void detach() {
        view = null;
        // The container is disposed but kept. addDisposable replaces it when isDisposed() reports true.
        if (disposables != null) {
            //解除绑定
            disposables.dispose();
        }
    }

    public void addDisposable(Disposable disposable) {
        // A new container is made when none exists or isDisposed() holds true.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
