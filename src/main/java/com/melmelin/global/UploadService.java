package com.melmelin.global;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.FirebaseApp;
import com.melmelin.common.analytics.leanplum.LeanplumHelperKt;

public class UploadService extends Service {

    private static final Object syncAdapterLock = new Object();
    private UploadSyncAdapter mSyncAdapter;

    @Override
    public void onCreate() {
        synchronized (syncAdapterLock) {
            if (mSyncAdapter == null) {
                mSyncAdapter = new UploadSyncAdapter(getApplicationContext(), true);
            }
        }

        // firebase and leanplum
        FirebaseApp.initializeApp(this);
        LeanplumHelperKt.leanplumInitSvc(this);

        // crash manager / eventlog etc here
        CrashHandler.initializeService(this, "UploadService");
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                EventLog.logException(e);
                System.exit(0);
            }
        });
    }

    /**
     * Return an object that allows the system to invoke
     * the sync adapter.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mSyncAdapter.getSyncAdapterBinder();
    }

    /**
     * Requests a sync each time the service is started, so pending uploads
     * get another chance to be handled by the sync adapter.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand();
        return START_STICKY;
    }

    protected void handleCommand() {
        // request a sync using the custom sync adapter
        UploadSyncAdapter.requestSync(this);
    }


}
