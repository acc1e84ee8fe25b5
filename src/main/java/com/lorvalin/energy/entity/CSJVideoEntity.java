package com.lorvalin.energy.entity;

/**
 * Holds a single-object response: an int code and msg plus one DataBean with an int csj and two
 * doubles, score and total. No logic; values are whatever the setters last stored, with 0 and null
 * as defaults.
 */
public class CSJVideoEntity {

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

    public static class DataBean {

        private int csj;
        /**
         * score and total are doubles, so equality checks on them are subject to floating-point
         * rounding.
         */
        private double score;
        private double total;

        public int getCsj() {
            return csj;
        }

        public double getScore() {
            return score;
        }

        public double getTotal() {
            return total;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
