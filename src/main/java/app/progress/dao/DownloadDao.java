package app.progress.dao;

import androidx.lifecycle.LiveData;

import app.model.VideoInfo;

import java.util.List;

/**
 * Queries on video_progress; VideoProgressDao_Impl runs them through its callables.
 */
public interface DownloadDao {
    VideoInfo getVideoInfo(String uniqueId);

    LiveData<List<VideoInfo>> selectDownloaded();

    LiveData<List<VideoInfo>> selectInProgress();
}
