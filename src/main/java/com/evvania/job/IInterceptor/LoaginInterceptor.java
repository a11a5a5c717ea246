/*
 * Stops ARouter navigation to any route whose extra is 101 while UserPermission reports no login,
 * and lets every other navigation continue; it runs as an interceptor at priority 1.
 */
package com.evvania.job.IInterceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.evvania.job.base.manager.UserPermission;

@Interceptor(priority = 1)
public class LoaginInterceptor implements IInterceptor {

    Context context;
    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        // extra 101 marks routes that require login
        if(postcard.getExtra() == 101 && !UserPermission.getInstance().isLogin()){
            // onInterrupt ends this navigation, so the caller's NavigationCallback.onInterrupt
            // decides what happens next.
            interceptorCallback.onInterrupt(new RuntimeException("账号未登录"));
            // Returning here keeps onContinue from also being called for the same postcard.
            return;
        }
        interceptorCallback.onContinue(postcard);

    }

    @Override
    public void init(Context context) {
                      this.context = context;
    }
}
