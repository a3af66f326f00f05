// Stand-in for Firebase Remote Config's fetch step (the SDK is not served here). The stand-in
// server publishes each Java system property "remote.NAME" as the parameter NAME, read at fetch time.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a;

import java.util.HashMap;
import java.util.Map;

public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {

    public final a handler;
    public final long interval;

    public FetchContinuation(a handler, long interval) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        long now = System.currentTimeMillis();
        Map<String, String> values = cached.getResult();
        if (values != null && now - handler.g.a.getLong("last_fetch_time") < interval * 1000) {
            return Tasks.forResult(values);
        }
        values = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("remote.")) {
                values.put(name.substring(7), System.getProperty(name));
            }
        }
        handler.e.values = values;
        handler.g.a.putLong("last_fetch_time", now);
        return Tasks.forResult(values);
    }
}
