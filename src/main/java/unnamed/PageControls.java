package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lavagame.slots.android.R;
import com.ralrerel.mapp3.MainActivity;

// the retry button shown over the web view when a page fails
public final class PageControls {

    public static PageControls instance;

    public final Button button;

    public PageControls(final MainActivity activity) {
        button = new Button(activity);
        button.setText(R.string.retry);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.hasNetworkConnection()) {
                    button.setVisibility(View.GONE);
                    activity.wv.reload();
                } else {
                    activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 3);
                }
            }
        });
        activity.fl.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
