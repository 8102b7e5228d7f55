package com.app.downloader;

import com.project100pi.video.downloader.videodownloader.R;

/** View ids the activities look up by this name. */
public final class ViewIds {
    public static final int share_video = R.id.share_video;
    public static final int toolbar = R.id.toolbar;
    public static final int tvVersionDetails = R.id.tvVersionDetails;
}
