/*
 * Holds a reply made of an integer code, a message and one DataBean with three customer text
 * fields. Every member is a plain getter or setter with no defaults, so each String reads as null
 * and code reads as 0 until set.
 */
package com.lorvalin.energy.entity;

public class ServiceEntity {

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
     * Its fields and accessors keep the upper-case CUSTOMER_ spelling, and the JavaBean property
     * names come from those accessor names, so renaming an accessor changes the property name that
     * reflection-based mapping sees.
     */
    public static class DataBean {

        private String CUSTOMER_NAME;
        private String CUSTOMER_QRCODE;
        private String CUSTOMER_TEL;

        public String getCUSTOMER_NAME() {
            return CUSTOMER_NAME;
        }

        public String getCUSTOMER_QRCODE() {
            return CUSTOMER_QRCODE;
        }

        public String getCUSTOMER_TEL() {
            return CUSTOMER_TEL;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public void setCUSTOMER_QRCODE(String CUSTOMER_QRCODE) {
            this.CUSTOMER_QRCODE = CUSTOMER_QRCODE;
        }

        public void setCUSTOMER_TEL(String CUSTOMER_TEL) {
            this.CUSTOMER_TEL = CUSTOMER_TEL;
        }
    }
}
