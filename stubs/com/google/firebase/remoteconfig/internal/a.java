// Stand-in for Firebase Remote Config's fetch handler (the SDK is not served here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.Executor;

public final class a {

    // default minimum fetch interval, seconds
    public static long i = 43200L;

    public final b g = new b();
    public final Executor c = Runnable::run;
    public final FetchedValues e = new FetchedValues();

    public static final class FetchedValues {
        public Map<String, String> values;

        public Task<Map<String, String>> b() {
            return Tasks.forResult(values);
        }
    }
}
