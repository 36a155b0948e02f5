package com.example.innovation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.innovation.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives the test a real application Context, which the SharedPreferences behind the
 * permission check need.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void theServersNullTextCountsAsEmpty() {
        // The literal text "null" and whitespace both count as empty, but "0" is a value.
        assertTrue(Util.isEmpty("null"));
        assertTrue(Util.isEmpty(" "));
        assertFalse(Util.isEmpty("0"));
    }

    @Test
    public void aPermissionIsGrantedOnlyByItsExactCode() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored codes are a JSON array string under the key given to checkAuthority.
        SharedPrefUtils.setString(context, "code", "[\"appcomSample_delete\"]");
        assertTrue(CommonUtils.checkAuthority(context, "code", Constants.appcomSample_delete));
        assertFalse(CommonUtils.checkAuthority(context, "code", Constants.appcomSample_select));
        SharedPrefUtils.clear(context);
        assertFalse(CommonUtils.checkAuthority(context, "code", Constants.appcomSample_delete));
    }

    @Test
    public void datesCompareByDayAndMinutesCountBetweenTimes() throws Exception {
        assertTrue(CommonUtils.compare("2026-12-09", "2026-12-10"));
        // The comparison is strict, so the same day gives false.
        assertFalse(CommonUtils.compare("2026-12-10", "2026-12-10"));
        // The later time comes first: 2 days and 1 minute is 2 × 1440 + 1 = 2881 minutes, returned
        // as a String.
        assertEquals("2881", Util.getMinPoor(Util.getDate("2026-12-03 00:01", "yyyy-MM-dd HH:mm"),
                Util.getDate("2026-12-01 00:00", "yyyy-MM-dd HH:mm")));
    }
}
