package unnamed;

import android.graphics.Bitmap;

/**
 * Brightness where 1.0 leaves the picture as it is; each unit above adds 10 to red, green and
 * blue.
 */
public class BrightnessFilter extends PassthroughFilter {
    public float brightness = 1.0F;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        return applyMatrix(source, scaleMatrix(1, 1, 1, (brightness - 1.0F) * 10.0F));
    }
}
