/*
 * Holds a list response of news entries, each with brief, content, id, image, publishAt and title
 * strings and an int type, under a code, message and total.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class NewsListEntity {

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

        /**
         * brief and content are independent fields, and neither getter derives one from the other.
         */
        private String brief;
        private String content;
        private String id;
        private String image;
        /**
         * publishAt stays a raw string, and this class neither parses nor orders entries by it.
         */
        private String publishAt;
        private String title;
        /**
         * The only numeric field of a row; it reads 0 when never set.
         */
        private int type;

        /**
         * The string getters return the empty string for null, while setters store whatever they
         * receive.
         */
        public String getBrief() {
            return brief==null?"":brief;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getImage() {
            return image==null?"":image;
        }

        public String getPublishAt() {
            return publishAt==null?"":publishAt;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public int getType() {
            return type;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPublishAt(String publishAt) {
            this.publishAt = publishAt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
