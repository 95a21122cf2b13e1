/*
 * Bound service that creates one SyncAdapter and returns its binder to each client. Android calls
 * onCreate before onBind, so the adapter exists by then.
 */
package com.tortevex.mainthemeviewerapp.db;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {

    public SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
