/*
 * Base fragment that keeps its arguments across recreation and builds its view with the same steps
 * as BaseActivity. onCreate fills args, and onCreateView inflates the layout, binds views, applies
 * ImmersionBar, sizes an optional statusBarView and then calls initView, initListener and
 * initData. onDestroyView unbinds, and onDetach detaches the presenter and clears the context
 * captured in onAttach.
 */
package com.lorvalin.energy.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;

public abstract class BaseFragment extends Fragment implements BaseView {
    public ApiPresenter presenter;
    protected View rootView;
    protected Context context;
    protected Unbinder unbinder;
    protected Bundle args;

    /**
     * Returns the context captured in onAttach. It is null before attach and after detach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // On recreation, args comes back from the "bundle" entry that onSaveInstanceState
            // writes; if that entry is absent, args stays null.
            args = savedInstanceState.getBundle("bundle");
        } else {
            // A fresh fragment with no arguments gets an empty Bundle, so subclasses can read args
            // without a null check in that case.
            args = null == getArguments() ? new Bundle() : getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept because onDestroyView needs it to release the bindings, which
        // relies on onCreateView having run first.
        unbinder = ButterKnife.bind(this, rootView);
        ImmersionBar.with(this).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                View view = rootView.findViewById(R.id.statusBarView);
                if (view != null) {
                    //状态栏高度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // As in BaseActivity, a parent other than LinearLayout makes the cast throw,
                    // and the catch leaves the view at its layout height.
                    layoutParams.height = ImmersionBar.getStatusBarHeight(this);
                    view.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initView();
        initListener();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.detach();
        }
        // Cleared so that getContext returns null once the fragment is detached.
        context = null;
        super.onDetach();
    }

    protected abstract void initView();//初始化控件

    public abstract void initListener();//初始化启动

    public abstract void initData();//初始化数据

    public abstract int getLayoutId();//设置布局

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != args) {
            outState.putBundle("bundle", args);
        }
    }
}
