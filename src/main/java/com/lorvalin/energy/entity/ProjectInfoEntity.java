package com.lorvalin.energy.entity;

/**
 * Holds a single-object response: an int code and msg plus one DataBean of seven strings (amount,
 * brief, content, download, icon, name, qrcode). All values, amount included, are kept as text
 * with no parsing or checks; code defaults to 0 and every reference to null.
 */
public class ProjectInfoEntity {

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
     * Static nested, so it can be built alone and attached with setData; getData returns that same
     * reference.
     */
    public static class DataBean {

        /**
         * Kept as a String, not a number, so any arithmetic needs parsing by the caller, and
         * parsing fails on null or non-numeric text.
         */
        private String amount;
        private String brief;
        private String content;
        private String download;
        private String icon;
        private String name;
        private String qrcode;

        public String getAmount() {
            return amount;
        }

        public String getBrief() {
            return brief;
        }

        public String getContent() {
            return content;
        }

        public String getDownload() {
            return download;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
