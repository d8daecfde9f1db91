/*
 * Checks how Utils turns remote settings into MyPreference values and how the stored values then
 * gate interstitial and banner ads. The settings come from a JSON file whose path the
 * firebase.database.file system property holds, and the listener is answered by a task posted to
 * the main looper, so each read and each ad callback needs the looper idled before anything is
 * asserted. MyPreference is static and is backed by the ATAWALLPAPER preferences, which
 * Robolectric gives each test fresh, so every test sets the counters it relies on. The gating
 * tests change one value at a time, starting from a passing state, to show which rule blocks.
 */
package com.zalrelio.cakerecipemarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalrelio.cakerecipemarathi.Adapter.MyPreference;
import com.zalrelio.cakerecipemarathi.Adapter.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * System properties outlive a single test, so a path left set here would point the next test's
     * read at a file its TemporaryFolder has already deleted.
     */
    @After
    public void clearDataFile() {
        System.clearProperty("firebase.database.file");
    }

    /** Points the database stand-in at a file holding the app's node, without the child named. */
    private void remoteNode(String without) throws Exception {
        // Every child the reader needs, all as strings except AD_INTERVAL, which goes in as a JSON
        // number.
        JSONObject node = new JSONObject()
                .put("APP_ID", "app-1").put("INTERSTITIAL", "inter-1").put("REWARDED_VIDEO", "video-1")
                .put("BANNER", "banner-1").put("BANNER_2", "banner-2").put("AD_STATUS", "1")
                .put("FORCE_UPDATE", "0").put("APP_VERSION", "1.5").put("AD_INTERVAL", 60000);
        // A name that is not among the keys, as in the first test, leaves the node whole.
        node.remove(without);
        File file = folder.newFile();
        // The node sits under the root's cakerecipemarathi child, and DatabaseReference walks the
        // path one name at a time to reach it.
        Files.write(file.toPath(), new JSONObject().put("cakerecipemarathi", node).toString().getBytes("UTF-8"));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /**
     * Loading and opening the ad both happen in posted callbacks, so the looper is idled before
     * comparing; the ad counts as shown only when AD_OPEN_COUNT rose by exactly one.
     */
    private static boolean interstitialOpens() {
        int opens = MyPreference.getAD_OPEN_COUNT();
        Utils.ShowInterstitial(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        return MyPreference.getAD_OPEN_COUNT() == opens + 1;
    }

    @Test
    public void remoteSettingsAreStoredInThePreferencesFile() throws Exception {
        // A value stored beforehand, so that the empty result checked below proves the read
        // overwrote INTERSTITIAL_STATIC even though the node has no such child.
        MyPreference.setINTERSTITIAL_STATIC("old");
        remoteNode("");

        Utils.valueDataList();
        // Delivers the posted listener call; before this, nothing has been stored.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("app-1", MyPreference.getAPP_ID());
        assertEquals("inter-1", MyPreference.getINTERSTITIAL());
        assertEquals("video-1", MyPreference.getREWARDED_VIDEO());
        assertEquals("banner-1", MyPreference.getBanner());
        assertEquals("banner-2", MyPreference.getBANNER_STATIC());
        assertEquals("", MyPreference.getINTERSTITIAL_STATIC());
        assertEquals("1", MyPreference.getAD_STATUS());
        assertEquals("0", MyPreference.getFORCE_UPDATE());
        // The string 1.5 from the node comes back as the float 1.5.
        assertEquals(1.5f, MyPreference.getAPP_VERSION(), 0f);
        assertEquals(60000L, MyPreference.getAD_INTERVAL());
        // Reads the raw preferences file, which shows the value was written there and is not only
        // held in memory.
        assertEquals("banner-2", RuntimeEnvironment.getApplication()
                .getSharedPreferences("ATAWALLPAPER", Context.MODE_PRIVATE).getString("BANNER_STATIC", null));
    }

    @Test
    public void aNodeMissingAChildStoresNothing() throws Exception {
        // Set first so that an unchanged 0 afterwards shows that a node missing even one child
        // leaves every setting as it was, while APP_ID stays empty.
        MyPreference.setAD_STATUS("0");
        remoteNode("BANNER_2");

        Utils.valueDataList();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0", MyPreference.getAD_STATUS());
        assertEquals("", MyPreference.getAPP_ID());
    }

    @Test
    public void unreadableSettingsAreLogged() {
        // A path that is never created, so the read fails and the listener's onCancelled path runs
        // instead of onDataChange.
        System.setProperty("firebase.database.file", new File(folder.getRoot(), "absent.json").getPath());

        Utils.valueDataList();
        shadowOf(Looper.getMainLooper()).idle();

        // The failure is logged under the tag Error, with a message that starts with fire:-.
        assertTrue(ShadowLog.getLogsForTag("Error").get(0).msg.startsWith("fire:-"));
        assertEquals("", MyPreference.getAD_STATUS());
    }

    @Test
    public void interstitialShowsOnlyWithinTheRules() {
        Utils.CurrentDateCheck();
        MyPreference.setAD_INTERVAL(60000L);
        // AD_STATUS has not been set yet and fresh preferences give it as empty, so the ad stays
        // shut.
        assertFalse(interstitialOpens());

        MyPreference.setAD_STATUS("1");
        // From here on each value breaks one rule and is then put back: 40 opens, 4 clicks, or a
        // skip time an hour ahead each keep the ad shut, while 3 clicks and a skip time of 0 let
        // it through.
        MyPreference.setAD_OPEN_COUNT(40);
        assertFalse(interstitialOpens());
        MyPreference.setAD_OPEN_COUNT(0);
        MyPreference.setAD_CLICK(4);
        assertFalse(interstitialOpens());
        MyPreference.setAD_CLICK(3);
        MyPreference.setAD_SKIP_TIME(System.currentTimeMillis() + 3600000L);
        assertFalse(interstitialOpens());
        MyPreference.setAD_SKIP_TIME(0L);

        // After a show, AD_DISPLAY_TIME is at least the moment of the call plus AD_INTERVAL (60000
        // ms), so a second call made straight away is refused.
        long before = System.currentTimeMillis();
        assertTrue(interstitialOpens());
        assertTrue(MyPreference.getAD_DISPLAY_TIME() >= before + 60000L);
        assertFalse(interstitialOpens());
    }

    @Test
    public void aNewDayResetsTheCounters() {
        // A date in the past: CurrentDateCheck compares it with today's yyyyMMdd string, stores
        // today and zeroes the four counters.
        MyPreference.setDATE("20000101");
        MyPreference.setAD_OPEN_COUNT(40);
        MyPreference.setAD_CLICK(4);
        MyPreference.setAD_SKIP_TIME(123L);
        MyPreference.setVIDEO_WATCH_COUNT(2);

        Utils.CurrentDateCheck();

        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), MyPreference.getDATE());
        assertEquals(0, MyPreference.getAD_OPEN_COUNT());
        assertEquals(0, MyPreference.getAD_CLICK());
        assertEquals(0L, MyPreference.getAD_SKIP_TIME());
        assertEquals(0, MyPreference.getVIDEO_WATCH_COUNT());

        // On the same day a second check leaves a counter set after the reset alone, so 2 stays 2.
        MyPreference.setAD_CLICK(2);
        Utils.CurrentDateCheck();
        assertEquals(2, MyPreference.getAD_CLICK());
    }

    @Test
    public void bannersAppearOnlyWhenTheRulesPass() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout layout = new LinearLayout(context);
        MyPreference.setBanner("banner-1");
        MyPreference.setBANNER_STATIC("banner-2");
        MyPreference.setAD_STATUS("1");

        // Two calls still leave a single child, so each call empties the layout before it adds its
        // banner.
        Utils.ShowBanner(layout, context);
        Utils.ShowBanner(layout, context);
        assertEquals(1, layout.getChildCount());
        AdView banner = (AdView) layout.getChildAt(0);
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals("banner-1", banner.getAdUnitId());
        // A tap on the banner raises AD_CLICK from 0 to 1, and the rectangle's tap below raises it
        // to 2.
        banner.performClick();
        assertEquals(1, MyPreference.getAD_CLICK());

        // The rectangle takes the banner's place as child 0 and uses the BANNER_STATIC unit
        // instead of Banner.
        Utils.ShowBannerRectangle(layout, context);
        AdView rectangle = (AdView) layout.getChildAt(0);
        assertSame(AdSize.MEDIUM_RECTANGLE, rectangle.getAdSize());
        assertEquals("banner-2", rectangle.getAdUnitId());
        rectangle.performClick();
        assertEquals(2, MyPreference.getAD_CLICK());

        // Each refused call below also empties the layout, so a banner already shown is removed: 4
        // clicks, a skip time an hour ahead, and AD_STATUS 0 each leave 0 children.
        MyPreference.setAD_CLICK(4);
        Utils.ShowBanner(layout, context);
        assertEquals(0, layout.getChildCount());
        MyPreference.setAD_CLICK(0);
        MyPreference.setAD_SKIP_TIME(System.currentTimeMillis() + 3600000L);
        Utils.ShowBannerRectangle(layout, context);
        assertEquals(0, layout.getChildCount());
        MyPreference.setAD_SKIP_TIME(0L);
        MyPreference.setAD_STATUS("0");
        Utils.ShowBanner(layout, context);
        assertEquals(0, layout.getChildCount());
    }
}
