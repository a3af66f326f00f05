package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// the end of the remote config chain: hands the activated page address on
public final class ConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final RemoteConfigHolder holder;
    public final ConfigCallback callback;

    public ConfigCompleteListener(RemoteConfigHolder holder, ConfigCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        callback.onLoaded(holder.config.getString("url"));
    }
}
