/*
 * Sends the user either straight to the system image picker or, when the camera option is on, to a
 * two-item chooser, and then turns whatever comes back into JPEG files in the app cache. The host
 * must pass its activity results on to onActivityResult, and the limits must be set before that
 * call. Each result is decoded to bitmaps, scaled by scale, written by save, and only the files
 * that were written reach onSelectCompleted. The limit fields are the only state the steps share;
 * show and the picker launch do not change them.
 */
package com.cloud.basicfun.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.cloud.basicfun.R;
import com.cloud.basicfun.beans.SelectImageProperties;
import com.cloud.basicfun.permissions.EasyPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user take a picture (when setShowTakingPictures) or pick up to maxSelectNumber images
 * from the gallery. The host forwards onActivityResult; each image is copied into the app cache,
 * scaled down to maxImageWidth x maxImageHeight (when set) and compressed under maxFileSize KB
 * (when set), and the list goes to onSelectCompleted. Cropping (setTailoring) is not offered.
 */
public abstract class ImageSelectDialog {

    /**
     * The host must pass results with this code back to onActivityResult. It is also the request
     * code of the camera permission request, so the host's permission result arrives with it too.
     */
    public static final int REQUEST_TAKE_PICTURE = 7101;
    /**
     * Request code for the gallery picker; onActivityResult ignores any other code except the
     * camera one.
     */
    public static final int REQUEST_PICK_IMAGES = 7102;

    /**
     * Size limit in KB for each saved file; 0 or less turns the quality-lowering loop in save off.
     */
    private int maxFileSize = 0;
    /**
     * Above 1 the picker is asked for multiple selection; onActivityResult also decodes only this
     * many picked images, so 0 or less decodes none.
     */
    private int maxSelectNumber = 1;
    /**
     * Width bound for scale; 0 or less leaves width unbounded.
     */
    private int maxImageWidth = 0;
    /**
     * Height bound for scale; 0 or less leaves height unbounded.
     */
    private int maxImageHeight = 0;
    private boolean showTakingPictures = false;

    /**
     * Called only with a non-empty list, and the tag passed here is always null.
     */
    protected abstract void onSelectCompleted(List<SelectImageProperties> list, Object tag);

    public void setMaxFileSize(int maxFileSizeKb) {
        this.maxFileSize = maxFileSizeKb;
    }

    public void setMaxSelectNumber(int maxSelectNumber) {
        this.maxSelectNumber = maxSelectNumber;
    }

    public void setMaxImageWidth(int maxImageWidth) {
        this.maxImageWidth = maxImageWidth;
    }

    public void setMaxImageHeight(int maxImageHeight) {
        this.maxImageHeight = maxImageHeight;
    }

    public void setShowTakingPictures(boolean showTakingPictures) {
        this.showTakingPictures = showTakingPictures;
    }

    /** Cropping is not offered, so a picked image is always used whole. */
    public void setTailoring(boolean tailoring) {
    }

    /**
     * Without the camera option no dialog is shown and the picker opens at once.
     */
    public void show(final Activity activity) {
        if (!showTakingPictures) {
            pickImages(activity);
            return;
        }
        String[] items = {activity.getString(R.string.basicfun_image_take), activity.getString(R.string.basicfun_image_pick)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    // Index 0 is the take-picture item because of the order of the items array
                    // above.
                    if (which == 0 && !EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
                        // The camera needs the permission first; the user takes the picture once it is granted.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PICTURE);
                    } else if (which == 0) {
                        // No output Uri is given, so the camera app returns only a small bitmap in
                        // the "data" extra, which onActivityResult reads.
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PICTURE);
                    } else {
                        pickImages(activity);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void pickImages(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // This extra only asks the picker for multiple selection; the real cap is applied in
        // onActivityResult.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNumber > 1);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGES);
    }

    /**
     * Cancelled results, null data and foreign request codes return with no callback.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_TAKE_PICTURE && requestCode != REQUEST_PICK_IMAGES)) {
            return;
        }
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        if (requestCode == REQUEST_TAKE_PICTURE) {
            // The camera result is the thumbnail bitmap; a missing or non-bitmap extra leaves the
            // list empty.
            Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
            if (photo instanceof Bitmap) {
                bitmaps.add((Bitmap) photo);
            }
        } else {
            List<Uri> uris = new ArrayList<Uri>();
            // A multiple selection comes back as ClipData, and the loop condition also covers a
            // null clip.
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            // Falls back to the single data Uri only when the clip gave nothing, so an image
            // carried in both is not taken twice.
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            // Example: with five images picked and maxSelectNumber 3, only the first three Uris
            // are decoded.
            for (int i = 0; i < uris.size() && i < maxSelectNumber; i++) {
                // try-with-resources closes each stream; a Uri that can't be opened or decoded is
                // skipped silently.
                try (InputStream in = activity.getContentResolver().openInputStream(uris.get(i))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        List<SelectImageProperties> list = new ArrayList<SelectImageProperties>();
        for (Bitmap bitmap : bitmaps) {
            // Each bitmap is scaled and then saved; an image whose save fails is left out of the
            // list.
            File file = save(activity, scale(bitmap));
            if (file != null) {
                SelectImageProperties properties = new SelectImageProperties();
                properties.setImagePath(file.getAbsolutePath());
                properties.setImageFileName(file.getName());
                list.add(properties);
            }
        }
        // When nothing was decoded or saved, no callback happens at all.
        if (!list.isEmpty()) {
            onSelectCompleted(list, null);
        }
    }

    /**
     * Uses one ratio for both axes, so the aspect ratio holds. Example: 4000x3000 with bounds
     * 1000x1000 gives 0.25 and 0.333, so the min, 0.25, yields 1000x750.
     */
    private Bitmap scale(Bitmap bitmap) {
        float ratio = 1f;
        if (maxImageWidth > 0 && bitmap.getWidth() > maxImageWidth) {
            ratio = Math.min(ratio, maxImageWidth / (float) bitmap.getWidth());
        }
        if (maxImageHeight > 0 && bitmap.getHeight() > maxImageHeight) {
            ratio = Math.min(ratio, maxImageHeight / (float) bitmap.getHeight());
        }
        // A ratio of 1 or more returns the same bitmap unscaled; Math.max keeps each side at least
        // 1 px.
        return ratio >= 1f ? bitmap : Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * ratio)), Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    /** JPEG in the cache dir, lowering the quality until it fits maxFileSize KB (down to 30). */
    private File save(Activity activity, Bitmap bitmap) {
        // nanoTime gives a new name on each call, so several images from one result don't
        // overwrite one another.
        File file = new File(activity.getCacheDir(), "img_" + System.nanoTime() + ".jpg");
        // The writes run at quality 90, 75, 60, 45 and 30; the last write is at 30 even when the
        // file is still too large.
        int quality = 90;
        try {
            do {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                // The file is rewritten in place each pass, so only the last quality stays on
                // disk.
                quality -= 15;
            } while (maxFileSize > 0 && file.length() > maxFileSize * 1024L && quality >= 30);
            return file;
        } catch (Exception ex) {
            // Any write failure drops this image, and onActivityResult skips a null file.
            return null;
        }
    }
}
