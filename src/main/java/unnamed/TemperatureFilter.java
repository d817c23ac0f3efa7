package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Colour temperature of the light, relative to 1.0 (neutral). Like light, a lower temperature
 * warms the picture (more red, less blue) and a higher one cools it.
 */
public class TemperatureFilter extends PassthroughFilter {
    public float temperature = 1.0F;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // 10 colour steps for each unit away from neutral, added to red and taken from blue.
        float shift = (1.0F - temperature) * 10.0F;
        return applyMatrix(source, new ColorMatrix(new float[] {
                1, 0, 0, 0, shift,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, -shift,
                0, 0, 0, 1, 0 }));
    }
}
