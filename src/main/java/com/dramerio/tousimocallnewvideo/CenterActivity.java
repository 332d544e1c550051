/*
 * Shows the main menu screen with a banner ad and seven buttons, and routes every tap through the
 * one onClick. Six buttons start DetailsActivity with a number from 1 to 6, set the shared static
 * flag that asks DetailsActivity to show its interstitial, and finish this screen. The seventh
 * button, and the Yes answer of the back-press dialog, open the store listing for this app's
 * package.
 */
package com.dramerio.tousimocallnewvideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CenterActivity extends AppCompatActivity implements View.OnClickListener {
    Button not_ice1, not_ice2, not_ice3, not_ice4, not_ice5, not_ice6, not_ice7;
    AdRequest adRequest;
    AdView mAdView;
    // Set when DetailsActivity is opened from here, so it shows an interstitial once it has loaded
    public static boolean showInterstitialOnOpen=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center);
        // One request object is built and used for the banner only.
        adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        //adBanner
        not_ice1 = findViewById(R.id.not_ice1);
        not_ice2 = findViewById(R.id.not_ice2);
        not_ice3 = findViewById(R.id.not_ice3);
        not_ice4 = findViewById(R.id.not_ice4);
        not_ice5 = findViewById(R.id.not_ice5);
        not_ice6 = findViewById(R.id.not_ice6);
        not_ice7 = findViewById(R.id.not_ice7);
        not_ice1.setOnClickListener(this);
        not_ice2.setOnClickListener(this);
        not_ice3.setOnClickListener(this);
        not_ice4.setOnClickListener(this);
        not_ice5.setOnClickListener(this);
        not_ice6.setOnClickListener(this);
        not_ice7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent lanjut = new Intent(getApplicationContext(), DetailsActivity.class);
        switch (v.getId()){
            case R.id.not_ice1:
                // DetailsActivity reads this int under the same key and maps it to a bundled page,
                // e.g. 1 loads index1.html.
                lanjut.putExtra("url",1);
                startActivity(lanjut);
                // Setting it after startActivity still works because the new activity's callbacks
                // run only after this handler returns, so its onResume already sees true.
                showInterstitialOnOpen=true;
                // Finishing removes the menu from the back stack; DetailsActivity's back handling
                // starts a fresh CenterActivity instead of returning to this one.
                finish();
                break;
            case R.id.not_ice2:
                lanjut.putExtra("url",2);
                startActivity(lanjut);
                showInterstitialOnOpen=true;
                finish();
                break;
            case R.id.not_ice3:
                lanjut.putExtra("url",3);
                startActivity(lanjut);
                showInterstitialOnOpen=true;
                finish();
                break;
            case R.id.not_ice4:
                lanjut.putExtra("url",4);
                startActivity(lanjut);
                showInterstitialOnOpen=true;
                finish();
                break;
            case R.id.not_ice5:
                lanjut.putExtra("url",5);
                startActivity(lanjut);
                showInterstitialOnOpen=true;
                finish();
                break;
            case R.id.not_ice6:
                lanjut.putExtra("url",6);
                startActivity(lanjut);
                showInterstitialOnOpen=true;
                finish();
                break;
            case R.id.not_ice7:

                // Builds the store URL from the running package name; unlike the other buttons,
                // this one leaves the menu open.
                Intent app = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
                startActivity(app);

                break;



        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick Yes or
        // No.
        alert.setCancelable(false);
        alert.setMessage("Do you want to rate this App?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes only opens the store and keeps this activity running, so returning shows the
                // menu again.
                Intent app = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+CenterActivity.this.getPackageName()));
                startActivity(app);
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No is the only path that closes the menu from a back press.
                finish();
            }
        });
        alert.create().show();
    }
}
