/*
 * Shows one logistics company's details. initListener reads companyId from the intent extras and
 * builds two tabs: a service-items fragment given the id, and a brief fragment kept in
 * briefFragment. initData then shows a loading dialog and requests the company info under tag 1.
 * onStatus fills the header texts and passes the content to briefFragment. The navigation icon
 * geocodes the displayed address and tries an Amap route, then a Baidu one, and shows a toast if
 * both calls return false.
 */
package com.lorvalin.energy.view.activity.logistics;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.MapNavigator;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.CompanyInfoEntity;
import com.lorvalin.energy.view.adapter.FixedPagerAdapter;
import com.lorvalin.energy.view.fragment.logistics.LogisticsBriefFragment;
import com.lorvalin.energy.view.fragment.logistics.LogisticsServiceItemFragment;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyInfoActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.line_name)
    TextView lineName;
    @BindView(R.id.brief_tv)
    TextView briefTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.navigation_iv)
    ImageView navigationIv;
    /**
     * Empty until initListener reads it; initData sends whatever it holds, so initListener must
     * run first.
     */
    String companyId = "";
    LoadingDialog loadingDialog;
    /**
     * Kept so onStatus can push the content into the brief tab after the reply arrives.
     */
    LogisticsBriefFragment briefFragment;

    @Override
    public void onStatus(String response, int tag) {
        // Only tag 1, the company info request, is handled; any other tag is ignored.
        if (tag == 1) {
            CompanyInfoEntity entity = JSON.parseObject(response, CompanyInfoEntity.class);
            companyName.setText(entity.getData().getName());
            lineName.setText("物流路线: " + entity.getData().getLine());
            briefTv.setText(entity.getData().getBrief());
            // This text later becomes both the geocode query and the navigation label, so
            // navigation uses whatever is on screen at the time.
            addressTv.setText(entity.getData().getAddress());
            if (null != briefFragment) {
                briefFragment.showBrief(entity.getData().getContent());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_company_info;
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The dialog is dismissed in release or onDestroy.
        presenter.loadCompanyInfo(companyId, 1);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("物流公司详情");
        // LogisticsCompanyActivity puts the id under the key "companyId"; if the key is missing,
        // the id is an empty string.
        companyId = getIntent().getExtras().getString("companyId", "");
        List<String> titles = new ArrayList<>();
        titles.add("服务项目");
        titles.add("详情简介");
        List<Fragment> fragmentList = new ArrayList<>();
        // The service tab gets the id when it is created; the brief tab gets its content later
        // through showBrief.
        fragmentList.add(LogisticsServiceItemFragment.newInstance(companyId));
        briefFragment = new LogisticsBriefFragment();
        fragmentList.add(briefFragment);
        // Tab titles pair with fragments by index, so both lists must keep the same order.
        FixedPagerAdapter adapter = new FixedPagerAdapter(getSupportFragmentManager(), this, fragmentList, titles);
        myViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(myViewpager);
    }

    @OnClick({R.id.back_icon, R.id.navigation_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.navigation_iv:
                // Geocodes the address as currently shown.
                locateAddress(addressTv.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    //异步，耗时，需放入回调方法中
    private void locateAddress(String request) {
        // Each click creates a new search; the result comes back later on the listener, not as a
        // return value.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // 1000 表示查询成功
                if (rCode == 1000) {
                    // Only the first match is used. A success with no matches shows a retry toast,
                    // and any other rCode ends without a message.
                    if (result != null && result.getGeocodeAddressList() != null &&
                            result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        // Amap is tried first, and Baidu only if that call returns false; either
                        // one succeeding ends the handler.
                        if (MapNavigator.navigateToAmap(LogisticsCompanyInfoActivity.this, latitude, longitude,
                                addressTv.getText().toString()) ||
                                MapNavigator.navigateToBaidu(LogisticsCompanyInfoActivity.this, latitude, longitude,
                                        addressTv.getText().toString()))
                            return;
                        ToastUtil.showSuccess("请安装高德地图或百度地图");
                    } else {
                        ToastUtil.showInfo("出现异常,请稍后重试");
                    }
                }
            }
        });
        // 第一个参数为地址名称，第二个参数为城市
        GeocodeQuery query = new GeocodeQuery(request.trim(), "29");
        // 设置异步解析接口
        geocoderSearch.getFromLocationNameAsyn(query);
    }
}
