package unnamed;

import android.graphics.Bitmap;

/**
 * Values the screens share through static fields: the picture handed from screen to screen, the
 * sticker category the dialog shows, and where the last picture was saved.
 */
public class AppConstants {

    /** Default picture for My Creation to share before one is opened. */
    public static String PHOTO_PATH = "";

    /** 100 while the editor shows a picked background, 0 after "none". */
    public static int backgroundMode;

    /** Set to 100 when the eraser's mode button is pressed. */
    public static int eraserValue;

    /** The composition captured by the editor's save. */
    public static Bitmap savedBitmap;

    public static String savedFilePath;

    public static String savedImagePath;

    /** The feathered picture the feather screen publishes. */
    public static Bitmap sharedBitmap;

    public static int sharedValue;

    /** The picture the editor opens with. */
    public static Bitmap sourceBitmap;

    /** The sticker dialog's category: 100 to 1000 in steps of 100. */
    public static int stickerCategory;
}
