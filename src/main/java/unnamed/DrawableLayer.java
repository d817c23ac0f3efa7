package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One picture on the sticker view: a drawable at its own size, placed, moved and mirrored through
 * a matrix.
 */
public class DrawableLayer {

    public Drawable drawable;
    public Matrix matrix = new Matrix();

    public DrawableLayer(Drawable drawable) {
        this.drawable = drawable;
        // A drawable with no size of its own (a colour, a shape) gets a square of 40 pixels.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 40,
                drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 40);
    }

    public int getWidth() {
        return drawable.getBounds().width();
    }

    public int getHeight() {
        return drawable.getBounds().height();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Where the layer lies on the view.
     */
    public RectF getMappedBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Whether the view point x, y falls on the layer, taken back through the matrix.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = { x, y };
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
