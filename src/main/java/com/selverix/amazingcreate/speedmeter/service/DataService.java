/*
 * Runs as a started service whose only work is keeping the static isRunning flag in step with its
 * own lifetime, from onCreate to onDestroy.
 */
package com.selverix.amazingcreate.speedmeter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Data meter service; isRunning is true while it runs.
 */
public class DataService extends Service {

    public static boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so a client that binds gets no interface to call.
        return null;
    }
}
