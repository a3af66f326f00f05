package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class ModItem {

    public String title;
    public String description;
    public String cover;
    public String file;

    // the favourites, each file as "++" + file + "++"; a non-empty file is added first
    public static String favorites(Context context, String file) {
        SharedPreferences prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
        String favorites = prefs.getString("list", "");
        if (!TextUtils.isEmpty(file)) {
            favorites += "++" + file + "++";
            prefs.edit().putString("list", favorites).apply();
        }
        return favorites;
    }

    public static void removeFavorite(Context context, String file) {
        SharedPreferences prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
        prefs.edit().putString("list", prefs.getString("list", "").replace("++" + file + "++", "")).apply();
    }
}
