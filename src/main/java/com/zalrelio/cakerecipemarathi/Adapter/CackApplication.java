/*
 * Keeps the running Application in a static field so code without a Context, such as preference
 * access, can reach one. The field is set in the constructor and again in onCreate, and MultiDex
 * is installed while the base context attaches.
 */
package com.zalrelio.cakerecipemarathi.Adapter;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class CackApplication extends Application {

    public static CackApplication application;

    public CackApplication() {
        application = this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static synchronized CackApplication getInstance() {
        return application;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static CackApplication getApp() {
        if (application == null) {
            application = new CackApplication();
        }
        return application;
    }

    public static Context getAppContext() {
        if (application == null) {
            application = new CackApplication();
        }

        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

}
