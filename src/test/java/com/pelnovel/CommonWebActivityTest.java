/*
 * Starts CommonWebActivity the way callers do: a plain caller activity fires startWithUrl, the
 * captured intent is replayed into a real instance, and the test checks its action bar title and
 * loaded URL.
 */
package com.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void startWithUrlShowsThePageUnderItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebActivity.startWithUrl(caller, "https://pages.example/help", "帮助");
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("帮助", web.getSupportActionBar().getTitle().toString());
        ViewGroup content = web.findViewById(android.R.id.content);
        // The WebView is the only view placed in the content frame, so it sits at index 0.
        assertEquals("https://pages.example/help", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
