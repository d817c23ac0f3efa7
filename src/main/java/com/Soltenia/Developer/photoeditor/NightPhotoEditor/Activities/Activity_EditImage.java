package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Views.View_HorizontalListView;
import com.stephenvinouze.drawingview.DrawingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import android.app.AlertDialog;
import unnamed.ContrastClickListener;
import unnamed.CloseClickListener;
import android.app.Activity;
import unnamed.SharpenClickListener;
import unnamed.ImageTouchListener;
import unnamed.HighlightClickListener;
import unnamed.StickerTouchListener;
import unnamed.ShadowClickListener;
import unnamed.ExposureClickListener;
import unnamed.FilterGroup;
import unnamed.TemperatureClickListener;
import unnamed.MediaScanCompletedListener;
import unnamed.TemperatureFilter;
import unnamed.VignetteClickListener;
import unnamed.TextInputDialog;
import unnamed.ExposureFilter;
import unnamed.AnimalStickersClickListener;
import unnamed.ColorOption;
import unnamed.HorseStickersClickListener;
import unnamed.BikeStickersClickListener;
import unnamed.CarStickersClickListener;
import unnamed.BlurSeekBarListener;
import unnamed.BirthdayStickersClickListener;
import unnamed.ColorPicker;
import unnamed.SaturationFilter;
import unnamed.GuitarStickersClickListener;
import unnamed.AssetImageAdapter;
import unnamed.VignetteFilter;
import unnamed.PlaneStickersClickListener;
import unnamed.TemplateAdapter;
import unnamed.SharpenFilter;
import unnamed.PeacockStickersClickListener;
import unnamed.EffectAdapter;
import unnamed.FireStickersClickListener;
import unnamed.MagicAdapter;
import unnamed.TattooStickersClickListener;
import unnamed.StickerAdapter;
import unnamed.EditImageSeekBarListener;
import unnamed.ConsumeTouchListener;
import unnamed.BackgroundItemClickListener;
import unnamed.Category1ItemClickListener;
import unnamed.BgsItemClickListener;
import unnamed.Category2ItemClickListener;
import unnamed.Category3ItemClickListener;
import unnamed.Category4ItemClickListener;
import unnamed.StickerModeTouchListener;
import unnamed.TextModeTouchListener;
import unnamed.SaveModeTouchListener;
import unnamed.DimensUtils;
import unnamed.FlipModeTouchListener;
import unnamed.FilterModeTouchListener;
import unnamed.DragZoomTouchListener;
import unnamed.AdjustModeTouchListener;
import unnamed.ArtModeTouchListener;
import unnamed.ThicknessSeekBarListener;
import unnamed.DrawModeTouchListener;
import unnamed.BrightnessModeTouchListener;
import unnamed.AppConstants;
import unnamed.FallbackUri;
import unnamed.TextListenerImpl;
import unnamed.TemplateItemClickListener;
import unnamed.DialogBackClickListener;
import unnamed.AnimalStickerItemListener;
import unnamed.AnimationState;
import unnamed.HorseStickerItemListener;
import unnamed.BikeStickerItemListener;
import androidx.core.content.FileProvider;
import unnamed.CarStickerItemListener;
import unnamed.BirthdayStickerItemListener;
import unnamed.EditImageAlphaSeekListener;
import unnamed.GuitarStickerItemListener;
import unnamed.PlaneStickerItemListener;
import unnamed.PassthroughFilter;
import unnamed.PeacockStickerItemListener;
import unnamed.FireStickerItemListener;
import unnamed.TattooStickerItemListener;
import unnamed.BitmapStrengthFilter;
import unnamed.EffectItemClickListener;
import unnamed.FilterRenderer;
import unnamed.ImageSourceDialogListener;
import unnamed.BrightnessFilter;
import unnamed.DeleteClickListener;

public
class Activity_EditImage
extends Activity
implements ColorPicker.OnColorSelectedListener, View.OnClickListener
{
    public static int blurStrength;
    /**
     * Assigned in setupMagicViews from R.id.main_frm2; captureBitmap snapshots it and
     * MagicItemClickListener removes and adds touchOverlay on it. Being static, it keeps pointing
     * at this activity's frame until setupMagicViews runs again.
     */
    public static FrameLayout mainFrame;
    /**
     * Latest snapshot of mainFrame, taken by captureBitmap when a magic item from 1 to 10 is
     * picked and shown in magicImageView at the same time.
     */
    public static Bitmap capturedBitmap;
    /**
     * Rotation matrix that every magic selection from 1 to 10 keeps composing onto with postRotate
     * and that nothing in this class resets, so the turn applied on one pick is whatever earlier
     * picks left in it plus the current turns.
     */
    public static Matrix effectMatrix = new Matrix();
    /**
     * The four overlay bitmaps of the chosen magic item after decoding, fixed-size scaling and
     * rotation by effectMatrix; C and D are overwritten by their rotated copies, while B keeps the
     * scaled, unrotated image and its rotated copy goes to rotatedEffectBitmapB.
     */
    public static Bitmap effectBitmapA;
    public static Bitmap effectBitmapB;
    public static Bitmap effectBitmapC;
    public static Bitmap effectBitmapD;
    public static Bitmap rotatedEffectBitmapB;
    /**
     * Position tapped in magicList; 0 is the iv_none entry of magicDrawableIds and clears the
     * effect, while 1 to 10 each load their own four bitmaps.
     */
    public static int selectedMagicIndex;
    /**
     * Index into rotationAngles, redrawn with randomInRange(0, 12) on each pick; the same integer
     * is also passed straight to postRotate as degrees, so that call turns effectMatrix by only 0
     * to 12 degrees.
     */
    public static int rotationIndex = 0;
    public static int lastEffectIndex = 0;
    public ArrayList<Integer> animalStickers = new ArrayList<>();
    /**
     * Bitmap behind the edit image: bgs/bg1.jpeg from the assets at start, then the cropped photo
     * when request 9 completes in onActivityResult.
     */
    public Bitmap backgroundBitmap;
    public ImageView backgroundImage;
    public ArrayList<Integer> bikeStickers = new ArrayList<>();
    /**
     * Unfiltered source taken from AppConstants.sourceBitmap in initViews; applyFilters and both
     * flip helpers start from this bitmap, never from what editImageView currently shows.
     */
    public Bitmap workingBitmap;
    public ImageView editImageView;
    public TextView bgsLabel;
    public TextView stickerLabel;
    public TextView textLabel;
    public TextView flipLabel;
    public TextView filterLabel;
    public TextView adjustLabel;
    public TextView artLabel;
    public TextView drawLabel;
    public TextView brightnessLabel;
    public TextView saveLabel;
    public TextView noneLabel;
    public TextView galleryLabel;
    public TextView colorLabel;
    public TextView bgLabel;
    public TextView category1Label;
    public TextView category2Label;
    public TextView category3Label;
    public TextView category4Label;
    public ImageView bgsButton;
    public ImageView stickerButton;
    public ImageView textButton;
    public ImageView saveButton;
    public ImageView flipButton;
    public ImageView filterButton;
    public ImageView adjustButton;
    public ImageView artButton;
    public ImageView drawButton;
    public ImageView brightnessButton;
    public LinearLayout brightnessLayout;
    public SeekBar brightnessSeekBar;
    public LinearLayout closeLayout;
    /**
     * Eleven drawable IDs for magicList, filled by loadMagicDrawables; a position in this list is
     * the same number that MagicItemClickListener branches on.
     */
    public ArrayList<Integer> magicDrawableIds;
    public ArrayList<Integer> carStickers = new ArrayList<>();
    public ArrayList<Integer> birthdayStickers = new ArrayList<>();
    public ArrayList<Integer> guitarStickers = new ArrayList<>();
    public ArrayList<Integer> planeStickers = new ArrayList<>();
    public ArrayList<Integer> peacockStickers = new ArrayList<>();
    public ArrayList<Integer> fireStickers = new ArrayList<>();
    public ArrayList<Integer> tattooStickers = new ArrayList<>();
    public ST_StickerView stickerView;
    public DrawingView drawingView;
    public SeekBar thicknessSeekBar;
    public RelativeLayout thicknessLayout;
    public ImageView deleteButton;
    /**
     * Fifteen angles in degrees. The pickers in MagicItemClickListener draw the index with
     * randomInRange(0, 12), so they choose among indexes 0 to 12; for example index 3 gives 90 and
     * index 7 gives 250.
     */
    public static Integer[] rotationAngles =
            { Integer.valueOf(0), Integer.valueOf(30), Integer
                    .valueOf(60), Integer.valueOf(90), Integer.valueOf(150), Integer.valueOf(180), Integer
                    .valueOf(210), Integer.valueOf(250), Integer.valueOf(270), Integer.valueOf(300), Integer
                    .valueOf(330), Integer.valueOf(360), Integer.valueOf(150), Integer.valueOf(180), Integer
                    .valueOf(200) };
    public RelativeLayout captureLayout;
    public HorizontalScrollView stickerScrollView;
    public ImageView emojiView1;
    public ImageView emojiView2;
    public ImageView emojiView3;
    public ImageView emojiView5;
    public ImageView emojiView4;
    public ImageView emojiView6;
    public ImageView emojiView8;
    public ImageView emojiView7;
    public ImageView emojiView9;
    public ImageView emojiView10;
    /**
     * Scratch JPEG shared by the camera, gallery and crop steps: openCamera has the camera write
     * into it, a gallery result is copied into it, and startCropActivity hands its path to
     * Activity_CropImage. onCreate places it on external storage when that is mounted, otherwise
     * in the app's private files directory.
     */
    public File tempPhotoFile;
    /**
     * Content URI that FileProvider gives for tempPhotoFile; it is set only when openCamera finds
     * external storage mounted.
     */
    public Uri photoUri;
    /**
     * Adjustment levels read by applyFilters. Brightness, saturation, contrast, exposure and
     * vignette are neutral at 0, sharpen and temperature at 6, the middle of the thirteen tick
     * positions setupSliders draws; a level left at its neutral value adds no filter.
     */
    public int brightnessLevel = 0;
    public int saturationLevel = 0;
    public int contrastLevel = 0;
    public int exposureLevel = 0;
    public int sharpenLevel = 6;
    public int vignetteLevel = 0;
    public int temperatureLevel = 6;
    public float previousSliderValue;
    public ImageView galleryButton;
    public ImageView bgButton;
    public ImageView category1Button;
    public ImageView category2Button;
    public ImageView category3Button;
    public ImageView category4Button;
    public ImageView noneButton;
    public ImageView colorButton;
    public LinearLayout bgLayout;
    public View_HorizontalListView magicList;
    public RelativeLayout sliderLayout;
    public LinearLayout changeLayout;
    public ImageView exposureButton;
    public ImageView contrastButton;
    public ImageView sharpenButton;
    public ImageView highlightButton;
    public ImageView shadowButton;
    public ImageView temperatureButton;
    public ImageView vignetteButton;
    public SeekBar sliderSeekBar;
    public TextView sliderValueText;
    /**
     * Width of the default display in pixels, measured in onCreate before initViews, because
     * setupSliders divides it into slider steps.
     */
    public int screenWidth;
    /**
     * Half the screen width; with sliderStepPx, the gap between neighbouring ticks,
     * updateSliderLabel uses it to place the value label above the thumb.
     */
    public int sliderCenterX;
    /**
     * 30dp converted to pixels by DimensUtils.dpToPx; it is the inset of the first tick and the
     * base from which tick size and tick top are derived.
     */
    public int iconSizePx;
    public TextView gpuTextView;
    public Animation slideInAnimation;
    public Animation popupExitAnimation;
    public View_HorizontalListView bgList;
    public ArrayList<String> assetPaths = new ArrayList<>();
    /**
     * Animated overlay created by MagicItemClickListener and added to mainFrame; it stays null
     * until the first magic item is picked, which is why every onClick branch checks it before
     * calling setIs_touch.
     */
    public AnimationState touchOverlay;
    public HorizontalScrollView bgScrollView;
    public LinearLayout magicLayout;
    public ImageView magicImageView;
    /**
     * Random int drawn on every magic pick and made non-negative; branches 1, 2 and 4 to 10 append
     * it to seedHistory, while 0 and 3 do not.
     */
    public int randomSeed;
    public ArrayList<View> pendingViews;
    public MagicAdapter magicAdapter;
    public ArrayList<Integer> horseStickers = new ArrayList<>();
    public ArrayList<View> viewCache = new ArrayList<>();
    /**
     * Receives what TextInputDialog returns; the text button passes this same instance to each new
     * dialog.
     */
    public Activity_EditImage.TextInputListener textListener = new TextListenerImpl(this);
    public LinearLayout blurLayout;
    public SeekBar blurSeekBar;
    public LinearLayout effectLayout;
    public View_HorizontalListView effectList;
    /**
     * Eighteen copies of the launcher icon that stand as the images of effectList; setupEffectList
     * appends them, so a second call would leave thirty-six entries.
     */
    public ArrayList<Integer> launcherIcons = new ArrayList<>();
    public EffectAdapter effectAdapter;
    /**
     * Which adjustment the shared slider edits; updateSliderLabel labels modes 1 and 6 as progress
     * minus 6 and modes 2 to 5 and 7 with the raw progress, while 0, the starting value, leaves
     * the label text untouched.
     */
    public int sliderMode = 0;
    public int sliderStepPx;
    public int lastSelectedIndex = -1;
    public AssetImageAdapter bgAdapter;
    /**
     * Index of the chosen background, -1 until setSelectedBackground stores another value.
     */
    public int selectedBackground = -1;
    /**
     * Grows by one seed on each magic pick of 1, 2 or 4 to 10; nothing in this class removes
     * entries.
     */
    public ArrayList<Integer> seedHistory = new ArrayList<>();
    /**
     * 0 means workingBitmap is shown as is and 2 means it is shown mirrored; the flip button moves
     * only between these two values.
     */
    public int flipState = 0;
    public StickerAdapter stickerAdapter;
    public GridView stickerGrid;
    public View_HorizontalListView templateList;
    
    /**
     * The static helpers from here down to setSelectedBackground let code outside this class, such
     * as the listener objects built with this activity, reach its fields and private steps through
     * an instance argument; each one only forwards to the field or method it names.
     */
    public static void callOpenGalleryPicker(Activity_EditImage image)
    {
        image.openGalleryPicker();
    }
    
    public static LinearLayout getEffectLayout(Activity_EditImage image)
    {
        return image.effectLayout;
    }
    
    public static LinearLayout getChangeLayout(Activity_EditImage image)
    {
        return image.changeLayout;
    }
    
    public static RelativeLayout getSliderLayout(Activity_EditImage image)
    {
        return image.sliderLayout;
    }
    
    public static LinearLayout getBgLayout(Activity_EditImage image)
    {
        return image.bgLayout;
    }
    
    public static LinearLayout getBlurLayout(Activity_EditImage image)
    {
        return image.blurLayout;
    }
    
    public static int getSliderMode(Activity_EditImage image)
    {
        return image.sliderMode;
    }
    
    public static int getTemperatureLevel(Activity_EditImage image)
    {
        return image.temperatureLevel;
    }
    
    public static int getBrightnessLevel(Activity_EditImage image)
    {
        return image.brightnessLevel;
    }
    
    public static int getSaturationLevel(Activity_EditImage image)
    {
        return image.saturationLevel;
    }
    
    public static int getContrastLevel(Activity_EditImage image)
    {
        return image.contrastLevel;
    }
    
    public static int getExposureLevel(Activity_EditImage image)
    {
        return image.exposureLevel;
    }
    
    public static int getSharpenLevel(Activity_EditImage image)
    {
        return image.sharpenLevel;
    }
    
    public static int getVignetteLevel(Activity_EditImage image)
    {
        return image.vignetteLevel;
    }
    
    public static void applyFilters(Activity_EditImage image)
    {
        image.applyFilters();
    }
    
    public static ArrayList getAssetPaths(Activity_EditImage image)
    {
        return image.assetPaths;
    }
    
    public static int getSelectedBackground(Activity_EditImage image)
    {
        return image.selectedBackground;
    }
    
    public static ArrayList getAnimalStickers(Activity_EditImage image)
    {
        return image.animalStickers;
    }
    
    public static ArrayList getHorseStickers(Activity_EditImage image)
    {
        return image.horseStickers;
    }
    
    public static ArrayList getBikeStickers(Activity_EditImage image)
    {
        return image.bikeStickers;
    }
    
    public static ArrayList getCarStickers(Activity_EditImage image)
    {
        return image.carStickers;
    }
    
    public static ArrayList getBirthdayStickers(Activity_EditImage image)
    {
        return image.birthdayStickers;
    }
    
    public static ArrayList getGuitarStickers(Activity_EditImage image)
    {
        return image.guitarStickers;
    }
    
    public static ArrayList getPlaneStickers(Activity_EditImage image)
    {
        return image.planeStickers;
    }
    
    public static ArrayList getPeacockStickers(Activity_EditImage image)
    {
        return image.peacockStickers;
    }
    
    public static ArrayList getFireStickers(Activity_EditImage image)
    {
        return image.fireStickers;
    }
    
    public static Animation getPopupExitAnimation(Activity_EditImage image)
    {
        return image.popupExitAnimation;
    }
    
    public static ArrayList getTattooStickers(Activity_EditImage image)
    {
        return image.tattooStickers;
    }
    
    public static EffectAdapter getEffectAdapter(Activity_EditImage image)
    {
        return image.effectAdapter;
    }
    
    public static void callOpenCamera(Activity_EditImage image)
    {
        image.openCamera();
    }
    
    /**
     * Each static setter stores the value and returns it unchanged, so a caller can assign and use
     * the new level in one expression. None of them calls applyFilters, so the picture changes
     * only when the caller then invokes applyFilters(image).
     */
    public static int setSliderMode(Activity_EditImage image, int value)
    {
        image.sliderMode = value;
        return value;
    }
    
    public static int setTemperatureLevel(Activity_EditImage image, int value)
    {
        image.temperatureLevel = value;
        return value;
    }
    
    public static void updateSliderLabelFor(Activity_EditImage image, int progress)
    {
        image.updateSliderLabel(progress);
    }
    
    public static int setBrightnessLevel(Activity_EditImage image, int value)
    {
        image.brightnessLevel = value;
        return value;
    }
    
    public static int setSaturationLevel(Activity_EditImage image, int value)
    {
        image.saturationLevel = value;
        return value;
    }
    
    public static int setContrastLevel(Activity_EditImage image, int value)
    {
        image.contrastLevel = value;
        return value;
    }
    
    public static int setExposureLevel(Activity_EditImage image, int value)
    {
        image.exposureLevel = value;
        return value;
    }
    
    public static int setSharpenLevel(Activity_EditImage image, int value)
    {
        image.sharpenLevel = value;
        return value;
    }
    
    public static int setVignetteLevel(Activity_EditImage image, int value)
    {
        image.vignetteLevel = value;
        return value;
    }
    
    public static int setSelectedBackground(Activity_EditImage image, int value)
    {
        image.selectedBackground = value;
        return value;
    }
    
    /**
     * Each adjustment whose level differs from its neutral value adds one filter to a FilterGroup
     * in a fixed order, temperature, brightness, saturation, contrast with exposure, sharpen,
     * vignette, and FilterRenderer renders the group into a new bitmap for editImageView. Every
     * call starts again from workingBitmap rather than from the last result, and any exception is
     * swallowed, leaving the previous image on screen.
     */
    public final void applyFilters()
    {
        try
        {
            Boolean changed = false;
            FilterGroup filterGroup = new FilterGroup();
            if (temperatureLevel != 6)
            {
                changed = true;
                // The temperature value works out to 7 minus the level: level 6 is skipped as
                // neutral, level 4 gives 3, level 9 gives -2, level 0 gives 7 and level 12 gives
                // -5, so raising the level lowers the value passed to setTemperature.
                float value = 2.0F - (temperatureLevel - 6 + 1.0F);
                previousSliderValue = sharpenLevel;
                TemperatureFilter temperatureFilter = new TemperatureFilter();
                temperatureFilter.setTemperature(value);
                filterGroup.addFilter(temperatureFilter);
            }
            if (brightnessLevel != 0)
            {
                changed = true;
                // Brightness is shifted by one before use, so level 1 passes 2.0 and level 3
                // passes 4.0.
                float value = brightnessLevel + 1.0F;
                BrightnessFilter brightnessFilter = new BrightnessFilter();
                brightnessFilter.setBrightness(value);
                filterGroup.addFilter(brightnessFilter);
            }
            if (saturationLevel != 0)
            {
                changed = true;
                // Saturation is passed as the raw level, so level 3 becomes 3.0.
                float value = saturationLevel;
                SaturationFilter saturationFilter = new SaturationFilter();
                saturationFilter.setSaturation(value);
                filterGroup.addFilter(saturationFilter);
            }
            // Contrast and exposure share one ExposureFilter, so a change in either one adds the
            // filter carrying both values.
            if (contrastLevel != 0 || exposureLevel != 0)
            {
                changed = true;
                // Each contrast step lowers the contrast factor by 0.08 from 1.0 and each exposure
                // step raises exposure by 0.08 from 0: contrast 5 gives 0.6 and exposure 5 gives
                // 0.4, while an untouched one keeps its neutral 1.0 or 0.0.
                float contrast = 1.0F - contrastLevel * 0.08F;
                float exposure = exposureLevel * 0.08F;
                ExposureFilter exposureFilter = new ExposureFilter();
                exposureFilter.setContrast(contrast);
                exposureFilter.setExposure(exposure);
                filterGroup.addFilter(exposureFilter);
            }
            if (sharpenLevel != 6)
            {
                changed = true;
                // Steps below the neutral 6 are 200 apart and steps above are 400 apart around a
                // base of 5000: level 3 gives 5000 - 3 * 200 = 4400, level 0 gives 3800, level 9
                // gives 5000 + 3 * 400 = 6200 and level 12 gives 7400.
                int step = sharpenLevel < 6 ? 200 : 400;
                float value = (sharpenLevel - 6) * step + 5000.0F;
                SharpenFilter sharpenFilter = new SharpenFilter();
                sharpenFilter.setSharpness(value);
                filterGroup.addFilter(sharpenFilter);
            }
            if (vignetteLevel != 0)
            {
                changed = true;
                // The vignette is centred at the middle of the image (0.5, 0.5) with a zero RGB
                // triple and a fixed 0.3, while the last argument moves in by 0.01 per level from
                // 1.0, so level 30 passes 0.7.
                PointF center = new PointF();
                center.x = 0.5F;
                center.y = 0.5F;
                filterGroup.addFilter(new VignetteFilter(center, new float[] { 0.0F, 0.0F, 0.0F }, 0.3F, 1.0F - vignetteLevel * 0.01F));
            }
            // With at least one filter in the group, the rendered result replaces the edit image
            // and the method returns before the neutral path below.
            if (changed)
            {
                FilterRenderer renderer = new FilterRenderer(getApplicationContext());
                renderer.setImage(workingBitmap);
                renderer.setFilter(filterGroup);
                editImageView.setImageBitmap(renderer.renderBitmap());
                return;
            }
            // nothing changed: show the image through a no-op filter
            FilterRenderer renderer = new FilterRenderer(getApplicationContext());
            renderer.setImage(workingBitmap);
            renderer.setFilter(new PassthroughFilter());
            // This path also resets an earlier filtered result: moving every level back to neutral
            // puts a rendering of plain workingBitmap on screen again.
            editImageView.setImageBitmap(renderer.renderBitmap());
        }
        catch (Exception e) {}
    }
    
    /**
     * Snapshots mainFrame by switching on its drawing cache, building a Bitmap from that cache
     * with Bitmap.createBitmap and switching the cache off again. It needs mainFrame, which
     * setupMagicViews assigns, and a frame that has already been laid out, and the snapshot
     * includes every child currently in the frame, such as an existing touchOverlay.
     */
    public final Bitmap captureBitmap()
    {
        mainFrame.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        mainFrame.setDrawingCacheEnabled(false);
        return bitmap;
    }
    
    /**
     * Pumps bytes from input to output in chunks of up to 1024 until read returns -1, writing only
     * the count actually read each time, so a last short read of 300 bytes writes exactly 300.
     * Neither stream is closed here; the caller owns both, and an IOException from either side
     * passes up to it.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException
    {
        byte[] buffer = new byte[1024];
        while (true)
        {
            int read = input.read(buffer);
            if (read == -1) {
                return;
            }
            output.write(buffer, 0, read);
        }
    }
    
    /**
     * Wraps Color.HSVToColor with alpha fixed at 255, so every colour it returns is fully opaque;
     * hue is in degrees and saturation and value run from 0 to 1.
     */
    public static int hsvToColor(float hue, float saturation, float value)
    {
        return Color.HSVToColor(255, new float[] { hue, saturation, value });
    }
    
    /**
     * Binds every view of the editor layout and wires its listeners, then builds the effect,
     * sticker, adjust, magic, background and template lists through the setup helpers. The
     * background asset is loaded first, and an IOException there makes the whole method return, so
     * none of the later views, editImageView included, would be bound. It must run after
     * setContentView and after screenWidth is known, because setupSliders reads it.
     */
    @SuppressLint("WrongConstant")
    public final void initViews()
    {
        drawingView = ((DrawingView)findViewById(R.id.drawing_view));
        templateList = ((View_HorizontalListView)findViewById(R.id.templetelist));
        thicknessLayout = ((RelativeLayout)findViewById(R.id.thick));
        deleteButton = ((ImageView)findViewById(R.id.delete));
        captureLayout = ((RelativeLayout)findViewById(R.id.layCapture));
        stickerView = ((ST_StickerView)findViewById(R.id.stickerView));
        backgroundImage = ((ImageView)findViewById(R.id.image_bg));
        try
        {
            // bgs/bg1.jpeg becomes both backgroundBitmap and the drawable shown by
            // backgroundImage, so both start out describing the same image.
            InputStream stream = getAssets().open("bgs/bg1.jpeg");
            Drawable drawable = Drawable.createFromStream(stream, null);
            backgroundBitmap = ((BitmapDrawable)drawable).getBitmap();
            backgroundImage.setImageDrawable(drawable);
            stream.close();
        }
        catch (IOException e)
        {
            return;
        }
        editImageView = ((ImageView)findViewById(R.id.editimage));
        // AppConstants.sourceBitmap must be set before this activity starts; it becomes
        // workingBitmap, the base for every later filter and flip.
        workingBitmap = AppConstants.sourceBitmap;
        editImageView.setImageBitmap(workingBitmap);
        // The edit image gets its own touch listener here, separate from the per-tool listeners
        // that onClick installs on drawingView, so switching tools does not replace it.
        DragZoomTouchListener touchListener = new DragZoomTouchListener();
        touchListener.setEnabled(true);
        editImageView.setOnTouchListener(touchListener);
        bgsLabel = ((TextView)findViewById(R.id.tt1));
        stickerLabel = ((TextView)findViewById(R.id.tt2));
        textLabel = ((TextView)findViewById(R.id.tt3));
        flipLabel = ((TextView)findViewById(R.id.tt4));
        filterLabel = ((TextView)findViewById(R.id.tt5));
        adjustLabel = ((TextView)findViewById(R.id.tt6));
        artLabel = ((TextView)findViewById(R.id.tt7));
        drawLabel = ((TextView)findViewById(R.id.tt8));
        brightnessLabel = ((TextView)findViewById(R.id.tt9));
        saveLabel = ((TextView)findViewById(R.id.tt10));
        noneLabel = ((TextView)findViewById(R.id.b1));
        galleryLabel = ((TextView)findViewById(R.id.b2));
        colorLabel = ((TextView)findViewById(R.id.b3));
        bgLabel = ((TextView)findViewById(R.id.b4));
        category1Label = ((TextView)findViewById(R.id.b5));
        category2Label = ((TextView)findViewById(R.id.b6));
        category3Label = ((TextView)findViewById(R.id.b7));
        category4Label = ((TextView)findViewById(R.id.b8));
        bgsButton = ((ImageView)findViewById(R.id.bgs));
        bgsButton.setOnClickListener(this);
        stickerButton = ((ImageView)findViewById(R.id.stickerimg));
        stickerButton.setOnClickListener(this);
        textButton = ((ImageView)findViewById(R.id.text));
        textButton.setOnClickListener(this);
        saveButton = ((ImageView)findViewById(R.id.save));
        saveButton.setOnClickListener(this);
        flipButton = ((ImageView)findViewById(R.id.flip));
        flipButton.setOnClickListener(this);
        filterButton = ((ImageView)findViewById(R.id.filter));
        filterButton.setOnClickListener(this);
        adjustButton = ((ImageView)findViewById(R.id.adjust));
        adjustButton.setOnClickListener(this);
        artButton = ((ImageView)findViewById(R.id.art));
        artButton.setOnClickListener(this);
        drawButton = ((ImageView)findViewById(R.id.draw));
        drawButton.setOnClickListener(this);
        brightnessButton = ((ImageView)findViewById(R.id.brightness));
        brightnessButton.setOnClickListener(this);
        brightnessLayout = ((LinearLayout)findViewById(R.id.ll_bright));
        brightnessSeekBar = ((SeekBar)findViewById(R.id.seek_bright));
        closeLayout = ((LinearLayout)findViewById(R.id.close_lay));
        magicList = ((View_HorizontalListView)findViewById(R.id.grid_magic));
        sliderLayout = ((RelativeLayout)findViewById(R.id.rlslider));
        changeLayout = ((LinearLayout)findViewById(R.id.llchange));
        bgList = ((View_HorizontalListView)findViewById(R.id.HLbgs));
        bgScrollView = ((HorizontalScrollView)findViewById(R.id.llbg));
        blurLayout = ((LinearLayout)findViewById(R.id.ll_blurbg));
        blurSeekBar = ((SeekBar)findViewById(R.id.seek_blurbg));
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        effectLayout = ((LinearLayout)findViewById(R.id.ll_effect));
        effectList = ((View_HorizontalListView)findViewById(R.id.hlv_effect));
        noneButton = ((ImageView)findViewById(R.id.img_non));
        noneButton.setOnClickListener(this);
        colorButton = ((ImageView)findViewById(R.id.color));
        colorButton.setOnClickListener(this);
        galleryButton = ((ImageView)findViewById(R.id.img_gallary));
        galleryButton.setOnClickListener(this);
        bgButton = ((ImageView)findViewById(R.id.bg));
        bgButton.setOnClickListener(this);
        category1Button = ((ImageView)findViewById(R.id.cat1));
        category1Button.setOnClickListener(this);
        category2Button = ((ImageView)findViewById(R.id.cat2));
        category2Button.setOnClickListener(this);
        category3Button = ((ImageView)findViewById(R.id.cat3));
        category3Button.setOnClickListener(this);
        category4Button = ((ImageView)findViewById(R.id.cat4));
        category4Button.setOnClickListener(this);
        bgLayout = ((LinearLayout)findViewById(R.id.bg1));
        // Both animations are loaded once and reused: slideInAnimation plays whenever a tool panel
        // opens, and popupExitAnimation is handed out only through getPopupExitAnimation.
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_right_in);
        popupExitAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_popup_exit);
        // The setup helpers run after the views they use are bound above; setupAdjustViews binds
        // its own slider views before setupSliders needs them, and setupMagicViews assigns the
        // static mainFrame.
        setupEffectList();
        setupStickerViews();
        setupAdjustViews();
        setupMagicViews();
        // loadBackgroundAssets replaces assetPaths with a new list, so the adapter has to be
        // created after it, not before.
        loadBackgroundAssets("bgs");
        // The background list starts with BgsItemClickListener. The bottom buttons later swap
        // both its adapter and its listener on this same list.
        bgAdapter = new AssetImageAdapter(assetPaths, this);
        bgList.setAdapter(bgAdapter);
        bgList.setVisibility(0);
        bgList.setOnItemClickListener(new BgsItemClickListener(this));
        setupTemplateList();
        // The thickness and alpha seek bars, delete button, close panel, background image and
        // sticker view get their listeners last, after every view they may reach has been bound.
        thicknessSeekBar = ((SeekBar)findViewById(R.id.seek_thickness));
        thicknessSeekBar.setOnSeekBarChangeListener(new ThicknessSeekBarListener(this));
        brightnessSeekBar.setOnSeekBarChangeListener(new EditImageAlphaSeekListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        closeLayout.setOnClickListener(new CloseClickListener(this));
        backgroundImage.setOnTouchListener(new ImageTouchListener(this));
        stickerView.setOnTouchListener(new StickerTouchListener(this));
    }
    
    /**
     * Appends the twelve animal sticker drawables in display order; the field initialiser created
     * the list empty and setupStickerViews calls this once, so a second call would list each
     * sticker twice. showStickerDialog shows this list for sticker category 100, and every other
     * load method below follows the same pattern with twelve entries.
     */
    public final void loadAnimalStickers()
    {
        animalStickers.add(Integer.valueOf(R.drawable.stanim1));
        animalStickers.add(Integer.valueOf(R.drawable.stanim2));
        animalStickers.add(Integer.valueOf(R.drawable.stanim3));
        animalStickers.add(Integer.valueOf(R.drawable.stanim4));
        animalStickers.add(Integer.valueOf(R.drawable.stanim5));
        animalStickers.add(Integer.valueOf(R.drawable.stanim6));
        animalStickers.add(Integer.valueOf(R.drawable.stanim7));
        animalStickers.add(Integer.valueOf(R.drawable.stanim8));
        animalStickers.add(Integer.valueOf(R.drawable.stanim9));
        animalStickers.add(Integer.valueOf(R.drawable.stanim10));
        animalStickers.add(Integer.valueOf(R.drawable.stanim11));
        animalStickers.add(Integer.valueOf(R.drawable.stanim12));
    }
    
    /**
     * Lists the files directly inside the given assets folder and stores each as folder + "/" +
     * name, as in "bgs/bg1.jpeg", ready for AssetImageAdapter. A fresh list replaces assetPaths on
     * every call, so an adapter built earlier keeps the old one; a null name array leaves the list
     * empty, and a listing failure prints the stack trace and also leaves it empty.
     */
    public final void loadBackgroundAssets(String folder)
    {
        assetPaths = new ArrayList<>();
        try
        {
            String[] names = getResources().getAssets().list(folder);
            if (names != null)
            {
                for (String name : names)
                {
                    assetPaths.add(folder + "/" + name);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Twelve bike drawables, shown by showStickerDialog for sticker category 300.
     */
    public final void loadBikeStickers()
    {
        bikeStickers.add(Integer.valueOf(R.drawable.stbike1));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike2));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike3));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike4));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike5));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike6));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike7));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike8));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike9));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike10));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike11));
        bikeStickers.add(Integer.valueOf(R.drawable.stbike12));
    }
    
    /**
     * Twelve birthday drawables, shown for sticker category 500.
     */
    public final void loadBirthdayStickers()
    {
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday1));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday2));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday3));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday4));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday5));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday6));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday7));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday8));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday9));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday10));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday11));
        birthdayStickers.add(Integer.valueOf(R.drawable.stbday12));
    }
    
    /**
     * Twelve car drawables, shown for sticker category 400.
     */
    public final void loadCarStickers()
    {
        carStickers.add(Integer.valueOf(R.drawable.stcar1));
        carStickers.add(Integer.valueOf(R.drawable.stcar2));
        carStickers.add(Integer.valueOf(R.drawable.stcar3));
        carStickers.add(Integer.valueOf(R.drawable.stcar4));
        carStickers.add(Integer.valueOf(R.drawable.stcar5));
        carStickers.add(Integer.valueOf(R.drawable.stcar6));
        carStickers.add(Integer.valueOf(R.drawable.stcar7));
        carStickers.add(Integer.valueOf(R.drawable.stcar8));
        carStickers.add(Integer.valueOf(R.drawable.stcar9));
        carStickers.add(Integer.valueOf(R.drawable.stcar10));
        carStickers.add(Integer.valueOf(R.drawable.stcar11));
        carStickers.add(Integer.valueOf(R.drawable.stcar12));
    }
    
    /**
     * Twelve fire drawables, shown for sticker category 900.
     */
    public final void loadFireStickers()
    {
        fireStickers.add(Integer.valueOf(R.drawable.stfire1));
        fireStickers.add(Integer.valueOf(R.drawable.stfire2));
        fireStickers.add(Integer.valueOf(R.drawable.stfire3));
        fireStickers.add(Integer.valueOf(R.drawable.stfire4));
        fireStickers.add(Integer.valueOf(R.drawable.stfire5));
        fireStickers.add(Integer.valueOf(R.drawable.stfire6));
        fireStickers.add(Integer.valueOf(R.drawable.stfire7));
        fireStickers.add(Integer.valueOf(R.drawable.stfire8));
        fireStickers.add(Integer.valueOf(R.drawable.stfire9));
        fireStickers.add(Integer.valueOf(R.drawable.stfire10));
        fireStickers.add(Integer.valueOf(R.drawable.stfire11));
        fireStickers.add(Integer.valueOf(R.drawable.stfire12));
    }
    
    /**
     * Twelve guitar drawables, shown for sticker category 600.
     */
    public final void loadGuitarStickers()
    {
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar1));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar2));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar3));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar4));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar5));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar6));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar7));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar8));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar9));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar10));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar11));
        guitarStickers.add(Integer.valueOf(R.drawable.stgtar12));
    }
    
    /**
     * Twelve horse drawables, shown for sticker category 200.
     */
    public final void loadHorseStickers()
    {
        horseStickers.add(Integer.valueOf(R.drawable.sthourse1));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse2));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse3));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse4));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse5));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse6));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse7));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse8));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse9));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse10));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse11));
        horseStickers.add(Integer.valueOf(R.drawable.sthourse12));
    }
    
    /**
     * Builds the eleven entries of magicList from scratch on each call; position 0 is iv_none,
     * which the item listener treats as clearing the effect, and positions 1 to 10 match the ten
     * branches that load effect bitmaps.
     */
    public final void loadMagicDrawables()
    {
        magicDrawableIds = new ArrayList<>();
        magicDrawableIds.add(Integer.valueOf(R.drawable.iv_none));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs10));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs5));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs1));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs81));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs8));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs3));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs9));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs4));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs2));
        magicDrawableIds.add(Integer.valueOf(R.drawable.drawbs11));
    }
    
    /**
     * Twelve bird drawables, shown under the title "Peacock" for sticker category 800.
     */
    public final void loadPeacockStickers()
    {
        peacockStickers.add(Integer.valueOf(R.drawable.stbird1));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird2));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird3));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird4));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird5));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird6));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird7));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird8));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird9));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird10));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird11));
        peacockStickers.add(Integer.valueOf(R.drawable.stbird12));
    }
    
    /**
     * Twelve plane drawables, shown for sticker category 700.
     */
    public final void loadPlaneStickers()
    {
        planeStickers.add(Integer.valueOf(R.drawable.stplane1));
        planeStickers.add(Integer.valueOf(R.drawable.stplane2));
        planeStickers.add(Integer.valueOf(R.drawable.stplane3));
        planeStickers.add(Integer.valueOf(R.drawable.stplane4));
        planeStickers.add(Integer.valueOf(R.drawable.stplane5));
        planeStickers.add(Integer.valueOf(R.drawable.stplane6));
        planeStickers.add(Integer.valueOf(R.drawable.stplane7));
        planeStickers.add(Integer.valueOf(R.drawable.stplane8));
        planeStickers.add(Integer.valueOf(R.drawable.stplane9));
        planeStickers.add(Integer.valueOf(R.drawable.stplane10));
        planeStickers.add(Integer.valueOf(R.drawable.stplane11));
        planeStickers.add(Integer.valueOf(R.drawable.stplane12));
    }
    
    /**
     * Twelve tattoo drawables, shown for sticker category 1000.
     */
    public final void loadTattooStickers()
    {
        tattooStickers.add(Integer.valueOf(R.drawable.tatto1));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto2));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto3));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto4));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto5));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto6));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto7));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto8));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto9));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto10));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto11));
        tattooStickers.add(Integer.valueOf(R.drawable.tatto12));
    }
    
    /**
     * Asks a camera app to write into tempPhotoFile, which onCreate assigns. When external storage
     * is not mounted, FallbackUri.URI is sent as the output instead.
     */
    public final void openCamera()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try
        {
            Uri outputUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            {
                // The FileProvider authority is the package name plus a fixed suffix and has to
                // match a provider declared in the manifest; getUriForFile throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile);
                outputUri = photoUri;
            }
            else
            {
                outputUri = FallbackUri.URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("return-data", true);
            // The result comes back to onActivityResult under request code 3; when no app can take
            // the picture, ActivityNotFoundException is caught and nothing else happens.
            startActivityForResult(intent, 3);
        }
        catch (ActivityNotFoundException e) {}
    }
    
    /**
     * Lets the user pick any image type; the choice returns to onActivityResult under request code
     * 5 with its content URI as the result intent's data.
     */
    public final void openGalleryPicker()
    {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 5);
    }
    
    // random value between min and max, both included
    public static int randomInRange(int min, int max)
    {
        // Creates a new Random on each call and maps nextInt(max - min + 1) onto min to max:
        // randomInRange(0, 12) calls nextInt(13) and returns 0 to 12. If max is below min the
        // bound is zero or negative and nextInt throws IllegalArgumentException.
        return new Random().nextInt(max - min + 1) + min;
    }
    
    /**
     * Locks the sticker view before taking the snapshot, keeps the snapshot in
     * AppConstants.savedBitmap and hands it to SaveImageTask; onResume unlocks the stickers when
     * the activity returns to the foreground, and a failed save unlocks them in onPostExecute.
     */
    public final void saveImage()
    {
        stickerView.setLocked(true);
        AppConstants.savedBitmap = captureLayoutBitmap(captureLayout);
        new SaveImageTask(AppConstants.savedBitmap).execute(new File[0]);
    }
    
    /**
     * Draws the layout into a new ARGB_8888 bitmap of its current size, so the result holds the
     * layout and all of its visible children. The layout must already be measured: a width or
     * height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public final Bitmap captureLayoutBitmap(RelativeLayout layout)
    {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
    
    /**
     * Binds the seven adjustment buttons and the shared slider, then calls setupSliders, which
     * needs sliderSeekBar and sliderLayout already bound, before giving each adjustment button its
     * own click listener.
     */
    public final void setupAdjustViews()
    {
        gpuTextView = ((TextView)findViewById(R.id.txtgpu));
        exposureButton = ((ImageView)findViewById(R.id.ivchangeexposure));
        contrastButton = ((ImageView)findViewById(R.id.ivchangecontrast));
        sharpenButton = ((ImageView)findViewById(R.id.ivchangesharpen));
        temperatureButton = ((ImageView)findViewById(R.id.ivchangetemperature));
        highlightButton = ((ImageView)findViewById(R.id.ivchangehighlight));
        shadowButton = ((ImageView)findViewById(R.id.ivchangeshadow));
        vignetteButton = ((ImageView)findViewById(R.id.ivchangevignette));
        sliderSeekBar = ((SeekBar)findViewById(R.id.sbslider));
        sliderValueText = ((TextView)findViewById(R.id.tvslider));
        // sliderLayout and changeLayout are looked up again with the same IDs initViews used, so
        // both assignments refer to the same two views.
        sliderLayout = ((RelativeLayout)findViewById(R.id.rlslider));
        changeLayout = ((LinearLayout)findViewById(R.id.llchange));
        setupSliders();
        exposureButton.setOnClickListener(new ExposureClickListener(this));
        contrastButton.setOnClickListener(new ContrastClickListener(this));
        sharpenButton.setOnClickListener(new SharpenClickListener(this));
        highlightButton.setOnClickListener(new HighlightClickListener(this));
        shadowButton.setOnClickListener(new ShadowClickListener(this));
        temperatureButton.setOnClickListener(new TemperatureClickListener(this));
        vignetteButton.setOnClickListener(new VignetteClickListener(this));
    }
    
    /**
     * Fills launcherIcons with eighteen placeholder entries, all the launcher icon, and gives them
     * to EffectAdapter for effectList; taps there go to EffectItemClickListener.
     */
    public final void setupEffectList()
    {
        for (int i = 0; i < 18; i++)
        {
            launcherIcons.add(Integer.valueOf(R.mipmap.ic_launcher));
        }
        effectAdapter = new EffectAdapter(this, launcherIcons);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new EffectItemClickListener(this));
    }
    
    /**
     * Binds the magic panel and the static mainFrame, then gives magicList its eleven drawables
     * and the inner MagicItemClickListener, which reads and writes this activity's fields
     * directly.
     */
    public final void setupMagicViews()
    {
        magicLayout = ((LinearLayout)findViewById(R.id.ll_magic));
        mainFrame = (FrameLayout)findViewById(R.id.main_frm2);
        magicImageView = (ImageView)findViewById(R.id.magic_image);
        loadMagicDrawables();
        magicAdapter = new MagicAdapter(this, magicDrawableIds);
        magicList.setAdapter(magicAdapter);
        magicList.setOnItemClickListener(new MagicItemClickListener());
    }
    
    /**
     * Lays out thirteen tick marks along the adjustment slider and attaches
     * EditImageSeekBarListener. With a 1080 px screen and an iconSizePx of 90, each tick is 30 px
     * square and 120 px from the top, sliderStepPx is (1080 - 180) / 12 = 75, the ticks run from x
     * = 75 to 75 + 12 * 75 = 975, and sliderCenterX is 540. Any exception stops the setup without
     * a message.
     */
    public final void setupSliders()
    {
        try
        {
            iconSizePx = DimensUtils.dpToPx(this, 30.0F);
            // Ticks are one third of the icon size, and their top edge sits one icon size plus one
            // tick size from the top of sliderLayout.
            int markSize = iconSizePx / 3;
            int markTop = iconSizePx + markSize;
            sliderCenterX = (screenWidth / 2);
            sliderStepPx = ((screenWidth - iconSizePx * 2) / 12);
            // The first tick is centred on x = iconSizePx, so its left edge starts half a tick to
            // the left of it.
            int markLeft = iconSizePx - markSize / 2;
            // one tick mark for each of the 13 slider positions
            for (int n = 0; n < 13; n++)
            {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(markSize, markSize);
                layoutParams.setMargins(markLeft, markTop, 0, 0);
                ImageView mark = new ImageView(this);
                mark.setLayoutParams(layoutParams);
                sliderLayout.addView(mark);
                markLeft += sliderStepPx;
            }
            // bringToFront puts the seek bar above the tick views just added, so the ticks are
            // drawn beneath it instead of covering it.
            sliderSeekBar.bringToFront();
            sliderSeekBar.setOnSeekBarChangeListener(new EditImageSeekBarListener(this));
        }
        catch (Exception e) {}
    }
    
    /**
     * Loads all ten sticker lists and binds the ten category icons; ivemoji1 to ivemoji10 get the
     * animal, horse, bike, car, birthday, guitar, plane, peacock, fire and tattoo listeners in
     * that order, which differs from the order the lists are loaded.
     */
    public final void setupStickerViews()
    {
        stickerScrollView = ((HorizontalScrollView)findViewById(R.id.sticklay));
        loadAnimalStickers();
        loadBikeStickers();
        loadHorseStickers();
        loadCarStickers();
        loadBirthdayStickers();
        loadGuitarStickers();
        loadPlaneStickers();
        loadPeacockStickers();
        loadFireStickers();
        loadTattooStickers();
        emojiView1 = ((ImageView)findViewById(R.id.ivemoji1));
        emojiView2 = ((ImageView)findViewById(R.id.ivemoji2));
        emojiView3 = ((ImageView)findViewById(R.id.ivemoji3));
        emojiView4 = ((ImageView)findViewById(R.id.ivemoji4));
        emojiView5 = ((ImageView)findViewById(R.id.ivemoji5));
        emojiView6 = ((ImageView)findViewById(R.id.ivemoji6));
        emojiView7 = ((ImageView)findViewById(R.id.ivemoji7));
        emojiView8 = ((ImageView)findViewById(R.id.ivemoji8));
        emojiView9 = ((ImageView)findViewById(R.id.ivemoji9));
        emojiView10 = ((ImageView)findViewById(R.id.ivemoji10));
        emojiView1.setOnClickListener(new AnimalStickersClickListener(this));
        emojiView2.setOnClickListener(new HorseStickersClickListener(this));
        emojiView3.setOnClickListener(new BikeStickersClickListener(this));
        emojiView4.setOnClickListener(new CarStickersClickListener(this));
        emojiView5.setOnClickListener(new BirthdayStickersClickListener(this));
        emojiView6.setOnClickListener(new GuitarStickersClickListener(this));
        emojiView7.setOnClickListener(new PlaneStickersClickListener(this));
        emojiView8.setOnClickListener(new PeacockStickersClickListener(this));
        emojiView9.setOnClickListener(new FireStickersClickListener(this));
        emojiView10.setOnClickListener(new TattooStickersClickListener(this));
    }
    
    /**
     * Passes the path of tempPhotoFile to Activity_CropImage under request code 9;
     * onActivityResult then reads the result from the static Activity_CropImage.croppedBitmap, not
     * from the result intent.
     */
    public final void startCropActivity()
    {
        Intent intent = new Intent(this, Activity_CropImage.class);
        intent.putExtra("image-path", tempPhotoFile.getAbsolutePath());
        startActivityForResult(intent, 9);
    }
    
    /**
     * Moves the slider to progress, writes the label for the current mode and shifts the label to
     * follow the thumb. The left margin is sliderCenterX - iconSizePx + (progress - 6) *
     * sliderStepPx; with the numbers from setupSliders, progress 6 gives 540 - 90 = 450, progress
     * 0 gives 450 - 450 = 0 and progress 12 gives 900, 75 px per step. Exceptions are swallowed,
     * leaving the slider as it was.
     */
    public final void updateSliderLabel(int progress)
    {
        try
        {
            sliderSeekBar.setProgress(progress);
            // Modes 1 and 6 label around the centre, so progress 0 reads -6 and 12 reads 6; the
            // other listed modes show the raw progress, and a mode outside 1 to 7 keeps the old
            // text while the label still moves.
            if (sliderMode == 1) {
                sliderValueText.setText(String.valueOf(progress - 6));
            } else if (sliderMode == 2) {
                sliderValueText.setText(String.valueOf(progress));
            } else if (sliderMode == 3) {
                sliderValueText.setText(String.valueOf(progress));
            } else if (sliderMode == 4) {
                sliderValueText.setText(String.valueOf(progress));
            } else if (sliderMode == 5) {
                sliderValueText.setText(String.valueOf(progress));
            } else if (sliderMode == 6) {
                sliderValueText.setText(String.valueOf(progress - 6));
            } else if (sliderMode == 7) {
                sliderValueText.setText(String.valueOf(progress));
            }
            // keep the value label above the slider thumb
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)sliderValueText.getLayoutParams();
            // The top margin stays a fixed 5dp; only the left margin depends on progress.
            layoutParams.setMargins(sliderCenterX - iconSizePx + (progress - 6) * sliderStepPx, DimensUtils.dpToPx(this, 5.0F), 0, 0);
            sliderValueText.setLayoutParams(layoutParams);
        }
        catch (Exception e) {}
    }
    
    /**
     * Cancelled results are ignored. Camera (3) goes straight to cropping,
     * gallery (5) first copies the picked image into tempPhotoFile, and crop (9) installs the
     * cropped bitmap as the background. The save screen's code 1 falls through to default.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise non-OK result leaves every field and view as it was.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
            case 3:
                // The camera has already written into tempPhotoFile through EXTRA_OUTPUT, so
                // cropping can start at once.
                startCropActivity();
                break;
            case 5:
                // A gallery result carries only a content URI, so its bytes are copied into
                // tempPhotoFile first and the crop screen then gets the same file path as in the
                // camera case. If opening or copying fails, the exception is swallowed and
                // cropping never starts.
                try (InputStream input = getContentResolver().openInputStream(data.getData());
                     FileOutputStream output = new FileOutputStream(tempPhotoFile))
                {
                    copyStream(input, output);
                    output.close();
                    input.close();
                    startCropActivity();
                }
                catch (Exception e) {}
                break;
            case 9:
                // blurLayout is shown with the new photo, AppConstants.backgroundMode goes back to
                // 0 after the gallery button set it to 100, and backgroundBitmap and
                // backgroundImage both take the cropped bitmap.
                blurLayout.setVisibility(0);
                AppConstants.backgroundMode = 0;
                backgroundBitmap = Activity_CropImage.croppedBitmap;
                backgroundImage.setImageBitmap(backgroundBitmap);
                break;
            default:
                break;
            }
        }
    }
    
    /**
     * Dispatches taps on every button registered with this activity. Top toolbar buttons (adjust,
     * art, bgs, brightness, draw, filter, flip, save, stickerimg, text) call resetTopButtons, tint
     * their own icon and label, give drawingView a new touch listener for that tool and switch
     * panels with setVisibility, where 0 is VISIBLE and 8 is GONE. Bottom background buttons (bg,
     * cat1 to cat4, color, img_gallary, img_non) call resetBottomButtons instead and change only
     * the background controls.
     */
    @Override
    @SuppressLint({"WrongConstant", "ResourceAsColor"})
    public void onClick(View view)
    {
        switch (view.getId())
        {
        // Adjust opens the slider and the row of adjustment buttons together, both sliding in, and
        // hides every other panel.
        case R.id.adjust:
            resetTopButtons();
            adjustButton.setColorFilter(getResources().getColor(R.color.selected));
            adjustLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(0);
            sliderLayout.setVisibility(0);
            changeLayout.setVisibility(0);
            sliderLayout.startAnimation(slideInAnimation);
            changeLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new AdjustModeTouchListener(this));
            // touchOverlay is null until the first magic pick, and the null branch here and in the
            // other tools only logs.
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            break;
        // Art shows the magic list and is the only tool that passes "true" to setIs_touch; every
        // other tool passes "false".
        case R.id.art:
            resetTopButtons();
            artButton.setColorFilter(getResources().getColor(R.color.selected));
            artLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(0);
            magicLayout.setVisibility(0);
            magicLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new ArtModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("true");
            } else {
                Log.e("hello", " null");
            }
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            break;
        // Reloads the bgs folder into a new adapter and switches bgList to
        // BackgroundItemClickListener, replacing the BgsItemClickListener set in initViews
        // although both list the same folder.
        case R.id.bg:
            resetBottomButtons();
            bgButton.setColorFilter(getResources().getColor(R.color.selected));
            bgLabel.setTextColor(getResources().getColor(R.color.selected));
            bgLayout.setVisibility(0);
            loadBackgroundAssets("bgs");
            bgAdapter = new AssetImageAdapter(assetPaths, this);
            bgList.setAdapter(bgAdapter);
            bgList.setVisibility(0);
            bgList.setOnItemClickListener(new BackgroundItemClickListener(this));
            break;
        // Opens the background panel. Unlike the other top tools it leaves brightnessLayout and
        // blurLayout as they are, and it re-enables the blur seek bar that color and img_non
        // disable.
        case R.id.bgs:
            resetTopButtons();
            bgsButton.setColorFilter(getResources().getColor(R.color.selected));
            bgsLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(0);
            drawingView.setOnTouchListener(new ConsumeTouchListener(this));
            bgScrollView.startAnimation(slideInAnimation);
            bgLayout.startAnimation(slideInAnimation);
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            magicLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            blurSeekBar.setEnabled(true);
            stickerScrollView.setVisibility(8);
            effectLayout.setVisibility(8);
            bgLayout.setVisibility(0);
            bgScrollView.setVisibility(0);
            break;
        // Brightness shows only its seek bar panel, whose changes go to the
        // EditImageAlphaSeekListener set in initViews.
        case R.id.brightness:
            resetTopButtons();
            brightnessButton.setColorFilter(getResources().getColor(R.color.selected));
            brightnessLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(0);
            brightnessLayout.setVisibility(0);
            brightnessLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new BrightnessModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            break;
        // cat1 to cat4 each list their own asset folder, category1 to category4, and install a
        // matching item listener; the adapter is rebuilt because loadBackgroundAssets has just
        // replaced assetPaths with a new list.
        case R.id.cat1:
            resetBottomButtons();
            category1Button.setColorFilter(getResources().getColor(R.color.selected));
            category1Label.setTextColor(getResources().getColor(R.color.selected));
            bgLayout.setVisibility(0);
            loadBackgroundAssets("category1");
            bgAdapter = new AssetImageAdapter(assetPaths, this);
            bgList.setAdapter(bgAdapter);
            bgList.setVisibility(0);
            bgList.setOnItemClickListener(new Category1ItemClickListener(this));
            break;
        case R.id.cat2:
            resetBottomButtons();
            category2Button.setColorFilter(getResources().getColor(R.color.selected));
            category2Label.setTextColor(getResources().getColor(R.color.selected));
            bgLayout.setVisibility(0);
            loadBackgroundAssets("category2");
            bgAdapter = new AssetImageAdapter(assetPaths, this);
            bgList.setAdapter(bgAdapter);
            bgList.setVisibility(0);
            bgList.setOnItemClickListener(new Category2ItemClickListener(this));
            break;
        case R.id.cat3:
            resetBottomButtons();
            category3Button.setColorFilter(getResources().getColor(R.color.selected));
            category3Label.setTextColor(getResources().getColor(R.color.selected));
            bgLayout.setVisibility(0);
            loadBackgroundAssets("category3");
            bgAdapter = new AssetImageAdapter(assetPaths, this);
            bgList.setAdapter(bgAdapter);
            bgList.setVisibility(0);
            bgList.setOnItemClickListener(new Category3ItemClickListener(this));
            break;
        case R.id.cat4:
            resetBottomButtons();
            category4Button.setColorFilter(getResources().getColor(R.color.selected));
            category4Label.setTextColor(getResources().getColor(R.color.selected));
            bgLayout.setVisibility(0);
            loadBackgroundAssets("category4");
            bgAdapter = new AssetImageAdapter(assetPaths, this);
            bgList.setAdapter(bgAdapter);
            bgList.setVisibility(0);
            bgList.setOnItemClickListener(new Category4ItemClickListener(this));
            break;
        // Opens ColorPicker with id 1 and returns without touching any panel; onColorSelected
        // accepts picks only from id 1. The blur seek bar is disabled, as with img_non.
        case R.id.color:
            resetBottomButtons();
            colorButton.setColorFilter(getResources().getColor(R.color.selected));
            colorLabel.setTextColor(getResources().getColor(R.color.selected));
            blurSeekBar.setEnabled(false);
            ColorPicker.show(this, 1);
            return;
        // Draw hides closeLayout, shows the thickness slider and colour templates, and sets the
        // brush back to black at thickness 20.0 each time the tool is chosen, so a colour or
        // thickness picked earlier does not carry over.
        case R.id.draw:
            resetTopButtons();
            drawButton.setColorFilter(getResources().getColor(R.color.selected));
            drawLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(8);
            drawingView.setOnTouchListener(new DrawModeTouchListener(this));
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(0);
            templateList.setVisibility(0);
            templateList.startAnimation(slideInAnimation);
            Log.e("hello", " draw");
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            drawingView.setDrawingColor(getResources().getColor(R.color.black));
            drawingView.setDrawingThickness(20.0F);
            drawingView.setVisibility(0);
            break;
        // Filter shows the effect list that setupEffectList filled.
        case R.id.filter:
            resetTopButtons();
            filterButton.setColorFilter(getResources().getColor(R.color.selected));
            filterLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(0);
            effectLayout.setVisibility(0);
            effectLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new FilterModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            break;
        // Flip acts at once instead of opening a panel: closeLayout is hidden, thicknessLayout is
        // left as it was, and the image toggles between original and mirrored.
        case R.id.flip:
            resetTopButtons();
            flipButton.setColorFilter(getResources().getColor(R.color.selected));
            flipLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(8);
            drawingView.setOnTouchListener(new FlipModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightnessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            // toggle between mirrored (2) and original (0)
            if (flipState == 0)
            {
                // Both flip branches render from workingBitmap, so a filtered picture that
                // applyFilters put on editImageView is replaced by the unfiltered bitmap, mirrored
                // or not.
                flipImageHorizontal(workingBitmap, editImageView);
                flipState = 2;
                break;
            }
            if (flipState == 2)
            {
                setImageWithMatrix(workingBitmap, editImageView);
                flipState = 0;
            }
            break;
        // backgroundMode is set to 100 before the user picks camera or gallery; a completed crop
        // puts it back to 0 in onActivityResult.
        case R.id.img_gallary:
            resetBottomButtons();
            galleryButton.setColorFilter(getResources().getColor(R.color.selected));
            galleryLabel.setTextColor(getResources().getColor(R.color.selected));
            blurSeekBar.setEnabled(true);
            AppConstants.backgroundMode = 100;
            showImageSourceDialog();
            return;
        // img_non removes the bitmap from backgroundImage and paints it white; the
        // backgroundBitmap field still holds the previous image.
        case R.id.img_non:
            resetBottomButtons();
            noneButton.setColorFilter(getResources().getColor(R.color.selected));
            noneLabel.setTextColor(getResources().getColor(R.color.selected));
            blurSeekBar.setEnabled(false);
            backgroundImage.setImageBitmap(null);
            backgroundImage.setBackgroundColor(getResources().getColor(R.color.white));
            return;
        // Save tints its icon and label black rather than the selected colour, locks the stickers
        // and starts saving before it swaps drawingView's listener and hides the panels;
        // SaveImageTask goes on in the background while this branch finishes.
        case R.id.save:
            resetTopButtons();
            saveButton.setColorFilter(getResources().getColor(R.color.black));
            saveLabel.setTextColor(getResources().getColor(R.color.black));
            stickerView.setLocked(true);
            closeLayout.setVisibility(8);
            saveImage();
            drawingView.setOnTouchListener(new SaveModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            break;
        // Sticker shows the horizontal row of category icons; the grids of stickers themselves are
        // built in showStickerDialog.
        case R.id.stickerimg:
            resetTopButtons();
            stickerButton.setColorFilter(getResources().getColor(R.color.selected));
            stickerLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(0);
            drawingView.setOnTouchListener(new StickerModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            effectLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            bgScrollView.setVisibility(8);
            stickerScrollView.setVisibility(0);
            stickerScrollView.startAnimation(slideInAnimation);
            break;
        // Text opens a TextInputDialog with empty starting text and textListener as its callback,
        // then hides the panels; overridePendingTransition sets the slide-up animations for the
        // next activity transition.
        case R.id.text:
            resetTopButtons();
            textButton.setColorFilter(getResources().getColor(R.color.selected));
            textLabel.setTextColor(getResources().getColor(R.color.selected));
            closeLayout.setVisibility(8);
            drawingView.setOnTouchListener(new TextModeTouchListener(this));
            if (touchOverlay != null) {
                touchOverlay.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            new TextInputDialog(this, "", textListener).show();
            brightnessLayout.setVisibility(8);
            thicknessLayout.setVisibility(8);
            templateList.setVisibility(8);
            bgLayout.setVisibility(8);
            magicLayout.setVisibility(8);
            sliderLayout.setVisibility(8);
            changeLayout.setVisibility(8);
            blurLayout.setVisibility(8);
            stickerScrollView.setVisibility(8);
            bgScrollView.setVisibility(8);
            effectLayout.setVisibility(8);
            overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);
            break;
        default:
            break;
        }
    }
    
    /**
     * Sets the layout, measures the screen width that setupSliders needs and binds everything
     * through initViews. tempPhotoFile is chosen only afterwards, so nothing in initViews may use
     * it; it goes to external storage when mounted, otherwise to getFilesDir().
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.__activity_editimage);
        WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        pendingViews = new ArrayList<>();
        initViews();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    /**
     * Unlocks the sticker view each time the activity comes to the foreground, which undoes the
     * lock set while saving once the user returns from Activity_SaveImage.
     */
    @Override
    public void onResume()
    {
        stickerView.setLocked(false);
        super.onResume();
    }
    
    /**
     * Clears the tint on all eight bottom buttons and turns their labels white, so the caller can
     * then highlight exactly one.
     */
    public void resetBottomButtons()
    {
        noneButton.setColorFilter(null);
        galleryButton.setColorFilter(null);
        colorButton.setColorFilter(null);
        bgButton.setColorFilter(null);
        category1Button.setColorFilter(null);
        category2Button.setColorFilter(null);
        category3Button.setColorFilter(null);
        category4Button.setColorFilter(null);
        noneLabel.setTextColor(getResources().getColor(R.color.white));
        galleryLabel.setTextColor(getResources().getColor(R.color.white));
        colorLabel.setTextColor(getResources().getColor(R.color.white));
        bgLabel.setTextColor(getResources().getColor(R.color.white));
        category1Label.setTextColor(getResources().getColor(R.color.white));
        category2Label.setTextColor(getResources().getColor(R.color.white));
        category3Label.setTextColor(getResources().getColor(R.color.white));
        category4Label.setTextColor(getResources().getColor(R.color.white));
    }
    
    /**
     * Does the same for the ten top buttons and their labels, save included, whose highlight is
     * black instead of the selected colour.
     */
    public final void resetTopButtons()
    {
        bgsButton.setColorFilter(null);
        stickerButton.setColorFilter(null);
        textButton.setColorFilter(null);
        saveButton.setColorFilter(null);
        flipButton.setColorFilter(null);
        filterButton.setColorFilter(null);
        adjustButton.setColorFilter(null);
        artButton.setColorFilter(null);
        drawButton.setColorFilter(null);
        brightnessButton.setColorFilter(null);
        bgsLabel.setTextColor(getResources().getColor(R.color.white));
        stickerLabel.setTextColor(getResources().getColor(R.color.white));
        textLabel.setTextColor(getResources().getColor(R.color.white));
        flipLabel.setTextColor(getResources().getColor(R.color.white));
        filterLabel.setTextColor(getResources().getColor(R.color.white));
        adjustLabel.setTextColor(getResources().getColor(R.color.white));
        artLabel.setTextColor(getResources().getColor(R.color.white));
        drawLabel.setTextColor(getResources().getColor(R.color.white));
        brightnessLabel.setTextColor(getResources().getColor(R.color.white));
        saveLabel.setTextColor(getResources().getColor(R.color.white));
    }
    
    /**
     * Uses an identity scale (1, 1), so the bitmap is drawn unmirrored into editImageView; the
     * flip button uses this to undo flipImageHorizontal.
     */
    public void setImageWithMatrix(Bitmap bitmap, ImageView imageView)
    {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0F, 1.0F);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
    
    // palette of colours for the drawing tool
    public static ArrayList buildColorList()
    {
        // Hue runs 0, 20, ..., 360, which is 19 steps in each loop: 19 full colours, then 57 tints
        // at saturation 0.25, 0.5 and 0.75, then 38 shades at value 0.5 and 0.75, 114 entries
        // before the greys.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int hue = 0; hue <= 360; hue += 20)
        {
            colors.add(Integer.valueOf(hsvToColor(hue, 1.0F, 1.0F)));
        }
        for (int hue = 0; hue <= 360; hue += 20)
        {
            float f = hue;
            colors.add(Integer.valueOf(hsvToColor(f, 0.25F, 1.0F)));
            colors.add(Integer.valueOf(hsvToColor(f, 0.5F, 1.0F)));
            colors.add(Integer.valueOf(hsvToColor(f, 0.75F, 1.0F)));
        }
        for (int hue = 0; hue <= 360; hue += 20)
        {
            float f = hue;
            colors.add(Integer.valueOf(hsvToColor(f, 1.0F, 0.5F)));
            colors.add(Integer.valueOf(hsvToColor(f, 1.0F, 0.75F)));
        }
        // The last loop adds greys with saturation 0, from black towards white in value steps of
        // 0.1.
        for (float f = 0.0F; f <= 1.0F; f += 0.1F) {
            colors.add(Integer.valueOf(hsvToColor(0.0F, 0.0F, f)));
        }
        return colors;
    }
    
    /**
     * Gives templateList the palette from buildColorList; TemplateItemClickListener handles the
     * chosen swatch.
     */
    public void setupTemplateList()
    {
        ArrayList colors = buildColorList();
        templateList.setAdapter(new TemplateAdapter(this, colors));
        templateList.setOnItemClickListener(new TemplateItemClickListener(this));
    }
    
    /**
     * Shows a three-option chooser and passes the same options array to ImageSourceDialogListener,
     * so the listener gets both the tapped position and the labels.
     */
    public final void showImageSourceDialog()
    {
        CharSequence[] options = { "Take Photo", "Choose From Gallery", "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        builder.setItems(options, new ImageSourceDialogListener(this, options));
        builder.show();
    }
    
    /**
     * Builds a translucent, title-less dialog whose grid shows the list picked by
     * AppConstants.stickerCategory: 100 animal, 200 horse, 300 bike, 400 car, 500 birthday, 600
     * guitar, 700 plane, 800 peacock, 900 fire, 1000 tattoo. Each case also installs a matching
     * item listener that is given the dialog. Any other value still shows the dialog, but with no
     * adapter on the grid and the title left as the layout has it.
     */
    public void showStickerDialog()
    {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.__sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside cancels the dialog; the back icon gets a DialogBackClickListener holding
        // the same dialog.
        dialog.setCanceledOnTouchOutside(true);
        TextView titleView = (TextView)dialog.findViewById(R.id.stickername);
        ((ImageView)dialog.findViewById(R.id.back_dialog)).setOnClickListener(new DialogBackClickListener(this, dialog));
        int category = AppConstants.stickerCategory;
        if (category == 100)
        {
            titleView.setText("Animal");
            stickerAdapter = new StickerAdapter(getApplicationContext(), animalStickers);
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AnimalStickerItemListener(this, dialog));
        }
        else if (category == 200)
        {
            titleView.setText("Horse");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), horseStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new HorseStickerItemListener(this, dialog));
        }
        else if (category == 300)
        {
            titleView.setText("Bike");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), bikeStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new BikeStickerItemListener(this, dialog));
        }
        else if (category == 400)
        {
            titleView.setText("Car");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), carStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new CarStickerItemListener(this, dialog));
        }
        else if (category == 500)
        {
            titleView.setText("Birthday");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), birthdayStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new BirthdayStickerItemListener(this, dialog));
        }
        else if (category == 600)
        {
            titleView.setText("Guitar");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), guitarStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new GuitarStickerItemListener(this, dialog));
        }
        else if (category == 700)
        {
            titleView.setText("Plane");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), planeStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new PlaneStickerItemListener(this, dialog));
        }
        else if (category == 800)
        {
            titleView.setText("Peacock");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), peacockStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new PeacockStickerItemListener(this, dialog));
        }
        else if (category == 900)
        {
            titleView.setText("Fire");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), fireStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new FireStickerItemListener(this, dialog));
        }
        else if (category == 1000)
        {
            titleView.setText("Tatto");
            stickerGrid = ((GridView)dialog.findViewById(R.id.gridStickerList));
            stickerAdapter = new StickerAdapter(getApplicationContext(), tattooStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new TattooStickerItemListener(this, dialog));
        }
        dialog.show();
    }
    
    /**
     * preScale(-1, 1) mirrors left to right; Bitmap.createBitmap with that matrix and filtering
     * draws a mirrored bitmap of the same size, and the source bitmap is left as it was.
     */
    public void flipImageHorizontal(Bitmap bitmap, ImageView imageView)
    {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0F, 1.0F);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
    
    /**
     * Strength is divided by 10 in integer arithmetic before it reaches the filter, so 47 becomes
     * 4 and anything from 0 to 9 becomes 0.
     */
    public Bitmap applyStrengthFilter(Bitmap bitmap, int strength)
    {
        BitmapStrengthFilter filter = new BitmapStrengthFilter(bitmap);
        filter.setStrength(strength / 10);
        return filter.getBitmap();
    }
    
    /**
     * Reacts only to picker id 1, the one the color button opens; the bitmap is cleared first so
     * the chosen colour shows as the background, and ColorPicker.saveColor stores the choice for
     * that picker.
     */
    @Override
    public void onColorSelected(ColorOption option, int color)
    {
        if (option.getPickerId() != 1) {
            return;
        }
        backgroundImage.setImageBitmap(null);
        backgroundImage.setBackgroundColor(color);
        ColorPicker.saveColor(this, 1, color);
    }
    
    /**
     * Writes one bitmap to a PNG off the main thread: onPreExecute shows a blocking progress
     * dialog, doInBackground writes the file and returns it or null, and onPostExecute dismisses
     * the dialog and either reports failure or scans the file and opens Activity_SaveImage. The
     * bitmap comes in through the constructor, and the File arguments of execute are not read.
     */
    public class SaveImageTask
    extends AsyncTask<File, String, File>
    {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        public ProgressDialog progressDialog;
        public Bitmap bitmap;
        
        public SaveImageTask(Bitmap bitmap)
        {
            this.bitmap = bitmap;
        }
        
        /**
         * Builds the path external storage / app_name / timestamp.png, creating the folder if
         * needed, records it in AppConstants.savedImagePath and savedFilePath before writing, and
         * returns the file only when compress succeeds. Both paths are set even when null is
         * returned.
         */
        @Override
        public File doInBackground(File... files)
        {
            Bitmap image = bitmap;
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File folder = new File(externalStorageDirectory.getAbsolutePath() + "/" + Activity_EditImage.this.getResources().getString(R.string.app_name));
            folder.mkdirs();
            // The timestamp has one-second resolution, so two saves in the same second choose the
            // same name, and FileOutputStream then truncates the earlier file.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File file = new File(folder, fileName);
            AppConstants.savedImagePath = externalStorageDirectory.getAbsolutePath() + "/" + Activity_EditImage.this.getResources().getString(R.string.app_name) + "/" + fileName;
            AppConstants.savedFilePath = file.getAbsolutePath();
            // A file that cannot be created or written gives null, and the stream is closed either way.
            try (FileOutputStream output = new FileOutputStream(file))
            {
                // PNG is lossless, so compress ignores the quality value 100; false from compress
                // means the bitmap could not be encoded.
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                    return null;
                }
                output.flush();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
            return file;
        }
        
        @Override
        public void onPostExecute(File file)
        {
            progressDialog.dismiss();
            // A failed save says so and leaves the editor unlocked, with nothing scanned or opened.
            if (file == null) {
                stickerView.setLocked(false);
                Toast.makeText(Activity_EditImage.this, "Image not saved.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning registers the new file with the media store, and MediaScanCompletedListener
            // is told when that finishes. The save screen opens at once, without waiting for the
            // scan, under request code 1.
            MediaScannerConnection.scanFile(Activity_EditImage.this, new String[] { file.toString() }, null, new MediaScanCompletedListener(this));
            Intent intent = new Intent(Activity_EditImage.this, Activity_SaveImage.class);
            Activity_EditImage.this.startActivityForResult(intent, 1);
        }
        
        @Override
        public void onPreExecute()
        {
            // Runs on the main thread before doInBackground; setCancelable(false) keeps the dialog
            // up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(Activity_EditImage.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
    
    /**
     * Callback for finished text entry, with a detailed form (text, colour, font, style, size) and
     * a short form (text, font, colour); TextListenerImpl supplies the instance held in
     * textListener.
     */
    public interface TextInputListener
    {
        void onTextEntered(String text, int textColor, String fontName, String styleName, int textSize);
        
        void onTextEntered(String text, String fontName, int textColor);
    }
    
    /**
     * Handles picks in magicList. For positions 1 to 10 it snapshots mainFrame into
     * magicImageView, replaces touchOverlay with a new AnimationState, loads that item's four
     * bitmaps into the statics, scales and rotates them with effectMatrix and adds the overlay
     * last. Position 0 clears magicImageView and leaves the new overlay detached.
     */
    class MagicItemClickListener
    implements AdapterView.OnItemClickListener
    {
        public MagicItemClickListener() {}
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            Activity_EditImage.selectedMagicIndex = position;
            Log.e("hey", String.valueOf(Activity_EditImage.selectedMagicIndex));
            // The AnimationState statics counter and frame go back to 0 on every pick, and frame
            // is set to 0 again inside each branch.
            AnimationState.counter = 0;
            AnimationState.frame = 0;
            randomSeed = new Random().nextInt();
            // make a negative seed positive
            if (randomSeed < 0) {
                // Integer.MIN_VALUE is the one seed that stays negative, because its negation
                // overflows back to itself.
                randomSeed = -randomSeed;
            }
            int selected = Activity_EditImage.selectedMagicIndex;
            // Position 0 empties magicImageView, takes the old overlay off mainFrame and creates a
            // new AnimationState that is never added, so no overlay is left on screen.
            // effectMatrix and rotationIndex keep their values for the next pick.
            if (selected == 0)
            {
                AnimationState.frame = 0;
                magicImageView.setImageBitmap(null);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
            }
            else if (selected == 1)
            {
                // Position 1 uses the fl1 to fl4 mipmaps. Branches 1 to 10 repeat this order: turn
                // effectMatrix by the old index in degrees and rotate A; draw a new index; add 180
                // plus its angle and rotate B and C; add a random angle and rotate D; add the new
                // index in degrees. From identity with index 0, a draw of 3 leaves A upright and
                // turns B and C 270, a draw of 5 turns D by 450, that is 90, and 3 degrees carry
                // over.
                Log.e("hey", "0");
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                // The snapshot is taken before the old overlay is removed, so it holds whatever
                // mainFrame shows at that moment, a previous overlay included.
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.fl4);
                // Each bitmap is scaled to a fixed pixel size whatever the screen density; here A
                // is 110 x 100, B and D 80 x 70 and C 85 x 75, all with bilinear filtering.
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 100, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 80, 70, true);
                // Rotating with a matrix makes Bitmap.createBitmap size the result to the rotated
                // bounds, so a 110 x 100 image turned 90 degrees comes out 100 x 110.
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                // effectBitmapB keeps the scaled, unrotated image and only its rotated copy goes
                // to rotatedEffectBitmapB, whereas C and D are overwritten by their rotated
                // versions.
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                // The second random angle is added only before D, so D differs from B and C by
                // that extra turn.
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                // The new rotationIndex is added in degrees, 0 to 12, on top of the turns already
                // composed, and stays in effectMatrix for the next pick.
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                // The overlay is attached only after every static bitmap for this item has been
                // assigned.
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 2)
            {
                // Position 2 repeats the sequence with the cl1 to cl4 mipmaps; A is 110 x 90 and D
                // 110 x 110, scaled without filtering, that is nearest-neighbour.
                Log.e("hey", "1");
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.cl4);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 110, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 3)
            {
                // Position 3 uses k1 to k4 and departs from the others: it draws a new
                // rotationIndex before turning effectMatrix, so the turn applied to A is the fresh
                // index instead of the previous one, then draws again later, and it does not add
                // randomSeed to seedHistory.
                Log.e("hey", "2");
                AnimationState.frame = 0;
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.k4);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                // C is scaled first, to 110 x 100, and D to 100 x 100, both without filtering; A
                // and B use 110 x 90 and 80 x 70 with filtering.
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 110, 100, false);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 100, 100, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 4)
            {
                // Position 4 repeats the sequence of position 1 with i1 to i4; A is 100 x 90 and D
                // 110 x 100 without filtering.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.i4);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 100, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 100, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 5)
            {
                // Position 5 uses w1 to w4, with A at 100 x 90 and the largest D, 120 x 120
                // without filtering.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.w4);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 100, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 120, 120, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 6)
            {
                // Position 6 uses n1 to n4 with the same sizes and filtering as position 2.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.n4);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 110, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 7)
            {
                // Position 7 uses ss1 to ss3 and decodes ss3 for both C and D; the two still
                // differ, since C is 85 x 75 filtered, D 110 x 110 unfiltered, and D gets the
                // extra random turn.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.ss3);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 110, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 8)
            {
                // Position 8 uses x1 to x4 with the sizes and filtering of position 2.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.x4);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 110, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 9)
            {
                // Position 9 uses l1 to l4 with the sizes and filtering of position 2.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.l4);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 110, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
            else if (selected == 10)
            {
                // Position 10 decodes m1, m2, m3 and m2 again, so D starts from the same image as
                // B but is scaled to 110 x 110 without filtering and gets the extra random turn.
                AnimationState.frame = 0;
                seedHistory.add(randomSeed);
                Activity_EditImage.capturedBitmap = captureBitmap();
                magicImageView.setImageBitmap(Activity_EditImage.capturedBitmap);
                Activity_EditImage.mainFrame.invalidate();
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                touchOverlay = new AnimationState(Activity_EditImage.this);
                Activity_EditImage.mainFrame.removeView(touchOverlay);
                Activity_EditImage.effectBitmapA = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m1);
                Activity_EditImage.effectBitmapB = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m2);
                Activity_EditImage.effectBitmapC = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m3);
                Activity_EditImage.effectBitmapD = BitmapFactory.decodeResource(Activity_EditImage.this.getResources(), R.mipmap.m2);
                Activity_EditImage.effectBitmapA = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapA, 110, 90, true);
                Activity_EditImage.effectBitmapB = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapB, 80, 70, true);
                Activity_EditImage.effectBitmapC = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapC, 85, 75, true);
                Activity_EditImage.effectBitmapD = Bitmap.createScaledBitmap(Activity_EditImage.effectBitmapD, 110, 110, false);
                Activity_EditImage.effectBitmapA = Bitmap.createBitmap(Activity_EditImage.effectBitmapA, 0, 0, Activity_EditImage.effectBitmapA.getWidth(), Activity_EditImage.effectBitmapA.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.rotationIndex = Activity_EditImage.randomInRange(0, 12);
                int angle = Activity_EditImage.rotationAngles[Activity_EditImage.rotationIndex];
                Activity_EditImage.effectMatrix.postRotate(180.0F);
                Activity_EditImage.effectMatrix.postRotate(angle);
                Activity_EditImage.rotatedEffectBitmapB = Bitmap.createBitmap(Activity_EditImage.effectBitmapB, 0, 0, Activity_EditImage.effectBitmapB.getWidth(), Activity_EditImage.effectBitmapB.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectBitmapC = Bitmap.createBitmap(Activity_EditImage.effectBitmapC, 0, 0, Activity_EditImage.effectBitmapC.getWidth(), Activity_EditImage.effectBitmapC.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationAngles[Activity_EditImage.randomInRange(0, 12)].intValue());
                Activity_EditImage.effectBitmapD = Bitmap.createBitmap(Activity_EditImage.effectBitmapD, 0, 0, Activity_EditImage.effectBitmapD.getWidth(), Activity_EditImage.effectBitmapD.getHeight(), Activity_EditImage.effectMatrix, true);
                Activity_EditImage.effectMatrix.postRotate(Activity_EditImage.rotationIndex);
                Activity_EditImage.mainFrame.addView(touchOverlay);
            }
        }
    }
}
