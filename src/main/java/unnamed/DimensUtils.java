package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DimensUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
