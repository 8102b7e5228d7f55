package app.sdk;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import m.a.a0;
import r.q.b.g;

/**
 * Reads a media file's duration in milliseconds. Returns 0 when the source can't be opened, or
 * null when no duration is present.
 */
@r.n.j.a.e(c = "com.example.videodownloader.utils.FileUtil$getVideoFileDuration$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class DurationTask extends r.n.j.a.h implements r.q.a.p_2<a0, r.n.d<? super Long>, Object> {

    public a0 p$;
    public final String url;

    public DurationTask(String url, r.n.d completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final r.n.d<r.l> a(Object obj, r.n.d<?> completion) {
        if (completion != null) {
            // Builds a fresh task for each start, carrying url over, so a new start never reuses
            // the state of an earlier run.
            DurationTask durationTask = new DurationTask(this.url, completion);
            durationTask.p$ = (a0) obj;
            return (r.n.d<r.l>) (r.n.d) durationTask;
        }
        g.f("completion");
        throw null;
    }

    @Override
    public final Object e(Object obj, Object completion) {
        return ((DurationTask) (Object) a(obj, (r.n.d) completion)).j(r.l.a);
    }

    @Override
    public final Object j(Object obj) {
        try {
            c.j.a.c.m1.e.W0(obj);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // The header-map overload lets url be a network address; the map is empty, so no
                // headers are sent.
                mediaMetadataRetriever.setDataSource(this.url, new HashMap());
            } catch (RuntimeException ignored) {
                // Released before the early return so the retriever's resources are freed.
                mediaMetadataRetriever.release();
                return new Long(0);
            }
            // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, in milliseconds.
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            Long duration = extractMetadata != null ? new Long(Long.parseLong(extractMetadata)) : null;
            mediaMetadataRetriever.release();
            return duration;
        } catch (Throwable error) {
            throw error;
        }
    }
}
