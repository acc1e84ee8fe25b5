package com.lorvalin.energy.base;

import d.a.q.a_2;
import d.a.q.b_2;

/**
 * Holds the view and a disposable container. detach drops both the view reference and pending
 * work.
 */
public class BasePresenter<V extends BaseView> {

    private a_2 disposables;
    private V view;//接口

    /**
     * 给接口设置值set方法
     */
    public void setView(V view) {
        this.view = view;
    }

    /**
     * 该方法主要领 Presenter 方便调用view方法
     */
    public V getView() {
        return view;
    }


    public void detach() {
        view = null;
        // The container is disposed but kept. addDisposable replaces it when a() reports true.
        if (disposables != null) {
            //解除绑定
            disposables.dispose();
        }
    }

    public void addDisposable(b_2 disposable) {
        // A new container is made when none exists or a() holds true.
        if (disposables == null || disposables.a()) {
            disposables = new a_2();
        }
        disposables.c(disposable);
    }
}
