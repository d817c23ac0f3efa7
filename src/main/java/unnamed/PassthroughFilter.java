package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The no-op filter: renders an unchanged copy. Every other filter extends it and changes the
 * pixels in apply.
 */
public class PassthroughFilter {

    public Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Draws the source through a colour matrix; alpha is kept.
     */
    public static Bitmap applyMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    /**
     * Scales red, green and blue, then adds offset to each.
     */
    public static ColorMatrix scaleMatrix(float red, float green, float blue, float offset) {
        return new ColorMatrix(new float[] {
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0 });
    }
}
