package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayDeque;
import java.util.ArrayList;

import unnamed.BannerAdListener;
import unnamed.EraserCloseClickListener;
import unnamed.ColorOption;
import unnamed.ColorPicker;
import unnamed.EraserConfirmClickListener;
import unnamed.EraserFloodRunnable;
import unnamed.EraserOffsetAltSeekListener;
import unnamed.EraserLayerClickListener;
import unnamed.EraserModeClickListener;
import unnamed.EraserThresholdSeekListener;
import unnamed.EraserOffsetSeekListener;
import unnamed.EraserResetClickListener;
import unnamed.EraserSaveClickListener;
import unnamed.EraserSizeSeekListener;
import unnamed.EraserStrengthSeekListener;
import unnamed.EraserTouchListener;
import unnamed.LoadingDialog;
import unnamed.SaveAndOpenFeatherTask;

/**
 * Cuts the subject out of Activity_Main.bitmap, which the home screen sets before starting this
 * screen. In mode 1 a finger stroke erases under the brush; in modes 3 and 4 a tap erases the
 * connected region of the touched colour (mode 4 through EraserFloodRunnable, behind an untouchable
 * window). Every erase can be undone and redone; save hands resultBitmap to Activity_FeatherImage.
 */
public class Activity_EraserImage extends Activity implements ColorPicker.OnColorSelectedListener {

    /** The picked photo, kept for reset. */
    public Bitmap originalBitmap;
    /** The cut-out as shown and saved. */
    public Bitmap resultBitmap;
    /** The picture the last tap's flood started from; its refills start from it again. */
    public Bitmap workingBitmap;
    public final ArrayList<Bitmap> undoStack = new ArrayList<>();
    public final ArrayList<Bitmap> redoStack = new ArrayList<>();

    /** The last tap, in bitmap pixels. */
    public int touchX;
    public int touchY;
    /** True while the last tap's flood can still be redone with another threshold. */
    public boolean floodActive;
    public boolean thresholdChanged;
    /** How far (0-255 per channel) a colour may be from the touched one and still be erased. */
    public int threshold = 30;
    public int mode = 1;
    public int eraseMode = 1;
    public boolean manualMode;
    /** The brush lands this many px above the finger, so the finger does not hide it. */
    public int offset;
    public float brushSize = 40;
    /** The brush's alpha: 255 erases fully. */
    public int eraserStrength = 255;
    public float lastX;
    public float lastY;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageView imageView;
    public View brushPreview;
    public SeekBar offsetSeekBar;
    public SeekBar offsetSeekBarAlt;
    public View undoButton;
    public View redoButton;
    public View processButton;
    public View optionsPanel;
    public ImageView layerIcon;
    public TextView layerLabel;
    public ImageView modeIcon;
    public TextView modeLabel;
    public ImageView resetIcon;
    public TextView resetLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_eraserimage);

        // A JPEG decodes without alpha, and erased pixels need it.
        originalBitmap = Activity_Main.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        originalBitmap.setHasAlpha(true);
        resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        applyBrushSize();

        imageView = findViewById(R.id.eraser_image);
        imageView.setOnTouchListener(new EraserTouchListener(this));
        refreshImage();
        brushPreview = findViewById(R.id.brush_preview);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(3, Color.RED);
        brushPreview.setBackground(ring);

        findViewById(R.id.eraser_close).setOnClickListener(new EraserCloseClickListener(this));
        undoButton = findViewById(R.id.eraser_undo);
        undoButton.setOnClickListener(v -> undoRedo(undoStack, redoStack));
        redoButton = findViewById(R.id.eraser_redo);
        redoButton.setOnClickListener(v -> undoRedo(redoStack, undoStack));
        processButton = findViewById(R.id.eraser_save);
        processButton.setOnClickListener(new EraserSaveClickListener(this));

        ((SeekBar) findViewById(R.id.size_seekbar)).setOnSeekBarChangeListener(new EraserSizeSeekListener(this));
        ((SeekBar) findViewById(R.id.strength_seekbar)).setOnSeekBarChangeListener(new EraserStrengthSeekListener(this));
        offsetSeekBar = findViewById(R.id.offset_seekbar);
        offsetSeekBar.setOnSeekBarChangeListener(new EraserOffsetSeekListener(this));
        optionsPanel = findViewById(R.id.options_panel);
        ((SeekBar) findViewById(R.id.threshold_seekbar)).setOnSeekBarChangeListener(new EraserThresholdSeekListener(this));
        offsetSeekBarAlt = findViewById(R.id.offset_seekbar_alt);
        offsetSeekBarAlt.setOnSeekBarChangeListener(new EraserOffsetAltSeekListener(this));
        findViewById(R.id.eraser_confirm).setOnClickListener(new EraserConfirmClickListener(this));

        findViewById(R.id.eraser_layer).setOnClickListener(new EraserLayerClickListener(this));
        layerIcon = findViewById(R.id.layer_icon);
        layerLabel = findViewById(R.id.layer_label);
        findViewById(R.id.eraser_mode).setOnClickListener(new EraserModeClickListener(this));
        modeIcon = findViewById(R.id.mode_icon);
        modeLabel = findViewById(R.id.mode_label);
        findViewById(R.id.eraser_reset).setOnClickListener(new EraserResetClickListener(this));
        resetIcon = findViewById(R.id.reset_icon);
        resetLabel = findViewById(R.id.reset_label);

        AdView bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
        bannerAdView.setAdListener(new BannerAdListener(this));
        bannerAdView.loadAd();
    }

    /** The colour picked with the layer button is shown behind the cut-out. */
    @Override
    public void onColorSelected(ColorOption option, int color) {
        ColorPicker.saveColor(this, option.getPickerId(), color);
        imageView.setBackgroundColor(color);
    }

    public static void handleTouch(Activity_EraserImage act, View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY() - act.offset;
        Matrix toBitmap = new Matrix();
        ((ImageView) view).getImageMatrix().invert(toBitmap);
        if (act.eraseMode == 3 || act.eraseMode == 4) {
            float[] point = {x, y};
            toBitmap.mapPoints(point);
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN || point[0] < 0 || point[1] < 0
                    || point[0] >= act.resultBitmap.getWidth() || point[1] >= act.resultBitmap.getHeight()) {
                return;
            }
            act.touchX = (int) point[0];
            act.touchY = (int) point[1];
            // A new tap starts a new flood from the picture as it is now.
            act.floodActive = false;
            act.workingBitmap = act.resultBitmap;
            if (act.eraseMode == 4) {
                startFloodTask(act);
            } else {
                act.applyFloodFill(act.workingBitmap, act.workingBitmap.getPixel(act.touchX, act.touchY), 0);
            }
            return;
        }
        Canvas canvas = new Canvas(act.resultBitmap);
        canvas.concat(toBitmap);
        act.erasePaint.setAlpha(act.eraserStrength);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                act.pushUndo(act.resultBitmap.copy(Bitmap.Config.ARGB_8888, true));
                canvas.drawPoint(x, y, act.erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                canvas.drawLine(act.lastX, act.lastY - act.offset, x, y, act.erasePaint);
                break;
            default:
                act.brushPreview.setVisibility(View.GONE);
                return;
        }
        act.lastX = event.getX();
        act.lastY = event.getY();
        act.showBrushPreview((int) act.brushSize, 1);
        act.refreshImage();
    }

    /** Shows (show 1) or hides the brush outline where the brush lands for the last finger position. */
    public void showBrushPreview(int size, int show) {
        // Before the first touch the finger is taken to be in the middle of the picture.
        if (lastX == 0 && lastY == 0) {
            lastX = imageView.getWidth() / 2f;
            lastY = imageView.getHeight() / 2f;
        }
        ViewGroup.LayoutParams params = brushPreview.getLayoutParams();
        params.width = size;
        params.height = size;
        brushPreview.setLayoutParams(params);
        brushPreview.setX(lastX - size / 2f);
        brushPreview.setY(lastY - offset - size / 2f);
        brushPreview.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
    }

    public void applyBrushSize() {
        erasePaint.setStrokeWidth(brushSize);
    }

    public void applyOffset() {
        showBrushPreview((int) brushSize, 1);
    }

    public void refreshImage() {
        imageView.setImageBitmap(resultBitmap);
    }

    /** Records the picture before an edit; a new edit drops what could be redone. */
    public void pushUndo(Bitmap before) {
        undoStack.add(before);
        redoStack.clear();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    /** Undo (from the undo stack to the redo stack) or redo (the other way round). */
    public void undoRedo(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(resultBitmap);
        resultBitmap = from.remove(from.size() - 1);
        floodActive = false;
        refreshImage();
        undoButton.setEnabled(!undoStack.isEmpty());
        redoButton.setEnabled(!redoStack.isEmpty());
    }

    public void resetImage() {
        pushUndo(resultBitmap);
        resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        floodActive = false;
        refreshImage();
    }

    /**
     * Mode 7 comes from the mode button: it steps the erase mode on, brush (1) -> colour (3) ->
     * colour behind an untouchable window (4) -> brush, and shows that mode's controls.
     */
    public void applyMode() {
        if (mode == 7) {
            mode = eraseMode == 1 ? 3 : eraseMode == 3 ? 4 : 1;
        }
        eraseMode = mode;
        floodActive = false;
        modeLabel.setText(mode == 1 ? "Brush" : mode == 3 ? "Colour" : "Auto");
        optionsPanel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.brush_panel).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    /** Keeps the last colour erase as it is: the threshold then applies to the next tap only. */
    public void confirmEdit() {
        floodActive = false;
    }

    public void saveEdit() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        new Handler().post(new SaveAndOpenFeatherTask(this, dialog));
    }

    public static void clearToolHighlights(Activity_EraserImage act) {
        act.layerIcon.clearColorFilter();
        act.layerLabel.setTextColor(Color.WHITE);
        act.modeIcon.clearColorFilter();
        act.modeLabel.setTextColor(Color.WHITE);
        act.resetIcon.clearColorFilter();
        act.resetLabel.setTextColor(Color.WHITE);
    }

    /** The same steps as EraserFloodRunnable, on this thread. */
    public void applyFloodFill(Bitmap bitmap, int seedColor, int fillColor) {
        if (floodActive) {
            prepareForThresholdChange();
        }
        floodFill(this, bitmap, new Point(touchX, touchY), seedColor, fillColor);
        if (floodActive) {
            finishFloodFill(this);
            refreshImage();
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }
    }

    /** Takes the last flood back so that its refill replaces it: its undo entry is workingBitmap. */
    public void prepareForThresholdChange() {
        thresholdChanged = false;
        undoStack.remove(undoStack.size() - 1);
        resultBitmap = workingBitmap;
    }

    /**
     * Puts into resultBitmap a copy of bitmap in which every pixel connected to point whose channels
     * are each within threshold of targetColor is replacementColor. A transparent targetColor has
     * nothing left to erase: floodActive then turns false.
     */
    public static void floodFill(Activity_EraserImage act, Bitmap bitmap, Point point, int targetColor, int replacementColor) {
        act.floodActive = Color.alpha(targetColor) != 0;
        if (!act.floodActive) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = pixels.clone();
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(point.y * width + point.x);
        seen[point.y * width + point.x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int color = pixels[i];
            if (Color.alpha(color) == 0
                    || Math.abs(Color.red(color) - Color.red(targetColor)) > act.threshold
                    || Math.abs(Color.green(color) - Color.green(targetColor)) > act.threshold
                    || Math.abs(Color.blue(color) - Color.blue(targetColor)) > act.threshold) {
                continue;
            }
            result[i] = replacementColor;
            int x = i % width;
            int[] neighbours = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width};
            for (int n : neighbours) {
                if (n >= 0 && n < pixels.length && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        act.resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        act.resultBitmap.setPixels(result, 0, width, 0, 0, width, height);
    }

    public static void finishFloodFill(Activity_EraserImage act) {
        act.pushUndo(act.workingBitmap);
    }

    /**
     * Mode 4: the panel, the save button and the window's touches stay off until
     * EraserFloodDoneRunnable.
     */
    public static void startFloodTask(Activity_EraserImage act) {
        act.optionsPanel.setVisibility(View.GONE);
        act.processButton.setEnabled(false);
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new Handler().post(new EraserFloodRunnable(act));
    }
}
