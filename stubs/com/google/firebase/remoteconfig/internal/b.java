// Stand-in for Firebase Remote Config's settings store (the SDK is not served here).
package com.google.firebase.remoteconfig.internal;

import android.os.Bundle;

public final class b {
    public final Bundle a = new Bundle();
}
