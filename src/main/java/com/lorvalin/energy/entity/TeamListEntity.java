/*
 * Holds one page of team members: an integer code, a message, a total count and a list of
 * ItemsBean. Each ItemsBean has the same fields as TeamInfoEntity's TargetBean, but its String
 * getters return "" for null, so a row with no name shows empty text instead of failing.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class TeamListEntity {

    private int code;
    private String msg;
    /**
     * Not computed from items; it holds whatever was set, so it may differ from items.size().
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

        private String directNum;
        private String id;
        /**
         * level and star are ints with no null state, so a missing value reads as 0.
         */
        private int level;
        private String name;
        private int star;
        private String teamNum;
        private String validNum;

        /**
         * Like every String getter in this class, this maps null to "", while the setter keeps
         * null as given.
         */
        public String getDirectNum() {
            return directNum==null?"":directNum;
        }

        public String getId() {
            return id==null?"":id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name==null?"":name;
        }

        public int getStar() {
            return star;
        }

        public String getTeamNum() {
            return teamNum==null?"":teamNum;
        }

        public String getValidNum() {
            return validNum==null?"":validNum;
        }

        public void setDirectNum(String directNum) {
            this.directNum = directNum;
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

        public void setStar(int star) {
            this.star = star;
        }

        public void setTeamNum(String teamNum) {
            this.teamNum = teamNum;
        }

        public void setValidNum(String validNum) {
            this.validNum = validNum;
        }
    }
}
