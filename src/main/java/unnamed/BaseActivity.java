package unnamed;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
