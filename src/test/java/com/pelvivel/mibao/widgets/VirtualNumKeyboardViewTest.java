/*
 * Builds the keypad view from code and checks its grid: twelve keys, 1 in the first position, a
 * visible delete image on the twelfth, and the finish label Done.
 */
package com.pelvivel.mibao.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvivel.mibao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VirtualNumKeyboardViewTest {

    @Test
    public void inflatesTheKeypadLayoutWithTwelveKeysInGridOrder() {
        // A null attribute set is passed, as when the view is created in code instead of from a
        // layout.
        VirtualNumKeyboardView keyboard = new VirtualNumKeyboardView(RuntimeEnvironment.getApplication(), null);
        GridView grid = keyboard.getGridView();
        assertEquals(12, grid.getAdapter().getCount());
        View one = grid.getAdapter().getView(0, null, grid);
        assertEquals("1", ((TextView) one.findViewById(R.id.btn_keys)).getText().toString());
        // Position 11 is the last of the twelve keys, and its delete image must be visible.
        View delete = grid.getAdapter().getView(11, null, grid);
        assertEquals(View.VISIBLE, delete.findViewById(R.id.imgDelete).getVisibility());
        assertEquals("Done", keyboard.getTrueFinishTv().getText().toString());
    }
}
