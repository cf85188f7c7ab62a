package com.pririvel.pinche.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo picker and camera helper. PhotoDialogListener starts the camera (request code
 * REQUEST_CAMERA, writing to tempPath) or the gallery (REQUEST_GALLERY); the activity hands the
 * result to onPickerResult, which leaves the picked image in tempPath and calls back. photoPath is
 * where a shown photo is saved for upload.
 */
public final class ImageFileUtils {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    /** The item lists for AlertDialog.setItems: index 0 camera, index 1 gallery. */
    public static String[] photoChoices = {"拍照", "从相册选择"};
    public static String[] options = {"拍照", "从相册选择"};
    /** The same with index 2 deleting the photo (PhotoDialogListener with a delete action). */
    public static String[] deleteChoices = {"拍照", "从相册选择", "删除"};

    /**
     * Where the camera writes and a picked image is copied to: a new file for each picture, so that
     * a screen that keeps two pictures (a licence's front and back) keeps two files.
     */
    public static String tempPath = cacheFile("photo_temp.jpg");
    /**
     * Only increases within a process, giving photo_temp1.jpg, photo_temp2.jpg and so on. After a
     * restart it begins at 1 again and reuses those names.
     */
    private static int pictures;
    /** Where saveToFile writes the photo that is uploaded. */
    public static String photoPath = cacheFile("photo_upload.jpg");

    private ImageFileUtils() {
    }

    /**
     * Tries the external cache, then the internal cache, then java.io.tmpdir when App has not been
     * created yet, since the static fields above may be set that early.
     */
    private static String cacheFile(String name) {
        File dir = null;
        if (App.instance != null) {
            dir = App.getContext().getExternalCacheDir();
            if (dir == null) {
                dir = App.getContext().getCacheDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * Takes a camera or gallery result: the image ends up in tempPath and the callback runs. The
     * type (ProfileType) is not needed to store the image. Nothing happens when no image came back.
     */
    public static void onPickerResult(Activity activity, int requestCode, Intent data, int type,
            VoidCallback callback) {
        boolean stored = false;
        try {
            // The camera case is checked first. tempUri set tempPath and deleted any old file
            // before the camera started, so a non-empty file can only be the new picture.
            if (requestCode == REQUEST_CAMERA && new File(tempPath).length() > 0) {
                // The camera wrote the picture straight to tempPath.
                stored = true;
            } else if (data != null && data.getData() != null) {
                // A content URI is copied into a fresh tempPath, so the file of an earlier picture
                // is kept.
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                stored = copy(in, nextTempPath());
            } else if (data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                stored = writeBitmap((Bitmap) data.getExtras().get("data"), nextTempPath());
            }
        } catch (Exception e) {
            // Any failure leaves stored false, so the callback is not called.
            e.printStackTrace();
        }
        if (stored && callback != null) {
            callback.onComplete();
        }
    }

    /** Reads an image file, scaled down to a size fit for display and upload; null if unreadable. */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size. A file that is not an image leaves outWidth at or
        // below 0, so the sample size is 1 and the second decode returns null.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = opts.outWidth > 0 && opts.outHeight > 0 ? DensityUtil.calculateSampleSize(opts) : 1;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static void showImage(ImageView view, String path) {
        Bitmap bitmap = decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Shows the picked image (tempPath) in the view and writes it to path as JPEG. Without a picked
     * image, the view's current bitmap is written.
     */
    public static void saveToFile(ImageView view, String path) {
        // When tempPath holds no readable image, the bitmap the view already shows is written
        // instead.
        Bitmap bitmap = decodeFile(tempPath);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) d).getBitmap();
            }
        }
        if (bitmap != null) {
            writeBitmap(bitmap, path);
        }
    }

    /** The camera intent's output: a new tempPath. */
    static Uri tempUri() {
        File f = new File(nextTempPath());
        // Deleting any leftover file lets onPickerResult's length check tell a new camera picture
        // from an old one.
        f.delete();
        return Uri.fromFile(f);
    }

    private static String nextTempPath() {
        // The counter is incremented before it is used, so the first name is photo_temp1.jpg.
        tempPath = cacheFile("photo_temp" + (++pictures) + ".jpg");
        return tempPath;
    }

    private static boolean writeBitmap(Bitmap bitmap, String path) {
        try {
            OutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, String path) throws java.io.IOException {
        // A content resolver can return no stream; that counts as nothing stored.
        if (in == null) {
            return false;
        }
        OutputStream out = new FileOutputStream(path);
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        out.close();
        in.close();
        return true;
    }
}
