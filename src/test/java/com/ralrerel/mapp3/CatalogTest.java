package com.ralrerel.mapp3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lavagame.slots.android.R;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ModItem;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    private ContentActivity activity;

    @Before
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lavagame.slots.android.com.squareup.picasso");
        activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Picasso and AsyncTask work on their own threads
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView list(ContentActivity activity, int page) {
        idle(3000);
        return ((ContentActivity.ContentListFragment) activity.fragments.get(page)).recycler;
    }

    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void preloadShowsTheCoversThenTheListOfAllMods() throws Exception {
        waitFor(() -> activity.preloadImage.getDrawable() != null);
        assertEquals(View.VISIBLE, ContentActivity.pagerLayout.getVisibility());
        RecyclerView all = list(activity, 0);
        assertEquals(View.GONE, ContentActivity.pagerLayout.getVisibility());
        assertEquals(View.VISIBLE, ContentActivity.listLayout.getVisibility());
        assertEquals(3, all.getChildCount());
        assertEquals("Soft Shaders", ((TextView) all.getChildAt(2).findViewById(R.id.jlb5_item_title)).getText().toString());
    }

    @Test
    public void tabsSwitchThePagerAndTheirColoursFollow() {
        list(activity, 0);
        activity.favTab.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(Color.parseColor("#383838"), activity.favTab.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.allTab.getCurrentTextColor());
        activity.pager.setCurrentItem(0);
        assertEquals(Color.parseColor("#383838"), activity.allTab.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.favTab.getCurrentTextColor());
    }

    @Test
    public void aTapOpensTheDetailAndBackReturnsThenLeaves() {
        list(activity, 0).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, ContentActivity.detailPanel.getVisibility());
        assertEquals(View.GONE, ContentActivity.listLayout.getVisibility());
        assertEquals("Dragons Addon", ContentActivity.detailTitle.getText().toString());
        assertEquals(R.drawable.jlb5_save_s, drawable(ContentActivity.saveButton));
        ContentActivity.returnButton.performClick();
        assertEquals(View.GONE, ContentActivity.detailPanel.getVisibility());
        assertEquals(View.VISIBLE, ContentActivity.listLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesToggleAreListedAndKeptAcrossStarts() {
        list(activity, 0).getChildAt(0).performClick();
        ContentActivity.favButton.performClick();
        assertEquals(R.drawable.jlb5_fav_t, drawable(ContentActivity.favButton));
        activity.onBackPressed();
        activity.favTab.performClick();
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());

        ContentActivity next = Robolectric.buildActivity(ContentActivity.class).setup().get();
        list(next, 1);
        next.favTab.performClick();
        RecyclerView favorites = list(next, 1);
        assertEquals(1, favorites.getAdapter().getItemCount());
        favorites.getChildAt(0).performClick();
        assertEquals("Castle World", ContentActivity.detailTitle.getText().toString());
        ContentActivity.favButton.performClick();
        assertEquals(R.drawable.jlb5_fav_f, drawable(ContentActivity.favButton));
        next.onBackPressed();
        assertEquals(0, list(next, 1).getAdapter().getItemCount());
    }

    @Test
    public void saveAsksPermissionCopiesTheFileThenOpensItInTheGame() throws Exception {
        list(activity, 0).getChildAt(0).performClick();
        ContentActivity.saveButton.performClick();
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ContentActivity.saveButton.performClick();
        assertFalse(ContentActivity.saveButton.isEnabled());
        File copy = new File(activity.getCacheDir(), "castle.mcworld");
        byte[] asset = activity.getAssets().open("mods/castle.mcworld").readAllBytes();
        waitFor(() -> copy.length() == asset.length);
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));
        idle(3000);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.jlb5_d)));
        assertTrue(ContentActivity.readyToOpen);
        assertTrue(ContentActivity.saveButton.isEnabled());
        assertEquals(activity.getString(R.string.jlb5_p_d), ShadowToast.getTextOfLatestToast());

        ContentActivity.saveButton.performClick();
        assertEquals("market://details?id=com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getDataString());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(activity.getPackageManager()).installPackage(game);
        ContentActivity.saveButton.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("content://com.lavagame.slots.android.provider/mods/castle.mcworld", open.getDataString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());
    }

    @Test
    public void theFavouritesStringAddsAndRemovesWholeFiles() {
        ModItem.favorites(activity, "a.mcpack");
        assertEquals("++a.mcpack++++b.mcpack++", ModItem.favorites(activity, "b.mcpack"));
        ModItem.removeFavorite(activity, "a.mcpack");
        assertEquals("++b.mcpack++", ModItem.favorites(activity, ""));
    }

    @Test
    public void copyingAMissingAssetGivesNoFile() {
        ContentActivity.AssetCopyTask task = activity.new AssetCopyTask();
        task.fileName = "missing.mcpack";
        assertNull(task.doInBackground(new String[]{activity.getCacheDir().getAbsolutePath()}));
        assertFalse(new File(activity.getCacheDir(), "missing.mcpack").exists());
    }
}
