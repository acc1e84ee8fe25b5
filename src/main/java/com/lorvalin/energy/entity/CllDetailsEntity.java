/*
 * Holds a response with a code, message and total, plus a list of records that each carry a coin
 * amount as a double and createdAt, name and opera strings.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class CllDetailsEntity {

    private int code;
    private String msg;
    private int total;

    private List<ItemsBean> items;

    public int getCode() {
        return code;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Unlike the other row classes in this package, these getters return null strings unchanged,
     * so callers must check createdAt, name and opera themselves.
     */
    public static class ItemsBean {

        /**
         * A double, so fractional amounts are kept; it reads 0.0 when never set.
         */
        private double coin;
        private String createdAt;
        private String name;
        private String opera;

        public double getCoin() {
            return coin;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getName() {
            return name;
        }

        public String getOpera() {
            return opera;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpera(String opera) {
            this.opera = opera;
        }
    }
}
