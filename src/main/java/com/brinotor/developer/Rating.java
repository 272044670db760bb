/*
 * Shows the screen that follows the splash: it sets up the ad SDKs, shows a timed wait dialog,
 * loads one native ad and wires the Start, Share and Rating buttons. The native network is picked
 * from AdsUtils.PENGATURAN_IKLAN_native. When an AdMob, FAN or Appodeal load fails, its failure
 * callback falls back to initStartappNative, and a failed StartApp load ends the chain. Each
 * network fills its own container in activity_rating and makes only that container visible. Every
 * setting comes from static AdsUtils fields, which SplashFirst may have overwritten from remote
 * JSON just before this activity starts.
 */
package com.brinotor.developer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.NativeMediaView;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.mopub.nativeads.MoPubNative;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class Rating extends NewActivity {
    private StartAppNativeAd startAppNativeAd;
    private RelativeLayout iklannative;
    /**
     * FAN ad from the latest nativefb request; onAdLoaded compares the callback's ad with this
     * field so that only this request's ad is inflated.
     */
    private NativeAd nativeAd;
    private MoPubNative moPubNative;
    /**
     * Assigned in onCreate before any ad is requested, so the Appodeal callbacks always find it
     * set.
     */
    private NativeAdView nativeAdView;
    /**
     * Created by popup_Wait during onCreate, then dismissed by a 3000 ms timer and again in
     * onDestroy.
     */
    private AlertDialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        // FAN and Appodeal test mode follow the same AdsUtils flag that also turns on StartApp
        // test ads and picks the fixed AdMob test unit.
        UnityAds.initialize(getApplicationContext(),AdsUtils.UNITY_GAME_ID,AdsUtils.UNITY_TEST_MODE);
        AdSettings.setTestMode(AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL);
        Appodeal.setTesting(AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL);
        // Stops any ForegroundService still running when this screen opens; the Start button may
        // start it again.
        stopProcess();
        // Must run before the switch below, because initStartappNative, whether called directly or
        // as a fallback, loads through the StartApp SDK set up here. Both are gated the same way:
        // MODE_NO_ADS off and enable_strap on.
        init_strap_baru();
        request_hybrid_Interstitial();
        popup_Wait();
        Mode_Offline_mp3();
        // Looked up before the switch because initAppodealNative's callbacks write into this view.
        nativeAdView = findViewById(R.id.appodeal_container);
        TextView strRate = findViewById(R.id.txthpk);
        // Any value other than the three named ones, including an unexpected spelling, falls to
        // StartApp, which like the others is skipped in MODE_NO_ADS and also requires enable_strap.
        switch(AdsUtils.PENGATURAN_IKLAN_native){
            case "ADMOB":
                if(!AdsUtils.MODE_NO_ADS){
                    iklannativeadmob();
                }
                break;
            case "FAN":
                if(!AdsUtils.MODE_NO_ADS){
                    nativefb();
                }
                break;
            case "APPODEAL":
                if(!AdsUtils.MODE_NO_ADS){
                    initAppodealNative();
                }
                break;
            default:
                if(!AdsUtils.MODE_NO_ADS){
                    initStartappNative();
                }
                break;
        }

        strRate.setText(AdsUtils.HPK_ALIENDROID);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Button btn_start = findViewById(R.id.btn_start);
        btn_start.setText(AdsUtils.Button_Start);
        btn_start.setOnClickListener(v -> {

            Intent i = new Intent(Rating.this, MainActivity.class);
            // The service starts when Mode_offline_mp3 or Enable_Sticky_Notification is true. With
            // both false it is not started, and because onCreate stopped it, none is running.
            if(AdsUtils.Mode_offline_mp3){
                startProcess();
            }else{
                if(AdsUtils.Enable_Sticky_Notification){
                    startProcess();
                }
            }
            startActivity(i);
            // MainActivity is started first, and the interstitial follows only in offline mp3
            // mode.
            if(AdsUtils.Mode_offline_mp3){
                show_hybrid_interstitial();
            }
        });

        Button btn_share = findViewById(R.id.btn_share);
        btn_share.setText(AdsUtils.Button_Share);
        btn_share.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String SharePaste = AdsUtils.Share_TXT+"\n\n"+" https://play.google.com/store/apps/details?id=" + getPackageName();
            i.putExtra(Intent.EXTRA_SUBJECT, "subject");
            i.putExtra(Intent.EXTRA_TEXT, SharePaste);
            startActivity(Intent.createChooser(i, "Share Now"));

        });
        Button btn_rating = findViewById(R.id.btn_rating);
        btn_rating.setText(AdsUtils.Button_Rating);
        btn_rating.setOnClickListener(v -> {

            try {
                // The market scheme opens the store app. If nothing handles it,
                // ActivityNotFoundException sends the same id to the store web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        });
    }
    /**
     * Requests one Appodeal native ad. Auto-caching is switched off and cache is called with a
     * count of 1, so no more ads load on their own. A failed load falls back to StartApp.
     */
    private void initAppodealNative(){
        Appodeal.initialize(this,AdsUtils.APPODEAL_APP_ID,Appodeal.NATIVE);
        Appodeal.setAutoCache(Appodeal.NATIVE,false);
        Appodeal.cache(this, Appodeal.NATIVE, 1);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                nativeAdView.setVisibility(View.VISIBLE);
                // Takes the first ad from a request for one, so this relies on onNativeLoaded
                // firing only once an ad is ready.
                com.appodeal.ads.NativeAd nativeAd = Appodeal.getNativeAds(1).get(0);
                TextView titleText = findViewById(R.id.tv_title);
                titleText.setText(nativeAd.getTitle());
                nativeAdView.setTitleView(titleText);
                TextView descriptionText = findViewById(R.id.tv_description);
                descriptionText.setText(nativeAd.getDescription());
                nativeAdView.setDescriptionView(descriptionText);
                NativeMediaView contentMediaView = findViewById(R.id.appodeal_media_view_content);
                nativeAdView.setNativeMediaView(contentMediaView);
                Button callToActionButton = findViewById(R.id.b_cta);
                callToActionButton.setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(callToActionButton);
                // Called last, after the title, description, media and call-to-action views have
                // been attached to nativeAdView.
                nativeAdView.registerView(nativeAd);
            }

            @Override
            public void onNativeFailedToLoad() {
                initStartappNative();
            }

            @Override
            public void onNativeShown(com.appodeal.ads.NativeAd nativeAd) {

            }

            @Override
            public void onNativeShowFailed(com.appodeal.ads.NativeAd nativeAd) {

            }

            @Override
            public void onNativeClicked(com.appodeal.ads.NativeAd nativeAd) {

            }

            // Expiry triggers no new cache request, because auto-caching was turned off above.
            @Override
            public void onNativeExpired() {

            }
        });
    }
    /**
     * Loads only when enable_strap is true and does nothing otherwise. As the last step of every
     * fallback chain, that means no native ad appears.
     */
    private void initStartappNative() {
        if(AdsUtils.enable_strap){
            startAppNativeAd = new StartAppNativeAd(this);
            startAppNativeAd.loadAd(new NativeAdPreferences(), new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    showStartAppNative(startAppNativeAd.getNativeAds()); // show the loaded native ad
                }

                // A failed StartApp load is ignored and no further network is tried.
                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {} //when not received ad
            });
        }

    }
    /**
     * Fills startapp_container from the first ad in the list, so the list must hold at least one
     * ad. Only the button is passed to registerViewForInteraction.
     */
    private void showStartAppNative(ArrayList<NativeAdDetails> ads) {
        if(AdsUtils.enable_strap){
            View view = findViewById(R.id.startapp_container);
            view.setVisibility(View.VISIBLE);
            ImageView imageView = view.findViewById(R.id.icon);
            Button button = view.findViewById(R.id.button);//this would be used to render install/open buttons
            TextView mTitle = view.findViewById(R.id.title);
            TextView mBody  = view.findViewById(R.id.description);
            // Glide loads the image URL asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(ads.get(0).getImageUrl()).into(imageView);
            // App ads get the label Install; any other ad gets Open.
            button.setText(ads.get(0).isApp() ? "Install" : "Open");
            ads.get(0).registerViewForInteraction(button);
            mTitle.setText(ads.get(0).getTitle());
            mBody.setText(ads.get(0).getDescription());
        }


    }
    /**
     * ContextCompat.startForegroundService calls startForegroundService on Android 8.0 and later
     * and startService before that. The foreground_Desc string travels under the key inputExtra.
     */
    public void startProcess(){
        Intent serviceIntent = new Intent(this, ForegroundService.class);
        serviceIntent.putExtra("inputExtra", getResources().getString(R.string.foreground_Desc));
        ContextCompat.startForegroundService(this, serviceIntent);
    }
    /**
     * Calling stopService when the service is not running has no effect.
     */
    public void stopProcess(){
        stopService(new Intent(this, ForegroundService.class));
    }
    public void popup_Wait(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setIcon(R.drawable.icon);
        alert.setTitle(R.string.app_name);
        // In no-ads mode the Mode_No_Ads_true text follows the wait message after three line
        // breaks.
        if(AdsUtils.MODE_NO_ADS){
            alert.setMessage(AdsUtils.Json_popup_Wait+"\n\n\n"+AdsUtils.Mode_No_Ads_true);
        }else{
            alert.setMessage(AdsUtils.Json_popup_Wait);
        }
        waitDialog = alert.create();
        waitDialog.show();
        // This Handler is bound to the main thread's looper because onCreate runs there. If the
        // activity is destroyed first, onDestroy dismisses the dialog and this later dismiss does
        // nothing.
        new Handler().postDelayed(waitDialog::dismiss, 3000);
    }
    @Override
    protected void onDestroy() {
        // popup_Wait always runs in onCreate, so waitDialog is set here. Dismissing it keeps the
        // dialog from staying attached to the destroyed window.
        waitDialog.dismiss();
        super.onDestroy();
    }
    public void nativefb(){
        // FAN placement id from AdsUtils, which SplashFirst may have replaced with the remote
        // value.
        nativeAd = new NativeAd(this, AdsUtils.FAN_NATIVE);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            // Native ad finished downloading all assets.
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            // Native ad failed to load.
            @Override
            public void onError(Ad ad, AdError error) {
                // Fall back to StartApp when the ad does not load
                initStartappNative();
            }
            // Native ad is loaded and ready to be displayed.
            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this request belongs to
                if (nativeAd != null && nativeAd == ad) {
                    inflateAd(nativeAd);

                }
            }
            // Native ad clicked.
            @Override
            public void onAdClicked(Ad ad) {

            }
            // Native ad impression.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Request an ad.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd
                // buildLoadAdConfig() returns a NativeAdBase.NativeLoadAdConfig.Builder object
                // that you use to set additional ad features.
                .buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        nativeAd.loadAd(loadAdConfig);
    }
    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier registration of this ad before it is registered again at the end of
        // this method.
        nativeAd.unregisterView();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // adView is appended on each call, and onCreate makes at most one FAN request.
        nativeAdLayout.addView(adView);
        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Removing the container's children first leaves exactly one AdChoices icon.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; media and icon go to
        // registerViewForInteraction as the views the SDK renders into.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    /**
     * Loads one AdMob native ad into my_template inside iklannative. In test mode a fixed test
     * unit id replaces ADMOB_NATIV.
     */
    private void iklannativeadmob(){
        // Looked up before the load starts because both listener callbacks change its visibility.
        iklannative = findViewById(R.id.iklannative);
        String nativ;
        if(AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL){
            nativ = "ca-app-pub-3940256099942544/2247696110";
        }else{
            nativ = AdsUtils.ADMOB_NATIV;
        }

        AdLoader adLoader = new AdLoader.Builder(this, nativ)
                .forNativeAd(nativeAd -> {
                    // The ad is placed in the template here, while onAdLoaded separately makes the
                    // container visible.
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    TemplateView template = findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // Hides the empty container before trying StartApp.
                        iklannative.setVisibility(View.GONE);
                        initStartappNative();
                    }
                    @Override
                    public void onAdLoaded() {
                        iklannative.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder()
                .build());


    }
    /**
     * Sets up StartApp only when ads are on and enable_strap is true, with fixed targeting of age
     * 25 and male. When enable_strap_SplahScreen is false, the StartApp splash and its automatic
     * interstitial are both disabled. When it is true, neither call is made.
     */
    public void init_strap_baru(){
        if(!AdsUtils.MODE_NO_ADS){
            if(AdsUtils.enable_strap){
                SDKAdPreferences sdkAdPreferences = new SDKAdPreferences()
                        .setAge(25)
                        .setGender(SDKAdPreferences.Gender.MALE); // sets preferences
                StartAppSDK.init(this , AdsUtils.STARTAPPID,sdkAdPreferences, false);
                StartAppSDK.setTestAdsEnabled(AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL);
                if (!AdsUtils.enable_strap_SplahScreen){
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                }
            }
        }

    }

}
