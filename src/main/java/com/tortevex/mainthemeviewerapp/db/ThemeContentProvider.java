/*
 * Content provider for the theme table. It registers two URI patterns on the inherited matcher and
 * exposes the collection URI that SyncAdapter uses to delete and bulk-insert rows.
 */
package com.tortevex.mainthemeviewerapp.db;

import android.net.Uri;

import com.tortevex.mainthemeviewerapp.contentprovider.BaseThemeContentProvider;

public class ThemeContentProvider extends BaseThemeContentProvider {

	// used for the UriMatcher
	private static final String AUTHORITY = "com.tortevex.mainthemeviewerapp.wl.contentprovider";

	/**
	 * Collection URI for the whole theme table; appending a numeric row ID matches the single-row
	 * pattern.
	 */
	public static Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/themedata");


	static {
		// Code 10 matches the whole collection, and code 20 matches "themedata/" followed by
		// digits, that is, a single row.
		sURIMatcher.addURI(AUTHORITY, "themedata", 10);
		sURIMatcher.addURI(AUTHORITY, "themedata/#", 20);
	}
}
