/*
 * Sets up app-wide services when the process starts and exposes them through a static instance to
 * code that is not injected. onCreate stores the instance first, then starts Paper and Koin, and
 * only then fetches the push providers from Koin, since Koin lookups need a started context. Most
 * getters look objects up in Koin on each call. The two REST adapter getters build a new adapter
 * per call, and the badge repository is made once on first use.
 */
package com.project.vivareal;

import android.app.Application;

import com.jalderex.core.di.BackendSettings;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.core.data.MessageBadgeRepository;
import com.project.vivareal.database.MessageBadgeRepositoryImpl;
import com.project.vivareal.legacyAnalytics.AnalyticsManager;
import com.project.vivareal.network.RetrofitRespAdapterGenerator;
import com.project.vivareal.push.providers.NotificationProviders;
import com.project.vivareal.request.VivaRequestInterceptor;

import io.paperdb.Paper;

import retrofit.RestAdapter;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import retrofit.RestAdapter;

/**
 * Starts what the app needs once (Paper, Koin, the push providers) and hands out the app-wide
 * objects to code that is not injected.
 */
public class VivaApplication extends Application {
    /**
     * Null until onCreate runs; getInstance returns it without checking.
     */
    private static VivaApplication instance;
    private MessageBadgeRepository messageBadgeRepository;

    public static VivaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        KoinInitializer.initKoin(this);
        // Must follow initKoin, because KoinJavaComponent.get fails when Koin has not been
        // started.
        KoinJavaComponent.<NotificationProviders>get(NotificationProviders.class).initialize(this);
    }

    /**
     * Called only where the process is emulated (tests): the next application starts Koin again.
     */
    @Override
    public void onTerminate() {
        GlobalContext.INSTANCE.stopKoin();
        super.onTerminate();
    }

    public SystemPreferences getSystemPreferences() {
        return KoinJavaComponent.get(SystemPreferences.class);
    }

    public UserController getUserController() {
        return KoinJavaComponent.get(UserController.class);
    }

    public AnalyticsManager getAnalyticsManager() {
        return AnalyticsManager.getInstance();
    }

    /**
     * The survey API's adapter, at the nps_url setting.
     */
    public RestAdapter getNpsApiRestAdapter() {
        return new RetrofitRespAdapterGenerator().generate(BackendSettings.INSTANCE.url("nps_url"));
    }

    /**
     * synchronized so that concurrent first calls share one repository instead of each creating
     * its own.
     */
    public synchronized MessageBadgeRepository getMessageBadgeRepository() {
        if (messageBadgeRepository == null) {
            messageBadgeRepository = new MessageBadgeRepositoryImpl();
        }
        return messageBadgeRepository;
    }

    /**
     * The account API for the Retrofit 1 callers, each request signed by VivaRequestInterceptor.
     */
    public RestAdapter getAccountApiRestAdapter() {
        // A fresh adapter and interceptor are made on every call, with the base URL taken from the
        // account_url setting.
        return new RetrofitRespAdapterGenerator()
                .setRequestInterceptor(new VivaRequestInterceptor())
                .generate(BackendSettings.INSTANCE.url("account_url"));
    }
}
