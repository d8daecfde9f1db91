/*
 * Static helpers for a network check, Google Mobile Ads display, remote settings loaded from
 * Firebase, and a daily counter reset. Much of the shared state is read and written through
 * MyPreference getters and setters: ad unit ids, AD_STATUS, click and open counters, and the skip
 * and display times. valueDataList copies the remote node into those settings, and the ad methods
 * then read them to pick unit ids and decide whether an ad is shown. CurrentDateCheck zeroes the
 * daily counters when the day changes; the interstitial path calls it before testing its limits.
 * Any ad is shown only while AD_STATUS is "1", fewer than 4 clicks have been counted today, and
 * the current time is past AD_SKIP_TIME.
 */
package com.zalrelio.cakerecipemarathi.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.annotations.NotNull;
import com.zalrelio.cakerecipemarathi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Utils {
    private static final String TAG = "Utils";
    public static boolean Adflag=false;
    /**
     * Holds the newest interstitial. Each ShowInterstitial call replaces it, and that call's
     * listener reads this field rather than a local copy.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. A null activity returns false
     * and shows no dialog.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showDialog) {
        boolean isConnected = false;
        boolean mobileConnected = false;
        boolean wifiConnected = false;
        if (activity != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean mobileAvailable = mobileInfo != null && mobileInfo.isAvailable();
                // Connection state is read only if Wi-Fi or mobile is available.
                boolean wifiUnavailable = wifiInfo == null || !wifiInfo.isAvailable();
                // Example: with Wi-Fi unavailable and mobile available, both connection states are
                // still read. With neither available, both flags stay false and the result is
                // false.
                if (!wifiUnavailable || mobileAvailable) {
                    if (mobileInfo != null) {
                        mobileConnected = mobileInfo.isConnectedOrConnecting();
                    }
                    if (wifiInfo != null) {
                        wifiConnected = wifiInfo.isConnectedOrConnecting();
                    }
                }
                if (mobileConnected || wifiConnected) {
                    isConnected = true;
                }
            }
            // The warning dialog appears only when the caller passes showDialog as true and no
            // connection was found.
            if (!isConnected && showDialog) {
                OkAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.intertnet_not_connected));
            }
        }
        return isConnected;
    }

    /**
     * Shows a dialog the user cannot cancel with back or by tapping outside it. The OK handler is
     * empty because the platform dismisses the dialog on any button press. The builder needs an
     * Activity context.
     */
    public static void OkAlertDialog(Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message).setCancelable(false).setTitle(title).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Returns the installed package's versionName, or an empty string if the lookup or the
     * application context fails. Every exception is caught and printed.
     */
    public static String getCurrentAppVersion() {
        try {
            PackageManager packageManager = CackApplication.getAppContext().getPackageManager();
            return packageManager.getPackageInfo(CackApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Creates a new interstitial with the INTERSTITIAL unit id and starts loading it. The ad shows
     * itself from onAdLoaded only if every gate passes, so callers get no result back.
     */
    public static void ShowInterstitial(Context context) {
        Log.d(TAG, "ShowInterstitial: Called");
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(MyPreference.getINTERSTITIAL());
        final AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ");
                // Runs before the counters are read, so the first load on a new day sees zeroed
                // open and click counts and a skip time of 0.
                CurrentDateCheck();
                if (mInterstitialAd.isLoaded()) {
                    // AD_DISPLAY_TIME is set in onAdOpened to open time plus AD_INTERVAL, which
                    // spaces interstitials apart.
                    if ((System.currentTimeMillis() > MyPreference.getAD_DISPLAY_TIME())) {
                        Log.d(TAG, "Eligible: ");

                        // Limits interstitials to 40 opens per day, since CurrentDateCheck resets
                        // the count when the date changes.
                        if (MyPreference.getAD_OPEN_COUNT() < 40) {
                            if (MyPreference.getAD_CLICK() < 4) {
                                if (Utils.isAdEligible()) {
                                    if (MyPreference.getAD_STATUS().equals("1"))
                                        mInterstitialAd.show();
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            @Override
            public void onAdOpened() {

                CurrentDateCheck();
                // Example: with AD_INTERVAL 60000 and an open at time T, the next interstitial can
                // show only once the current time is past T + 60000 ms.
                MyPreference.setAD_DISPLAY_TIME(System.currentTimeMillis()+MyPreference.getAD_INTERVAL());
                MyPreference.setAD_OPEN_COUNT(MyPreference.getAD_OPEN_COUNT() + 1);

            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app from the interstitial counts as a click. At 4 clicks, no
                // interstitial or banner is shown again until the next daily reset.
                MyPreference.setAD_CLICK(MyPreference.getAD_CLICK()+1);
            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Uses the application context, so it can run without an Activity. Any failure, such as a null
     * context, is printed and ignored.
     */
    public static void ShowToast(String msg) {
        try {
            Toast.makeText(CackApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the layout, then builds a medium-rectangle AdView with the BANNER_STATIC unit id and
     * starts loading it. loadAd runs before the eligibility checks, so a request goes out even
     * when the view is never added. If the gates fail, the layout is left empty.
     */
    public static void ShowBannerRectangle(final LinearLayout nativeAdLayout, Context context) {
        try {

            nativeAdLayout.removeAllViews();
            AdRequest adRequest = new AdRequest.Builder().build();
            final AdView adView = new AdView(context);
            adView.setAdUnitId(MyPreference.getBANNER_STATIC());
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            Log.e("BANNER--ID",MyPreference.getBANNER_STATIC());
            if(adView.getAdSize()!=null|| adView.getAdUnitId()!=null)
            {
                adView.loadAd(adRequest);
            }
                       // Unlike the interstitial, this path has no open-count or display-interval
                       // limit. It checks only the skip time, the click count and AD_STATUS.
                       if (isAdEligible()) {
                Log.d(TAG, "ShowBannerRectangle: ad Eligible rect");
                if (MyPreference.getAD_CLICK() < 4) {
                    if (MyPreference.getAD_STATUS().equals("1")) {
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        nativeAdLayout.addView(adView);

                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                Log.d(TAG, "onAdLoaded: rect");
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                Log.d(TAG, "onAdOpened: rect");
                                super.onAdOpened();
                                // Opening the banner counts as a click, which feeds the shared
                                // limit of 4 per day.
                                MyPreference.setAD_CLICK(MyPreference.getAD_CLICK()+1);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Log.d(TAG, "onAdFailedToLoad: rect ");
                                super.onAdFailedToLoad(errorCode);
                            }
                        });
                    }
                }
            }

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as ShowBannerRectangle, but it uses the BANNER unit id and a smart banner size,
     * and it does not log load failures.
     */
    public static void ShowBanner(final LinearLayout nativeAdLayout, Context context) {
        try {
            nativeAdLayout.removeAllViews();
            AdRequest adRequest = new AdRequest.Builder().build();
            final AdView adView = new AdView(context);
            adView.setAdUnitId(MyPreference.getBanner());
            adView.setAdSize(AdSize.SMART_BANNER);
            Log.e("BANNER--ID",MyPreference.getBanner());
            if(adView.getAdSize()!=null|| adView.getAdUnitId()!=null)
            {
                adView.loadAd(adRequest);
            }
            if (isAdEligible()) {
                if (MyPreference.getAD_CLICK() < 4) {
                    if (MyPreference.getAD_STATUS().equals("1")) {
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        nativeAdLayout.addView(adView);

                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                MyPreference.setAD_CLICK(MyPreference.getAD_CLICK()+1);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                            }
                        });
                    }
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the current time is strictly greater than AD_SKIP_TIME. Because
     * CurrentDateCheck sets that value to 0, the check passes after a date change. Any exception
     * gives false.
     */
    public static boolean isAdEligible() {
        try {
            long currentTime = System.currentTimeMillis();
            Log.e("ADTIME", currentTime+"--"+ MyPreference.getAD_SKIP_TIME());
            if (currentTime > MyPreference.getAD_SKIP_TIME()) {
                return true;
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Registers a lasting listener on the "cakerecipemarathi" child of the database root. Every
     * change to that node copies its fields into MyPreference again, and each call adds another
     * listener.
     */
    public static void valueDataList() {
        try {
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference databaseReference = firebaseDatabase.getReference();
            databaseReference.child("cakerecipemarathi").addValueEventListener(new ValueEventListener() {
                @SuppressLint("NewApi")
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    System.out.println(dataSnapshot.getValue());
                    try {
                        // A missing child makes requireNonNull throw before any preference is written,
                        // and the catch below takes it, so the stored values stay as they were.
                        String MyPreference_AD_INTERVAL = Objects.requireNonNull(dataSnapshot.child("AD_INTERVAL").getValue()).toString();
                        String MyPreference_APP_VERSION = Objects.requireNonNull(dataSnapshot.child("APP_VERSION").getValue()).toString();
                        String MyPreference_FORCE_UPDATE = Objects.requireNonNull(dataSnapshot.child("FORCE_UPDATE").getValue()).toString();
                        String MyPreference_AD_STATUS = Objects.requireNonNull(dataSnapshot.child("AD_STATUS").getValue()).toString();
                        String MyPreference_APP_ID = Objects.requireNonNull(dataSnapshot.child("APP_ID").getValue()).toString();
                        String MyPreference_INTERSTITIAL = Objects.requireNonNull(dataSnapshot.child("INTERSTITIAL").getValue()).toString();
                        String MyPreference_REWARDED_VIDEO = Objects.requireNonNull(dataSnapshot.child("REWARDED_VIDEO").getValue()).toString();
                        String MyPreference_BANNER = Objects.requireNonNull(dataSnapshot.child("BANNER").getValue()).toString();
                        // The remote key BANNER_2 is stored as BANNER_STATIC, the unit id used by
                        // ShowBannerRectangle.
                        String MyPreference_BANNER_STATIC = Objects.requireNonNull(dataSnapshot.child("BANNER_2").getValue()).toString();
                        MyPreference.setAPP_ID(MyPreference_APP_ID);
                        Log.e("APPID++",MyPreference_APP_ID);
                        MyPreference.setINTERSTITIAL(MyPreference_INTERSTITIAL);
                        MyPreference.setREWARDED_VIDEO(MyPreference_REWARDED_VIDEO);
                        MyPreference.setBanner(MyPreference_BANNER);
                        MyPreference.setBANNER_STATIC(MyPreference_BANNER_STATIC);
                        // INTERSTITIAL_STATIC and ADVANCE_NATIVE are set to empty strings on every
                        // update, whatever the remote node holds.
                        MyPreference.setINTERSTITIAL_STATIC("");
                        MyPreference.setAD_STATUS(MyPreference_AD_STATUS);
                        MyPreference.setFORCE_UPDATE(MyPreference_FORCE_UPDATE);
                        // APP_VERSION is parsed as a float (for example "1.5" becomes 1.5f) and
                        // AD_INTERVAL as a long in milliseconds. A bad number throws here after
                        // the earlier setters have run, so those values are updated while the
                        // later ones keep their old values.
                        MyPreference.setAPP_VERSION(Float.valueOf(MyPreference_APP_VERSION));
                        MyPreference.setAD_INTERVAL(Long.valueOf(MyPreference_AD_INTERVAL));
                        MyPreference.setADVANCE_NATIVE("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancelled(@NotNull DatabaseError error) {
                    Log.e("Error", "fire:-" + error.getMessage());
                }
            });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an eight-digit year-month-day string in the default time zone and compares it with
     * the stored DATE. When they differ, it stores the new day and zeroes the open count, skip
     * time, click count and video watch count, so limits apply per calendar day.
     */
    public static void CurrentDateCheck() {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String currentDateandTime = sdf.format(new Date());
            if (!currentDateandTime.equals(MyPreference.getDATE())) {
                MyPreference.setDATE(currentDateandTime);
                MyPreference.setAD_OPEN_COUNT(0);
                // A skip time of 0 makes isAdEligible pass on the first check of the new day.
                MyPreference.setAD_SKIP_TIME(0L);
                MyPreference.setAD_CLICK(0);
                MyPreference.setVIDEO_WATCH_COUNT(0);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
