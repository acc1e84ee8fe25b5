/*
 * Collects a name, a region and a phone number and submits them through the presenter as a
 * city-node application. initData loads the province, city and area lists from an asset. Tapping
 * the address field opens a three-level picker fed by those lists, and the choice is written back
 * as text. The submit button checks all three inputs, shows LoadingDialog and calls applyCityNode.
 * onStatus then shows a toast and closes the screen, while release and onDestroy dismiss the
 * dialog.
 */
package com.lorvalin.energy.view.activity.my;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.ShengBean;
import com.lorvalin.energy.util.AssetReader;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;
import com.xuexiang.xutil.system.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityNodeActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    /**
     * Although the name suggests an edit text, this is a TextView that the picker fills;
     * onViewClicked reads it as the region.
     */
    @BindView(R.id.address_et)
    TextView addressEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * The three lists run in parallel: cityNames.get(i) holds the city names of provinces.get(i),
     * and areaNames.get(i).get(j) holds the area names of that province's city j.
     */
    private List<ShengBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    LoadingDialog loadingDialog;

    /**
     * Parses province.json with Gson and fills cityNames and areaNames from it. It appends to
     * those two lists but replaces provinces, so it must run only once per instance, or the
     * indexes stop lining up. Every province needs a non-null getShi() list, because its size is
     * read without a check.
     */
    private void loadCityData() {
        String jsonStr = new AssetReader().readAsset(this, "province.json");
        List<ShengBean> shengBeanList = new Gson().fromJson(jsonStr,
                new TypeToken<List<ShengBean>>() {
                }.getType());
        provinces = shengBeanList;

        for (int i = 0; i < shengBeanList.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int j = 0; j < shengBeanList.get(i).getShi().size(); j++) {
                cityList.add(shengBeanList.get(i).getShi().get(j).getName());
                ArrayList<String> areaArrayList = new ArrayList<>();
                // A city with null or empty areas gets a single empty name, so the third picker
                // column always has an entry at index 0. For example, city A with areas x and y
                // and city B with none give [[x, y], [""]].
                if (shengBeanList.get(i).getShi().get(j).getArea() == null || shengBeanList.get(i).getShi().get(j).getArea().size() == 0) {
                    areaArrayList.add("");
                } else {
                    for (int k = 0; k < shengBeanList.get(i).getShi().get(j).getArea().size(); k++) {
                        areaArrayList.add(shengBeanList.get(i).getShi().get(j).getArea().get(k).getName());
                    }
                }
                areaList.add(areaArrayList);
            }
            cityNames.add(cityList);
            areaNames.add(areaList);
        }
    }

    private void showCityPicker() {
        b_2.a(this);
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Builds 'province-city-area' from the parallel lists. For a city without areas
                // the last part is the empty placeholder, so the text ends in a dash, as in
                // 'P-C-'.
                String tx = provinces.get(options1).getName()
                        + "-" + cityNames.get(options1).get(option2)
                        + "-" + areaNames.get(options1).get(option2).get(options3);

                List<ShengBean.ShiBean.AreaBean> areas = provinces.get(options1).getShi().get(option2).getArea();
                // a city without districts has no area code
                String areaCode = areas == null || areas.isEmpty() ? "" : areas.get(options3).getCode();
                // Logs the province, city and area codes; the codes are neither shown nor
                // submitted, only the text set below is.
                LogUtil.log(Arrays.toString(new String[]{provinces.get(options1).getCode(),
                        provinces.get(options1).getShi().get(option2).getCode(),
                        areaCode
                }));

                addressEt.setText(tx);

            }

        });
        optionsPickerBuilder.a("城市选择");
        optionsPickerBuilder.b(0xFF000000);
        optionsPickerBuilder.c(0xFF000000);
        optionsPickerBuilder.a(15);
        OptionsPickerView pickerView = optionsPickerBuilder.build();
        pickerView.setPicker(provinces, cityNames, areaNames);//三级选择器
        pickerView.j();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_node;
    }

    @Override
    protected void initData() {
        // Loads the region data once per activity instance, before any picker can be opened.
        loadCityData();
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.attach(this);

    }

    @Override
    protected void initListener() {
        titleTv.setText("城市节点");
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStatus(String tag, int type) {
        ToastUtil.showError("提交成功!");
        // Closes the page 1500 ms after the toast, so the message is still visible while the
        // screen stays open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.back_icon, R.id.address_et, R.id.submit_btn})
    public void onViewClicked(View view) {
        if (RateLimiter.isThrottled(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.address_et:
                showCityPicker();
                break;
            case R.id.submit_btn:
                // The inputs are trimmed and checked in the order name, region, phone; the first
                // empty one shows its own prompt and stops the submit.
                String name = nameEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showInfo("请填写申请人姓名");
                    return;
                }
                String address = addressEt.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showInfo("请选择地区");
                    return;
                }
                String phone = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showInfo("请填写联系方式");
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // The region is sent as the picker's display text, not as the codes logged in
                // showCityPicker.
                Map<String, Object> map = new HashMap<>();
                map.put("address", address);
                map.put("name", name);
                map.put("phone", phone);
                presenter.applyCityNode(map, 1);
                break;
        }
    }
}
