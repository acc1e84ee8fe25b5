/*
 * Holds a task list response made of a code, message, total and a list of task rows. Each row
 * mixes string fields (createdAt, id, name, pkdId, valid), whose getters return the empty string
 * for null, with int fields (hold, novice, num, over, produce, receive, status, use), which read 0
 * when never set. The class only stores values and applies no rule linking one field to another.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class TaskCenterListEntity {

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
         * Kept as a raw string, and nothing here parses or compares it as a time.
         */
        private String createdAt;
        private int hold;
        private String id;
        private String name;
        private int novice;
        private int num;
        private int over;
        /**
         * pkdId is used as spelled, and its getter maps null to empty just as id does.
         */
        private String pkdId;
        private int produce;
        private int receive;
        /**
         * status is a raw int; nothing here names or checks its values, and an absent status reads
         * 0.
         */
        private int status;
        private int use;
        /**
         * valid is a string, not a date or flag, and when absent getValid returns the empty
         * string.
         */
        private String valid;

        public String getCreatedAt() {
            return createdAt==null?"":createdAt;
        }

        public int getHold() {
            return hold;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public int getNovice() {
            return novice;
        }

        public int getNum() {
            return num;
        }

        public int getOver() {
            return over;
        }

        public String getPkdId() {
            return pkdId==null?"":pkdId;
        }

        public int getProduce() {
            return produce;
        }

        public int getReceive() {
            return receive;
        }

        public int getStatus() {
            return status;
        }

        /**
         * getUse returns the use field unchanged, so it reads 0 when never set.
         */
        public int getUse() {
            return use;
        }

        public String getValid() {
            return valid==null?"":valid;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setHold(int hold) {
            this.hold = hold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNovice(int novice) {
            this.novice = novice;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOver(int over) {
            this.over = over;
        }

        public void setPkdId(String pkdId) {
            this.pkdId = pkdId;
        }

        public void setProduce(int produce) {
            this.produce = produce;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUse(int use) {
            this.use = use;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }
    }
}
