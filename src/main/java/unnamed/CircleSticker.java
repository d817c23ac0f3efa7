/*
 * A drawable layer that also paints a circle and relays sticker-icon touch events. draw paints a
 * circle of the current radius at (centerX, centerY) with the caller's paint, then the drawable on
 * top. The three touch callbacks pass straight through to an optional listener set with
 * setTouchListener.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

public class CircleSticker extends DrawableLayer implements StickerIconTouchListener {

    public float centerX;
    public float centerY;
    /**
     * Receives every forwarded touch event. While it is null, touches on this sticker do nothing.
     */
    public StickerIconTouchListener touchListener;
    public float radius;
    public float borderWidth;
    public int style;

    /**
     * Starts with radius 30 and border width 10.
     */
    public CircleSticker(Drawable drawable, int style) {
        super(drawable);
        this.radius = 30.0f;
        this.borderWidth = 10.0f;
        this.style = style;
    }

    public void draw(Canvas canvas, Paint paint) {
        // The circle goes down first, so the drawable is painted over it. The paint argument is
        // used for the circle only, since super.draw gets just the canvas.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        super.draw(canvas);
    }

    public int getStyle() {
        return this.style;
    }

    public float getRadius() {
        return this.radius;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    /**
     * Until both setters run, the centre is the field default (0, 0), so the circle is drawn at
     * the canvas origin.
     */
    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setTouchListener(StickerIconTouchListener layerTouchListener) {
        this.touchListener = layerTouchListener;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void onTouchDown(ST_StickerView stickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchDown(stickerView, motionEvent);
        }
    }

    public void onTouchMove(ST_StickerView stickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchMove(stickerView, motionEvent);
        }
    }

    public void onTouchUp(ST_StickerView stickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchUp(stickerView, motionEvent);
        }
    }
}
