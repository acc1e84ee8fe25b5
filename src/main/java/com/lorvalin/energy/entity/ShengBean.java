/*
 * Models a three-level tree: each ShengBean carries a code, a name and a list of ShiBean, and each
 * ShiBean in turn carries a list of AreaBean. Every level overrides toString to return only its
 * name, so a list widget that renders items through toString shows the names directly. The lists
 * are returned exactly as stored, with no empty default in place of null.
 */
package com.lorvalin.energy.entity;

import java.util.List;

public class ShengBean {

    private String code;
    private String name;
    private List<ShiBean> shi;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ShiBean> getShi() {
        return shi;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShi(List<ShiBean> shi) {
        this.shi = shi;
    }

    /**
     * Returns the raw field, so a ShengBean whose name was never set gives null rather than an
     * empty string.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class ShiBean {

        private List<AreaBean> area;
        private String code;
        private String name;

        public List<AreaBean> getArea() {
            return area;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Leaf level of the tree: it holds only code and name and has no child list.
         */
        public static class AreaBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
