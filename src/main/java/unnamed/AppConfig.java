package unnamed;

import com.lavagame.slots.android.R;
import com.ralrerel.mapp3.ContentActivity;

public final class AppConfig {
    public static final RemoteConfigHolder remoteConfig = new RemoteConfigHolder();
    public static final int loadingImage = R.drawable.jlb5_loading;
    public static final Class<?> gameActivity = ContentActivity.class;
}
