/*
 * Tests ShowFristWarnDialog on a plain activity: its fluent setters, which button runs which
 * listener, confirm-only mode, the title tap, and back. Listeners append a name to calls, so each
 * test checks both which callbacks ran and in what order.
 */
package com.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowFristWarnDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private ShowFristWarnDialog.onClickListener record(String name) {
        return dialog -> calls.add(name);
    }

    /**
     * Shared with LauncherActivityTest. Idling first lets a pending show finish; both down and up
     * are sent because a dialog acts on back at key up; idling after runs any dismissal this
     * queued.
     */
    static void pressBack(ShowFristWarnDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogFromThePlainConstructorTakesItsTextsAndListeners() {
        ShowFristWarnDialog dialog = new ShowFristWarnDialog(activity)
                .setTitle("标题")
                .setTitleGravity(Gravity.CENTER)
                .setContent("")
                .setContentGravity(Gravity.RIGHT)
                .setLeftClickListerner("取消", record("left"))
                .setRightClickListerner("确定", record("right"));
        dialog.show();
        assertEquals("标题", dialog.dialogTitleText.getText().toString());
        assertEquals(Gravity.CENTER, dialog.dialogTitleText.getGravity());
        assertTrue(dialog.dialogContentText.getText().toString().contains("《用户协议》和《隐私协议》"));
        // Only horizontal bits are compared, since the gravity also carries a vertical part.
        assertEquals(Gravity.RIGHT, dialog.dialogContentText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Each button hides the dialog and runs its own listener, btnSure the right and btnCancel
        // the left, giving the order right then left.
        dialog.btnSure.performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.btnCancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("right", "left"), calls);
    }

    @Test
    public void confirmOnlyHidesTheCancelButton() {
        // No show is needed, since the buttons exist once getDialog returns; the flag toggles
        // btnCancel between GONE and VISIBLE.
        ShowFristWarnDialog dialog = ShowFristWarnDialog.getDialog(activity).isComfirmOnly(true);
        assertEquals(View.GONE, dialog.btnCancel.getVisibility());
        dialog.isComfirmOnly(false);
        assertEquals(View.VISIBLE, dialog.btnCancel.getVisibility());
    }

    @Test
    public void titleTapCallsBackAndKeepsTheDialog() {
        // The listener given to setContentClickListerner fires on a title tap, and the dialog
        // stays open.
        ShowFristWarnDialog dialog = ShowFristWarnDialog.getDialog(activity).setContentClickListerner(record("title"));
        dialog.show();
        dialog.dialogTitleText.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("title"), calls);
    }

    @Test
    public void backCancelsUntilTheLeftListenerIsSet() {
        // Built cancelable with a cancel listener, the dialog closes on back and the listener runs
        // once.
        ShowFristWarnDialog dialog = new ShowFristWarnDialog(activity, true, d -> calls.add("cancel"));
        dialog.show();
        pressBack(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel"), calls);

        // After setLeftClickListerner, even with a null listener, back no longer closes the
        // dialog.
        dialog.setLeftClickListerner("取消", null).show();
        pressBack(dialog);
        assertTrue(dialog.isShowing());
    }
}
