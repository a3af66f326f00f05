package com.ralrerel.mapp3;

import static com.ralrerel.mapp3.CatalogTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebChromeClient;

import com.appsflyer.internal.ah;
import com.lavagame.slots.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppConfig;
import unnamed.PageControls;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static final String PAGE = "http://localhost/page?c=";
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
    private final Bundle fetchSettings = AppConfig.remoteConfig.config.fetchHandler.g.a;

    @Before
    public void storeInstalled() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        fetchSettings.putLong("minimum_fetch_interval_in_seconds", 0);
        PageControls.instance = null;
        ah.dataAF = "";
    }

    @After
    public void unpublish() {
        System.clearProperty("remote.url");
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertCatalogOpened(MainActivity activity) {
        assertEquals(ContentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private ActivityController<MainActivity> laterRun() {
        prefs.edit().putString("savedProperties", PAGE).putString("AppUserId", PAGE + "x").putBoolean("collectIMEI", false).apply();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void sideLoadedOpensTheCatalog() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), null);
        assertCatalogOpened(start());
    }

    @Test
    public void firstRunWithNothingPublishedOpensTheCatalog() {
        MainActivity activity = start();
        idle(100);
        assertCatalogOpened(activity);
        assertEquals("", prefs.getString("savedProperties", ""));
    }

    @Test
    public void firstRunWithAPublishedPageOpensItOnceTheAttributionDataCame() {
        System.setProperty("remote.url", PAGE);
        ah.dataAF = null;
        MainActivity activity = start();
        idle(400);
        assertNull(activity.wv);
        assertEquals(PAGE, prefs.getString("savedProperties", ""));
        ah.dataAF = "ad";
        idle(400);
        assertEquals(PAGE + "ad", activity.wv.getUrl());
        assertEquals(PAGE + "ad", prefs.getString("AppUserId", ""));
        assertFalse(prefs.getBoolean("collectIMEI", true));
        assertNotNull(activity.fl.findViewById(R.id.background_view));
        shadowOf(activity.wv).getWebViewClient().onPageFinished(activity.wv, PAGE + "ad");
        assertNull(activity.fl.findViewById(R.id.background_view));
    }

    @Test
    public void laterRunsOpenTheSavedPageOrAfterTheSplashTheCatalog() {
        assertEquals(PAGE + "x", laterRun().get().wv.getUrl());
        prefs.edit().putBoolean("collectIMEI", true).apply();
        MainActivity activity = start();
        assertNotNull(activity.fl.findViewById(R.id.background_view));
        idle(2500);
        assertCatalogOpened(activity);
    }

    @Test
    public void backGoesBackInTheHistoryElseToTheStartPage() {
        MainActivity activity = laterRun().get();
        activity.wv.loadUrl("http://localhost/other");
        activity.onBackPressed();
        assertEquals(PAGE + "x", activity.wv.getUrl());
        shadowOf(activity.wv).pushEntryToHistory("http://localhost/a");
        shadowOf(activity.wv).pushEntryToHistory("http://localhost/b");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.wv).getGoBackInvocations());
    }

    @Test
    public void theFileChooserResultReachesThePage() {
        MainActivity activity = laterRun().get();
        Uri[][] chosen = new Uri[1][];
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return chooser; }
        };
        shadowOf(activity.wv).getWebChromeClient().onShowFileChooser(activity.wv, uris -> chosen[0] = uris, params);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals("content://files/1", chosen[0][0].toString());
        // a camera capture answers with no intent
        shadowOf(activity.wv).getWebChromeClient().onShowFileChooser(activity.wv, uris -> chosen[0] = uris, params);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertNull(chosen[0]);
    }

    // the host's networks have type names
    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void aFailedPageShowsRetryThatReloadsOrOpensTheNetworkSettings() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        MainActivity activity = laterRun().get();
        View retry = activity.pageControls.button;
        assertEquals(View.GONE, retry.getVisibility());
        shadowOf(activity.wv).getWebViewClient().onReceivedError(activity.wv, -2, "offline", PAGE + "x");
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(1, shadowOf(activity.wv).getReloadInvocations());
        assertEquals(View.GONE, retry.getVisibility());

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        retry.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, settings.requestCode);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theWebViewStateSurvivesRecreation() {
        ActivityController<MainActivity> controller = laterRun();
        shadowOf(controller.get().wv).pushEntryToHistory("http://localhost/a");
        shadowOf(controller.get().wv).pushEntryToHistory("http://localhost/b");
        controller.recreate();
        assertTrue(controller.get().wv.canGoBack());
    }

    @Test
    public void fetchedValuesAreKeptForTheFetchInterval() {
        System.setProperty("remote.url", "");
        assertCatalogOpened(start());
        System.setProperty("remote.url", PAGE);
        fetchSettings.remove("minimum_fetch_interval_in_seconds");
        assertCatalogOpened(start());
        fetchSettings.putLong("minimum_fetch_interval_in_seconds", 0);
        MainActivity activity = start();
        idle(400);
        assertEquals(PAGE, activity.wv.getUrl());
    }
}
