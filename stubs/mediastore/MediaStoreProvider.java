/*
 * Stand-in for the phone's media store (the host's content provider under authority "media"), which
 * Robolectric does not run. It indexes the image files under external storage, as the media scanner
 * would, into an in-memory table with the media store's columns, answers queries on
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI (and one row by id) from it, opens a row's file for
 * reading, and deletes a row together with its file. Register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        matcher.addURI("media", "external/images/media", IMAGES);
        matcher.addURI("media", "external/images/media/#", IMAGE_ID);
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE " + TABLE + " ("
                + MediaStore.MediaColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MediaStore.MediaColumns.DATA + " TEXT UNIQUE, "
                + MediaStore.MediaColumns.DISPLAY_NAME + " TEXT, "
                + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " TEXT, "
                + MediaStore.MediaColumns.MIME_TYPE + " TEXT, "
                + MediaStore.MediaColumns.SIZE + " INTEGER, "
                + MediaStore.MediaColumns.DATE_MODIFIED + " INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scanExternalStorage();
        return database.query(TABLE, projection, whereFor(uri, selection), argsFor(uri, selectionArgs), null, null, sortOrder);
    }

    /** Deletes the matching rows and their image files; returns how many rows went. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        scanExternalStorage();
        String where = whereFor(uri, selection);
        String[] args = argsFor(uri, selectionArgs);
        Cursor cursor = database.query(TABLE, new String[]{MediaStore.MediaColumns.DATA}, where, args, null, null, null);
        while (cursor.moveToNext()) {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return database.delete(TABLE, where, args);
    }

    /** Opens a .../media/ID row's file for reading, as a gallery's answer is read. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != IMAGE_ID) {
            throw new FileNotFoundException("No file for " + uri);
        }
        Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        } finally {
            cursor.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) == IMAGE_ID ? "vnd.android.cursor.item/image" : "vnd.android.cursor.dir/image";
    }

    /** Files are added by writing them to external storage; the next query indexes them. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert is not supported: write the file instead");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not supported");
    }

    /** For a .../media/ID uri, narrows the caller's selection to that row. */
    private String whereFor(Uri uri, String selection) {
        switch (matcher.match(uri)) {
            case IMAGES:
                return selection;
            case IMAGE_ID:
                return DatabaseUtils.concatenateWhere(MediaStore.MediaColumns._ID + " = ?", selection);
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    private String[] argsFor(Uri uri, String[] selectionArgs) {
        if (matcher.match(uri) != IMAGE_ID) {
            return selectionArgs;
        }
        String[] id = {String.valueOf(ContentUris.parseId(uri))};
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    /** Brings the table in line with the image files now on external storage, keeping known ids. */
    private void scanExternalStorage() {
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStorageDirectory(), files);
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeOf(file));
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            if (database.update(TABLE, values, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getPath()}) == 0) {
                values.put(MediaStore.MediaColumns.DATA, file.getPath());
                database.insert(TABLE, null, values);
            }
        }
        Cursor cursor = database.query(TABLE, new String[]{MediaStore.MediaColumns.DATA}, null, null, null, null, null);
        List<String> gone = new ArrayList<>();
        while (cursor.moveToNext()) {
            if (!paths.contains(cursor.getString(0))) {
                gone.add(cursor.getString(0));
            }
        }
        cursor.close();
        for (String path : gone) {
            database.delete(TABLE, MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        }
    }

    private static void collectImages(File directory, List<File> files) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child, files);
            } else if (extensionOf(child) != null) {
                files.add(child);
            }
        }
    }

    /** The file's image extension in lower case, or null when it is not an image file. */
    private static String extensionOf(File file) {
        String name = file.getName();
        if (name.lastIndexOf('.') < 0) {
            return null;
        }
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String known : IMAGE_EXTENSIONS) {
            if (known.equals(extension)) {
                return extension;
            }
        }
        return null;
    }

    private static String mimeTypeOf(File file) {
        String extension = extensionOf(file);
        return "image/" + ("jpg".equals(extension) ? "jpeg" : extension);
    }
}
