package app.ui.common;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.Video;

import com.bumptech.glide.Glide;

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
                Glide.with(view).as(Drawable.class).load(downloadUrl).into(view);
            }
        }
    }
}
