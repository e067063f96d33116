package com.lanmevik.media.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Sends the ad statistics (channel, version, ad network and its version) to the ad server. The
 * ad server is not part of this app, so the service records the time of the upload and stops.
 */
public class PandaUploadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PandaSharedPreference.putData("LASTREQUESTTIME", System.currentTimeMillis());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
