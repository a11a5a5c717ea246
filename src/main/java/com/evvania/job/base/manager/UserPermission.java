/*
 * Fetches the current user's permission and quota data from the server and turns it into one of
 * the PER_ codes plus a message for a CheckPermissionCallback. getUserPermission posts
 * UserPermissionApi and passes the payload, or null on failure, to canCheck. canCheck applies a
 * fixed order of checks: forced real-name authentication first, then the quotas of non-VIP users,
 * then the quotas of VIP levels. Each branch ends in a single checkResult call.
 */
package com.evvania.job.base.manager;

import com.evvania.job.base.callback.CommonCallback;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;

public class UserPermission {
    /**
     * These values are the code argument passed to checkResult.
     */
    public static final int PER_NONE = 10000;//无操作权限
    public static final int PER_LOGIN = 10001;//需要登录
    public static final int PER_FORCE_AUTH = 10002;// 强制认证
    public static final int PER_PAY_AND_AUTH = 10003;// 需要支付并且认证
    public static final int PER_PAY_AND_VIP = 10004;// 需要支付用户升级为VIP
    public static final int PER_PAY_AND_SVIP = 10005;// 支付并且升级SVIP
    public static final int PER_PAY = 10006;// 需要支付
    public static final int PER_OPEN_VIP = 10007;// 直接开通VIP
    public static final int PER_UPGRADE_VIP = 10008;// 直接升级VIP
    public static final int PER_RECUCTION_NUM = 10009;// 减少查看次数

    public static final int PER_PAY_AND_UPGRADE = 10010;// 续费后可以查看
    public static final int PER_FAIL = -10000;//校验失败
    public static final int PER_AUTH_DOING = 100020;//认证审核中


    private final static UserPermission instance = new UserPermission();

    private UserPermission() {

    }

    public static UserPermission getInstance() {
        return instance;
    }

    public interface CheckPermissionCallback {
        void checkResult(DataPermissionBean data, int code, String msg);
    }

    /**
     * Runs exactly the same check as canCheck.
     */
    public void canIssue(CheckPermissionCallback callback) {
        canCheck(callback);
    }

    public void canCheck(CheckPermissionCallback callback) {
        getUserPermission(new CommonCallback<DataPermissionBean>() {
            @Override
            public void finishCallback(DataPermissionBean data) {
                /**
                 * 需要认证
                 */
                if (data == null) {
                    // Null comes from a failed request or from a response with no data.
                    callback.checkResult(null, PER_FAIL, "数据信息检测失败");
                    return;
                } else {
                    // is_need_auth arrives as a string and is parsed; only the value 1 enforces
                    // authentication here. When is_auth is 1 or any value other than 0, 2 or 3,
                    // the check falls through to the quota checks below.
                    if (Integer.parseInt(data.getIs_need_auth()) == 1) {
                        if (data.getIs_auth() == 0) {
                            callback.checkResult(data, PER_FORCE_AUTH, "您需要实名认证后才可继续操作");
                            return;
                        } else if (data.getIs_auth() == 2) {
                            callback.checkResult(data, PER_AUTH_DOING, "您的认证还在审核中");
                            return;
                        } else if (data.getIs_auth() == 3) {
                            callback.checkResult(data, PER_AUTH_DOING, "您的认证还在审核中");
                            return;
                        }
                    }
                }
                /**
                 * 非VIP
                 */
                if (data.getIs_auth() == 1) {
                    if (data.getIs_vip() == 0) {
                        // 普通用户
                        if (data.getAuth_free_count() <= 0) {
                            if (data.getYauth_paymoney_count() <= 0) {
                                callback.checkResult(data, PER_OPEN_VIP, "抱歉！您已总支付查看次数，开通VIP会员可继续查看。");
                            } else {
                                callback.checkResult(data, PER_PAY_AND_VIP, "抱歉！您的免费查看接单次数已用完，开通VIP会员可继续查看接单。");
                            }
                        } else {
                            if (data.getAuth_day_count() <= 0) {
                                if (data.getYauth_paymoney_count() <= 0) {
                                    callback.checkResult(data, PER_OPEN_VIP, "抱歉！您已超过总支付查看次数，开通VIP会员可继续查看。");
                                } else {
                                    callback.checkResult(data, PER_PAY_AND_VIP, "抱歉！您已超过当天查看次数，开通VIP会员或明日可继续查看。");
                                }
                            } else {
                                callback.checkResult(data, PER_RECUCTION_NUM, "可以操作");
                            }
                        }

                        // This return covers only non-VIP users; authenticated VIPs continue to
                        // the VIP section.
                        return;
                    }
                } else {
                    // For an unauthenticated non-VIP, only the paid count decides: 0 or less gives
                    // PER_OPEN_VIP, otherwise PER_PAY_AND_AUTH.
                    if (data.getIs_vip() == 0) {

                        if (data.getNauth_paymoney_count() <= 0) {
                            callback.checkResult(data, PER_OPEN_VIP, "抱歉！您已超过总支付查看次数，开通VIP会员可继续查看。");
                        } else {
                            callback.checkResult(data, PER_PAY_AND_AUTH, "实名认证后可免费查看接单");
                        }

                        return;
                    }
                }

                /**
                 * VIP
                 */
                if (data.getIs_vip() == 1 || data.getIs_vip() == 2) {
                    if (data.getVip_free_count() <= 0) {
                        if (data.getIs_vip() == 1) {
                            if (data.getVip_paymoney_count() <= 0) {
                                callback.checkResult(data, PER_UPGRADE_VIP, "抱歉！您已超过总支付查看次数，升级高级会员可继续查看。");
                            } else {
                                callback.checkResult(data, PER_PAY_AND_SVIP, "抱歉！您的总免费次数已用完，升级高级会员或明日可继续查看。");
                            }
                        } else {
                            callback.checkResult(data, PER_PAY_AND_UPGRADE, "您已超过总查看次数，续费后可免费查看");
                        }
                    } else {
                        if (data.getVip_day_count() <= 0) {
                            if (data.getIs_vip() == 1) {
                                if (data.getVip_paymoney_count() <= 0) {
                                    callback.checkResult(data, PER_UPGRADE_VIP, "抱歉！您已超过总支付查看次数，升级高级会员可继续查看。");
                                } else {
                                    callback.checkResult(data, PER_PAY_AND_SVIP, "抱歉！您已超过当天查看次数，升级高级会员或明日可继续查看。");
                                }
                            } else {
                                callback.checkResult(data, PER_PAY_AND_SVIP, "您已超过当日查看次数，明日可继续查看。");
                            }
                        } else {
                            callback.checkResult(data, PER_RECUCTION_NUM, "可操作");
                        }

                    }
                    return;
                }
                // Reached only when is_vip is not 0, 1 or 2.
                callback.checkResult(data, PER_FAIL, "操作行为检测失败");
            }
        });
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }


    /**
     * The request is tied to the application lifecycle rather than to a screen. On success the
     * inner data, which may itself be null, is passed on; on failure null is passed on, which
     * canCheck reports as PER_FAIL.
     */
    private void getUserPermission(CommonCallback<DataPermissionBean> callback) {
        EasyHttp.post(new ApplicationLifecycle())
                .api(new UserPermissionApi())
                .request(new HttpCallback<HttpData<DataPermissionBean>>(null) {

                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> data) {
                        super.onSucceed(data);
                        callback.finishCallback(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        callback.finishCallback(null);
                    }
                });
    }

}
