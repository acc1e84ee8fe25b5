/*
 * Holds a team reply: an integer code, a message and a DataBean that pairs a SelfBean with a
 * TargetBean. SelfBean carries three counts, and TargetBean carries the same three counts plus id,
 * level, name and star. All getters return the stored field unchanged, so any part of the tree,
 * including self or target, can be null when absent.
 */
package com.lorvalin.energy.entity;

public class TeamInfoEntity {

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

        private SelfBean self;
        private TargetBean target;

        /**
         * Returns the SelfBean as stored, so a caller chaining getSelf().getTeamNum() must check
         * for null first.
         */
        public SelfBean getSelf() {
            return self;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        /**
         * The counts directNum, teamNum and validNum are Strings, not numbers, so arithmetic on
         * them needs parsing first, and Integer.parseInt would throw on a null or non-numeric
         * value.
         */
        public static class SelfBean {

            private String directNum;
            private String teamNum;
            private String validNum;

            public String getDirectNum() {
                return directNum;
            }

            public String getTeamNum() {
                return teamNum;
            }

            public String getValidNum() {
                return validNum;
            }

            public void setDirectNum(String directNum) {
                this.directNum = directNum;
            }

            public void setTeamNum(String teamNum) {
                this.teamNum = teamNum;
            }

            public void setValidNum(String validNum) {
                this.validNum = validNum;
            }
        }

        /**
         * Declares its own copies of SelfBean's three count fields instead of extending SelfBean,
         * so a change to those counts has to be made in both classes.
         */
        public static class TargetBean {

            private String directNum;
            private String id;
            /**
             * level and star are ints and read as 0 when never set, while the String fields read
             * as null.
             */
            private int level;
            private String name;
            private int star;
            private String teamNum;
            private String validNum;

            public String getDirectNum() {
                return directNum;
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

            public int getStar() {
                return star;
            }

            public String getTeamNum() {
                return teamNum;
            }

            public String getValidNum() {
                return validNum;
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
}
