/*
 * Holds one page of tasks: an integer code, a message, a total count and a list of ItemsBean, each
 * with id, name, content, status and a list of image strings. The ItemsBean String getters return
 * "" for null, but getImages returns the list as stored, so it can still be null.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class WaitAuditTaskListEntity {

    private int code;
    private String msg;
    /**
     * Set independently of items, so it need not equal items.size().
     */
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

        private String content;
        private String id;
        private List<String> images;
        private String name;
        /**
         * status is an int, so an unset value reads as 0.
         */
        private int status;

        public String getContent() {
            return content==null?"":content;
        }

        public String getId() {
            return id==null?"":id;
        }

        /**
         * No empty-list default here, so check for null before iterating.
         */
        public List<String> getImages() {
            return images;
        }

        public String getName() {
            return name==null?"":name;
        }

        public int getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
