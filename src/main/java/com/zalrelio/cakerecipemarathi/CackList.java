/*
 * Lists recipes loaded through DatabaseHelper and opens the detail screen for the tapped one.
 * onCreate requests an interstitial, fills the banner container, loads rows into a static list and
 * binds that list to the ListView through CackListAdapter. The click listener copies the tapped
 * row's fields into Intent extras for CackMethod.
 */
package com.zalrelio.cakerecipemarathi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalrelio.cakerecipemarathi.Adapter.CackListAdapter;
import com.zalrelio.cakerecipemarathi.Adapter.Model;
import com.zalrelio.cakerecipemarathi.Adapter.Utils;
import com.zalrelio.cakerecipemarathi.Database.DatabaseHelper;

import java.util.ArrayList;

public class CackList extends AppCompatActivity {

    ListView lvsweetracipes;
    /**
     * This list is static and the click listener reads it by position, so it must stay the same
     * list the adapter shows or a tap opens the wrong recipe.
     */
    public static ArrayList<Model> CategoryList;
    private CackListAdapter adapter;
    private DatabaseHelper mDatabaseHelper;
    LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.ShowInterstitial(getApplicationContext());

        setContentView(R.layout.activity_cack_list);
        findView();

        banner= findViewById(R.id.banner);
        Utils.ShowBanner(banner,getApplicationContext());
        mDatabaseHelper = new DatabaseHelper(this);
        CategoryList = mDatabaseHelper.getCackList();

        adapter = new CackListAdapter(CackList.this, CategoryList);
        lvsweetracipes.setAdapter(adapter);
        lvsweetracipes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent nextScreen = new Intent(CackList.this, CackMethod.class);
                // Extra keys are case-sensitive and must match what CackMethod reads, such as
                // "Description" with a capital D and "ingred".
                nextScreen.putExtra("id", CategoryList.get(position).getId());
                nextScreen.putExtra("title", CategoryList.get(position).getTitle());
                nextScreen.putExtra("Description", CategoryList.get(position).getDescription());
                nextScreen.putExtra("image", CategoryList.get(position).getImgname());
                nextScreen.putExtra("ingred", CategoryList.get(position).getIngrediant());
                startActivity(nextScreen);
                // Called right after startActivity so that the fade applies to this screen switch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    private void findView() {
        lvsweetracipes = findViewById(R.id.lvcack);
    }
}
