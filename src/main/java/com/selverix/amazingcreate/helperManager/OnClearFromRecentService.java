package com.selverix.amazingcreate.helperManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.vpn.VpnController;

/**
 * Watches for the task being removed from recents: then it does to the tunnel what quit does and
 * stops itself.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only when started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        VpnController.instance.start();
        // Stops itself, so the service does not outlive the removed task.
        stopSelf();
    }
}
