/*
 * Builds a new bitmap pixel by pixel from the source's packed ARGB values. The source is left
 * untouched.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Sharpness centred on 5000 (neutral). Every 1000 above it adds one unit of unsharp masking
 * against the 3x3 neighbourhood; below it the picture is softened toward that neighbourhood.
 */
public class SharpenFilter extends PassthroughFilter {
    public float sharpness = 5000.0F;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // With sharpness 7000, amount is 2: a channel value of 100 whose neighbourhood sums to 810
        // (mean 90) becomes 100 + 2 * 10 = 120. At 5000 amount is 0 and every value stays as it
        // is.
        float amount = (sharpness - 5000.0F) / 1000.0F;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = in[y * width + x];
                // Alpha is copied unchanged, and only the three colour bytes are rebuilt.
                int result = color & 0xFF000000;
                // A shift of 0, 8 or 16 selects blue, green or red.
                for (int shift = 0; shift <= 16; shift += 8) {
                    int sum = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            // Neighbours outside the picture clamp to the nearest edge pixel, so
                            // the sum always has nine terms.
                            int nx = Math.min(width - 1, Math.max(0, x + dx));
                            int ny = Math.min(height - 1, Math.max(0, y + dy));
                            sum += (in[ny * width + nx] >> shift) & 0xFF;
                        }
                    }
                    int value = (color >> shift) & 0xFF;
                    int sharp = Math.round(value + amount * (value - sum / 9.0F));
                    // Clamping keeps each result within one byte, so it cannot spill into the next
                    // channel or into alpha.
                    result |= Math.min(255, Math.max(0, sharp)) << shift;
                }
                out[y * width + x] = result;
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
