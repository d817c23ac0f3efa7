package com.stephenvinouze.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the DrawingView of the com.stephenvinouze.drawingview library, which no registry
 * here serves: a transparent view on which the finger draws strokes in the colour and thickness
 * set last. Only the members the editor uses.
 */
public class DrawingView extends View {
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<Paint> paints = new ArrayList<>();
    public int drawingColor = Color.BLACK;
    public float drawingThickness = 20.0F;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingColor(int color) {
        drawingColor = color;
    }

    public void setDrawingThickness(float thickness) {
        drawingThickness = thickness;
    }

    /**
     * Wipes every stroke.
     */
    public void resetDrawing() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(drawingColor);
            paint.setStrokeWidth(drawingThickness);
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            // a tap alone leaves a dot
            path.lineTo(event.getX(), event.getY());
            paths.add(path);
            paints.add(paint);
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
