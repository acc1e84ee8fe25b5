package com.lorvalin.energy.api;

import d.a.i;

import e.b0;
import e.w;

import h.v.a_2;
import h.v.d_2;
import h.v.e_2;
import h.v.f_2;
import h.v.k;
import h.v.n;
import h.v.o;
import h.v.p;
import h.v.r;
import h.v.t;

import java.util.Map;

public interface ApiService {
    @n("person/pay")
    i<Object> payPerson();

    @n("person/register")
    i<Object> registerPerson(@a_2 b0 body);

    // 上传文件
    @k
    @n("upload/file")
    i<Object> uploadFile(@p w.b_2 body);

    @f_2("project/{id}")
    i<Object> getProject(@r("id") String id);

    @f_2("project/page")
    i<Object> getProjectPage(@t Map<String, Object> params);

    @f_2("advert/data")
    i<Object> getAdvertData();

    @o("person/password")
    i<Object> updatePassword(@a_2 b0 body);

    @f_2("company/{id}")
    i<Object> getCompany(@r("id") String id);

    @f_2("company/pro/")
    i<Object> getCompanyPro(@t Map<String, Object> params);

    @f_2("team/info")
    i<Object> getTeamInfo();

    @o("node/apply")
    i<Object> applyNode(@a_2 b0 body);

    @f_2("person/{id}")
    i<Object> getPerson(@r("id") String id);

    @f_2("app/option")
    i<Object> getAppOption(@t Map<String, Object> params);

    @f_2("pkg/page")
    i<Object> getPkgPage();

    @n("project/reply")
    i<Object> replyProject(@a_2 b0 body);

    @f_2("content/{id}")
    i<Object> getContent(@r("id") String id);

    @f_2("task/accept")
    i<Object> getTaskAccept(@t Map<String, Object> params);

    @n("daily/share")
    i<Object> shareDaily();

    @n("person/code")
    i<Object> requestPersonCode(@a_2 b0 body);

    @n("daily/movie/{num}")
    i<Object> postDailyMovie(@r("num") String num);

    @f_2("app/")
    i<Object> getApps(@t Map<String, Object> params);

    @n("daily/sign")
    i<Object> signDaily();

    @o("person/edit")
    i<Object> editPerson(@a_2 b0 body);

    @f_2("app/{id}")
    i<Object> getApp(@r("id") String id);

    @f_2("person/rank")
    i<Object> getPersonRank(@t Map<String, Object> params);

    @n("advert/csj")
    i<Object> postAdvertCsj();

    @n("person/login")
    i<Object> loginPerson(@a_2 b0 body);

    @f_2("task/{id}")
    i<Object> getTask(@r("id") String id);

    @f_2("person/coin/page")
    i<Object> getPersonCoinPage(@t Map<String, Object> params);

    @f_2("person/info")
    i<Object> getPersonInfo();

    @n("task/reply")
    i<Object> replyTask(@a_2 b0 body);

    @e_2
    @n("https://api.megvii.com/faceid/v3/sdk/get_biz_token")
    i<Object> getBizToken(@d_2 Map<String, String> params);

    @f_2("daily/data")
    i<Object> getDailyData();

    @o("person/real")
    i<Object> submitRealName(@a_2 b0 body);

    @f_2("team/page")
    i<Object> getTeamPage(@t Map<String, Object> params);

    @n("conf/keys")
    i<Object> postConfKeys(@a_2 b0 body);

    @f_2("banner/")
    i<Object> getBanners(@t Map<String, Object> params);

    @n("task/publish")
    i<Object> publishTask(@a_2 b0 body);

    @f_2("message/page")
    i<Object> getMessagePage(@t Map<String, Object> params);

    @n("task/pass")
    i<Object> passTask(@a_2 b0 body);

    @f_2("task/examine")
    i<Object> getTaskExamine(@t Map<String, Object> params);

    @n("task/appeal")
    i<Object> appealTask(@a_2 b0 body);

    @f_2("content/page")
    i<Object> getContentPage(@t Map<String, Object> params);

    @n("task/accept")
    i<Object> acceptTask(@a_2 b0 body);

    @f_2("pkg/center")
    i<Object> getPkgCenter(@t Map<String, Object> params);

    @o("person/retrieve")
    i<Object> retrievePerson(@a_2 b0 body);

    @f_2("company/")
    i<Object> getCompanies(@t Map<String, Object> params);

    @n("pkg/receive")
    i<Object> receivePkg(@a_2 b0 body);

    @f_2("task/page")
    i<Object> getTaskPage(@t Map<String, Object> params);

    @n("task/cancel")
    i<Object> cancelTask(@a_2 b0 body);

    @f_2("task/self")
    i<Object> getSelfTasks(@t Map<String, Object> params);

    @n("task/refuse")
    i<Object> refuseTask(@a_2 b0 body);

    @o("person/hash")
    i<Object> hashPerson(@a_2 b0 body);

    @n("feedback/submit")
    i<Object> submitFeedback(@a_2 b0 body);
}
