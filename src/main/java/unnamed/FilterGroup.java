package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Applies its filters one after another, in the order they were added.
 */
public class FilterGroup extends PassthroughFilter {
    public ArrayList<PassthroughFilter> filters = new ArrayList<>();

    public void addFilter(PassthroughFilter filter) {
        filters.add(filter);
    }

    @Override
    public Bitmap apply(Bitmap source) {
        Bitmap out = super.apply(source);
        for (PassthroughFilter filter : filters) {
            out = filter.apply(out);
        }
        return out;
    }
}
