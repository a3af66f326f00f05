package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrerel.mapp3.ContentActivity;

// shows each cover in the preload view (so it is cached), then the tabs and the pager
public final class PreloadTimer extends CountDownTimer {

    public final ContentActivity activity;

    public PreloadTimer(ContentActivity activity) {
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.loadPreviewImage();
        activity.preloadIndex++;
    }

    @Override
    public void onFinish() {
        ContentActivity.pagerLayout.setVisibility(View.GONE);
        ContentActivity.listLayout.setVisibility(View.VISIBLE);
        activity.fragments.add(new ContentActivity.ContentListFragment());
        activity.fragments.add(new ContentActivity.FavoriteListFragment());
        activity.pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return activity.fragments.get(position);
            }

            @Override
            public int getCount() {
                return activity.fragments.size();
            }
        });
    }
}
