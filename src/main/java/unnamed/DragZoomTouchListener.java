/*
 * Two matrices keep gestures from drifting. At each gesture start, savedMatrix snapshots the
 * current matrix, and every move rebuilds matrix from that snapshot. A move therefore applies the
 * total offset or scale since the start, not a sum of per-event steps. The mode field picks drag,
 * zoom or neither. The first finger starts a drag, a second finger more than 10 px away switches
 * to zoom, and any lift ends both. enabled starts false, so setEnabled(true) must be called before
 * any touch moves the picture.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drags the picture of the ImageView it is set on with one finger and zooms it with two, through
 * the view's image matrix. While disabled it lets every touch pass.
 */
public class DragZoomTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private boolean enabled;
    private int mode = NONE;
    private float startX;
    private float startY;
    private float midX;
    private float midY;
    private float oldDistance;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        ImageView imageView = (ImageView) view;
        // This runs only on the first enabled touch. After the switch to MATRIX, matrix alone
        // decides where the picture sits.
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Start from where the view's own scale type placed the picture.
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = distance(event);
                // Fingers 10 px apart or closer would give a tiny base distance and wild scale
                // jumps, so the gesture stays a drag.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == ZOOM) {
                    // The scale is the ratio to the finger distance at the second touch. For
                    // example, fingers 100 px apart spreading to 150 px give 1.5, applied about
                    // their starting midpoint.
                    float scale = distance(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, midX, midY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Once any finger lifts, moves do nothing until a fresh first-finger down starts a
                // new drag.
                mode = NONE;
                break;
        }
        imageView.setImageMatrix(matrix);
        // Returning true consumes the gesture, so the later move and up events keep arriving here.
        return true;
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
