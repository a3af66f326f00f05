package com.ralrerel.mapp3;

import unnamed.ValueObserver;

public final class UrlCallback implements ValueObserver<String> {

    public final MainActivity$ConfigCallback outer;

    public UrlCallback(MainActivity$ConfigCallback callback) {
        this.outer = callback;
    }
}
