/*
 * Holds a list response of items with id, image, line and name strings and an int type, wrapped
 * with a code, message and total.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class LogisticsListEntity {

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

        private String id;
        private String image;
        private String line;
        private String name;
        /**
         * type is an int, unlike the string fields, so an absent value reads as 0 rather than
         * empty, and nothing in this class gives meaning to its values.
         */
        private int type;

        /**
         * The string getters map null to the empty string, while getType returns the raw int.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getLine() {
            return line == null ? "" : line;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getType() {
            return  type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
