/*
 * Shows a list of images loaded from the app's assets, where each entry in textures is an asset
 * path. getView reuses a row when one is passed in and otherwise inflates a new one. It then finds
 * the row's image view and decodes the asset at that position into it. getItem returns the path
 * string itself, and getItemId returns the position.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetImageAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> textures;

    /**
     * A fresh holder is built on every getView call and is never stored on the row as a tag. So it
     * caches nothing between calls, and each bind repeats the findViewById lookup.
     */
    public class TextureViewHolder {
        public ImageView imageView;
        public final AssetImageAdapter adapter;

        public TextureViewHolder(AssetImageAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public AssetImageAdapter(ArrayList<String> textures, Context context) {
        this.textures = textures;
        this.context = context;
    }

    @Override
    public int getCount() {
        return textures.size();
    }

    @Override
    public Object getItem(int position) {
        return textures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move with the entries whenever the list is reordered
        // or shrunk.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextureViewHolder textureViewHolder = new TextureViewHolder(this);
        if (view == null) {
            // Inflating with a null parent means the layout's root layout_ attributes are not
            // resolved against the list. A recycled row skips this step and keeps whatever it
            // showed before.
            view = LayoutInflater.from(this.context).inflate(R.layout.__bg_adapter, null);
        }
        textureViewHolder.imageView = view.findViewById(R.id.cvTextureItem);
        try {
            // Decodes the asset on every call, including for reused rows, and closes its stream. If
            // open fails, only the IOException is logged and a reused row keeps its previous image.
            try (InputStream stream = context.getAssets().open(this.textures.get(position))) {
                textureViewHolder.imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

}
