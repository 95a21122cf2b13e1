/*
 * Binds a context and one theme to the inherited backend operations.
 */
package com.tortevex.mainthemeviewerapp;

import android.content.Context;

import com.tortevex.mainthemeviewerapp.gae.BaseGAEOps;

public class GAEOps extends BaseGAEOps {

    public GAEOps(Context ctx, Theme theme) {
        super(ctx, theme);
    }
}
