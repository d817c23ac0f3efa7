package unnamed;

import android.graphics.Bitmap;

/**
 * Exposure and contrast in one pass. Exposure is in stops (0 neutral, each stop doubles the
 * light); contrast scales the distance from mid grey (1.0 neutral, below 1 flattens).
 */
public class ExposureFilter extends PassthroughFilter {
    public float contrast = 1.0F;
    public float exposure = 0.0F;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        float scale = (float) Math.pow(2.0, exposure) * contrast;
        return applyMatrix(source, scaleMatrix(scale, scale, scale, 128.0F * (1.0F - contrast)));
    }
}
