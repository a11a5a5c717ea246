// Stands in for SmartShow's SmartShow (keeps the application context for toasts).
package com.coder.zzq.smartshow.core;

import android.app.Application;
import android.content.Context;

public class SmartShow {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
