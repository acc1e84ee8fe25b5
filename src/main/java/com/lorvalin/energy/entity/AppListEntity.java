/*
 * Holds one page of an app list response: a numeric code, a message, a total count and a list of
 * ItemsBean rows. The nested row getters turn null strings into empty strings, so callers can use
 * them without null checks.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class AppListEntity {

    private int code;
    private String msg;
    /**
     * Stored separately from items and never derived from the list's size.
     */
    private int total;

    private List<ItemsBean> items;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list as is, which is null when it was never set.
     */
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
     * Every getter in this row maps null to the empty string, so an empty value and a missing one
     * look the same to callers.
     */
    public static class ItemsBean {
        private String code;
        private String icon;
        private String id;
        private String movie;
        private String name;
        private String type;

        public String getCode() {
            return code==null?"":code;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getMovie() {
            return movie==null?"":movie;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getType() {
            return type==null?"":type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMovie(String movie) {
            this.movie = movie;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
