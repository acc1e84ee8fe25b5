/*
 * Wraps EnergyApi requests in RxJava pipelines and routes each reply to a view of type
 * StatusCallback. A typical request method first tests com.xuexiang.xutil.e.a_2.b() and, when that
 * returns false, shows a toast and sends nothing. Otherwise it takes a stream from api, passes the
 * stream's Disposable to addDisposable through doOnSubscribe, wraps the stream with
 * RxSchedulers.applySchedulers and subscribes a ResultObserver that carries the caller's position.
 * ResultObserver serializes each reply and branches on its code: 0 goes to getView().onStatus, -2
 * can open UserLoginActivity, and other codes are toasted and the position released. loadBizToken
 * uses its own observer, verifyFace hands off to FaceVerifier, and the last few public methods
 * only forward to others.
 */
package com.lorvalin.energy.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorvalin.energy.net.RxSchedulers;
import com.lorvalin.energy.face.FaceVerifier;
import com.lorvalin.energy.face.ResponseCallback;
import com.lorvalin.energy.base.BasePresenter;
import com.lorvalin.energy.config.MyApplication;
import com.lorvalin.energy.util.LogUtil;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.view.activity.account.UserLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ApiPresenter extends BasePresenter<StatusCallback> implements ApiMarkerTwo {

    /**
     * Set once in the constructor from EnergyApi.getInstance() and not reassigned in this class;
     * each request method calls one of its methods to get the stream it subscribes to.
     */
    private EnergyApi api;

    public ApiPresenter() {
        api = EnergyApi.getInstance();
        //Note:构建实例化的时候就检查网络状态
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
        }
    }

    /**
     * This sends jsonMap through loginPerson as it is, without copying or validating it. position is
     * not interpreted here; it is only carried back to onStatus so the caller can match the reply.
     */
    public void login(Map<String, Object> jsonMap, final int position){
        // When a_2.b() is false, nothing is sent and neither onStatus nor release is called, so a
        // screen waiting on this position gets no callback at all. This holds for every method
        // below that starts with this test.
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        // doOnSubscribe is attached to the api stream before applySchedulers wraps it, and it
        // hands the Disposable to addDisposable from BasePresenter. ResultObserver.onSubscribe
        // ignores its own copy, so this hook is the one place where the subscription is passed on.
        // Every ResultObserver-based method below repeats this shape.
        RxSchedulers.applySchedulers(api.loginPerson(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.refuseTask unchanged. A reply with code 0 reaches onStatus with this
     * position, and other codes are handled inside ResultObserver.
     */
    public void refuseTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.refuseTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The payload goes to api.registerPerson. As with every ResultObserver call, a code other than
     * 0 or -2 shows msg and calls release(position) instead of onStatus.
     */
    public void register(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.registerPerson(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.requestPersonCode. The view hears of success only through onStatus, and
     * a failed request ends in release(position) from ResultObserver.onError.
     */
    public void sendVerifyCode(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.requestPersonCode(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.retrievePerson, whose name differs from this method's; the map is
     * passed on unchanged.
     */
    public void resetPassword(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.retrievePerson(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getPersonRank. For example, getRankingList(map, 2) with a reply whose
     * code is 0 ends in onStatus(jsonText, 2).
     */
    public void getRankingList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getPersonRank(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getTeamPage, and the reply follows the usual ResultObserver routing with
     * this position.
     */
    public void getTeamList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getTeamPage(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.updatePassword unchanged. A code of -2 in the reply can redirect to
     * UserLoginActivity instead of reaching the view.
     */
    public void updatePassword(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.updatePassword(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.editPerson; success reaches the view only as the JSON text given to
     * onStatus.
     */
    public void updateUserInfo(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.editPerson(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getTaskExamine, and the reply is routed by ResultObserver with this
     * position.
     */
    public void loadExamineTaskList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getTaskExamine(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to getPerson unchanged. A null or empty string is not checked here.
     */
    public void loadUserInfo(String queryStr, final int position){
        // This is a different request from loadUserInfo(int) further down, which forwards to
        // getUserInfo and so to api.getPersonInfo. Java picks the overload by argument types: a
        // call with a String and an int reaches getPerson, while a call with only an int reaches
        // getPersonInfo.
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getPerson(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.postDailyMovie unchanged and is not checked here.
     */
    public void completeVideo(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.postDailyMovie(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.getTask unchanged. The task data reaches the view only inside the JSON
     * text given to onStatus.
     */
    public void loadTaskInfo(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getTask(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.getProject unchanged and is routed by ResultObserver.
     */
    public void loadProjectInfo(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getProject(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.hashPerson, whose name differs from this method's; the map is not copied
     * or checked.
     */
    public void bindAddress(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.hashPerson(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.getCompany unchanged.
     */
    public void loadCompanyInfo(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getCompany(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.uploadFile unchanged. uploadImage forwards here, so both names send the
     * same request.
     */
    public void uploadFile(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.uploadFile(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.getApp unchanged, and the reply is routed by ResultObserver.
     */
    public void loadAppInfo(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getApp(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * api.fetchAll9 takes no arguments, so position is the only value this method carries forward.
     */
    public void loadIntI(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.fetchAll9()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getTaskPage, and the reply is routed by ResultObserver with this
     * position.
     */
    public void loadPublishedTaskList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getTaskPage(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getContentPage. getNewsList forwards here, so both names send the same
     * request.
     */
    public void loadNewsList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getContentPage(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.applyNode unchanged.
     */
    public void applyCityNode(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.applyNode(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.submitFeedback unchanged; a code of 0 in the reply is what makes
     * onStatus run.
     */
    public void submitFeedback(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.submitFeedback(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * This takes a Map of String to String, unlike the Object-valued maps elsewhere, and it does
     * not use ResultObserver. The reply is not logged and its code is not read, so any non-null
     * reply reaches onStatus whatever its code.
     */
    public void loadBizToken(Map<String, String> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getBizToken(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) { }
                    @Override
                    public void onNext(Object modelResult) {
                        // A null reply shows a toast and returns without a release call, so
                        // release() comes only from onComplete or onError.
                        if (modelResult == null) {
                            ToastUtil.showSuccess("获取数据失败！");
                            return;
                        }
                        // Without WriteMapNullValue, fastjson leaves out entries whose value is
                        // null, so this text can lack keys that ResultObserver's output would keep
                        // as explicit nulls.
                        String result = JSON.toJSONString(modelResult);
                        getView().onStatus(result, position);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed stream never completes, so the view is released here.
                        ToastUtil.showSuccess("网络请求失败!");
                        getView().release();
                    }
                    @Override
                    public void onComplete() {
                        // This calls the no-argument release(), so the position is not reported
                        // back, unlike in ResultObserver.
                        getView().release();
                    }
                });
    }

    /**
     * The map goes to api.publishTask unchanged, and the reply is routed by ResultObserver.
     */
    public void publishTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.publishTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.acceptTask unchanged; only a code of 0 in the reply reaches onStatus.
     */
    public void acceptTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.acceptTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.cancelTask unchanged, and the reply is routed by ResultObserver with
     * this position.
     */
    public void cancelTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.cancelTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getMessagePage, and the page data reaches the view inside the JSON text
     * given to onStatus.
     */
    public void getMessageList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getMessagePage(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getPersonCoinPage unchanged.
     */
    public void loadCllDetails(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getPersonCoinPage(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getCompanies. getLogisticsList forwards here, so both names send the
     * same request.
     */
    public void loadLogisticsList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getCompanies(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getApps, and the reply is routed by ResultObserver.
     */
    public void getAppList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getApps(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.passTask unchanged.
     */
    public void passTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.passTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getProjectPage, and the reply is routed by ResultObserver with this
     * position.
     */
    public void loadProjectList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getProjectPage(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.replyProject unchanged.
     */
    public void replyProject(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.replyProject(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.replyTask, whose name differs from this method's; the map is passed
     * on unchanged.
     */
    public void submitTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.replyTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getBanners. For example, getBannerList(map, 3) with a reply whose code
     * is 0 ends in onStatus(jsonText, 3).
     */
    public void getBannerList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getBanners(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * Like the other methods that take only a position, this sends no payload, and position is the only value passed
     * on.
     */
    public void getSignInfo(final int position){
        // The request goes to api.getDailyData, and the reply is routed by ResultObserver.
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getDailyData()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.getPersonInfo. refreshUserInfo and loadUserInfo(int) both forward
     * here, so all three names send the same request.
     */
    public void getUserInfo(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getPersonInfo()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.shareDaily with no payload.
     */
    public void reportShare(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.shareDaily()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.signDaily with no payload; only the position reaches the observer.
     */
    public void signIn(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.signDaily()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.getAdvertData, and the reply is routed by ResultObserver.
     */
    public void loadVideoTask(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getAdvertData()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * queryStr goes to api.getContent unchanged. loadNewsList, by contrast, sends a map to
     * getContentPage.
     */
    public void loadNewsDetails(String queryStr, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getContent(queryStr)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.postAdvertCsj with no payload.
     */
    public void submitVideoTask(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.postAdvertCsj()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getSelfTasks unchanged, and the reply is routed by ResultObserver.
     */
    public void loadWaitApprovalTaskList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getSelfTasks(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.getTeamInfo with no payload. getTeamList, by contrast, sends a map
     * to getTeamPage.
     */
    public void loadTeamInfo(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getTeamInfo()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.submitRealName unchanged; the reply follows the same code routing as
     * every ResultObserver call.
     */
    public void submitRealName(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.submitRealName(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.getPkgPage with no payload. loadTaskCenterListByType sends a map to
     * getPkgCenter instead.
     */
    public void loadTaskCenterList(final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getPkgPage()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The request goes to api.receivePkg, whose name differs from this method's; the map is passed
     * on unchanged.
     */
    public void exchangeTask(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.receivePkg(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getPkgCenter, and the reply is routed by ResultObserver with this
     * position.
     */
    public void loadTaskCenterListByType(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getPkgCenter(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * 人脸识别比对
     * 将sign、bizToken、byte[]的图片以及回调callback交给认证类FaceVerifier
     */
    public void verifyFace(Context context , String sign , String bizToken , byte[] data , ResponseCallback callback) {
        // This bypasses the connectivity gate, addDisposable and ResultObserver. The outcome
        // reaches only callback, never getView(), and the request is not registered with
        // BasePresenter.
        // The endpoint path and the signing method name "hmac_sha1" are fixed here. Only the signature,
        // the biz token, the image bytes and the callback vary per call; the host comes from energy.face.url.
        FaceVerifier.getInstance().verify(context, System.getProperty("energy.face.url", "https://api.megvii.com/") + "faceid/v3/sdk/verify", sign, "hmac_sha1" , bizToken , data ,callback);
    }

    /**
     * The list goes to postConfKeys unchanged. A null or empty list is passed on without a check
     * here.
     */
    public void loadConfigKeys(List<String> param, final int position){
        // The list goes to api.postConfKeys and is the only method here whose payload is a List.
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.postConfKeys(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getTaskAccept unchanged.
     */
    public void loadReceivedTaskList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getTaskAccept(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getCompanyPro, and the reply is routed by ResultObserver.
     */
    public void getCompanyServiceList(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getCompanyPro(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.getAppOption unchanged.
     */
    public void loadExchangeItems(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.getAppOption(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    /**
     * The map goes to api.appealTask, and the reply is routed by ResultObserver with this
     * position.
     */
    public void submitAppeal(Map<String, Object> jsonMap, final int position){
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            return;
        }
        RxSchedulers.applySchedulers(api.appealTask(jsonMap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }))
                .subscribe(new ResultObserver(position));
    }

    // Other names the screens use for the same requests.
    public void getNewsList(Map<String, Object> jsonMap, final int position){
        // The a_2.b() test and the whole pipeline run inside loadNewsList, so this method adds no
        // behavior of its own.
        loadNewsList(jsonMap, position);
    }

    public void getLogisticsList(Map<String, Object> jsonMap, final int position){
        // This forwards to loadLogisticsList with the same map and position.
        loadLogisticsList(jsonMap, position);
    }

    public void refreshUserInfo(final int position){
        // This forwards to getUserInfo, so it sends the same api.getPersonInfo request.
        getUserInfo(position);
    }

    public void loadUserInfo(final int position){
        // This goes to getUserInfo, not to loadUserInfo(String, int), so no query string is sent.
        getUserInfo(position);
    }

    public void uploadImage(String queryStr, final int position){
        // This forwards to uploadFile; queryStr is passed on unchanged.
        uploadFile(queryStr, position);
    }

    /**
     * 请求结果的观察者
     *
     */
    protected class ResultObserver implements Observer {
        /**
         * Set by the constructor, so the initial 0 never survives. Each request gets its own
         * observer, so replies to requests running at the same time reach the view with their own
         * positions.
         */
        int position = 0;

        ResultObserver(int position) {
            this.position = position;
        }

        /**
         * Left empty because the Disposable already reached addDisposable through doOnSubscribe
         * before this observer was subscribed.
         */
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(Object modelResult) {
            // A null reply shows a toast and returns without calling release(position), so the
            // view waits for onComplete or onError.
            if (modelResult == null) {
                ToastUtil.showSuccess("获取数据失败！");
                return;
            }

            // WriteMapNullValue keeps null-valued entries as explicit nulls, so a reply with a
            // null data entry is sent on as {"code":0,"msg":null,"data":null} rather than
            // {"code":0}.
            String result = JSON.toJSONString(modelResult, SerializerFeature.WriteMapNullValue);
            LogUtil.log("结果", result);

            // Serializing and then parsing the reply lets code and msg be read whatever type the
            // stream emits, and the same text is what onStatus receives.
            JSONObject responseJson = JSON.parseObject(result);
            // The reply must carry code: getInteger yields an Integer and the assignment unboxes
            // it, so a reply without code throws a NullPointerException inside onNext.
            int code = responseJson.getInteger("code");
            String msg = responseJson.getString("msg");
            // Only code 0 reaches onStatus, and the view gets the full JSON text together with the
            // position given when the request was made.
            if (code == 0) {
                getView().onStatus(result, position);
            } else if (code == -2) { //未登录直接实现跳转
                //获取用户id
                String userId = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                // UserLoginActivity opens only when com.xuexiang.xutil.d.a_2.a, given the key
                // USERID, returns a non-empty string. Either way the toast below shows msg. No
                // view method is called in this branch, so release(position) waits for onComplete.
                if (!TextUtils.isEmpty(userId)) {
                    // startActivity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, and this start goes through
                    // MyApplication.appContext.
                    Intent intent = new Intent(MyApplication.appContext, UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.appContext.startActivity(intent);
                }
                // msg comes straight from the reply, so the server's text is what the user sees
                // for code -2.
                ToastUtil.showSuccess(msg);
            } else {
                // Any other code, for example 1 or -1, shows msg and releases the position. If the
                // stream then completes, onComplete calls release(position) a second time for the
                // same request.
                ToastUtil.showInfo(msg);
                getView().release(position);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error ends the stream without onComplete, so this call is what releases the
            // position after a failed request.
            ToastUtil.showSuccess("网络请求失败!");
            getView().release(position);
        }

        @Override
        public void onComplete() {
            // This runs after a successful stream ends, including after a code 0 reply, so the
            // view gets release(position) after onStatus for the same position.
            getView().release(position);
        }
    }
}
