package unnamed;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lavagame.slots.android.R;
import com.ralrerel.mapp3.MainActivity;

public final class WebViewSetup implements Runnable {

    public final MainActivity activity;

    public WebViewSetup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.wv = new AppWebView(activity);
        activity.wv.getSettings().setJavaScriptEnabled(true);
        activity.wv.getSettings().setDomStorageEnabled(true);
        activity.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                activity.fl.removeView(activity.fl.findViewById(R.id.background_view));
            }

            // the main page failed (the host calls this form for the main frame only)
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                activity.pageControls.button.setVisibility(View.VISIBLE);
            }
        });
        activity.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                MainActivity.filePathCallback = callback;
                activity.startActivityForResult(params.createIntent(), 1);
                return true;
            }
        });
    }
}
