package com.lorvalin.energy.entity;

/**
 * Holds a single-object response: an int code and msg beside one DataBean whose fields are all
 * strings (code, icon, movie, name, type). The outer code is an int while DataBean's code is a
 * String, so they are separate values despite the shared name. Until set, code is 0 and every
 * reference is null.
 */
public class AppInfoEntity {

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
     * Static nested, so it can be created on its own and attached with setData; getData hands back
     * that same reference.
     */
    public static class DataBean {

        private String code;
        private String icon;
        private String movie;
        private String name;
        private String type;

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }

        public String getMovie() {
            return movie;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMovie(String movie) {
            this.movie = movie;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
