/*
 * Stand-in for the GifProgressBar library (lal.adhish.gifprogressbar), which no registry here serves.
 * It shows the image resource it is given (a still picture: GIF frames are not animated).
 */
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the image set with setImageResource, as an ImageView does. */
public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
