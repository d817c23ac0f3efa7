/*
 * Lists the images whose MediaStore bucket name equals the app_name string in a two-column grid
 * through CreationAdapter. It switches to a single-image view with share buttons when showImage is
 * called. The title text acts as the mode flag: while it equals R.string.Album the grid is shown,
 * and onBackPressed and resetToAlbumView depend on that. onDeleteClicked reads bottom_rel's
 * visibility instead, choosing between deleting one image and deleting all. Share state (shareUri,
 * shareText, shareSubject) is written by initViews, buildShareText and showImage and read by the
 * share methods. Deletions go through confirmation dialogs whose listeners receive both buttons.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.MultiTouch.TH_TouchImageView;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import android.app.AlertDialog;
import unnamed.CreationAdapter;
import unnamed.AppConstants;
import unnamed.BannerAdListener;
import unnamed.MyCreationBackClickListener;
import unnamed.MyCreationDeleteClickListener;
import unnamed.CreationConfirmListener;
import unnamed.CreationActionDialogListener;
import unnamed.CreationMediaScanListener;
import unnamed.InstagramShareClickListener;
import unnamed.WhatsAppShareClickListener;
import unnamed.FacebookShareClickListener;
import unnamed.ChooserShareClickListener;

@SuppressWarnings("deprecation")
public class Activity_MyCreation extends Activity {
    /**
     * Holds file paths from the _data column. The adapter gets this same list instance, so
     * clearing it in place and calling notifyDataSetChanged updates the grid.
     */
    public ArrayList<String> al_images = new ArrayList<>();
    public CreationAdapter adapter;
    public RelativeLayout bottom_rel;
    public TextView txtNoImage, txtTitle;
    public RecyclerView recyclerView;
    public LinearLayout bannerBottomLayout;
    public AdView bannerAdView;
    /**
     * selectedPosition, selectedUri and imagePath are written only by showImage.
     */
    public int selectedPosition;
    public Uri selectedUri;
    public Uri shareUri;
    public String shareText;
    public String imagePath;
    public String shareSubject;
    /**
     * Holds this activity; the share, dialog and query code uses it as their Context.
     */
    public Activity activity = this;
    public LinearLayout layBack, layDelete;
    /**
     * The projection includes DATA because queryImages and getRealPathFromUri read file paths from
     * the _data column.
     */
    public String[] projection = {MediaStore.MediaColumns._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
    /**
     * The single placeholder is filled with the app_name string in queryImages, so only images in
     * the bucket of that name match.
     */
    public String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";

    public TH_TouchImageView imageView;
    public Intent shareIntent;
    public LinearLayout insta_btn, what_btn, fb_btn, share_btn;

    // Accessors used by the listener classes.
    public static void accessDeleteClicked(Activity_MyCreation creation) {
        creation.onDeleteClicked();
    }

    public static void accessShareToInstagram(Activity_MyCreation creation) {
        creation.shareToInstagram();
    }

    public static void accessShareToWhatsApp(Activity_MyCreation creation) {
        creation.shareToWhatsApp();
    }

    public static void accessShareToFacebook(Activity_MyCreation creation) {
        creation.shareToFacebook();
    }

    public static void accessShareWithChooser(Activity_MyCreation creation) {
        creation.shareWithChooser();
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is not installed, which
     * this maps to false.
     */
    public final boolean isFacebookInstalled() {
        boolean installed;
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public final boolean isInstagramInstalled() {
        boolean installed;
        try {
            activity.getPackageManager().getApplicationInfo("com.instagram.android", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public final void setClickListeners() {
        this.layBack.setOnClickListener(new MyCreationBackClickListener(this));
        this.layDelete.setOnClickListener(new MyCreationDeleteClickListener(this));
    }

    /**
     * Resolves shareUri to a filesystem path through getRealPathFromUri and asks the media scanner
     * to index that file. It does nothing while shareUri is null.
     */
    public void scanSelectedFile() {
        if (this.shareUri != null) {
            MediaScannerConnection.scanFile(activity, new String[]{new File(getRealPathFromUri(this.shareUri)).toString()}, null, new CreationMediaScanListener(this));
        }
    }

    /**
     * The subject goes in both as sms_body and as EXTRA_SUBJECT, and only when shareSubject is
     * set. The URI read grant is added on API 23 and above.
     */
    public final void shareWithChooser() {
        Intent intent = new Intent("android.intent.action.SEND");
        String subject = this.shareSubject;
        if (subject != null) {
            intent.putExtra("sms_body", subject);
            // shareText is null until buildShareText has run, so the text extra may be null.
            intent.putExtra("android.intent.extra.SUBJECT", this.shareSubject);
        }
        intent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("android.intent.extra.TEXT", this.shareText);
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        this.activity.startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    /**
     * Checks the installed package first and shows a toast instead of starting an intent when it
     * is missing.
     */
    public final void shareToInstagram() {
        if (isInstagramInstalled()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/text");
            intent.setPackage("com.instagram.android");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra("android.intent.extra.TEXT", this.shareText);
            intent.putExtra("android.intent.extra.STREAM", this.shareUri);
            this.activity.startActivity(intent);
            return;
        }
        Toast.makeText(this.activity, "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
    }

    public final void shareToFacebook() {
        if (isFacebookInstalled()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/text");
            intent.setPackage("com.facebook.katana");
            // Unlike the other targeted shares, no URI read grant flag is added here on any API
            // level.
            intent.putExtra("android.intent.extra.TEXT", this.shareText);
            intent.putExtra("android.intent.extra.STREAM", this.shareUri);
            this.activity.startActivity(intent);
            return;
        }
        Toast.makeText(this.activity, "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
    }

    /**
     * No install check here; a missing app is detected by the ActivityNotFoundException that
     * startActivity throws.
     */
    public final void shareToWhatsApp() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/text");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.TEXT", this.shareText);
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Must run before loadAlbum and setClickListeners, which use the views found here. It also
     * sets the initial shareUri from AppConstants.PHOTO_PATH, has it scanned, and sets
     * shareSubject to the app name.
     */
    public final void initViews() {
        this.recyclerView = findViewById(R.id.recyclerView);
        this.txtNoImage = findViewById(R.id.noImage);
        this.bottom_rel = findViewById(R.id.layBottom);
        this.layBack = findViewById(R.id.layBack);
        this.layDelete = findViewById(R.id.layDelete);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.imageView = findViewById(R.id.imgFull);
        insta_btn = findViewById(R.id.instagram_btn);
        what_btn = findViewById(R.id.whatsapp_btn);
        fb_btn = findViewById(R.id.fb_btn);
        share_btn = findViewById(R.id.sharebtn);
        this.shareUri = Uri.parse(AppConstants.PHOTO_PATH);
        scanSelectedFile();
        this.shareSubject = getString(R.string.app_name);
    }

    public final void showDeleteDialog() {
        CreationConfirmListener listener = new CreationConfirmListener(this);
        // One listener object is registered for both buttons, so it receives clicks for Yes and No
        // alike.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        builder.show();
    }

    public final void showDeleteAllDialog() {
        CreationActionDialogListener listener = new CreationActionDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Are you sure to delete all images?");
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        builder.show();
    }

    /**
     * Builds a two-line text: "Created by :- " and the app name, then a store details link for
     * this activity's package name.
     */
    public void buildShareText() {
        StringBuilder linkBuilder = new StringBuilder();
        linkBuilder.append("http://play.google.com/store/apps/details?id=");
        linkBuilder.append(this.activity.getPackageName());
        String storeLink = linkBuilder.toString();
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append("Created by :- ");
        textBuilder.append(this.activity.getResources().getString(R.string.app_name));
        textBuilder.append("\n");
        textBuilder.append(storeLink);
        this.shareText = textBuilder.toString();
    }

    public final void onDeleteClicked() {
        // A visible bottom_rel means a single image is open, so only that one is offered for
        // deletion. In the grid, the delete-all dialog is shown instead.
        if (this.bottom_rel.getVisibility() == View.VISIBLE) {
            showDeleteDialog();
        } else {
            showDeleteAllDialog();
        }
    }

    /**
     * Queries before building the adapter, so the grid starts with the current rows. The empty
     * text and the delete button both follow the row count; 0 rows shows the text and hides the
     * button.
     */
    public final void loadAlbum() {
        queryImages();
        this.adapter = new CreationAdapter(this.activity, this.al_images);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        this.recyclerView.setAdapter(this.adapter);
        if (this.al_images.size() == 0) {
            this.txtNoImage.setVisibility(View.VISIBLE);
        } else {
            this.txtNoImage.setVisibility(View.GONE);
        }
        resetToAlbumView();
        setDeleteButtonVisibility(this.al_images.size());
        this.txtTitle.setText(getString(R.string.Album));
    }

    public void deleteAllImages() {
        // The target folder is <external storage>/<app_name>, the same name queryImages uses as
        // the bucket filter.
        String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(externalStorageDirectory);
        pathBuilder.append(File.separator);
        pathBuilder.append(getResources().getString(R.string.app_name));
        File file = new File(pathBuilder.toString());
        if (file.isDirectory()) {
            String[] fileNames = file.list();
            // onFileDeleted runs for each entry whether or not its delete succeeded.
            for (String fileName : fileNames) {
                File child = new File(file, fileName);
                child.delete();
                onFileDeleted(child);
            }
        }
    }

    /**
     * Reads the _data column of the first row. When the resolver returns no cursor, or no row, it
     * falls back to the URI's own path.
     */
    public final String getRealPathFromUri(Uri uri) {
        Cursor query = this.activity.getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return uri.getPath();
        }
        // A cursor that exists but has no first row also falls back to uri.getPath().
        String path = query.moveToFirst() ? query.getString(query.getColumnIndex("_data")) : uri.getPath();
        // The cursor is closed on both branches before the path is returned.
        query.close();
        return path;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadBannerAd() {
        // Instantiate an AdView object.
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Set the listeners for ad
        bannerAdView.setAdListener(new BannerAdListener(this));

        // Request an ad
        bannerAdView.loadAd();

    }
    public void onBackPressed() {
        // In grid mode, back leaves the activity. In single-image mode it only returns to the
        // grid.
        if (this.txtTitle.getText().equals(getString(R.string.Album))) {
            super.onBackPressed();
        } else {
            resetToAlbumView();
        }
    }


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.__activity_mycreation);

        bannerBottomLayout = findViewById(R.id.baannnerbottom);

        // The banner is requested only when a network is available; otherwise its container is
        // hidden and bannerAdView stays null.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }


        initViews();
        loadAlbum();
        setClickListeners();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Destroyed only if loadBannerAd ran.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

    }

    public void onFileDeleted(File file) {
        // Below API 19 it broadcasts MEDIA_MOUNTED for the whole external storage root; from 19 on
        // it scans just the deleted file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new CreationMediaScanListener(this));
        }
        // Clears the whole list, shows the empty text and sets the delete button as for zero
        // images, whatever files remain.
        this.al_images.clear();
        this.adapter.notifyDataSetChanged();
        this.txtNoImage.setVisibility(View.VISIBLE);
        setDeleteButtonVisibility(0);
    }

    /**
     * Restoring the title to R.string.Album puts the screen back into grid mode as far as
     * onBackPressed is concerned.
     */
    public void resetToAlbumView() {
        this.bottom_rel.setVisibility(View.GONE);
        this.txtTitle.setText(getString(R.string.Album));
    }

    public void setDeleteButtonVisibility(int imageCount) {
        if (imageCount == 0) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            this.layDelete.setVisibility(View.INVISIBLE);
        } else {
            this.layDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the selection, shows the image, makes its URI the share target and rescans it. It
     * then rebuilds shareIntent and attaches fresh listeners to all four share buttons on every
     * call.
     */
    public void showImage(final Uri uri, String title, int position, final String path) {
        this.txtTitle.setText(title);
        this.bottom_rel.setVisibility(View.VISIBLE);
        this.selectedUri = uri;
        this.selectedPosition = position;
        this.imagePath = path;
        this.imageView.setImageURI(uri);
        this.shareUri = uri;
        scanSelectedFile();
        this.shareIntent = new Intent("android.intent.action.SEND");
        this.shareIntent.setType("image/*");
        this.shareIntent.putExtra("android.intent.extra.STREAM", uri);
        this.insta_btn.setOnClickListener(new InstagramShareClickListener(this));
        what_btn.setOnClickListener(new WhatsAppShareClickListener(this));
        fb_btn.setOnClickListener(new FacebookShareClickListener(this));
        share_btn.setOnClickListener(new ChooserShareClickListener(this));

    }

    public final void queryImages() {
        // Clearing first keeps repeated calls from adding the same paths twice.
        this.al_images.clear();
        Cursor query = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.selection, new String[]{getResources().getString(R.string.app_name)}, null);
        // A null cursor leaves the list empty. Otherwise each row adds one path in the provider's
        // default order, since no sort order is given; three matching rows give three paths.
        if (query != null) {
            query.moveToFirst();
            for (int i = 0; i < query.getCount(); i++) {
                String path = query.getString(query.getColumnIndex("_data"));
                this.al_images.add(path);
                query.moveToNext();
            }
            query.close();
        }
    }


    /**
     * Only shows the empty-state text; it does not change the list or the delete button.
     */
    public void showNoImageText() {
        this.txtNoImage.setVisibility(View.VISIBLE);
    }


}
