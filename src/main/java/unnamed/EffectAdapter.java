package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Supplies circular effect thumbnails for an adapter view. The item list only sets the count. Each
 * cell shows the base filter icon with an effect chosen by its position, and the cell matching
 * selectedPosition is bordered in the primary colour.
 */
public class EffectAdapter extends BaseAdapter {
    public Activity activity;
    public static LayoutInflater inflater = null;
    /**
     * Only its size is read, through getCount.
     */
    public ArrayList<Integer> items = new ArrayList<>();
    /**
     * Defaults to 0, so the first cell is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition;
    public int width;

    public EffectAdapter(Activity activity, ArrayList<Integer> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the position and returns it unchanged. A cell's border shows the new value the
     * next time getView binds that cell.
     */
    public int setSelectedPosition(int i) {
        this.selectedPosition = i;
        return i;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the position boxed as an Integer, not the element stored in items; for example,
     * getItem(3) yields 3.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Recomputed from the screen width on every bind.
        this.width = this.activity.getResources().getDisplayMetrics().widthPixels;
        ViewHolder viewHolder;
        // A recycled view carries its ViewHolder in the tag, so the thumbnail lookup runs only
        // when a view is first inflated.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.__effect_adapter, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.thumb = (CircleImageView) view.findViewById(R.id.effect_thumb);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each bind resets the image to the base icon before the chain below applies the
        // position's effect. Only positions 0 to 18 have an effect, so a cell at position 19 or
        // beyond shows the plain icon.
        viewHolder.thumb.setImageResource(R.drawable.filter_icon);
        // Only the selected cell gets the primary-colour border. Every other cell is set back to
        // white, so recycled cells drop a stale highlight.
        if (this.selectedPosition == i) {
            viewHolder.thumb.setBorderColor(this.activity.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.thumb.setBorderColor(Color.WHITE);
        }
        // Each position previews its own effect on the thumbnail
        if (i == 0) {
            ThumbnailEffects.applyEffect0(viewHolder.thumb);
        } else if (i == 1) {
            ThumbnailEffects.applyEffect1(viewHolder.thumb);
        } else if (i == 2) {
            ThumbnailEffects.applyEffect2(viewHolder.thumb);
        } else if (i == 3) {
            ThumbnailEffects.applyEffect3(viewHolder.thumb);
        } else if (i == 4) {
            ThumbnailEffects.applyEffect4(viewHolder.thumb);
        } else if (i == 5) {
            ThumbnailEffects.applyEffect5(viewHolder.thumb);
        } else if (i == 6) {
            ThumbnailEffects.applyEffect6(viewHolder.thumb);
        } else if (i == 7) {
            ThumbnailEffects.applyEffect7(viewHolder.thumb);
        } else if (i == 8) {
            ThumbnailEffects.applyEffect8(viewHolder.thumb);
        } else if (i == 9) {
            ThumbnailEffects.applyEffect9(viewHolder.thumb);
        } else if (i == 10) {
            ThumbnailEffects.applyEffect10(viewHolder.thumb);
        } else if (i == 11) {
            ThumbnailEffects.applyEffect11(viewHolder.thumb);
        } else if (i == 12) {
            ThumbnailEffects.applyEffect12(viewHolder.thumb);
        } else if (i == 13) {
            ThumbnailEffects.applyEffect13(viewHolder.thumb);
        } else if (i == 14) {
            ThumbnailEffects.applyEffect14(viewHolder.thumb);
        } else if (i == 15) {
            ThumbnailEffects.applyEffect15(viewHolder.thumb);
        } else if (i == 16) {
            ThumbnailEffects.applyEffect16(viewHolder.thumb);
        } else if (i == 17) {
            ThumbnailEffects.applyEffect17(viewHolder.thumb);
        } else if (i == 18) {
            ThumbnailEffects.applyEffect18(viewHolder.thumb);
        }
        // Requests a garbage collection on every bind; the runtime is free to ignore it.
        System.gc();
        return view;
    }

    /**
     * Caches the thumbnail view found in a cell, so rebinding a recycled cell skips findViewById.
     */
    static class ViewHolder {
        public CircleImageView thumb;

        public ViewHolder() {
        }
    }
}
