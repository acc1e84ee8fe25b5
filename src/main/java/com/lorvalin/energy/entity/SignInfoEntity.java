/*
 * Holds a response whose payload is a single DataBean rather than a list: a date string and
 * integer counters named movie1 to movie5, share, sign and total. The outer object adds only the
 * response code and message.
 */
package com.lorvalin.energy.entity;

public class SignInfoEntity {

    private int code;
    /**
     * Null when the response carries no data object, so check it before reading any counter.
     */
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

    public static class DataBean {

        /**
         * The only string in the payload; its getter returns it as is, null included.
         */
        private String date;
        /**
         * One of five parallel int fields, each with its own getter and setter, and any of them
         * reads 0 when never set.
         */
        private int movie1;
        private int movie2;
        private int movie3;
        private int movie4;
        private int movie5;
        private int share;
        private int sign;
        /**
         * total is stored as given and never computed from the other counters here. For example,
         * sign 1 and share 1 leave total at whatever was set, not 2.
         */
        private int total;

        public String getDate() {
            return date;
        }

        public int getMovie1() {
            return movie1;
        }

        public int getMovie2() {
            return movie2;
        }

        public int getMovie3() {
            return movie3;
        }

        public int getMovie4() {
            return movie4;
        }

        public int getMovie5() {
            return movie5;
        }

        public int getShare() {
            return share;
        }

        public int getSign() {
            return sign;
        }

        public int getTotal() {
            return total;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMovie1(int movie1) {
            this.movie1 = movie1;
        }

        public void setMovie2(int movie2) {
            this.movie2 = movie2;
        }

        public void setMovie3(int movie3) {
            this.movie3 = movie3;
        }

        public void setMovie4(int movie4) {
            this.movie4 = movie4;
        }

        public void setMovie5(int movie5) {
            this.movie5 = movie5;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
