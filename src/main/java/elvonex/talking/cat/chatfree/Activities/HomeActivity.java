/*
 * Shows the home screen with a banner ad and a full-screen interstitial ad, and opens the chat
 * screen from a tap on one layout. onCreate initializes the ads library, loads the banner and
 * starts loading the interstitial; a tap shows the interstitial once it has loaded, and the chat
 * opens either at once or when that ad is closed. A second button opens the app's store page.
 */
package elvonex.talking.cat.chatfree.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import elvonex.talking.cat.chatfree.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends AppCompatActivity {
    RelativeLayout ladyBugLayout;
    /**
     * Reused across taps: after each close it is reloaded so isLoaded can be true again on a later
     * tap.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    Button rateme;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.adView);
        AdRequest adrequest = new AdRequest.Builder().build();
        mAdView.loadAd(adrequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        ladyBugLayout = findViewById(R.id.ladybug_layout);
        ladyBugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the interstitial has not loaded yet, the chat opens directly and no ad is
                // shown for this tap.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else{
                    startActivity(new Intent(HomeActivity.this,ChatActivity.class));
                }
                // The listener is set on each tap, after show(); it fires when the shown ad is
                // closed, then requests a new interstitial for the next tap and opens the chat.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        startActivity(new Intent(HomeActivity.this, ChatActivity.class));
                    }
                });


            }
        });
        rateme = findViewById(R.id.rateme);
        rateme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on a web URI lets the system pick an app that can open the store
                // page.
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=elvonex.talking.cat.chatfree")));
            }
        });

    }
}
