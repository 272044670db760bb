/*
 * Loads remote ad and text settings before Rating opens. With a network connected, it fetches a
 * JSON object from AdsUtils.URL_JSON and copies the values under its redirect object into the
 * static AdsUtils fields that Rating and the rest of the app read. Fields it does not reach keep
 * whatever AdsUtils already held. Every path ends in Pindah_rating: success, a parse failure, a
 * request error or no connection.
 */
package com.brinotor.developer;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashFirst extends NewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_first);
        // The request is asynchronous, so onCreate returns and this layout stays on screen until a
        // callback moves on.
        JSON_ON_OFF();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    public void JSON_ON_OFF(){
        // When there is no connection, no request is made and Rating opens with the AdsUtils
        // defaults.
        if(checkConnectivity()){
            // AndroidNetworking issues the GET in the background and reports to the listener
            // below.
            AndroidNetworking.get(AdsUtils.URL_JSON)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Every key is required. A missing key or a wrong type throws
                            // JSONException partway through, so the fields before it keep their
                            // new values and the rest keep their old ones. In that case a toast
                            // appears and Rating opens with those values.
                            try {
                                // All settings live under the redirect object. If it is missing,
                                // the exception fires before any field changes.
                                JSONObject redirect = response.getJSONObject("redirect");
                                AdsUtils.HOMEURL = redirect.getString("HOMEURL");
                                AdsUtils.Json_popup_Wait = redirect.getString("Json_popup_Wait");
                                AdsUtils.MODE_NO_ADS = redirect.getBoolean("MODE_NO_ADS");
                                // Some JSON keys are spelled differently from their fields, here
                                // and at STARAPPID and hpk_alien, so the server config must use
                                // the keys exactly as written in these calls.
                                AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL = redirect.getBoolean("MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPDODEAL");
                                AdsUtils.PENGATURAN_IKLAN_banner = redirect.getString("PENGATURAN_IKLAN_banner");
                                AdsUtils.PENGATURAN_IKLAN_inter = redirect.getString("PENGATURAN_IKLAN_inter");
                                AdsUtils.PENGATURAN_IKLAN_native = redirect.getString("PENGATURAN_IKLAN_native");
                                // getInt also accepts a number sent as a string, but other text
                                // throws and stops the remaining assignments.
                                AdsUtils.INTER_COUNT = redirect.getInt("INTER_COUNT");
                                AdsUtils.enable_strap = redirect.getBoolean("enable_strap");
                                AdsUtils.enable_strap_SplahScreen = redirect.getBoolean("enable_strap_SplahScreen");
                                AdsUtils.ads_on_exit_dialog = redirect.getBoolean("ads_on_exit_dialog");
                                AdsUtils.Mode_offline_mp3 = redirect.getBoolean("Mode_offline_mp3");
                                AdsUtils.Enable_Sticky_Notification = redirect.getBoolean("Enable_Sticky_Notification");
                                AdsUtils.STARTAPPID = redirect.getString("STARAPPID");
                                AdsUtils.ADMOB_BANNER = redirect.getString("ADMOB_BANNER");
                                AdsUtils.ADMOB_INTER = redirect.getString("ADMOB_INTER");
                                AdsUtils.ADMOB_NATIV = redirect.getString("ADMOB_NATIV");
                                AdsUtils.HPK_ALIENDROID = redirect.getString("hpk_alien");
                                AdsUtils.HPK_ADMOB1 = redirect.getString("HPK_ADMOB1");
                                AdsUtils.HPK_ADMOB2 = redirect.getString("HPK_ADMOB2");
                                AdsUtils.HPK_ADMOB3 = redirect.getString("HPK_ADMOB3");
                                AdsUtils.HPK_ADMOB4 = redirect.getString("HPK_ADMOB4");
                                AdsUtils.HPK_ADMOB5 = redirect.getString("HPK_ADMOB5");
                                AdsUtils.FAN_BANNER = redirect.getString("FAN_BANNER");
                                AdsUtils.FAN_INTER = redirect.getString("FAN_INTER");
                                AdsUtils.FAN_NATIVE  = redirect.getString("FAN_NATIVE");
                                AdsUtils.APPODEAL_APP_ID = redirect.getString("APPODEAL_APP_ID");
                                AdsUtils.UNITY_BANNER = redirect.getString("UNITY_BANNER");
                                AdsUtils.UNITY_INTERSTITIAL = redirect.getString("UNITY_INTERSTITIAL");
                                AdsUtils.UNITY_GAME_ID = redirect.getString("UNITY_GAME_ID");
                                AdsUtils.UNITY_TEST_MODE = redirect.getBoolean("UNITY_TEST_MODE");
                                AdsUtils.APPLOVIN_BANNER_ID = redirect.getString("APPLOVIN_BANNER_ID");
                                AdsUtils.APPLOVIN_INTERSTITIAL_ID = redirect.getString("APPLOVIN_INTERSTITIAL_ID");
                                AdsUtils.Button_Start = redirect.getString("Button_Start");
                                AdsUtils.Button_Share = redirect.getString("Button_Share");
                                AdsUtils.Button_Rating = redirect.getString("Button_Rating");
                                //Dialog Setting
                                AdsUtils.Exit_Popup_Dialog = redirect.getString("Exit_Popup_Dialog");
                                AdsUtils.Rate_Button = redirect.getString("Rate_Button");
                                AdsUtils.Later_Button = redirect.getString("Later_Button");
                                //Share
                                AdsUtils.enable_Share_button = redirect.getBoolean("enable_Share_button");
                                AdsUtils.Share_TXT = redirect.getString("Share_TXT");
                                //More Apps
                                AdsUtils.More_Button = redirect.getString("More_Button");
                                AdsUtils.Url_More_Apps = redirect.getString("Url_More_Apps");
                            }catch(JSONException e){
                                // Uses the application context, since this activity finishes right
                                // after in Pindah_rating.
                                Toast.makeText(getApplicationContext(),e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Navigation happens only after the fields have been assigned, so
                            // Rating reads the config as far as it was read.
                            Pindah_rating();
                        }

                        @Override
                        public void onError(ANError error) {
                            // A failed request changes no field, so Rating opens with the values
                            // AdsUtils already holds.
                            Pindah_rating();
                        }
                    });
        }else{
            Pindah_rating();
        }
    }
    /**
     * Returns true only when there is an active network that is both connected and available.
     * getActiveNetworkInfo returns null when there is no default network, and that also gives
     * false.
     */
    private boolean checkConnectivity(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }
    /**
     * Called once on each path. finish removes the splash from the back stack, so Back from Rating
     * does not return here or fetch again.
     */
    public void Pindah_rating(){
        startActivity(new Intent(SplashFirst.this,Rating.class));
        finish();
    }


}
