package com.lanrerix.readapp;

import android.app.Application;

import com.facebook.fresco.helper.Phoenix;
import com.kingja.loadsir.core.LoadSir;
import com.lanrerix.readapp.utils.loadcallback.EmptyCallback;
import com.lanrerix.readapp.utils.loadcallback.ErrorCallback;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The application: sets up MVVMHabit (SPUtils context, activity tracking), Fresco and the LoadSir
 * pages, and keeps the application context that the static helpers in utils read.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseApplication.setApplication(this);
        // Fresco must be ready before any layout with a SimpleDraweeView is inflated.
        Phoenix.init(this);
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .commit();
    }
}
