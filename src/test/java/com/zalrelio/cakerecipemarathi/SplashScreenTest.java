/*
 * Checks the splash screen's start: it removes the old cackdb0 file, copies the cakerecipemarathi
 * asset into the app's databases folder only when no file of that name is there, hides the action
 * bar, shows the app name in its own typeface, and after three seconds starts CackList and
 * finishes itself.
 */
package com.zalrelio.cakerecipemarathi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static File databases() {
        // The databases folder sits beside the files folder, in the app's data directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir().getParent(), "databases");
    }

    @Test
    public void freshStartPutsTheDatabaseInPlaceAndOpensTheListAfterThreeSeconds() throws Exception {
        // A one-byte file under the old name cackdb0, which the splash screen is expected to
        // delete.
        File old = new File(databases(), "cackdb0");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[]{1});

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertFalse(old.exists());
        byte[] asset;
        try (InputStream in = splash.getAssets().open("cakerecipemarathi")) {
            asset = in.readAllBytes();
        }
        // Byte equality with the asset shows that the file was copied whole.
        assertArrayEquals(asset, Files.readAllBytes(new File(databases(), "cakerecipemarathi").toPath()));
        assertFalse(splash.getSupportActionBar().isShowing());
        TextView title = splash.findViewById(R.id.splashext);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        // Any typeface other than the default shows that one was set on the title.
        assertNotSame(Typeface.DEFAULT, title.getTypeface());

        // Until the delay has run the screen stays open; once three seconds pass it starts
        // CackList and is finishing.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CackList.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartKeepsTheDatabaseThatIsThere() throws Exception {
        File db = new File(databases(), "cakerecipemarathi");
        db.getParentFile().mkdirs();
        // A single byte, 7, that no real database holds, so finding it unchanged afterwards shows
        // the splash only checks that the file exists and never reads or replaces its contents.
        Files.write(db.toPath(), new byte[]{7});

        Robolectric.buildActivity(SplashScreen.class).setup();

        assertArrayEquals(new byte[]{7}, Files.readAllBytes(db.toPath()));
    }
}
