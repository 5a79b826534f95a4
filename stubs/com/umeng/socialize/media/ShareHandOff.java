// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: shares are handed on as
// Android's own share intent; third-party sign-in is not available and never authorises.
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Builds Android's ACTION_SEND intent for a web page or an image. */
public final class ShareHandOff {
    public static Intent toIntent(Activity activity, Object media) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            send.putExtra(Intent.EXTRA_SUBJECT, web.title);
            send.putExtra(Intent.EXTRA_TEXT, web.title + "\n" + web.description + "\n" + web.url);
        } else if (media instanceof UMImage) {
            UMImage image = (UMImage) media;
            if (image.file != null) {
                // a content uri from the media store, since file uris may not leave the app
                try {
                    String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.file.getPath(), image.file.getName(), null);
                    if (uri != null) {
                        return send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                    }
                } catch (Exception e) {
                    // not readable: share its name as text
                }
                send.putExtra(Intent.EXTRA_TEXT, image.file.getName());
            } else {
                send.putExtra(Intent.EXTRA_TEXT, image.url);
            }
        }
        return send;
    }
}
