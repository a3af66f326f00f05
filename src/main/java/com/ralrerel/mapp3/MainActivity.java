package com.ralrerel.mapp3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.lavagame.slots.android.R;

import java.util.concurrent.CountDownLatch;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AppWebView;
import unnamed.BaseActivity;
import unnamed.ConfigCallback;
import unnamed.ConfigCompleteListener;
import unnamed.ConfigStep;
import unnamed.DelayedStart;
import unnamed.FetchContinuation;
import unnamed.GameManager;
import unnamed.PageControls;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigHolder;
import unnamed.ResultMapper;
import unnamed.Tracker;
import unnamed.WebViewSetup;

public class MainActivity extends BaseActivity {


    public AppWebView wv;
    public static ValueCallback<Uri[]> filePathCallback;
    public Tracker tracker;
    public CountDownLatch countDownLatch;
    public MutableLiveData<String> holder;
    public GameManager gm;
    public String configUrl;
    public PageControls pageControls;
    public String pageUrl;
    public FrameLayout fl;
    public static boolean backPressed;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Uri[] results = null;

            String dataString;
            if (resultCode == Activity.RESULT_OK && data != null && (dataString = data.getDataString()) != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }

            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }

        if (requestCode == 3) {
            this.pageControls.button.performClick();
        }

        if (requestCode == 10) {
            if (this.hasNetworkConnection()) {
                this.setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (this.wv == null) return;
        this.wv.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        if (this.wv == null) return;
        this.wv.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ma);

        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        if (AppUtils.isEmpty(installer)) {
            openGameActivity();
        } else {

            this.fl = (FrameLayout) this.findViewById(R.id.framar);
            this.countDownLatch = new CountDownLatch(2);
            this.holder = new MutableLiveData<>();
            this.tracker = new Tracker();

            // lazily created shared instance
            PageControls controls;
            synchronized (PageControls.class) {
                if (PageControls.instance == null) {
                    PageControls.instance = new PageControls(this);
                }
                controls = PageControls.instance;
            }
            this.pageControls = controls;
            String savedProperties = getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("savedProperties", "");
            if (AppUtils.isEmpty(savedProperties)) {

                showLoadingOverlay();
                RemoteConfigHolder configHolder = AppConfig.remoteConfig;
                ConfigCallback callback = new MainConfigCallback(this);
                RemoteConfig config = configHolder.config;
                com.google.firebase.remoteconfig.internal.a fetchHandler = config.fetchHandler;
                com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
                long defaultInterval = com.google.firebase.remoteconfig.internal.a.i;
                long interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                Task fetchTask = fetchHandler.e.b();
                FetchContinuation continuation = new FetchContinuation(fetchHandler, interval);
                Task resultTask = fetchTask.continueWithTask(fetchHandler.c, continuation).onSuccessTask(new ResultMapper(2));
                ConfigStep step = new ConfigStep(0, config);
                resultTask.onSuccessTask(config.executor, step).addOnCompleteListener(new ConfigCompleteListener(configHolder, callback));
            } else {
                boolean collectImei = getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getBoolean("collectIMEI", true);
                String savedURL = getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("AppUserId", "");
                if (collectImei) {
                    showLoadingOverlay();
                    (new Handler()).postDelayed(new DelayedStart(this), 2500L);
                } else {
                    if (AppUtils.isEmpty(savedURL)) {
                        openGameActivity();
                    } else {
                        runOnUiThread(new WebViewSetup(this));
                        loadStoredUrl(savedURL);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {

        try {
            if (this.wv.canGoBack()) {
                this.wv.goBack();
            } else {
                wv.loadUrl(AppUtils.startUrl);
            }

            backPressed = true;

        } catch (Exception ignored) {

        }
    }

    public final boolean hasNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean wifi = false;
        boolean mobile = false;
        int count = netInfo.length;

        for (int index = 0; index < count; ++index) {
            NetworkInfo ni = netInfo[index];
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                wifi = true;
            }

            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                mobile = true;
            }
        }

        return wifi || mobile;
    }

    public final void loadStoredUrl(String url) {
        AppUtils.startUrl = url;
        wv.loadUrl(url);
        fl.addView(wv, 0);
        getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putBoolean("collectIMEI", false).apply();
    }

    public final void showLoadingOverlay() {
        View loadingOverlay = getLayoutInflater().inflate(R.layout.loadin, null, false);
        ImageView backgroundGame = (ImageView) loadingOverlay.findViewById(R.id.background_view);
        backgroundGame.setImageResource(AppConfig.loadingImage);
        this.fl.addView(loadingOverlay);
    }

    public final void openGameActivity() {
        getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putBoolean("collectIMEI", true).apply();
        startActivity(new Intent(MainActivity.this, AppConfig.gameActivity));
        finish();
    }
}
