package com.lorvalin.energy.entity;

import java.util.List;

/**
 * Holds a response whose data is a list of DataBean items carrying one image string each, beside
 * an int code and a msg. Until setData runs, data is null rather than empty.
 */
public class BannerListEntity {

    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One element of data; its image is null until set.
     */
    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
