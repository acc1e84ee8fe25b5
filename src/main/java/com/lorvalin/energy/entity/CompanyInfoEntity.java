package com.lorvalin.energy.entity;

/**
 * Holds a single-object response: an int code and msg plus one DataBean of five strings (address,
 * brief, content, line, name). Every field is a plain getter and setter pair with no validation,
 * so empty or null strings pass through unchanged.
 */
public class CompanyInfoEntity {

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
     * Static nested type for the data field. setData attaches one instance and getData returns
     * that same reference, so changes made through either are shared.
     */
    public static class DataBean {

        private String address;
        private String brief;
        private String content;
        private String line;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getBrief() {
            return brief;
        }

        public String getContent() {
            return content;
        }

        public String getLine() {
            return line;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
