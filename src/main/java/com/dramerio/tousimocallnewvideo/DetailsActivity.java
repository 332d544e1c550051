/*
 * Shows one bundled HTML page in a WebView, chosen by the int extra that CenterActivity sends,
 * under a banner ad. An interstitial is loaded on create. onResume shows it if it is already
 * loaded and the shared CenterActivity flag is set; otherwise onAdLoaded shows it when loading
 * ends, and either path clears the flag. Closing any interstitial loads a new one, which a back
 * press then shows while returning to a fresh CenterActivity.
 */
package com.dramerio.tousimocallnewvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DetailsActivity extends AppCompatActivity {
    TextView tv;
    int value,presentationvalue;
    public boolean firstAdPending = true;
    AdRequest adRequest ;
    private AdView mAdView;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        //bannerAd
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        // The same request object serves both the banner and this first interstitial load.
        interstitial.loadAd(adRequest);
        //interstitialAd
        WebView webviewsource=findViewById(R.id.webviewsource);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                System.out.println("loaded");
                if(firstAdPending == true){
                    firstAdPending = false;

                }
                // The opening interstitial that onResume found still loading is shown now.
                if(CenterActivity.showInterstitialOnOpen){
                    showAd();
                    CenterActivity.showInterstitialOnOpen = false;
                }


            }

            @Override
            public void onAdClosed() {

                super.onAdClosed();

                // Reloading after close keeps an ad ready for the showAd in onBackPressed; without
                // it a later showing would find nothing loaded.
                loadAd();
            }
        });
        //Intent Receive from CenterActivity
        value = getIntent().getIntExtra("url",0);
        switch(value){
            case 1:webviewsource.loadUrl("file:///android_asset/index1.html");
                break;
            case 2:webviewsource.loadUrl("file:///android_asset/index2.html");
                break;
            case 3:webviewsource.loadUrl("file:///android_asset/index3.html");
                break;
            case 4:webviewsource.loadUrl("file:///android_asset/index4.html");
                break;
            case 5:webviewsource.loadUrl("file:///android_asset/index5.html");
                break;
            case 6:webviewsource.loadUrl("file:///android_asset/index6.html");
                break;

        }
        //Based On Value loaded HTML page

    }

    void showAd(){
        // Does nothing when no ad is loaded yet; the call is not queued, so a later load shows
        // only through the flag check in onAdLoaded.
        if(interstitial.isLoaded()) {
            interstitial.show();
        }
    }
   void loadAd(){
       AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice(getResources().getString(R.string.interstial_ad_unit_id))
               .build();

       interstitial.loadAd(adRequest);
   }

    @Override
    public void onBackPressed() {
        // CenterActivity finished itself when it opened this screen, so back has to start a new
        // one rather than return to it.
        Intent backtolist =new Intent(getApplicationContext(),CenterActivity.class);
        startActivity(backtolist);
        showAd();
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared once the ad is shown, so coming back from the ad or from the
        // background does not show another ad. An ad still loading is shown by onAdLoaded.
        if(CenterActivity.showInterstitialOnOpen && interstitial.isLoaded()){
            showAd();
            CenterActivity.showInterstitialOnOpen = false;
        }
    }
}
