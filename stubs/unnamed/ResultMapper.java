// Stand-in for a step of Firebase Remote Config (the SDK is not served here): passes the fetched values on.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class ResultMapper implements SuccessContinuation<Map<String, String>, Map<String, String>> {

    public ResultMapper(int step) {
    }

    @Override
    public Task<Map<String, String>> then(Map<String, String> values) {
        return Tasks.forResult(values);
    }
}
