package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Fades the picture toward a colour with distance from a centre, in coordinates where the
 * picture spans 0 to 1 each way: untouched up to start, fully that colour from end on.
 */
public class VignetteFilter extends PassthroughFilter {
    public PointF center;
    public float[] color;
    public float start;
    public float end;

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double distance = Math.hypot((x + 0.5) / width - center.x, (y + 0.5) / height - center.y);
                double t = Math.min(1.0, Math.max(0.0, (distance - start) / (end - start)));
                // smoothstep, as vignettes usually ease in
                t = t * t * (3.0 - 2.0 * t);
                int pixel = pixels[y * width + x];
                int result = pixel & 0xFF000000;
                for (int channel = 0; channel < 3; channel++) {
                    int shift = 16 - channel * 8;
                    double value = (pixel >> shift) & 0xFF;
                    result |= (int) Math.round(value + (color[channel] * 255.0 - value) * t) << shift;
                }
                pixels[y * width + x] = result;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
