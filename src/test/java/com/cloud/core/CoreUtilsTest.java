/*
 * Covers the static helpers in com.cloud.core: JSON parsing and serialising, and date formatting
 * and parsing. It also covers regex validation with the RuleParams patterns, MD5 hashing, URL
 * query parsing, text masking, path joining and number conversion. Each assertion pins an exact
 * output for a given input, including the fallbacks on bad input.
 */
package com.cloud.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cloud.core.encrypts.MD5Encrypt;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PathsUtils;
import com.cloud.core.utils.ValidUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreUtilsTest {

    /**
     * A plain bean with getters and setters so JsonUtils can fill and read its two fields.
     */
    public static class Item {
        private String name;
        private int count;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }

    @Test
    public void jsonRoundTripsBeansAndListsAndRejectsBadJson() {
        Item item = JsonUtils.parse("{\"name\":\"a\",\"count\":2}", Item.class);
        assertEquals("a", item.getName());
        assertEquals(2, item.getCount());
        // The array of two Items is turned into JSON text and parsed back into a list, so both
        // directions are exercised at once.
        List<Item> list = JsonUtils.parseArray(JsonUtils.toStr(new Item[]{item, item}), Item.class);
        assertEquals(2, list.size());
        assertEquals(2, list.get(1).getCount());
        // parseT gives null for malformed JSON instead of throwing, while parseArray gives an
        // empty list for an empty string.
        assertNull(JsonUtils.parseT("{not json", Item.class));
        assertTrue(JsonUtils.parseArray("", Item.class).isEmpty());
    }

    @Test
    public void datesFormatWithPatternAndSeparator() {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence the MAY constant; the milliseconds left over from
        // getInstance are dropped by these second-resolution formats.
        cal.set(2018, Calendar.MAY, 1, 8, 5, 9);
        long time = cal.getTimeInMillis();
        assertEquals("2018-05-01 08:05:09", DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, time));
        // Passing "." as the separator replaces the dashes seen in the one-argument form above,
        // giving 2018.05.01.
        assertEquals("2018.05.01", DateUtils.getDate(DateFormatEnum.YYYYMMDD, ".", time));
        // Round trip: parseDate reads the full date-time text back, and the two-digit-year format
        // shortens 2018 to 18.
        assertEquals("18-05-01 08:05:09", DateUtils.getDate(DateFormatEnum.YYMMDDHHMMSS,
                DateUtils.parseDate("2018-05-01 08:05:09").getTime()));
    }

    @Test
    public void phoneRuleAndTagExtraction() {
        assertTrue(ValidUtils.valid(RuleParams.Phone.getValue(), "13812345678"));
        // This number differs from the valid one only in its second digit; the next one is one
        // digit short, with ten digits.
        assertFalse(ValidUtils.valid(RuleParams.Phone.getValue(), "12812345678"));
        assertFalse(ValidUtils.valid(RuleParams.Phone.getValue(), "1381234567"));
        String url = "https://x.com/merchant/qrcode/redirect/abc123";
        assertTrue(ValidUtils.valid(RuleParams.Url.getValue(), url));
        // The tag pattern is filled with the path before the code and an empty second argument,
        // and matching it against url yields abc123.
        String tag = String.format(RuleParams.MatchTagBetweenContent.getValue(), "merchant/qrcode/redirect/", "");
        assertEquals("abc123", ValidUtils.matche(tag, url));
        // matche returns the matched text, here the digits in U42.
        assertEquals("42", ValidUtils.matche("[\\d]+", "U42"));
    }

    @Test
    public void md5IsStandard() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Encrypt.md5("abc"));
    }

    @Test
    public void urlAndTextHelpers() {
        // The schemeUrl value comes back percent-decoded and without the #frag fragment, while a=1
        // passes through unchanged.
        HashMap<String, String> params = GlobalUtils.getUrlParams("http://h/p?a=1&schemeUrl=x%3A%2F%2Fy#frag");
        assertEquals("1", params.get("a"));
        assertEquals("x://y", params.get("schemeUrl"));
        // The first 2 characters are kept, the next 4 become stars and the remaining 5 are kept:
        // 13 + **** + 45678.
        assertEquals("13****45678", GlobalUtils.getHideText(2, 4, "13812345678"));
        // Slashes at each join are collapsed, so every boundary ends up with exactly one.
        assertEquals("http://a/b/c", PathsUtils.combine("http://a/", "/b", "c"));
        assertEquals(0, ConvertUtils.toInt("abc"));
        // 12.7 gives 12, so the fraction is cut off rather than rounded; the non-numeric abc gives
        // 0.
        assertEquals(12, ConvertUtils.toInt("12.7"));
        // 350 / 100.0 is 3.5, which the 0.00 pattern formats as 3.50.
        assertEquals("3.50", ConvertUtils.toAmount("0.00", 350 / 100.0));
        // The empty pieces from the leading and doubled slashes do not show up, leaving a and b
        // joined by an underscore.
        assertEquals("a_b", ConvertUtils.toJoin(ConvertUtils.toList("/a//b", "/"), "_"));
    }
}
