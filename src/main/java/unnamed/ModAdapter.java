package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lavagame.slots.android.R;
import com.ralrerel.mapp3.ContentActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class ModAdapter extends RecyclerView.Adapter<ModAdapter.Holder> {

    public interface ItemListener {
    }

    public interface ChangeListener {
    }

    public final ContentActivity context;
    public final ArrayList<ModItem> items;
    public String favorites;
    public ChangeListener changeListener;

    public ModAdapter(ContentActivity context, ArrayList<ModItem> items, ItemListener itemListener) {
        this.context = context;
        this.items = items;
        this.favorites = ModItem.favorites(context, "");
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final ImageView fav;

        public Holder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.jlb5_item_cover);
            title = (TextView) view.findViewById(R.id.jlb5_item_title);
            fav = (ImageView) view.findViewById(R.id.jlb5_item_fav);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.jlb5_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ModItem item = items.get(position);
        Picasso.get().load("file:///android_asset/mods/" + item.cover).into(holder.cover);
        holder.title.setText(item.title);
        holder.fav.setImageResource(favoriteMark(favorites, item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentActivity.selectedItem = item;
                Picasso.get().load("file:///android_asset/mods/" + item.cover).into(ContentActivity.detailImage);
                ContentActivity.detailTitle.setText(item.title);
                ContentActivity.detailDesc.setText(item.description);
                ContentActivity.favButton.setImageResource(favoriteMark(ModItem.favorites(context, ""), item));
                ContentActivity.saveButton.setImageResource(R.drawable.jlb5_save_s);
                ContentActivity.saveButton.setEnabled(true);
                ContentActivity.readyToOpen = false;
                ContentActivity.animationCancelled = false;
                ContentActivity.listLayout.setVisibility(View.GONE);
                ContentActivity.detailPanel.setVisibility(View.VISIBLE);
            }
        });
    }

    private static int favoriteMark(String favorites, ModItem item) {
        return favorites.contains("++" + item.file + "++") ? R.drawable.jlb5_fav_t : R.drawable.jlb5_fav_f;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
