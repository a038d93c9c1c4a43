/*
 * Builds the exit screen, starts loading one native ad, and wires the buttons. The ad load is
 * asynchronous: AdLoader later either fills the TemplateView and shows the container, or hides the
 * container on failure. Exit closes this screen and the activity in MainActivity.instance. The
 * rate, more-apps and privacy buttons each pass a fixed web address to openUrl.
 */
package com.CymeVia.AZappcreator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.ExitShareListener;

import com.CymeVia.AZappcreator.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Exit confirmation screen with a native ad, share-link, exit, rate, more-apps and privacy-policy
 * actions.
 */
public class ExitActivity extends AppCompatActivity {

    public Button shareButton, exitButton, rateButton, moreButton, privacyPolicyButton;
    
    public RelativeLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        // The view with id id_cancel is used as the share button.
        shareButton = findViewById(R.id.id_cancel);
        exitButton = findViewById(R.id.id_exit);
        rateButton = findViewById(R.id.id_rate);
        moreButton = findViewById(R.id.id_more);
        privacyPolicyButton = findViewById(R.id.id_pp);
        
        // Starts in whatever visibility the layout gives it; the ad callbacks switch it to VISIBLE
        // or GONE.
        nativeAdContainer = findViewById(R.id.iklannative);

        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        // Default options: nothing about native ad rendering is customized.
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                // The template is looked up when the ad arrives; it must exist in activity_exit or
                // setStyles throws.
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        };

        // Only decides the container's visibility; filling it with content is done by the
        // native-ad listener above.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                nativeAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                nativeAdContainer.setVisibility(View.GONE);
            }
        };
        // Ties the native-ad listener, the visibility listener and the options to one loader for
        // adUnitId.
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(nativeAdLoadedListener)
                .withAdListener(adListener)
                .withNativeAdOptions(nativeAdOptions)
                .build();
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Returns at once; the listeners above run later, once the load succeeds or fails.
        adLoader.loadAd(request);

        // The share listener receives this activity as its context.
        shareButton.setOnClickListener(new ExitShareListener(this));

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // MainActivity.instance must be non-null here, or this click throws a
                // NullPointerException after this screen has finished.
                MainActivity.instance.finish();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://play.google.com/store/apps/details?id=com.example.coloringapp");
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://play.google.com/store/apps/developer?id=Example+Studio");
            }
        });

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl("https://policy.example/privacy-policy.html");
            }
        });
    }


    public void openUrl(String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
