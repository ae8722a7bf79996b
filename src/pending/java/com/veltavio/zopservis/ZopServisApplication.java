package com.veltavio.zopservis;

import android.app.Application;

import ma.c0_2;
import ma.k0_2;

import startup.StartupTask;

public final class ZopServisApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so that base Application setup is complete before startup work
        // begins.
        c0_2.t(k0_2.b, new StartupTask(this, null, 3));
    }
}
