/*
 * Robolectric tests of the two screens. The theme screen opened on an inserted row must show its
 * text, hide the size view and make the toolbar opaque once scrolled. The launcher list must start
 * the theme screen with the tapped row's URI.
 */
package com.tortevex.mainthemeviewerapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(ViewThemeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void viewScreenShowsThemeAndKeepsToolbarOpaqueWhenScrolled() {
        Intent intent = new Intent().setData(ThemeStoreTest.insert("Aurora"));
        ViewThemeActivity activity = Robolectric.buildActivity(ViewThemeActivity.class, intent).setup().get();
        // The three views are joined with spaces so that one assertion checks them all.
        assertEquals("Aurora Mia Dark", text(activity, R.id.name) + " " + text(activity, R.id.creator) + " " + text(activity, R.id.price1));
        assertEquals(View.GONE, activity.findViewById(R.id.size).getVisibility());

        // Alpha is zeroed first, so reading 255 afterwards shows that the scroll listener set it.
        activity.toolbar.getBackground().setAlpha(0);
        NestedScrollView scroll = (NestedScrollView) activity.findViewById(R.id.scroll);
        // A tall child plus an idle main looper give the scroll view content taller than itself.
        // Without that, scrollTo clamps to 0 and no scroll change fires.
        scroll.getChildAt(0).setMinimumHeight(10000);
        scroll.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 300);
        assertEquals(255, activity.toolbar.getBackground().getAlpha());
    }

    @Test
    public void launcherTapOpensThatThemesScreen() {
        ThemeStoreTest.insert("Aurora");
        Uri paper = ThemeStoreTest.insert("Paper");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.getListView();
        // The adapter's id for position 1 is passed along, so onListItemClick receives the same id
        // as a real tap and its intent is captured.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewThemeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paper, next.getData());
    }
}
