package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Renders an image through a filter into a new bitmap, on the CPU. The image itself is left as
 * it is.
 */
public class FilterRenderer {
    public Bitmap image;
    public PassthroughFilter filter = new PassthroughFilter();

    public FilterRenderer(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(PassthroughFilter filter) {
        this.filter = filter;
    }

    public Bitmap renderBitmap() {
        return filter.apply(image);
    }
}
