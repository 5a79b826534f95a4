package com.cloud.basicfun.piceditors;

import java.util.List;

/** An image of an ImageEditorView tapped: all its image paths/urls and the tapped position. */
public interface OnReviewImageListener {
    /**
     * paths is a copy; changing it does not change the editor.
     */
    void onReview(List<String> paths, int position);
}
