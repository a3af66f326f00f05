// Stand-in for a step of Firebase Remote Config (the SDK is not served here): activates the fetched values.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class ConfigStep implements SuccessContinuation<Map<String, String>, Boolean> {

    public final RemoteConfig config;

    public ConfigStep(int step, RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Map<String, String> values) {
        return Tasks.forResult(config.activate(values));
    }
}
