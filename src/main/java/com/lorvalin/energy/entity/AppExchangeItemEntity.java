/*
 * Holds a list response: an int code, a message, and data as a list of DataBean items, each with a
 * name, two doubles (present and price) and a url. Plain mutable fields with getters and setters;
 * until they are set, code is 0 and data and msg are null, so data needs a check before iterating.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class AppExchangeItemEntity {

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
     * Static nested, so each element of data can be created without an outer instance.
     */
    public static class DataBean {

        private String name;
        /**
         * Kept as doubles, so equality checks on these values are subject to floating-point
         * rounding.
         */
        private double present;
        private double price;
        private String url;

        public String getName() {
            return name;
        }

        public double getPresent() {
            return present;
        }

        public double getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPresent(double present) {
            this.present = present;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
