/*
 * Sync adapter base that keeps the context's content resolver in a field, which the two-argument
 * constructor fills for subclasses.
 */
package com.tortevex.mainthemeviewerapp.contentprovider;

import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentResolver;
import android.content.Context;

public abstract class BaseSyncAdapter extends AbstractThreadedSyncAdapter {

    protected ContentResolver mContentResolver;

    public BaseSyncAdapter(Context ctx, boolean autoInitialize) {
        super(ctx, autoInitialize);
        mContentResolver = ctx.getContentResolver();
    }

    public BaseSyncAdapter(Context ctx, boolean autoInitialize, boolean allowParallelSyncs) {
        super(ctx, autoInitialize, allowParallelSyncs);
    }
}
