package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Binds a list of integer ids to circular image cells, loading each through ImageLoader. Recycled
 * views are reused, but both child views are looked up again on every bind.
 */
public class MagicAdapter extends BaseAdapter {
    /**
     * These fields hold only the views of the most recently bound cell; each getView call
     * overwrites them.
     */
    public CircleImageView circleImageView;
    public Context context;
    public ArrayList<Integer> items;
    public LinearLayout llMode;

    public long getItemId(int i) {
        return (long) i;
    }

    public MagicAdapter(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the stored element, so callers receive the id at that position.
     */
    public Object getItem(int i) {
        return this.items.get(i);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with the parent and attachToRoot false gives the item root its layout
            // params without adding it to the parent.
            view = LayoutInflater.from(this.context).inflate(R.layout.__magic_item, viewGroup, false);
        }
        this.llMode = (LinearLayout) view.findViewById(R.id.ll_main);
        this.circleImageView = (CircleImageView) view.findViewById(R.id.img_editing);
        ImageLoader.with(this.context).load(this.items.get(i)).into(this.circleImageView);
        System.gc();
        return view;
    }
}
