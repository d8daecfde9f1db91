/*
 * Shows one recipe's description, ingredients and picture from the Intent extras that CackList
 * sets, with a toolbar whose up arrow closes the screen. The floating button decodes the recipe's
 * drawable, writes it to the media store and sends it with the recipe text through a chooser.
 * Storage permission is requested when the screen opens and again on each tap.
 */
package com.zalrelio.cakerecipemarathi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelio.cakerecipemarathi.Adapter.Utils;

import java.io.ByteArrayOutputStream;

public class CackMethod extends AppCompatActivity {

    Toolbar toolbar;
    TextView tvDes,tvingred;
    ImageView ivDes;
    FloatingActionButton fab;
    LinearLayout banner;
    private String title, description = "", imagename = "",ingred = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.ShowInterstitial(getApplicationContext());

        setContentView(R.layout.activity_cack_method);
        // The title is read before findview so the toolbar can show it, and it is read again with
        // the other extras further down.
        title = getIntent().getStringExtra("title");
        findview();
        // Installs the toolbar as the action bar. The up arrow enabled below is handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        toolbar.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);
        banner = findViewById(R.id.llBanner);
        Utils.ShowBanner(banner,getApplicationContext());


        toolbar.setTitle(title);
        ingred=getIntent().getStringExtra("ingred");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("Description");
        imagename = getIntent().getStringExtra("image");

        tvDes.setText(description);
        tvingred.setText(ingred);


        // Unlike the list row, this name is not lowercased, so it must already match the drawable
        // name exactly; otherwise getIdentifier returns 0.
        int imgss = getResources().getIdentifier(imagename, "drawable", getPackageName());
        ivDes.setImageResource(imgss);
        isStoragePermissionGranted();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return value is ignored. The permission dialog is asynchronous, so this tap
                // carries on and relies on the null check after insertImage.
                isStoragePermissionGranted();
                int imgs = getResources().getIdentifier(imagename, "drawable", getPackageName());

                Bitmap icon = BitmapFactory.decodeResource(getResources(), imgs);

                Intent share = new Intent(Intent.ACTION_SEND);

                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage writes the bitmap into the shared media store and returns a content
                // URI string, which is attached as the shared stream. This write is why storage
                // permission is requested above. It returns null when the write fails, as it does
                // without that permission below API 29; then nothing is shared.
                String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
                if (imageUri == null) {
                    return;
                }
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                // Both extras use EXTRA_TEXT, so the next putExtra overwrites the title and only
                // the combined text is sent.
                share.putExtra(Intent.EXTRA_TEXT, title);
                // The shared text puts description under the first starred heading and ingred
                // under the second, then adds a store link built from the package name.
                share.putExtra(Intent.EXTRA_TEXT, "*सामग्री* \n\n " + description + "\n\n *तरीका* \n " + ingred + "\n *Application Link:-* \n https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share Using"));
            }
        });
    }

    private void findview() {

        toolbar = findViewById(R.id.toolbar);
        tvDes = findViewById(R.id.tvDes);
        ivDes = findViewById(R.id.ivDes);
        fab=findViewById(R.id.fab);
        tvingred=findViewById(R.id.tvingred);
    }

    /**
     * Returns true below API 23, where the install grant covers storage, or when the permission is
     * already granted. Otherwise it starts an asynchronous request with code 1 and returns false.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted, so the length is checked
        // before index 0 is read.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and closes the screen, which
            // returns to the list.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The transition is set before super.onBackPressed, which finishes the activity.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        super.onBackPressed();
    }
}
