// Stand-in for Firebase Remote Config (the SDK is not served here): the activated parameters.
package unnamed;

import com.google.firebase.remoteconfig.internal.a;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class RemoteConfig {

    public final a fetchHandler = new a();
    public final Executor executor = Runnable::run;
    private Map<String, String> active = new HashMap<>();

    public boolean activate(Map<String, String> fetched) {
        active = fetched;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
