/*
 * Keeps one ordered list of image paths that mixes remote urls and local file paths, and redraws
 * the whole grid from it after every change. Picking goes through an ImageSelectDialog, which
 * needs the activity from setActivity and results forwarded through onActivityResult; its
 * completion appends to the list and re-renders. checkAndUploads sends only the local entries
 * through an UploadUtils and merges the returned urls with the existing remote ones by position,
 * so the listener gets a map in grid order.
 */
package com.cloud.basicfun.piceditors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cloud.basicfun.R;
import com.cloud.basicfun.beans.SelectImageProperties;
import com.cloud.basicfun.dialogs.ImageSelectDialog;
import com.cloud.basicfun.oss.UploadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Grid of up to MAX_IMAGES images (rows of ROW_SIZE) with an add cell and delete marks. Images are
 * urls (bindImages) or picked local files; checkAndUploads uploads the local ones to the upload
 * url and then reports every position's url to OnUploadCompletedListener. Read-only hides add and
 * delete. The host forwards onActivityResult.
 */
public class ImageEditorView extends LinearLayout {

    /**
     * With 4 per row, 9 images fill rows of 4, 4 and 1; with fewer than 9 images the add cell
     * takes the next slot.
     */
    private static final int MAX_IMAGES = 9;
    private static final int ROW_SIZE = 4;

    /**
     * Held in grid order; an entry counts as remote only when isLocal returns false for it.
     */
    private final List<String> paths = new ArrayList<String>();
    private Activity activity = null;
    private boolean allowDel = true;
    private boolean addImage = true;
    private boolean onlyRead = false;
    private String uploadUrl = "";
    private OnReviewImageListener onReviewImageListener = null;
    private OnUploadCompletedListener onUploadCompletedListener = null;

    /**
     * Selections past the 9-image cap are dropped one by one, so picking 5 with 7 already shown
     * keeps the first 2.
     */
    private final ImageSelectDialog selectDialog = new ImageSelectDialog() {
        @Override
        protected void onSelectCompleted(List<SelectImageProperties> list, Object tag) {
            for (SelectImageProperties item : list) {
                if (paths.size() < MAX_IMAGES) {
                    paths.add(item.getImagePath());
                }
            }
            render();
        }
    };

    public ImageEditorView(Context context) {
        this(context, null);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectDialog.setShowTakingPictures(true);
        selectDialog.setMaxFileSize(1024);
        // Rendering here shows the add cell before any image is set.
        render();
    }

    /**
     * Only stored: while it is null the add cell does nothing and checkAndUploads reports nothing
     * if local images are present.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAllowDel(boolean allowDel) {
        this.allowDel = allowDel;
        render();
    }

    public void setAddImage(boolean addImage) {
        this.addImage = addImage;
        render();
    }

    public void setOnlyRead(boolean onlyRead) {
        this.onlyRead = onlyRead;
        render();
    }

    /** The url images are uploaded to. */
    public void setOssAssumeRoleUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setOnReviewImageListener(OnReviewImageListener listener) {
        this.onReviewImageListener = listener;
    }

    public void setOnUploadCompletedListener(OnUploadCompletedListener listener) {
        this.onUploadCompletedListener = listener;
    }

    /** Replaces the images with urls (already uploaded). */
    public void bindImages(List<String> urls) {
        paths.clear();
        if (urls != null) {
            // Urls beyond the ninth are ignored, and a null list just empties the grid.
            for (int i = 0; i < urls.size() && i < MAX_IMAGES; i++) {
                paths.add(urls.get(i));
            }
        }
        render();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activity != null) {
            selectDialog.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the local images, then reports position to url for all images. A failed upload shows
     * a message and reports nothing.
     */
    public void checkAndUploads() {
        // Keys are grid positions, so the TreeMap iterates in display order. Example: [url,
        // /sdcard/a.jpg, url] puts keys 0 and 2 here and 1 in locals; a successful upload then
        // fills key 1.
        final TreeMap<Integer, String> result = new TreeMap<Integer, String>();
        final List<Integer> locals = new ArrayList<Integer>();
        for (int i = 0; i < paths.size(); i++) {
            if (isLocal(paths.get(i))) {
                locals.add(i);
            } else {
                result.put(i, paths.get(i));
            }
        }
        // With nothing local the map is already complete and is reported at once; with local
        // images but no activity, nothing is reported.
        if (locals.isEmpty() || activity == null) {
            if (locals.isEmpty() && onUploadCompletedListener != null) {
                onUploadCompletedListener.onUploadCompleted(result);
            }
            return;
        }
        // A one-element array lets the anonymous uploader set the flag from its callbacks.
        final boolean[] failed = {false};
        UploadUtils uploader = new UploadUtils() {
            @Override
            protected void onUploadSuccess(int curIndex, String saveUrl, String saveObjectKey, Object obj) {
                // The key is the curIndex the uploader reports, so the url replaces the local path
                // at that position.
                result.put(curIndex, saveUrl);
            }

            @Override
            protected void onUploadFailure(int curIndex, Object obj) {
                failed[0] = true;
            }

            @Override
            protected void onUploadCompleted() {
                // Any single failure suppresses the report, so the listener is not given a map
                // with local positions missing.
                if (failed[0]) {
                    Toast.makeText(getContext(), R.string.basicfun_image_upload_failed, Toast.LENGTH_SHORT).show();
                } else if (onUploadCompletedListener != null) {
                    onUploadCompletedListener.onUploadCompleted(result);
                }
            }
        };
        uploader.setCount(locals.size());
        for (int index : locals) {
            File file = new File(paths.get(index));
            // The grid index is passed along with each upload.
            uploader.upload(activity, file.getName(), file, uploadUrl, null, index);
        }
    }

    private static boolean isLocal(String path) {
        return !path.matches("^(?i)https?://.*");
    }

    private void render() {
        removeAllViews();
        // Cells are 72dp squares with a margin of one ninth of that, 8dp; at density 3 this is
        // 216px and 24px.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        int margin = size / 9;
        boolean canAdd = addImage && !onlyRead && paths.size() < MAX_IMAGES;
        // The extra cell is the add button. It is left out when the view is read-only, adding is
        // off or 9 images are shown.
        int cells = paths.size() + (canAdd ? 1 : 0);
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            // A new row starts at every fourth cell, and cell 0 always starts one, so row is set
            // before it is used below.
            if (i % ROW_SIZE == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            FrameLayout cell = new FrameLayout(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(0, margin, margin, 0);
            row.addView(cell, lp);
            if (i < paths.size()) {
                bindImageCell(cell, i);
            } else {
                TextView add = new TextView(getContext());
                add.setText("+");
                add.setTextSize(28);
                add.setGravity(Gravity.CENTER);
                add.setTextColor(Color.GRAY);
                add.setBackgroundColor(Color.parseColor("#F2F2F2"));
                add.setOnClickListener(v -> {
                    if (activity != null) {
                        // Limits the pick to the free slots, for example 9 - 6 = 3.
                        selectDialog.setMaxSelectNumber(MAX_IMAGES - paths.size());
                        selectDialog.show(activity);
                    }
                });
                cell.addView(add, new FrameLayout.LayoutParams(size, size));
            }
        }
    }

    private void bindImageCell(FrameLayout cell, final int position) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = paths.get(position);
        if (isLocal(path)) {
            Glide.with(getContext()).load(new File(path)).into(iv);
        } else {
            Glide.with(getContext()).load(path).into(iv);
        }
        iv.setOnClickListener(v -> {
            if (onReviewImageListener != null) {
                // The listener gets a copy, so changing that list leaves the grid untouched.
                onReviewImageListener.onReview(new ArrayList<String>(paths), position);
            }
        });
        cell.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (allowDel && !onlyRead) {
            TextView del = new TextView(getContext());
            del.setText("×");
            del.setTextColor(Color.WHITE);
            del.setBackgroundColor(Color.parseColor("#80000000"));
            del.setGravity(Gravity.CENTER);
            del.setOnClickListener(v -> {
                // The re-render rebuilds every cell, so the remaining images get fresh listeners
                // with their new positions.
                paths.remove(position);
                render();
            });
            // The delete mark is an 18dp square in the image's top right corner.
            int d = (int) (18 * getResources().getDisplayMetrics().density);
            cell.addView(del, new FrameLayout.LayoutParams(d, d, Gravity.TOP | Gravity.RIGHT));
        }
    }
}
