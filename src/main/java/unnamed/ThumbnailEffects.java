package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 19 colour effects of the filter panel, each set on an image view as a colour filter: the
 * panel's thumbnails preview them and the photo takes the one tapped. Effect 0 is the original.
 */
public class ThumbnailEffects {
    /**
     * Each row: saturation, then red, green and blue scales, then an offset added to all three.
     */
    public static final float[][] EFFECTS = {
            { 1, 1, 1, 1, 0 },            // original
            { 0, 1, 1, 1, 0 },            // black and white
            { 0, 1.07F, 0.95F, 0.75F, 10 }, // sepia
            { 1, -1, -1, -1, 255 },       // negative
            { 1, 0.85F, 0.95F, 1.2F, 0 }, // cool
            { 1, 1.2F, 1.05F, 0.85F, 0 }, // warm
            { 1.8F, 1, 1, 1, 0 },         // vivid
            { 0.5F, 1, 1, 1, 30 },        // faded
            { 1, 1, 1, 1, 40 },           // bright
            { 1, 0.7F, 0.7F, 0.7F, 0 },   // dark
            { 1, 1.3F, 0.9F, 0.9F, 0 },   // red
            { 1, 0.9F, 1.3F, 0.9F, 0 },   // green
            { 1, 1.2F, 0.85F, 1.2F, 0 },  // purple
            { 0.3F, 0.6F, 0.7F, 1.1F, 0 }, // night
            { 1, 1.25F, 1.1F, 0.6F, 0 },  // golden
            { 0, 1.2F, 0.8F, 0.8F, 0 },   // red mono
            { 1, 0.7F, 1.1F, 1.2F, 0 },   // cyan
            { 1, 1.5F, 1.5F, 1.5F, -64 }, // high contrast
            { 0.6F, 1, 1, 1, 40 } };      // pastel

    public static void applyEffect(ImageView view, int effect) {
        float[] row = EFFECTS[effect];
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(row[0]);
        matrix.postConcat(PassthroughFilter.scaleMatrix(row[1], row[2], row[3], row[4]));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void applyEffect0(ImageView view) {
        applyEffect(view, 0);
    }

    public static void applyEffect1(ImageView view) {
        applyEffect(view, 1);
    }

    public static void applyEffect2(ImageView view) {
        applyEffect(view, 2);
    }

    public static void applyEffect3(ImageView view) {
        applyEffect(view, 3);
    }

    public static void applyEffect4(ImageView view) {
        applyEffect(view, 4);
    }

    public static void applyEffect5(ImageView view) {
        applyEffect(view, 5);
    }

    public static void applyEffect6(ImageView view) {
        applyEffect(view, 6);
    }

    public static void applyEffect7(ImageView view) {
        applyEffect(view, 7);
    }

    public static void applyEffect8(ImageView view) {
        applyEffect(view, 8);
    }

    public static void applyEffect9(ImageView view) {
        applyEffect(view, 9);
    }

    public static void applyEffect10(ImageView view) {
        applyEffect(view, 10);
    }

    public static void applyEffect11(ImageView view) {
        applyEffect(view, 11);
    }

    public static void applyEffect12(ImageView view) {
        applyEffect(view, 12);
    }

    public static void applyEffect13(ImageView view) {
        applyEffect(view, 13);
    }

    public static void applyEffect14(ImageView view) {
        applyEffect(view, 14);
    }

    public static void applyEffect15(ImageView view) {
        applyEffect(view, 15);
    }

    public static void applyEffect16(ImageView view) {
        applyEffect(view, 16);
    }

    public static void applyEffect17(ImageView view) {
        applyEffect(view, 17);
    }

    public static void applyEffect18(ImageView view) {
        applyEffect(view, 18);
    }
}
