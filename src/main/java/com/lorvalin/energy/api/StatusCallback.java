package com.lorvalin.energy.api;

import com.lorvalin.energy.base.BaseView;

public interface StatusCallback extends BaseView {
    void onStatus(String status, int requestCode);
}
