package com.ralrerel.mapp3;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.ConfigCallback;

public final class MainConfigCallback implements ConfigCallback {

    public final MainActivity activity;

    public MainConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(String url) {
        if (AppUtils.isEmpty(url)) {
            activity.openGameActivity();
            return;
        }
        activity.configUrl = url;
        activity.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString("savedProperties", url).apply();
        activity.holder.observe(activity, new UrlCallback(this));
        new PollTimer(this).start();
    }
}
