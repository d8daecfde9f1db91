package com.zalrelio.cakerecipemarathi;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zalrelio.cakerecipemarathi.Adapter.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the animated title for SPLASH_TIME_OUT milliseconds while making sure the recipe database
 * file is in place, then opens the recipe list, CackList.
 */
public class SplashScreen extends AppCompatActivity {
    TextView splashext;
    private String DB_PATH;
    /**
     * The delay is in milliseconds, so 3000 waits three seconds before CackList starts.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private String OLD_DB, NEW_DB;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Utils.valueDataList();
        DatabaseHandleMethod();

        getSupportActionBar().hide();
        splashext = findViewById(R.id.splashext);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ArizonaTumbleweedBold.ttf");
        splashext.setTypeface(font);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        mAnimation.reset();
        splashext.clearAnimation();
        splashext.startAnimation(mAnimation);

        // Repeating the call only removes OLD_DB if it has reappeared. The copy runs only while
        // NEW_DB is missing.
        DatabaseHandleMethod();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashScreen.this, CackList.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Leaving with back before the delay ends cancels the start of CackList.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Deletes OLD_DB and, if NEW_DB is absent from the app's databases folder, copies it from
     * assets. Failures are only printed, so startup goes on even without the file.
     */
    private void DatabaseHandleMethod() {
        // The parent of the files dir is the app's data directory, so this is the databases folder
        // Android's SQLite helpers use by default.
        DB_PATH = getFilesDir().getParent() + "/" + "databases" + "/";

        OLD_DB = "cackdb0";
        NEW_DB = "cakerecipemarathi";

        try {

            File olddb = new File(DB_PATH, OLD_DB);
            if (olddb.exists()) {
                olddb.delete();
            }
            // An existing file is kept as it is, so a newer asset only reaches devices that do not
            // have the file yet.
            File file = new File(DB_PATH, NEW_DB);
            //check database exit or not
            if (file.exists()) {

            } else {
                //if doesn't exit than copy database
                try {
                    CopyDatabase(NEW_DB);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy database from assets folder into the internal
     * application databases directory.
     *
     * @throws IOException
     */
    private void CopyDatabase(String dbName) throws IOException {

        // mkdir creates only the databases folder itself. Its parent is the app's own data
        // directory.
        File outFile = new File(DB_PATH);
        //if database not exit than make directory.
        if (!outFile.exists()) {
            outFile.mkdir();
        }
        String outFileName = DB_PATH + dbName;

        // The asset name must equal dbName exactly, because the same name is used for both the
        // source and the destination.
        InputStream myInput = getAssets().open(dbName);
        OutputStream myOutput = new FileOutputStream(outFileName);
        // The buffer size only sets the chunk size. The loop ends when read returns -1 at end of
        // stream.
        byte[] buffer = new byte[1048];
        int length;
        try {
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } catch (IOException e) {
            // A partial file would pass the exists check for good, so the next start copies again.
            new File(outFileName).delete();
            throw e;
        } finally {
            myOutput.close();
            myInput.close();
        }


    }
}
