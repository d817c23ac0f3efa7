package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.SaveImageClickListener;
import unnamed.SaveImageCloseListener;

/**
 * Shows the picture the editor has just saved. Its save button also puts a copy in the shared
 * Pictures folder, where gallery apps look; its close button returns to the editor.
 */
public class Activity_SaveImage extends Activity {
    public Bitmap saveTarget;
    public ImageView savedImage;

    /**
     * Writes the picture as a PNG named by date into the public Pictures folder.
     */
    public static void saveToGallery(Bitmap bitmap) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
        try (FileOutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.__activity_saveimage);
        saveTarget = AppConstants.savedBitmap;
        savedImage = findViewById(R.id.img_saved);
        savedImage.setImageBitmap(saveTarget);
        findViewById(R.id.btn_save_gallery).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new SaveImageCloseListener(this));
    }
}
