/*
 * with builds a fresh loader on each call, and load stores a resource id and returns that same
 * loader. into reads the id, so load must run before into in the chain.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts a drawable resource into an image view: ImageLoader.with(context).load(id).into(view).
 */
public class ImageLoader {
    public final Context context;
    /**
     * The id is 0 until load runs. into with 0 makes Resources throw NotFoundException.
     */
    public int resourceId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(resourceId, null));
    }
}
