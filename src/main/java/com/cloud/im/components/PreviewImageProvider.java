/*
 * Supplies the ImagePreview to show for a given image index.
 */
package com.cloud.im.components;

import com.cloud.im.beans.ImagePreview;

public interface PreviewImageProvider {
    ImagePreview onGetPreviewImageUrls(int index);
}
