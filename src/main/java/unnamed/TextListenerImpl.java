/*
 * Draws the entered text into a bitmap sized to fit it, one row per newline-separated line, and
 * adds that bitmap to the sticker view as a DrawableLayer. The three-argument form supplies normal
 * style and size 60.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Turns the typed text into a picture of it and adds that as a layer on the sticker view. Empty
 * text adds nothing.
 */
public class TextListenerImpl implements Activity_EditImage.TextInputListener {
    public final Activity_EditImage activity;

    public TextListenerImpl(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onTextEntered(String text, int textColor, String fontName, String styleName, int textSize) {
        // The text is trimmed first, so text made only of whitespace also counts as empty.
        if (text.trim().isEmpty()) {
            return;
        }
        // Any style name other than bold, italic or bold_italic falls back to normal.
        int style = Typeface.NORMAL;
        if ("bold".equals(styleName)) {
            style = Typeface.BOLD;
        } else if ("italic".equals(styleName)) {
            style = Typeface.ITALIC;
        } else if ("bold_italic".equals(styleName)) {
            style = Typeface.BOLD_ITALIC;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(fontName, style));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        String[] lines = text.split("\n");
        // Starting at 1 keeps the bitmap width from being zero, which createBitmap rejects.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Each line gets the full ascent-to-descent height. Ascent is negative, so subtracting it
        // places the first baseline below the top edge.
        float lineHeight = metrics.descent - metrics.ascent;
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // Line i's baseline is at i * lineHeight - ascent. For example, ascent -45 and descent
            // 12 give a lineHeight of 57 and baselines at 45, 102 and 159.
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, paint);
        }
        activity.stickerView.addLayer(new DrawableLayer(new BitmapDrawable(activity.getResources(), bitmap)));
    }

    @Override
    public void onTextEntered(String text, String fontName, int textColor) {
        // In this overload the font comes before the colour, the reverse of the five-argument
        // form.
        onTextEntered(text, textColor, fontName, "normal", 60);
    }
}
