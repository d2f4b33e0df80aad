/*
 * Builds MainActivity through its full setup and checks the root view set as its content:
 * component zmkh, not Fabric, and concurrentRoot false in its app properties.
 */
package com.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheZmkhRootViewWithFabricAndConcurrentRootOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ReactRootView rootView = (ReactRootView) content.getChildAt(0);
        assertEquals("zmkh", rootView.getJSModuleName());
        assertFalse(rootView.isFabric());
        // The default of true makes a missing key fail the check.
        assertFalse(rootView.getAppProperties().getBoolean("concurrentRoot", true));
    }
}
