package com.ralrerel.mapp3;

import android.view.View;

import com.lavagame.slots.android.R;

import unnamed.ModItem;

public final class FavoriteClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        try
        {
            if (ModItem.favorites(ContentActivity.instance, "").contains("++" + ContentActivity.selectedItem.file + "++"))
            {
                ModItem.removeFavorite(ContentActivity.instance, ContentActivity.selectedItem.file);
                ContentActivity.favButton.setImageResource(R.drawable.jlb5_fav_f);
            }
            else
            {
                ModItem.favorites(ContentActivity.instance, ContentActivity.selectedItem.file);
                ContentActivity.favButton.setImageResource(R.drawable.jlb5_fav_t);
            }
        }
        catch (Exception ex)
        {
        }
    }
}
