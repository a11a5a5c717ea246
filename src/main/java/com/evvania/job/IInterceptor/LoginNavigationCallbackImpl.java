/*
 * Handles navigations that an interceptor interrupted. Routes with extra 101 open the login flow
 * through LoginManager, and any other interrupted route is sent again along ARouter's green
 * channel. Found, lost and arrival events are ignored.
 */
package com.evvania.job.IInterceptor;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.moudle.login.LoginManager;

public class LoginNavigationCallbackImpl implements NavigationCallback {

    AppCompatActivity activity;

    public LoginNavigationCallbackImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Log.i("拦截","跳转");
        // extra 101 marks routes that require login
        if(postcard.getExtra() == 101 ){
            // The callback may arrive off the main thread, so the login UI is started on the
            // activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    new LoginManager(activity).prepareLogin(null);
                }
            });
        }else {
            // greenChannel skips every interceptor, so this second navigation cannot be
            // interrupted again.
            ARouter.getInstance().build(postcard.getPath()).greenChannel().navigation();
        }
    }
}
