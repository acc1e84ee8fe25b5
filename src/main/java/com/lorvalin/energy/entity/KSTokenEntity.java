/*
 * Holds three values of one response, biz_token, request_id and time_used, behind plain getters
 * and setters; the string getters return null unchanged and time_used reads 0 when never set.
 */
package com.lorvalin.energy.entity;

public class KSTokenEntity {

    private String biz_token;
    private String request_id;
    private int time_used;

    public String getBiz_token() {
        return biz_token;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getTime_used() {
        return time_used;
    }

    public void setBiz_token(String biz_token) {
        this.biz_token = biz_token;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }
}
