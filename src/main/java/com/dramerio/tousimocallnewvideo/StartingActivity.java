/*
 * Acts as a splash screen that shows a tinted progress overlay while an interstitial loads, then
 * moves to CenterActivity and finishes itself. The ad listener decides when that happens. A loaded
 * ad is shown at once, and the move happens when it is closed. A failed load hides the overlay and
 * moves after three seconds.
 */
package com.dramerio.tousimocallnewvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StartingActivity extends Activity{
    //Splash Screen AdMob
    private InterstitialAd interstitial;
    AdRequest adRequest ;
    ProgressBar rl_progressbar;
    RelativeLayout rl;
    public void displayInterstitial() {

        // Skips showing when no ad is ready, so calling it early has no effect.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    //interstitialAd Code

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        rl_progressbar=findViewById(R.id.pb);
        rl=findViewById(R.id.rl);
        // Tints the spinner with the brand colour; SRC_IN keeps its shape and replaces its colour.
        rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.brand_red), PorterDuff.Mode.SRC_IN);

         adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(StartingActivity.this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);
        rl_progressbar.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);
        //interstitialAd
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                startActivity(new Intent(StartingActivity.this, CenterActivity.class));
                // Finishing keeps the splash out of the back stack, so back from the menu does not
                // return here.
                StartingActivity.this.finish();

                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                // No ad: wait three seconds, then continue to the main screen
                Thread timerThread = new Thread() {
                    public void run() {
                        try {
                            // The wait runs on its own thread so the UI thread is not blocked; an
                            // interrupt skips the move entirely.
                            sleep(3000);
                            startActivity(new Intent(StartingActivity.this, CenterActivity.class));
                            StartingActivity.this.finish();
                        } catch (InterruptedException e) {
                        }
                    }
                };
                timerThread.start();
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

    }
}
