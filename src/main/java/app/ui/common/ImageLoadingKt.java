package app.ui.common;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.Video;

import c.e.a.i;

public final class ImageLoadingKt {

    /**
     * Does nothing when video or its downloadUrl is null, so the view keeps whatever image it
     * already shows.
     */
    public static final void loadImage(AppCompatImageView view, Video video) {

        if (video != null) {
            String downloadUrl = video.downloadUrl;
            if (downloadUrl != null) {
                // Build an image request for the URL and load it into the view
                i requestManager = c.e.a.b.d(view);
                c.e.a.h request = new c.e.a.h(requestManager.e_3, requestManager, Drawable.class, requestManager.f);
                request.J = downloadUrl;
                request.N = true;
                request.v(view);
            }
        }
    }
}
