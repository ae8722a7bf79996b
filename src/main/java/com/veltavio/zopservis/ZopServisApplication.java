/*
 * Starts app-wide startup work when the process is created, and gives WorkManager a default
 * configuration on request.
 */
package com.veltavio.zopservis;

import android.app.Application;

import androidx.work.Configuration;

import ma.c0_2;
import ma.k0_2;

import startup.StartupTask;

public final class ZopServisApplication extends Application implements Configuration.Provider {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs after the base setup, handing k0_2.b and a StartupTask bound to this application to
        // c0_2.t.
        c0_2.t(k0_2.b, new StartupTask(this, null, 3));
    }

    /** WorkManager starts on demand with its default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
