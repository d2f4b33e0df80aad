/*
 * Drives LauncherActivity from the manifest's launcher intent and checks both paths. With the
 * first-launch flag unset, it shows the agreement dialog on a fullscreen screen, and accepting,
 * declining or following a link each lead where expected. With the flag set, no dialog appears and
 * the main screen opens after a delay. The helpers launch, dialog and link hold the steps the
 * tests share.
 */
package com.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names, as Android does. */
    private LauncherActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.pelnovel");
        // Guards that the manifest still names LauncherActivity, so the tests exercise the real
        // entry point.
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private ShowFristWarnDialog dialog() {
        // Runs queued main-thread work first, so a dialog shown from posted work is already
        // registered when the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A dialog of another type makes the cast throw; null passes through, which the
        // later-launch test relies on.
        return (ShowFristWarnDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the one clickable span that covers exactly the first occurrence of text; the count
     * and bounds checks fail if the span is missing, doubled or shifted, and also if text is
     * absent.
     */
    private static ClickableSpan link(ShowFristWarnDialog dialog, String text) {
        Spanned content = (Spanned) dialog.dialogContentText.getText();
        int start = content.toString().indexOf(text);
        ClickableSpan[] spans = content.getSpans(start, start + text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, content.getSpanStart(spans[0]));
        assertEquals(start + text.length(), content.getSpanEnd(spans[0]));
        return spans[0];
    }

    @Test
    public void firstLaunchShowsTheAgreementDialogOnAFullScreenLaunchScreen() {
        LauncherActivity activity = launch();
        // FLAG_FULLSCREEN is one bit among the window flags, so it is tested with a mask.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Passes whether the activity has no action bar or a hidden one.
        assertTrue(activity.getSupportActionBar() == null || !activity.getSupportActionBar().isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast needs the root view's background to be a plain ColorDrawable; its colour is
        // compared with the resolved colour resource.
        assertEquals(context.getColor(R.color.launch_background), ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        ShowFristWarnDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议及隐私政策", dialog.dialogTitleText.getText().toString());
        assertTrue(dialog.dialogContentText.getText().toString().startsWith("亲爱的用户,感谢您信任并使用"));
        for (String text : new String[] {"《用户协议》", "《隐私协议》"}) {
            // updateDrawState writes the span's colour into a fresh paint, where it can be read
            // back.
            TextPaint paint = new TextPaint();
            link(dialog, text).updateDrawState(paint);
            assertEquals(Color.RED, paint.getColor());
        }
        assertEquals("取消", dialog.btnCancel.getText().toString());
        assertEquals("确定", dialog.btnSure.getText().toString());

        // Outside touches, back and a title tap must all leave the dialog open, so only its
        // buttons close it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        ShowFristWarnDialogTest.pressBack(dialog);
        assertTrue(dialog.isShowing());
        dialog.dialogTitleText.performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void acceptStoresTheFlagAndOpensTheMainScreen() {
        LauncherActivity activity = launch();
        ShowFristWarnDialog dialog = dialog();
        // One click must dismiss the dialog, clear the first-launch flag, start MainActivity and
        // finish the launcher.
        dialog.btnSure.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(StorageHelper.isFirst());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFinishesAndAsksAgainNextLaunch() {
        LauncherActivity activity = launch();
        ShowFristWarnDialog first = dialog();
        // Declining finishes without starting anything and leaves isFirst true, so the next launch
        // shows a new dialog.
        first.btnCancel.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(StorageHelper.isFirst());

        launch();
        ShowFristWarnDialog second = dialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LauncherActivity activity = launch();
        ShowFristWarnDialog dialog = dialog();
        // Each row holds the link text in the content, the URL the page must load, and the page
        // title.
        String[][] links = {
                {"《用户协议》", "https://policy.example/api/Guize/xieYi", "用户协议"},
                {"《隐私协议》", "https://policy.example/api/Guize/yinsi", "隐私政策"}};
        for (String[] link : links) {
            // Calling onClick directly acts like a tap; the intent it starts from the launcher is
            // replayed into a real CommonWebActivity to read its title and URL.
            link(dialog, link[0]).onClick(dialog.dialogContentText);
            Intent started = shadowOf(activity).getNextStartedActivity();
            CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, started).setup().get();
            assertEquals(link[2], web.getTitle().toString());
            ViewGroup content = web.findViewById(android.R.id.content);
            assertEquals(link[1], shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
        // Following the links leaves the agreement dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void laterLaunchOpensTheMainScreenAfterThreeSeconds() throws InterruptedException {
        StorageHelper.init(context);
        // Clears the first-launch flag before the launcher is built, so launch takes the path
        // without the dialog.
        StorageHelper.notFirst();
        long start = System.currentTimeMillis();
        LauncherActivity activity = launch();
        assertNull(dialog());
        // Nothing starts at once; peek leaves the queue untouched for the check at the end.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Wall-clock polling every 50 ms with a 10_000 ms ceiling bounds the wait; if the launcher
        // never finishes, the loop ends and the asserts below fail.
        while (!activity.isFinishing() && System.currentTimeMillis() < start + 10_000) {
            Thread.sleep(50);
        }
        // For example, a finish seen at 3050 ms after start passes, while one at 2900 ms fails.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
