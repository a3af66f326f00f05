package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class AppWebView extends WebView {
    public AppWebView(Context context) {
        super(context);
    }
}
