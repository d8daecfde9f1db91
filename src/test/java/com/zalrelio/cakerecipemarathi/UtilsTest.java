/*
 * Checks the Utils helpers that need a screen or the application: the network check, with its
 * optional warning dialog, the app's version name, and short toasts. ConnectivityManager's shadow
 * is given a NetworkInfo for mobile and for wifi before each check, so the result depends only on
 * those two states.
 */
package com.zalrelio.cakerecipemarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.zalrelio.cakerecipemarathi.Adapter.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Replaces both the mobile and the wifi entries, so no state from an earlier call stays
     * behind.
     */
    private static void network(Activity activity, NetworkInfo.State mobile, NetworkInfo.State wifi) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
    }

    private static NetworkInfo info(int type, NetworkInfo.State state) {
        // Any state other than DISCONNECTED is treated as available, with the detailed state
        // CONNECTING; DISCONNECTED gives unavailable and detailed DISCONNECTED.
        boolean available = state != NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = available ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailed, type, 0, available, state);
    }

    @Test
    public void networkCheckWarnsOnlyWhenAskedAndOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // One network up is enough: wifi CONNECTED with mobile down, then mobile only CONNECTING
        // with wifi down, both give true.
        network(activity, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED);
        assertTrue(Utils.isNetworkAvailable(activity, true));
        network(activity, NetworkInfo.State.CONNECTING, NetworkInfo.State.DISCONNECTED);
        assertTrue(Utils.isNetworkAvailable(activity, true));
        network(activity, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        // Offline with the warning turned off gives false and opens no dialog at all.
        assertFalse(Utils.isNetworkAvailable(activity, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Offline with the warning on opens a dialog that cannot be cancelled, titled with the app
        // name, showing the not-connected message and a single OK button.
        assertFalse(Utils.isNetworkAvailable(activity, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.intertnet_not_connected), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void appVersionComesFromTheManifestAndToastsAreShort() {
        // The version name comes from the manifest, which is 1.0 in this build.
        assertEquals("1.0", Utils.getCurrentAppVersion());

        // ShowToast takes only the text and shows it with LENGTH_SHORT.
        Utils.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
