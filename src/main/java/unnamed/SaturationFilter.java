package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Colour saturation: 0 is grey, 1 leaves the picture as it is, above 1 strengthens the colours.
 */
public class SaturationFilter extends PassthroughFilter {
    public float saturation = 1.0F;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return applyMatrix(source, matrix);
    }
}
