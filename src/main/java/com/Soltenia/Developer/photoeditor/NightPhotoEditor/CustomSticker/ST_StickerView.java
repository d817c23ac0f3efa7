package com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.CircleSticker;
import unnamed.DrawableLayer;
import unnamed.FlipStickerTouchListener;
import unnamed.DeleteStickerTouchListener;

/**
 * Shows the sticker and text layers over the photo. A touch selects the top layer under the
 * finger and a drag moves it. The selected layer gets a frame and two corner icons: delete (red,
 * top left) and flip (blue, top right). While locked, no frame or icon is drawn and touches pass
 * through.
 */
public class ST_StickerView extends View {

    /** The operation the flip icon asks for: mirror the selected layer left to right. */
    public static final int OPERATION_FLIP = 1;

    public final ArrayList<DrawableLayer> layers = new ArrayList<>();
    public final ArrayList<CircleSticker> icons = new ArrayList<>();
    public DrawableLayer selectedLayer;
    public CircleSticker touchedIcon;
    public boolean locked;
    public boolean dragging;
    public float lastX;
    public float lastY;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ST_StickerView(Context context) {
        this(context, null);
    }

    public ST_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3.0f);
        framePaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
        CircleSticker deleteIcon = new CircleSticker(iconDrawable(Color.RED), 0);
        deleteIcon.setTouchListener(new DeleteStickerTouchListener());
        icons.add(deleteIcon);
        CircleSticker flipIcon = new CircleSticker(iconDrawable(Color.BLUE), 1);
        flipIcon.setTouchListener(new FlipStickerTouchListener());
        icons.add(flipIcon);
    }

    public static ShapeDrawable iconDrawable(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(40);
        drawable.setIntrinsicHeight(40);
        return drawable;
    }

    /**
     * Adds the layer on top, centred and no wider or taller than half the view, and selects it.
     */
    public void addLayer(DrawableLayer layer) {
        float scale = 1.0f;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(1.0f, Math.min(getWidth() / 2.0f / layer.getWidth(), getHeight() / 2.0f / layer.getHeight()));
        }
        layer.matrix.setScale(scale, scale);
        layer.matrix.postTranslate((getWidth() - layer.getWidth() * scale) / 2, (getHeight() - layer.getHeight() * scale) / 2);
        layers.add(layer);
        selectedLayer = layer;
        invalidate();
    }

    /**
     * Locked while the picture is saved, so the capture holds no frame or icons.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void performOperation(int operation) {
        if (selectedLayer != null && operation == OPERATION_FLIP) {
            selectedLayer.matrix.preScale(-1.0f, 1.0f, selectedLayer.getWidth() / 2.0f, selectedLayer.getHeight() / 2.0f);
            invalidate();
        }
    }

    /**
     * The delete icon's action: removes the selected layer.
     */
    public void performAction() {
        if (selectedLayer != null) {
            layers.remove(selectedLayer);
            selectedLayer = null;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawableLayer layer : layers) {
            layer.draw(canvas);
        }
        if (locked || selectedLayer == null) {
            return;
        }
        canvas.drawRect(selectedLayer.getMappedBounds(), framePaint);
        placeIcons();
        for (CircleSticker icon : icons) {
            icon.draw(canvas, iconPaint);
        }
    }

    /**
     * Puts the icons on the selected layer's corners: style 0 top left, style 1 top right.
     */
    public void placeIcons() {
        RectF bounds = selectedLayer.getMappedBounds();
        for (CircleSticker icon : icons) {
            icon.setCenterX(icon.getStyle() == 0 ? bounds.left : bounds.right);
            icon.setCenterY(bounds.top);
            icon.matrix.setTranslate(icon.getCenterX() - icon.getWidth() / 2.0f, icon.getCenterY() - icon.getHeight() / 2.0f);
        }
    }

    /**
     * A touch on an icon goes to that icon, a touch on a layer selects and drags it. A touch beside
     * them clears the selection and is not taken, so it reaches the views below.
     */
    public boolean touchLayers(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = null;
                if (selectedLayer != null) {
                    placeIcons();
                    for (CircleSticker icon : icons) {
                        float dx = event.getX() - icon.getCenterX();
                        float dy = event.getY() - icon.getCenterY();
                        if (dx * dx + dy * dy <= icon.getRadius() * icon.getRadius()) {
                            touchedIcon = icon;
                            icon.onTouchDown(this, event);
                            return true;
                        }
                    }
                }
                selectedLayer = null;
                for (int i = layers.size() - 1; i >= 0; i--) {
                    if (layers.get(i).contains(event.getX(), event.getY())) {
                        selectedLayer = layers.get(i);
                        break;
                    }
                }
                dragging = selectedLayer != null;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.onTouchMove(this, event);
                } else if (dragging) {
                    selectedLayer.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.onTouchUp(this, event);
                }
                touchedIcon = null;
                dragging = false;
                return true;
            default:
                touchedIcon = null;
                dragging = false;
                return true;
        }
    }
}
