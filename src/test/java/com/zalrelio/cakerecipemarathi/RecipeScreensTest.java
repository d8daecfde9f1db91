/*
 * Drives the recipe screens the way the app reaches them: the splash screen places the database
 * and, after its delay, starts CackList, whose list rows each open CackMethod with that row's
 * values passed as extras. The tests check the rows against the asset's four recipes, the extras
 * and transition of a tap, what the recipe screen shows and how it closes, and the share button
 * both when the image save fails and when it succeeds.
 */
package com.zalrelio.cakerecipemarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecipeScreensTest {

    /** The app's own way in: the splash screen puts the database in place and opens the list. */
    private static CackList startList() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen starts the list only after a delay; three seconds is enough for it to
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Building the list from the splash's own intent means it opens against a database the
        // splash has already copied.
        return Robolectric.buildActivity(CackList.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Taps the row and returns the intent it starts. */
    private static Intent tap(CackList list, int position) {
        ListView lv = list.findViewById(R.id.lvcack);
        // The view passed is null and the id is 0, so the list's response can depend on the
        // position alone.
        lv.performItemClick(null, position, 0);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listShowsEveryRecipeOfTheAssetWithItsImage() {
        CackList list = startList();
        ListView lv = list.findViewById(R.id.lvcack);
        // The rows follow the asset's order, each with the drawable whose name the row stores.
        String[] titles = {"चॉकलेट केक", "व्हॅनिला केक", "केळीचा केक", "रवा केक"};
        int[] images = {R.drawable.chocolate_cake, R.drawable.vanilla_cake, R.drawable.banana_cake, R.drawable.rava_cake};

        assertEquals(titles.length, lv.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tvracipename)).getText().toString());
            ImageView image = row.findViewById(R.id.iVCatList);
            // getCreatedFromResId tells which drawable resource the image was made from.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensTheRecipeWithThatRowsExtras() {
        CackList list = startList();

        Intent intent = tap(list, 1);

        assertEquals(CackMethod.class.getName(), intent.getComponent().getClassName());
        // Position 1 gives id 2: positions count from 0 while the asset's ids start at 1.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("व्हॅनिला केक", intent.getStringExtra("title"));
        // The extra keys differ in case, Description against ingred; the first holds the
        // ingredients and the second the numbered method.
        assertTrue(intent.getStringExtra("Description").startsWith("दीड कप मैदा"));
        assertEquals("vanilla_cake", intent.getStringExtra("image"));
        assertTrue(intent.getStringExtra("ingred").startsWith("१. लोणी"));
        // The tap asks for a fade_in and fade_out transition into the recipe screen.
        assertEquals(R.anim.fade_in, shadowOf(list).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(list).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void recipeScreenShowsTheRecipeAndUpOrBackCloseIt() {
        Intent intent = tap(startList(), 0);
        CackMethod method = Robolectric.buildActivity(CackMethod.class, intent).setup().get();

        assertEquals("चॉकलेट केक", ((Toolbar) method.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(intent.getStringExtra("Description"), ((TextView) method.findViewById(R.id.tvDes)).getText().toString());
        assertEquals(intent.getStringExtra("ingred"), ((TextView) method.findViewById(R.id.tvingred)).getText().toString());
        ImageView image = method.findViewById(R.id.ivDes);
        assertEquals(R.drawable.chocolate_cake, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The recipe screen asks for WRITE_EXTERNAL_STORAGE as it starts; the share test grants it
        // before tapping.
        assertTrue(Arrays.asList(shadowOf(method).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Both the toolbar's home item and the back key finish the screen.
        shadowOf(method).clickMenuItem(android.R.id.home);
        assertTrue(method.isFinishing());

        CackMethod other = Robolectric.buildActivity(CackMethod.class, intent).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void fabSharesTheImageAndBothTexts() {
        Intent intent = tap(startList(), 2);
        CackMethod method = Robolectric.buildActivity(CackMethod.class, intent).setup().get();
        // Granted here, so the taps below reach the image save instead of being stopped by the
        // missing permission.
        shadowOf(method.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A full disk fails the media store's first write: nothing is shared and the screen stays.
        ShadowContentResolver media = shadowOf(method.getContentResolver());
        // Starting the ids at 0 makes the first insert come back as .../1, the URI the failing
        // stream below is registered for; the second tap's insert gets .../2, which has no stream
        // registered, so its save goes through.
        media.setNextDatabaseIdForInserts(0);
        media.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void close() throws IOException {
                // Accepts every byte and fails only on close, as a full disk does when the data is
                // flushed.
                throw new IOException("No space left on device");
            }
        });
        // Clears what was started before, so the null check below sees only what the first tap
        // starts.
        shadowOf(method).clearNextStartedActivities();
        method.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(method).getNextStartedActivity());

        method.findViewById(R.id.fab).performClick();

        Intent chooser = shadowOf(method).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND of image/jpeg carrying the saved image's URI and a text
        // that joins both recipe texts with the app's Play Store link.
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(intent.getStringExtra("Description")));
        assertTrue(text.contains(intent.getStringExtra("ingred")));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.zalrelio.cakerecipemarathi"));
    }
}
