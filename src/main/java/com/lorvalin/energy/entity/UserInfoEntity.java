/*
 * Holds a user reply: an integer code, a message and a DataBean of sixteen profile fields, twelve
 * Strings and four ints. Every member is a plain getter or setter and no getter substitutes a
 * default, so unset Strings read as null and unset ints read as 0.
 */
package com.lorvalin.energy.entity;

public class UserInfoEntity {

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
     * Only stores fields and derives none from another; for example, province, city and area are
     * set one by one, and nothing here checks that they agree.
     */
    public static class DataBean {

        private String area;
        private String avatar;
        private String city;
        /**
         * cl and cll are stored and returned as given, and nothing in this class reads them.
         */
        private String cl;
        private String cll;
        /**
         * This code is a String, unlike the int code of the outer reply, so keep the two apart
         * when reading getData().getCode().
         */
        private String code;
        private String hash;
        private String id;
        /**
         * level, pay, real and star are ints, so 0 is both the default and a possible stored
         * value, and this code gives no way to tell them apart.
         */
        private int level;
        private String name;
        private int pay;
        /**
         * Returned unchanged, with no formatting or masking in this class.
         */
        private String phone;
        private String province;
        private int real;
        /**
         * Kept as text and not parsed into a date.
         */
        private String registAt;
        private int star;

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public String getCl() {
            return cl;
        }

        public String getCll() {
            return cll;
        }

        public String getCode() {
            return code;
        }

        public String getHash() {
            return hash;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getPay() {
            return pay;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public int getReal() {
            return real;
        }

        public String getRegistAt() {
            return registAt;
        }

        public int getStar() {
            return star;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCl(String cl) {
            this.cl = cl;
        }

        public void setCll(String cll) {
            this.cll = cll;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setReal(int real) {
            this.real = real;
        }

        public void setRegistAt(String registAt) {
            this.registAt = registAt;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}
