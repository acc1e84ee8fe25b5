/*
 * Holds one page of a task list: an integer code, a message, a total count and a list of
 * ItemsBean. The ItemsBean String getters turn null into an empty string, so values can go
 * straight into text views without null checks; for example, an item with no title gives
 * getTitle() == "". The items list itself has no such default and may be null.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class TaskListEntity {

    private int code;
    private String msg;
    /**
     * Stored separately from items and never derived from its size, so it can differ from
     * items.size().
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
        private String createdAt;
        private String id;
        /**
         * integral and status are ints, so a missing value reads as 0 rather than as empty.
         */
        private int integral;
        private String name;
        private String personTaskId;
        private int status;
        private String title;

        /**
         * Returns "" when content is null, and every String getter below follows the same rule,
         * while the setters store null as given.
         */
        public String getContent() {
            return content==null?"":content;
        }

        public String getCreatedAt() {
            return createdAt==null?"":createdAt;
        }

        public String getId() {
            return id==null?"":id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getPersonTaskId() {
            return personTaskId==null?"":personTaskId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonTaskId(String personTaskId) {
            this.personTaskId = personTaskId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
