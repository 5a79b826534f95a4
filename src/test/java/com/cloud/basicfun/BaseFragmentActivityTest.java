/*
 * Checks the activity's typed accessors for its launch-intent extras. Present keys return their
 * stored values, and absent keys return a caller-given default or an empty string. A key that is
 * present with a null value returns null rather than the default.
 */
package com.cloud.basicfun;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /**
     * Only create() is driven on the Robolectric controller, which is enough for the accessor
     * reads; the intent is attached when the activity is built.
     */
    private BaseFragmentActivity start(Intent intent) {
        return Robolectric.buildActivity(BaseFragmentActivity.class, intent).create().get();
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        Intent intent = new Intent().putExtra("name", "abc").putExtra("count", 5);
        BaseFragmentActivity activity = start(intent);

        assertEquals("abc", activity.getStringBundle("name"));
        assertEquals(5, activity.getIntBundle("count"));
        // The one-argument string accessor yields an empty string for an absent key, not null.
        assertEquals("", activity.getStringBundle("missing"));
        assertEquals(7, activity.getIntBundle("missing", 7));
        assertEquals(9L, activity.getLongBundle("missing", 9L));
        assertTrue(activity.getBooleanBundle("missing", true));
        assertEquals(1.5, activity.getDoubleBundle("missing", 1.5), 0);
    }

    @Test
    public void presentNullKeyGivesNullObjectNotDefault() {
        Intent intent = new Intent().putExtra("obj", (String) null);
        BaseFragmentActivity activity = start(intent);

        // The key exists with a null String, so the key's presence, not its value, decides that
        // the default "def" is skipped; the absent key "other" gets it.
        assertNull(activity.getObjectBundle("obj", "def"));
        assertEquals("def", activity.getObjectBundle("other", "def"));
    }
}
