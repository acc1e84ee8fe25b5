/*
 * Holds a ranking list response whose entries carry avatar, id, level, name and star strings,
 * alongside a code, message and total.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class RankingListEntity {

    private int code;
    private String msg;
    private int total;

    /**
     * Kept in the order it was set; this class does no sorting, so rank order is whatever order
     * the list holds.
     */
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

        private String avatar;
        private String id;
        /**
         * level and star are strings, not numbers, so comparing them as text puts "10" before "9"
         * because '1' sorts below '9'.
         */
        private String level;
        private String name;
        private String star;

        /**
         * Each getter in this row returns the empty string in place of null.
         */
        public String getAvatar() {
            return avatar==null?"":avatar;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getLevel() {
            return level==null?"":level;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getStar() {
            return star==null?"":star;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}
