/*
 * Stores ad unit ids, ad timing values, counters and app status flags in one private
 * SharedPreferences file, and reads them back with fixed defaults. Every call reopens the file
 * through get(), which depends on CackApplication's static instance, so the Application must exist
 * before any accessor runs. Each setter writes with commit, which saves synchronously before
 * returning.
 */
package com.zalrelio.cakerecipemarathi.Adapter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over one SharedPreferences file named "ATAWALLPAPER", opened with
 * MODE_PRIVATE. Getters return "", 0 or 0f for a key that was never stored.
 */
public class MyPreference {

    /**
     * The key on disk is each constant's string value, not its Java name. Changing a value such as
     * "app_id" or "banner" leaves data already stored under the old key unread.
     */
    public static final String INTERSTITIAL_STATIC = "INTERSTITIAL_STATIC";
    public static final String BANNER_STATIC = "BANNER_STATIC";
    public static final String ADVANCE_NATIVE = "ADVANCE_NATIVE";

    public static final String AD_STATUS = "AD_STATUS";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String DATE = "DATE";
    public static final String MAIN_RESPONSE = "MAIN_RESPONSE";
    public static final String APP_ID = "app_id";

    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARDED_VIDEO = "rewarded_video";

    public static final String AD_DISPLAY_TIME = "ad_display_time";
    public static final String AD_SKIP_TIME = "AD_SKIP_TIME";
    public static final String AD_INTERVAL = "AD_INTERVAL";
    public static final String AD_OPEN_COUNT = "ad_open_count";
    public static final String AD_CLICK = "AD_CLICK";
    public static final String VIDEO_WATCH_COUNT = "VIDEO_WATCH_COUNT";
    public static final String ASK_RATE = "ASK_RATE";
    public static final String FORCE_UPDATE = "FORCE_UPDATE";


    /**
     * Android caches SharedPreferences by file name within a process, so calling this on every
     * access returns the same object rather than rereading the file.
     */
    private static SharedPreferences get() {
        return CackApplication.getAppContext().getSharedPreferences("ATAWALLPAPER", Context.MODE_PRIVATE);
    }


    /**
     * commit blocks the calling thread until the write finishes, and every setter here ignores its
     * success flag.
     */
    public static void setINTERSTITIAL_STATIC(String INTERSTITIAL_STATIC1) {
        get().edit().putString(INTERSTITIAL_STATIC, INTERSTITIAL_STATIC1).commit();
    }

    public static String getINTERSTITIAL_STATIC() {
        return get().getString(INTERSTITIAL_STATIC, "");
    }


    public static void setADVANCE_NATIVE(String ADVANCE_NATIVE1) {
        get().edit().putString(ADVANCE_NATIVE, ADVANCE_NATIVE1).commit();
    }

    public static String getADVANCE_NATIVE() {
        return get().getString(ADVANCE_NATIVE, "");
    }

    public static void setBANNER_STATIC(String BANNER_STATIC1) {
        get().edit().putString(BANNER_STATIC, BANNER_STATIC1).commit();
    }

    public static String getASK_RATE() {
        return get().getString(ASK_RATE, "");
    }

    public static void setASK_RATE(String value) {
        get().edit().putString(ASK_RATE, value).commit();
    }


    public static String getBANNER_STATIC() {
        return get().getString(BANNER_STATIC, "");
    }

    public static String getAPP_ID() {
        return get().getString(APP_ID, "");
    }

    public static void setAPP_ID(String AppID) {
        get().edit().putString(APP_ID, AppID).commit();
    }


    public static String getAD_STATUS() {
        return get().getString(AD_STATUS, "");
    }

    public static void setAD_STATUS(String AD_STATUS1) {
        get().edit().putString(AD_STATUS, AD_STATUS1).commit();
    }


    /**
     * The float default 0 is boxed to Float, and setAPP_VERSION unboxes its argument, so passing
     * null there throws NullPointerException.
     */
    public static Float getAPP_VERSION() {
        return get().getFloat(APP_VERSION, 0);
    }

    public static void setAPP_VERSION(Float value) {
        get().edit().putFloat(APP_VERSION, value).commit();
    }


    public static String getDATE() {
        return get().getString(DATE, "");
    }

    public static void setDATE(String DATE1) {
        get().edit().putString(DATE, DATE1).commit();
    }


   public static String getMAIN_RESPONSE() {
        return get().getString(MAIN_RESPONSE, "");
    }

    public static void setMAIN_RESPONSE(String MAIN_RESPONSE1) {
        get().edit().putString(MAIN_RESPONSE, MAIN_RESPONSE1).commit();
    }


    /**
     * "interstitial" and "INTERSTITIAL_STATIC" are separate keys, so setting one leaves the other
     * unchanged.
     */
    public static String getINTERSTITIAL() {
        return get().getString(INTERSTITIAL, "");
    }

    public static void setINTERSTITIAL(String value) {
        get().edit().putString(INTERSTITIAL, value).commit();
    }

         public static String getREWARDED_VIDEO() {
        return get().getString(REWARDED_VIDEO, "");
    }

    public static void setREWARDED_VIDEO(String value) {
        get().edit().putString(REWARDED_VIDEO, value).commit();
    }


    public static String getFORCE_UPDATE() {
        return get().getString(FORCE_UPDATE, "");
    }

    public static void setFORCE_UPDATE(String value) {
        get().edit().putString(FORCE_UPDATE, value).commit();
    }


    public static String getBanner() {
        return get().getString(BANNER, "");
    }

    public static void setBanner(String banner) {
        get().edit().putString(BANNER, banner).commit();
    }

    /**
     * Times are stored as longs with default 0. Each key must always be written and read with the
     * same type, because SharedPreferences throws ClassCastException when a key holds another
     * type.
     */
    public static long getAD_DISPLAY_TIME() {
        return get().getLong(AD_DISPLAY_TIME, 0);
    }

    public static void setAD_DISPLAY_TIME(long AD_DISPLAY_TIME1) {
        get().edit().putLong(AD_DISPLAY_TIME, AD_DISPLAY_TIME1).commit();
    }


    public static long getAD_SKIP_TIME() {
        return get().getLong(AD_SKIP_TIME, 0);
    }

    public static void setAD_SKIP_TIME(long AD_SKIP_TIME1) {
        get().edit().putLong(AD_SKIP_TIME, AD_SKIP_TIME1).commit();
    }

    public static long getAD_INTERVAL() {
        return get().getLong(AD_INTERVAL, 0);
    }

    public static void setAD_INTERVAL(long AD_INTERVAL1) {
        get().edit().putLong(AD_INTERVAL, AD_INTERVAL1).commit();
    }


    /**
     * Counters default to 0 and have no increment method. A caller raises one with a get followed
     * by a set, for example reading 3 and then writing 4.
     */
    public static int getAD_OPEN_COUNT() {
        return get().getInt(AD_OPEN_COUNT, 0);
    }

    public static void setAD_OPEN_COUNT(int AD_OPEN_COUNT1) {
        get().edit().putInt(AD_OPEN_COUNT, AD_OPEN_COUNT1).commit();
    }

    public static int getAD_CLICK() {
        return get().getInt(AD_CLICK, 0);
    }

    public static void setAD_CLICK(int AD_CLICK1) {
        get().edit().putInt(AD_CLICK, AD_CLICK1).commit();
    }

    public static int getVIDEO_WATCH_COUNT() {
        return get().getInt(VIDEO_WATCH_COUNT, 0);
    }

    public static void setVIDEO_WATCH_COUNT(int value) {
        get().edit().putInt(VIDEO_WATCH_COUNT, value).commit();
    }
}
