package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the crop view of the SimpleCropView library (com.isseiaoki.simplecropview), which
 * no registry here serves. Only what the crop screen calls: it shows the picture with the largest
 * centred crop frame of the chosen ratio, rotates the picture by quarter turns, and cuts the frame
 * out of the picture. The frame cannot be dragged.
 */
public class CropImageView extends ImageView {

    public enum CropMode { FIT_IMAGE, FREE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    public Bitmap imageBitmap;
    public CropMode cropMode = CropMode.FREE;
    public int ratioX = 1;
    public int ratioY = 1;
    public final Paint framePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /**
     * A custom ratio of ratioX wide to ratioY high.
     */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true));
    }

    /**
     * The frame in picture pixels: the whole picture for FREE and FIT_IMAGE, else the largest
     * centred rectangle of the ratio.
     */
    public Rect getFrame() {
        int width = imageBitmap.getWidth();
        int height = imageBitmap.getHeight();
        float ratio;
        switch (cropMode) {
            case SQUARE: ratio = 1.0f; break;
            case RATIO_3_4: ratio = 3.0f / 4; break;
            case RATIO_4_3: ratio = 4.0f / 3; break;
            case RATIO_9_16: ratio = 9.0f / 16; break;
            case RATIO_16_9: ratio = 16.0f / 9; break;
            case CUSTOM: ratio = (float) ratioX / ratioY; break;
            default: return new Rect(0, 0, width, height);
        }
        int frameWidth = Math.min(width, Math.round(height * ratio));
        int frameHeight = Math.min(height, Math.round(frameWidth / ratio));
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    public Bitmap getCroppedBitmap() {
        if (imageBitmap == null) {
            return null;
        }
        Rect frame = getFrame();
        return Bitmap.createBitmap(imageBitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap != null) {
            RectF frame = new RectF(getFrame());
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}
