/*
 * Resolves scheme URIs against the scheme-to-page mapping file in assets and records each outcome.
 * Each match adds a GoConfigItem to resolved, and each miss bumps the counter in noMatch. A match
 * needs the configured scheme and host plus a mapped path, and query parameters come back under
 * their mapped names as typed values.
 */
package com.cloud.basicfun.jumps;

import android.net.Uri;

import com.cloud.basicfun.schemes.BaseSchemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoPagerTransformerTest {

    /** The app's own scheme mapper shipped in assets. */
    private final BaseSchemeConfig config = new BaseSchemeConfig().setScheme("mibaostore").setHost("tenancy")
            .setSchemeAssetsConfigName("scheme_view_mapper.json");

    private final List<GoConfigItem> resolved = new ArrayList<>();
    /**
     * A one-element array so the miss lambda can increment the count it captures.
     */
    private final int[] noMatch = {0};

    /**
     * Each call uses a fresh transformer, so results accumulate only in the two fields above,
     * across every call in a test.
     */
    private void resolve(String uri) {
        new GoPagerTransformer().getGoConfigByScheme(RuntimeEnvironment.getApplication(), Uri.parse(uri), config,
                resolved::add, () -> noMatch[0]++, null);
    }

    @Test
    public void schemeUriResolvesToItsPageAndTypedParams() {
        resolve("mibaostore://tenancy/goodsDetail?goodsId=42&title=Phone");

        assertEquals(1, resolved.size());
        GoConfigItem item = resolved.get(0);
        assertEquals("SelfSupportGoodsDetailsActivity", item.getPageName());
        // goodsId arrives as the text 42 in the query but comes back under GOODS_ID as an Integer,
        // since assertEquals boxes the expected 42 and compares with equals.
        assertEquals(42, item.getParams().get("GOODS_ID"));
        assertEquals("Phone", item.getParams().get("TITLE"));
        assertEquals(0, noMatch[0]);
    }

    @Test
    public void unknownPathOrForeignSchemeResolvesToNone() {
        resolve("mibaostore://tenancy/nothingHere");
        resolve("otherapp://tenancy/goodsDetail?goodsId=42");
        resolve("mibaostore://tenancy/");

        assertTrue(resolved.isEmpty());
        // Three misses (an unmapped path, a foreign scheme and an empty path) each reach the miss
        // callback once, and none reaches the match callback.
        assertEquals(3, noMatch[0]);
    }
}
