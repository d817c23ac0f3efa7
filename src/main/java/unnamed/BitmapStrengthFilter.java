package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap more as the strength rises: it is scaled down by strength + 1 and back up with
 * filtering. Strength 0 leaves it unchanged.
 */
public class BitmapStrengthFilter {
    public Bitmap bitmap;
    public int strength;

    public BitmapStrengthFilter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public Bitmap getBitmap() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int factor = strength + 1;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / factor), Math.max(1, height / factor), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
