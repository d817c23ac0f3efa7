/*
 * Lets the user crop an image whose file path arrives in the "image-path" intent extra. onCreate
 * binds the views, decodes the file, scales it to the screen with fitToScreen and hands it to the
 * CropImageView. Each aspect-ratio button clears every highlight, highlights itself and sets the
 * matching crop mode; the rotate buttons turn the image in 90-degree steps. Done puts the crop in
 * the static croppedBitmap and returns RESULT_OK, so the caller reads that field after the result
 * arrives. Cancel just finishes.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.isseiaoki.simplecropview.CropImageView;

import unnamed.AppConstants;
import android.app.Activity;

public class Activity_CropImage extends Activity implements View.OnClickListener {
    /**
     * Holds the result of the last Done press. It is static so the calling activity can read it
     * after this one finishes. Cancel does not touch it, so it can still hold an earlier crop.
     */
    public static Bitmap croppedBitmap;
    public LinearLayout ratio16x9Layout, ratio9x16Layout, ratio1x1Layout, ratio3x4Layout, ratio4x3Layout;
    public LinearLayout ratio4x6Layout, ratio6x4Layout, freeLayout,originalLayout, cancelButton, doneButton;
    public CropImageView cropImageView;
    public Bitmap sourceBitmap;
    public ImageView icon16x9, icon9x16, icon1x1, icon3x4, icon4x3, icon4x6, icon6x4,originalIcon, freeIcon;
    public TextView label16x9, label9x16, label1x1, label3x4, label4x3, label4x6, label6x4,originalLabel, freeLabel;
    public ImageView rotateLeftButton, rotateRightButton;


    /**
     * Must run after setContentView, since every field comes from findViewById on the inflated
     * layout. It wires the click listeners and starts in Free mode with the Free option
     * highlighted.
     */
    public final void bindViews() {
        cropImageView = findViewById(R.id.cropImageView);

        freeLayout = findViewById(R.id.lll_free);
        freeLayout.setOnClickListener(this);

        originalLayout = findViewById(R.id.lll_Original);
        originalLayout.setOnClickListener(this);

        ratio1x1Layout = findViewById(R.id.lll_1_1);
        ratio1x1Layout.setOnClickListener(this);

        ratio3x4Layout = findViewById(R.id.lll_3_4);
        ratio3x4Layout.setOnClickListener(this);

        ratio4x3Layout = findViewById(R.id.lll_4_3);
        ratio4x3Layout.setOnClickListener(this);

        ratio4x6Layout = findViewById(R.id.lll_4_6);
        ratio4x6Layout.setOnClickListener(this);

        ratio6x4Layout = findViewById(R.id.lll_6_4);
        ratio6x4Layout.setOnClickListener(this);

        ratio9x16Layout = findViewById(R.id.lll_9_16);
        ratio9x16Layout.setOnClickListener(this);

        ratio16x9Layout = findViewById(R.id.lll_16_9);
        ratio16x9Layout.setOnClickListener(this);

        freeIcon = findViewById(R.id.ll_free);
        originalIcon = findViewById(R.id.ll_Original);
        icon1x1 = findViewById(R.id.ll_1_1);
        icon3x4 = findViewById(R.id.ll_3_4);
        icon4x3 = findViewById(R.id.ll_4_3);
        icon4x6 = findViewById(R.id.ll_4_6);
        icon6x4 = findViewById(R.id.ll_6_4);
        icon9x16 = findViewById(R.id.ll_9_16);
        icon16x9 = findViewById(R.id.ll_16_9);

        freeLabel = findViewById(R.id.tv_free);
        originalLabel = findViewById(R.id.tv_Original);
        label1x1 = findViewById(R.id.tv_1_1);
        label3x4 = findViewById(R.id.tv_3_4);
        label4x3 = findViewById(R.id.tv_4_3);
        label4x6 = findViewById(R.id.tv_4_6);
        label6x4 = findViewById(R.id.tv_6_4);
        label9x16 = findViewById(R.id.tv_9_16);
        label16x9 = findViewById(R.id.tv_16_9);

        // Called only after all nine icons and labels are assigned, because resetRatioSelection
        // dereferences each of them.
        resetRatioSelection();
        freeIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
        freeLabel.setTextColor(getResources().getColor(R.color.colorPrimary));

        // Keeps the crop view's starting mode in step with the Free highlight set just above.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        doneButton = findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);

        rotateLeftButton = findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);

        rotateRightButton = findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(this);

    }

    /**
     * Scales the bitmap to the screen width by default and keeps its aspect ratio. Small images
     * are enlarged as well as large ones shrunk.
     */
    public Bitmap fitToScreen(Bitmap bitmap) {
        // Initialize variable to return
        Bitmap out = bitmap;

        // Basic information about screen to determine image size
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float screen_width = dm.widthPixels;
        float screen_height = dm.heightPixels ;

        // Basic information about image to determine scale
        float image_width = bitmap.getWidth();
        float image_height = bitmap.getHeight();
        float image_ratio = image_width / image_height;
        float image_inverse = image_height / image_width;

        // Try fit to screen by width
        float new_width = screen_width;
        float new_height = new_width * image_inverse;

        // If not fit, use height
        if (image_width <= screen_width && (image_height > screen_height || (image_ratio <= 0.75 && image_inverse > 1.5))){
            new_height = screen_height;
            new_width = new_height * image_ratio;
        }

        // Now, we should resize it
        out = Bitmap.createScaledBitmap(out, (int)new_width, (int)new_height, false);

        return out;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Each ratio case first clears every option, so only the tapped one ends up highlighted. Any
     * Exception or Error is swallowed. If, say, getCroppedBitmap fails, the activity simply stays
     * open with no result set.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.lll_Original:
                    resetRatioSelection();
                    originalIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    originalLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // The Original option uses FIT_IMAGE rather than a fixed ratio.
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;

                case R.id.lll_free:
                    resetRatioSelection();
                    freeIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    freeLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;

                case R.id.lll_3_4:
                    resetRatioSelection();
                    icon3x4.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label3x4.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;

                case R.id.lll_4_3:
                    resetRatioSelection();
                    icon4x3.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label4x3.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;

                case R.id.lll_6_4:
                    resetRatioSelection();
                    icon6x4.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label6x4.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // There is no named CropMode used for 6:4 or 4:6, so these two cases pass the
                    // width and height to setCustomRatio.
                    cropImageView.setCustomRatio(6, 4);
                    break;

                case R.id.lll_4_6:
                    resetRatioSelection();
                    icon4x6.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label4x6.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCustomRatio(4, 6);
                    break;

                case R.id.lll_1_1:
                    resetRatioSelection();
                    icon1x1.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label1x1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;

                case R.id.lll_9_16:
                    resetRatioSelection();
                    icon9x16.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label9x16.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;

                case R.id.lll_16_9:
                    resetRatioSelection();
                    icon16x9.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    label16x9.setTextColor(getResources().getColor(R.color.colorPrimary));
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;

                case R.id.buttonDone:
                    Log.e("hello",String.valueOf(AppConstants.sharedValue));
                    // Stored before setResult and finish, so the field is filled by the time the
                    // caller handles RESULT_OK.
                    croppedBitmap = cropImageView.getCroppedBitmap();
                    setResult(RESULT_OK);
                    finish();


                    break;

                case R.id.buttonCancel:
                    // No setResult here, so the caller gets the platform default, RESULT_CANCELED,
                    // and croppedBitmap keeps its old value.
                    finish();
                    break;

                case R.id.buttonRotateLeft:
                    // ROTATE_M90D turns the image counter-clockwise. The right button's ROTATE_90D
                    // turns it clockwise.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
            }
        } catch (Exception ignored) {

        } catch (Error ignored) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be inflated before bindViews looks up any view.
        setContentView(R.layout.__activity_cropimage);
        try {

            bindViews();
            Intent intent = getIntent();
            // decodeFile returns null for a missing or undecodable path. fitToScreen would then
            // throw on getWidth, the catch below swallows it, and the crop view stays empty.
            sourceBitmap = BitmapFactory.decodeFile(intent.getStringExtra("image-path"));
            sourceBitmap = fitToScreen(sourceBitmap);
            // The decoded bitmap is only set when the crop view holds none, so an image it already
            // has is not replaced.
            if (cropImageView.getImageBitmap() == null)
                cropImageView.setImageBitmap(sourceBitmap);
        }
        catch (Exception ignored) {

        } catch (Error ignored) {

        }
    }


    /**
     * Clears the tint on all nine option icons and sets their labels to white. Callers then
     * highlight the single selected option.
     */
    public final void resetRatioSelection() {
        freeIcon.setColorFilter(null);
        originalIcon.setColorFilter(null);
        icon1x1.setColorFilter(null);
        icon3x4.setColorFilter(null);
        icon4x3.setColorFilter(null);
        icon4x6.setColorFilter(null);
        icon6x4.setColorFilter(null);
        icon9x16.setColorFilter(null);
        icon16x9.setColorFilter(null);

        freeLabel.setTextColor(getResources().getColor(R.color.white));
        originalLabel.setTextColor(getResources().getColor(R.color.white));
        label1x1.setTextColor(getResources().getColor(R.color.white));
        label3x4.setTextColor(getResources().getColor(R.color.white));
        label4x3.setTextColor(getResources().getColor(R.color.white));
        label4x6.setTextColor(getResources().getColor(R.color.white));
        label6x4.setTextColor(getResources().getColor(R.color.white));
        label9x16.setTextColor(getResources().getColor(R.color.white));
        label16x9.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
