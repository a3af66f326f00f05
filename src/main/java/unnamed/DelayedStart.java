package unnamed;

import com.ralrerel.mapp3.MainActivity;

public final class DelayedStart implements Runnable {

    public final MainActivity activity;

    public DelayedStart(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openGameActivity();
    }
}
