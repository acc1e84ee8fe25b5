/*
 * Holds a list response of projects, each with brief, icon, id, name and qrcode strings and an int
 * type, wrapped with a code, message and total.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class ProjectEntity {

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

    public static class ItemsBean {
        private String brief;
        private String icon;
        private String id;
        private String name;
        /**
         * qrcode is held as a plain string, and no image is built from it here.
         */
        private String qrcode;
        /**
         * A missing type reads 0, the Java default for an int field.
         */
        private int type;

        /**
         * Null strings come back empty, so an item with no icon or qrcode yields empty strings
         * rather than null.
         */
        public String getBrief() {
            return brief==null?"":brief;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getQrcode() {
            return qrcode==null?"":qrcode;
        }

        public int getType() {
            return type;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
