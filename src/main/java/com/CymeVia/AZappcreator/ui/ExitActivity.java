package com.CymeVia.AZappcreator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import b.b.c.h;
import b.v.t;

import app.ui.listeners.ExitShareListener;
import c.c.b.b.a.c_2;
import c.c.b.b.a.x.d;
import c.c.b.b.a.x.k;
import c.c.b.b.b.k.e;
import c.c.b.b.e.a.al2;
import c.c.b.b.e.a.am2;
import c.c.b.b.e.a.fb;
import c.c.b.b.e.a.io2;
import c.c.b.b.e.a.lm2;
import c.c.b.b.e.a.lo2;
import c.c.b.b.e.a.nl2;
import c.c.b.b.e.a.s5;
import c.c.b.b.e.a.uk2;
import c.c.b.b.e.a.wl2;
import c.c.b.b.e.a.y2;

import com.CymeVia.AZappcreator.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Objects;

/**
 * Exit confirmation screen with a native ad, cancel, exit, rate, more-apps and privacy-policy
 * actions.
 */
public class ExitActivity extends h {

    public Button cancelButton, exitButton, rateButton, moreButton, privacyPolicyButton;
    
    public RelativeLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        cancelButton = findViewById(R.id.id_cancel);
        exitButton = findViewById(R.id.id_exit);
        rateButton = findViewById(R.id.id_rate);
        moreButton = findViewById(R.id.id_more);
        privacyPolicyButton = findViewById(R.id.id_pp);
        
        // Container starts in whatever state the layout gives; the ad listener below shows or
        // hides it.
        nativeAdContainer = findViewById(R.id.iklannative);

        t.h(this, "context cannot be null");
        nl2 clientApi = am2.j.b;
        fb adapterCreator = new fb();
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        Objects.requireNonNull(clientApi);
        lm2 adLoaderBuilder = (lm2) new wl2(clientApi, this, adUnitId, adapterCreator).b(this, false);
        d nativeAdOptions = new d.a_2().a();

        // When a native ad arrives it is handed to the template view with default styles.
        k.a_2 nativeAdLoadedListener = new k.a_2() {
            public void e(k unifiedNativeAd) {
                c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();

                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        };
        // Each builder step catches RemoteException separately, so one failure is logged and the
        // rest still run.
        try {
            adLoaderBuilder.v6(new s5(nativeAdLoadedListener));
        } catch (RemoteException e1) {
            e.I1("Failed to add google native ad listener", e1);
        }

        // Container becomes visible on one callback and is hidden on the error callback with its
        // int code.
        c_2 adListener = new c_2() {
            @Override
            public void A() {
                nativeAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void r(int i) {
                nativeAdContainer.setVisibility(View.GONE);
            }
        };
        try {
            adLoaderBuilder.Y5(new uk2(adListener));
        } catch (RemoteException e1) {
            e.I1("Failed to set AdListener.", e1);
        }
        try {
            adLoaderBuilder.U1(new y2(nativeAdOptions));
        } catch (RemoteException e2) {
            e.I1("Failed to specify native ad options", e2);
        }
        // Stays null if building the loader fails.
        c.c.b.b.a.e adLoader = null;
        try {
            adLoader = new c.c.b.b.a.e(this, adLoaderBuilder.G1());
        } catch (RemoteException e1) {
            e.C1("Failed to build AdLoader.", e1);
        }
        lo2 requestBuilder = new lo2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        io2 request = new io2(requestBuilder);
        try {
            adLoader.b.v1(al2.a(adLoader.a, request));
        } catch (RemoteException e2) {
            e.C1("Failed to load ad.", e2);
        }

        cancelButton.setOnClickListener(new ExitShareListener(this));

        // Exit finishes this screen and also the activity held in MainActivity.instance, closing
        // the app's main screen.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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


    /**
     * Hands the URL to any activity that can view it via ACTION_VIEW.
     */
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
