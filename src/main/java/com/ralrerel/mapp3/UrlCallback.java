package com.ralrerel.mapp3;

import android.content.Context;

import androidx.lifecycle.Observer;

import unnamed.WebViewSetup;

public final class UrlCallback implements Observer<String> {

    public final MainConfigCallback outer;

    public UrlCallback(MainConfigCallback callback) {
        this.outer = callback;
    }

    @Override
    public final void onChanged(String data) {
        // null: the attribution data has not come yet
        if (data == null) return;
        MainActivity activity = outer.activity;
        activity.holder.removeObserver(this);
        activity.pageUrl = activity.configUrl + data;
        activity.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString("AppUserId", activity.pageUrl).apply();
        activity.runOnUiThread(new WebViewSetup(activity));
        activity.loadStoredUrl(activity.pageUrl);
    }
}
