package com.ralrerel.mapp3;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.ConfigCallback;

public final class MainActivity$ConfigCallback implements ConfigCallback {

    public final MainActivity this$0;

    public MainActivity$ConfigCallback(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onLoaded(String url) {
        if (AppUtils.isEmpty(url)) {
            this$0.openGameActivity();
            return;
        }
        this$0.configUrl = url;
        this$0.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString("savedProperties", url).apply();
        this$0.holder.observe(this$0, new UrlCallback(this));
        new PollTimer(this).start();
    }
}
