/*
 * Holds a single TextView for a logistics brief and does nothing in its lifecycle hooks. Its only
 * work is showBrief, which a caller uses to put HTML text into that view.
 */
package com.lorvalin.energy.view.fragment.logistics;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseFragment;
import com.lorvalin.energy.util.HtmlImageLoader;

public class LogisticsBriefFragment extends BaseFragment implements StatusCallback {

    @BindView(R.id.brief_tv)
    TextView briefTv;
    @Override
    public int getLayoutId() {
        return R.layout.fra_logistics_brief;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void release() {

    }

    @Override
    public void onStatus(String result, int id) {

    }

    /**
     * Needs briefTv bound and an attached activity, since both are handed to HtmlImageLoader.
     */
    public void showBrief(String brief) {
        HtmlImageLoader.getInstance(getActivity(), briefTv).setHtml(brief);
    }
}
