/*
 * Holds the reply for a single task: an integer code, a message and one DataBean with the task's
 * text, counters and image list. Nothing here computes or validates anything, and every getter
 * returns exactly what its setter stored.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class TaskInfoEntity {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike the list entities, none of these getters replace null with an empty string, so
     * content, reason, reply, title and the other Strings can come back null and callers must
     * check them before use.
     */
    public static class DataBean {

        /**
         * The int fields accept, finish, integral, num and status default to 0 when never set, so
         * a stored 0 cannot be told apart from a missing value.
         */
        private int accept;
        private String content;
        /**
         * Kept as text; nothing in this class parses it into a date.
         */
        private String createdAt;
        private int finish;
        /**
         * getImages returns this same list object, possibly null, with no empty-list default.
         */
        private List<String> images;
        private int integral;
        private String name;
        private int num;
        private String personId;
        private String reason;
        private String reply;
        /**
         * Read back as a raw int; what each value means is left to the callers.
         */
        private int status;
        private String title;

        public int getAccept() {
            return accept;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getFinish() {
            return finish;
        }

        public List<String> getImages() {
            return images;
        }

        public int getIntegral() {
            return integral;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPersonId() {
            return personId;
        }

        public String getReason() {
            return reason;
        }

        public String getReply() {
            return reply;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setAccept(int accept) {
            this.accept = accept;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
