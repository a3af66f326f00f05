package com.ralrerel.mapp3;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lavagame.slots.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import unnamed.BaseActivity;
import unnamed.ModAdapter;
import unnamed.ModItem;
import unnamed.PreloadTimer;
import unnamed.RequestCodes;

public class ContentActivity extends BaseActivity {

    public View progressView;
    public ImageView preloadImage;


    public static final ArrayList<ModItem> contentItems = new ArrayList<>();
    public static ContentActivity instance;

    public static LinearLayout pagerLayout;
    public static LinearLayout listLayout;


    public ViewPager pager;
    public CountDownTimer countDownTimer = null;
    public int selectedPage = 0;
    public int preloadIndex = 0;

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public static RelativeLayout detailPanel;
    public static ImageView detailImage;
    public static ImageView favButton;
    public static ImageView saveButton;
    public static TextView detailTitle;
    public static TextView detailDesc;
    public static ImageView returnButton;
    public static ModItem selectedItem = null;

    public static boolean readyToOpen = false;

    public TextView allTab;
    public TextView favTab;

    public Animation fadeAnimation = null;
    public static boolean animationCancelled = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jlb5_a_fu);

        instance = this;


        progressView = findViewById(R.id.jlb5_v_progress);
        preloadImage = (ImageView) findViewById(R.id.jlb5_iv_preload);
        pagerLayout = (LinearLayout) findViewById(R.id.jlb5_ll1);
        listLayout = (LinearLayout) findViewById(R.id.jlb5_ll2);
        pager = (ViewPager) findViewById(R.id.jlb5_pgr);


        if (contentItems.isEmpty()) {
            try {
                String json = "";
                try {
                    InputStream is = getAssets().open("content.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject objj = new JSONObject(json);
                JSONObject listObj = objj.getJSONObject("jlb5q4_list");
                for (int i = 0; i < 20; i++) {
                    try {
                        JSONObject iObj = listObj.getJSONObject("" + i);
                        ModItem item = new ModItem();
                        item.title = iObj.getString("jlb5q4d4");
                        item.description = iObj.getString("jlb5q4i1");
                        item.cover = iObj.getString("jlb5q4f2");
                        item.file = iObj.getString("jlb5q4t3");
                        contentItems.add(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        loadPreviewImage();


        if (countDownTimer == null) {
            countDownTimer = new PreloadTimer(ContentActivity.this).start();
        }


        allTab = (TextView) findViewById(R.id.jlb5__all);
        favTab = (TextView) findViewById(R.id.jlb5__fav);

        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll();
            }
        });

        favTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFavorites(ContentActivity.this);
            }
        });

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public final void onPageSelected(int p) {
                if (p == 0) {
                    showAll();
                } else if (p == 1) {
                    showFavorites(ContentActivity.this);
                }
                try {
                    Fragment fragment = fragments.get(p);
                    if (fragment instanceof FavoriteListFragment) {
                        ((FavoriteListFragment) fragment).refresh();
                    } else if (fragment instanceof ContentListFragment) {
                        ((ContentListFragment) fragment).refresh();
                    }
                } catch (Exception ignored) {
                }
            }

        };
        pager.addOnPageChangeListener(pageListener);


        detailPanel = (RelativeLayout) findViewById(R.id.jlb5_rl3);
        detailImage = (ImageView) findViewById(R.id.jlb5_pr_image);
        favButton = (ImageView) findViewById(R.id.jlb5_pr_fav);
        saveButton = (ImageView) findViewById(R.id.jlb5_pr_save);
        detailTitle = (TextView) findViewById(R.id.jlb5_pr_title);
        detailDesc = (TextView) findViewById(R.id.jlb5_pr_desc);
        returnButton = (ImageView) findViewById(R.id.jlb5_pr_return);
        detailDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);


        favButton.setOnClickListener(new FavoriteClickListener());


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pid = android.os.Process.myPid();
                int uid = android.os.Process.myUid();
                if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", pid, uid) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[1];
                    permissions[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
                    if (TextUtils.isEmpty(permissions[0]))
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                    RequestCodes.check(4);
                    requestPermissions(permissions, 4);
                } else {
                    if (readyToOpen) {
                        try {
                            getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
                            try {
                                String newModName = selectedItem.file;
                                String cachePath = getCacheDir().toString();
                                String fileCache = cachePath + "/" + newModName;
                                File cacheFile = new File(fileCache);

                                if (cacheFile.exists()) {
                                    String extension = newModName.substring(newModName.lastIndexOf("."), newModName.length());
                                    Uri uri = FileProvider.getUriForFile(ContentActivity.this, getPackageName() + ".provider", cacheFile);
                                    Intent i = new Intent("android.intent.action.VIEW", uri);
                                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    i.setComponent(new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"));
                                    try {
                                        startActivity(i);
                                    } catch (Exception ignored) {
                                    }
                                    saveButton.setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.mojang.minecraftpe")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.mojang.minecraftpe")));
                            }
                        }
                    } else {
                        saveButton.setEnabled(false);
                        saveButton.setImageResource(R.drawable.jlb5_s_save_2);
                        fadeAnimation = AnimationUtils.loadAnimation(ContentActivity.this, R.anim.jlb5_save_anim);
                        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                Toast.makeText(ContentActivity.this, R.string.jlb5_d, Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (listLayout.getVisibility() == View.GONE) {
                                    if (!saveButton.isEnabled()) {
                                        Log.e("qqq", "onAnimationEnd 2");
                                        readyToOpen = true;
                                        if (!animationCancelled) {
                                            saveButton.setEnabled(true);
                                            Toast.makeText(ContentActivity.this, R.string.jlb5_p_d, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                        saveButton.startAnimation(fadeAnimation);
                        try {
                            String fileName = selectedItem.file;
                            String cachePath = getCacheDir().toString();
                            String fileCache = cachePath + "/" + fileName;
                            File exfile = new File(fileCache);
                            exfile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        ContentActivity.AssetCopyTask assetCopyTask = new ContentActivity.AssetCopyTask();
                        assetCopyTask.fileName = selectedItem.file;
                        assetCopyTask.execute(new String[]{getCacheDir().getAbsolutePath()});

                    }
                }
            }
        });


        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        showAll();

    }

    @Override
    public final void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void showAll() {
        allTab.setTextColor(Color.parseColor("#383838"));
        allTab.setBackgroundResource(R.drawable.jlb5_m_bg2);
        favTab.setTextColor(getResources().getColor(R.color.jlb5_wh));
        favTab.setBackgroundResource(R.drawable.jlb5_m_bg1);
        try {
            pager.setCurrentItem(0);
        } catch (Exception ignored) {
        }
    }

    public static void showFavorites(ContentActivity instance) {
        instance.favTab.setTextColor(Color.parseColor("#383838"));
        instance.favTab.setBackgroundResource(R.drawable.jlb5_m_bg2);
        instance.allTab.setTextColor(instance.getResources().getColor(R.color.jlb5_wh));
        instance.allTab.setBackgroundResource(R.drawable.jlb5_m_bg1);
        try {
            instance.pager.setCurrentItem(1);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            if (listLayout.getVisibility() != View.VISIBLE) {
                pagerLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                detailPanel.setVisibility(View.GONE);
                try {
                    Fragment fragment = fragments.get(pager.getCurrentItem());
                    if (fragment instanceof FavoriteListFragment) {
                        ((FavoriteListFragment) fragment).refresh();
                    } else if (fragment instanceof ContentListFragment) {
                        ((ContentListFragment) fragment).refresh();
                    }
                } catch (Exception ignored) {
                }
                if (fadeAnimation != null) {
                    animationCancelled = true;
                    Log.e("qqq", "cancel");
                    fadeAnimation.cancel();
                    fadeAnimation = null;
                    saveButton.setImageResource(R.drawable.jlb5_save_s);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception ignored) {
            super.onBackPressed();
        }
    }

    public static class ContentListFragment extends Fragment {

        public RecyclerView recycler;
        public ModAdapter adapter;
        public ArrayList<ModItem> items = new ArrayList<>();


        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            View view = inflater.inflate(R.layout.jlb5_fr_li, container, false);
            recycler = (RecyclerView) view.findViewById(R.id.jlb5_r);

            loadItems();
            setupRecycler();
            return view;
        }


        public void refresh() {
            adapter.favorites = ModItem.favorites(adapter.context, "");
            adapter.notifyDataSetChanged();
        }


        public void loadItems() {
            items = contentItems;
        }

        public void setupRecycler() {
            adapter = new ModAdapter(instance, items, new ItemListenerStub());
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
        }

    }


    public static final class FavoriteListFragment extends ContentListFragment {

        public int scrollPosition = 0;

        @Override
        public final void refresh() {
            try {
                scrollPosition = ((StaggeredGridLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
            } catch (Exception e) {
                scrollPosition = 0;
            }

            loadItems();
            setupRecycler();
        }

        @Override
        public final void loadItems() {
            items.clear();

            String favoriteList = ModItem.favorites(ContentActivity.instance, "");
            for (int i = 0; i < contentItems.size(); i++) {
                if (favoriteList.contains("++" + contentItems.get(i).file + "++")) {
                    items.add(contentItems.get(i));
                }
            }
        }

        @Override
        public final void setupRecycler() {
            super.setupRecycler();
            try {
                recycler.scrollToPosition(scrollPosition);
            } catch (Exception ignored) {
            }
            adapter.changeListener = new ModAdapter.ChangeListener() {
            };
        }


    }


    @Override
    public final void onRequestPermissionsResult(int request, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(request, strings, ints);
    }

    public final void loadPreviewImage() {
        try {
            if (preloadIndex < contentItems.size())
                Picasso.get().load("file:///android_asset/mods/" + contentItems.get(preloadIndex).cover)
                        .into(preloadImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final class AssetCopyTask extends AsyncTask {

        public String fileName = "";

        @Override
        public final Object doInBackground(Object[] params) {
            File result;
            try {
                String filePath = ((String[]) params)[0];
                InputStream myInput = getAssets().open("mods/" + fileName);
                File outFile = new File(filePath, fileName);
                try {
                    outFile.getParentFile().mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OutputStream myOutput = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                }
                myInput.close();
                myOutput.flush();
                myOutput.close();
                result = outFile;
            } catch (Exception e) {
                result = null;
            }
            return result;
        }

        @Override
        public final void onPostExecute(Object result) {
        }
    }


}
