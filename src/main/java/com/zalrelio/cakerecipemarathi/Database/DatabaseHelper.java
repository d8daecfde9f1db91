/*
 * Serves a prebuilt SQLite database shipped in the app's assets under the name cakerecipemarathi.
 * The constructor fixes the on-device path, CheckDatabase tests whether that file opens, and
 * CopyDatabase writes the asset over it. Because onCreate creates no tables, the Cake table that
 * getCackList reads exists only if the copied file is in place. Each row of that table becomes one
 * Model.
 */
package com.zalrelio.cakerecipemarathi.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrelio.cakerecipemarathi.Adapter.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * Static, so the last constructed helper sets the path that all instances use.
     */
    private static String DATABASE_PATH = "";

    public static final String DATABASE_NAME_NEW = "cakerecipemarathi";
    private static String DATABASE_NAME = DATABASE_NAME_NEW;
    private static final int DATABASE_VERSION = 1;
    public final Context context;
    private static String TableCack = "Cake";
    private static String id = "id";
    private static String RecipeName = "RecipeName";
    private static String RecipeIngredients = "RecipeIngredients";
    private static String RecipeMethod = "RecipeMethod";
    private static String img_cack = "img_cack";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Runs only when DATABASE_VERSION is raised above the stored version. It deletes the database
     * file and copies the asset again, and a failed copy is silently ignored.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            File file = new File(DATABASE_PATH + DATABASE_NAME);
            if (file.exists())
                file.delete();
            try {
                CopyDatabase();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens the file read-write only to test it. Any failure, such as a missing file, yields
     * false, and a database that opens is closed before returning true.
     */
    public boolean CheckDatabase() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            String databasePath = DATABASE_PATH + DATABASE_NAME;
            sqLiteDatabase = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception exception) {

        }
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
        return sqLiteDatabase != null;
    }

    /**
     * Copies the asset byte for byte, 1048 bytes at a time, replacing any existing file. It throws
     * IOException if the asset or target cannot be opened.
     */
    public void CopyDatabase() throws IOException {
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        OutputStream outputStream = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1048];

        try {
            while (true) {
                int length = myInput.read(buffer);
                // A read result of 0 or -1 ends the copy. The finally block closes both streams on
                // success or error.
                if (length > 0) {
                    outputStream.write(buffer, 0, length);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        } finally {
            outputStream.close();
            myInput.close();
        }
    }


    /**
     * Reads every row of the Cake table into a new list. An empty table returns an empty list.
     */
    public ArrayList<Model> getCackList() {
        ArrayList<Model> cakeList = new ArrayList<>();
        String selectQuery = "SELECT * FROM "+ TableCack;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The Model arguments pass the image column before the method column, which is
                // different from the table's field order above.
                Model model = new Model(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getString(cursor.getColumnIndex(RecipeName)),
                        cursor.getString(cursor.getColumnIndex(RecipeIngredients)),
                        cursor.getString(cursor.getColumnIndex(img_cack)),
                        cursor.getString(cursor.getColumnIndex(RecipeMethod))
                );

                cakeList.add(model);
            } while (cursor.moveToNext());
            cursor.close();
            // Closing here also closes the helper's shared database, so the next
            // getReadableDatabase call opens it again.
            db.close();
        } else {

            cursor.close();
            db.close();
            return cakeList;
        }
        return cakeList;
    }
}
