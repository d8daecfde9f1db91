/*
 * Exercises DatabaseHelper on the fixed device path
 * /data/data/<package>/databases/cakerecipemarathi in one sequence: CheckDatabase is false before
 * any copy, true after CopyDatabase, and onUpgrade replaces a damaged file with a byte-for-byte
 * copy of the cakerecipemarathi asset. The folders are made beforehand and removed afterwards,
 * because the path is absolute on the machine running the test.
 */
package com.zalrelio.cakerecipemarathi.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void helperChecksCopiesAndRecopiesAtTheDevicePath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        // The helper writes to the device path, so the test makes it here and removes it after.
        File data = new File("/data");
        // Notes whether /data existed, so the cleanup removes it only when this test created it.
        boolean madeData = !data.exists();
        File dir = new File("/data/data/" + context.getPackageName() + "/databases");
        File db = new File(dir, "cakerecipemarathi");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try {
            assertFalse(helper.CheckDatabase());

            helper.CopyDatabase();
            assertTrue(helper.CheckDatabase());

            // Text that is no database, so equality with the asset afterwards can only come from
            // onUpgrade copying again.
            Files.write(db.toPath(), "not a database".getBytes("UTF-8"));
            // onUpgrade is given no database object and versions 1 to 2; the recopy shown below
            // runs all the same.
            helper.onUpgrade(null, 1, 2);
            byte[] asset;
            try (InputStream in = context.getAssets().open("cakerecipemarathi")) {
                asset = in.readAllBytes();
            }
            assertArrayEquals(asset, Files.readAllBytes(db.toPath()));
        } finally {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
            dir.getParentFile().delete();
            if (madeData) {
                new File("/data/data").delete();
                data.delete();
            }
        }
    }
}
