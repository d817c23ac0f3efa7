package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import java.util.ArrayList;

/**
 * Binds a list of integer ids to plain image cells, loading each through ImageLoader. Recycled
 * views are reused, and the image view is looked up on each bind.
 */
public class StickerAdapter extends BaseAdapter {
    /**
     * Holds only the image view of the last bound cell; each getView call overwrites it.
     */
    public ImageView imageView;
    public Context context;
    public ArrayList<Integer> items;

    public long getItemId(int i) {
        return (long) i;
    }

    public StickerAdapter(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // With a null parent, the layout params of the item root from XML are not applied, so
            // the adapter view supplies its defaults.
            view = layoutInflater.inflate(R.layout.__sticker_item1, null);
        }
        this.imageView = view.findViewById(R.id.img_editing);
        ImageLoader.with(this.context).load(this.items.get(i)).into(this.imageView);
        System.gc();
        return view;
    }
}
