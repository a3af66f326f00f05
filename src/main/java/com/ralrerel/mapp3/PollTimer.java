package com.ralrerel.mapp3;

import android.os.CountDownTimer;

import com.appsflyer.internal.ah;

public final class PollTimer extends CountDownTimer {

    public final MainConfigCallback outer;

    public PollTimer(final MainConfigCallback callback) {
        super(10_000L, 200L);

        outer = callback;
    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onTick(long ms) {

        outer.activity.holder.setValue(ah.dataAF);
    }
}
