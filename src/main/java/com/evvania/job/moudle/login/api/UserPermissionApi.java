/*
 * Request with no fields of its own, so its only content is the getApi path.
 */
package com.evvania.job.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 获取用户权限信息
 *
 */
public class UserPermissionApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/user/getUserInfo";
    }
}
