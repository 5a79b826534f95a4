/*
 * Drives BaseMessageBox on a Robolectric activity and checks what reaches the overridden
 * onItemClickListener and whether the dialog stays open. Each test finds a button in the latest
 * shown dialog by its text and clicks it. One test uses custom CmdItem buttons with the command-id
 * overload. The other uses the YesNo buttons with the MsgBoxClickButtonEnum overload. The calls
 * and data fields record what each listener received.
 */
package com.cloud.resources.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.core.beans.CmdItem;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMessageBoxTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder calls = new StringBuilder();
    private Object data = null;

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, with children searched in index order; returns null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String buttonText) {
        // getLatestDialog is the dialog most recently shown; if no view carries the text, findText
        // returns null and the click throws a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), buttonText).performClick();
    }

    @Test
    public void customButtonReachesListenerWithCommandIdTargetAndData() {
        BaseMessageBox box = new BaseMessageBox() {
            @Override
            public boolean onItemClickListener(View view, String commandId, String target, Object extraData) {
                calls.append(commandId).append('@').append(target);
                data = extraData;
                return false;
            }
        };
        Object row = new Object();
        box.setContent("cancel?");
        box.setButtons(new CmdItem("cancel", "Yes, cancel"), new CmdItem("noCancel", "Keep"));
        // The target string and the row object should come back unchanged as the listener's target
        // and extraData; the row is checked by identity with assertSame.
        box.setTarget("renew", row);
        box.show(activity, DialogButtonsEnum.Custom);

        click("Keep");

        assertEquals("noCancel@renew", calls.toString());
        assertSame(row, data);
        // false from the listener keeps the box open
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void standardButtonReachesListenerAndTrueClosesTheBox() {
        final MsgBoxClickButtonEnum[] clicked = new MsgBoxClickButtonEnum[1];
        BaseMessageBox box = new BaseMessageBox() {
            @Override
            public boolean onItemClickListener(View view, MsgBoxClickButtonEnum button, String target, Object extraData) {
                clicked[0] = button;
                calls.append(target);
                data = extraData;
                return true;
            }
        };
        box.setTarget("clear");
        box.show(activity, DialogButtonsEnum.YesNo);

        // The test expects the No button of the YesNo set to carry this label.
        click("否");

        assertEquals(MsgBoxClickButtonEnum.No, clicked[0]);
        assertEquals("clear", calls.toString());
        // setTarget was given no extra data here, so the listener is expected to receive null.
        assertNull(data);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
