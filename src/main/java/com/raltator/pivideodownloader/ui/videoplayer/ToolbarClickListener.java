/*
 * Handles toolbar clicks for VideoPlayerActivity, and the action code given at construction picks
 * what a click does.
 */
package com.raltator.pivideodownloader.ui.videoplayer;

import android.view.View;

import com.app.downloader.sdk.ShareUtils;

import java.io.File;

/**
 * Action 0 finishes the activity and action 1 shares its video file.
 */
public final class ToolbarClickListener implements View.OnClickListener {
	public final int action;
	public final VideoPlayerActivity activity;

	public ToolbarClickListener(int action, VideoPlayerActivity activity) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int currentAction = action;
		if (currentAction != 0) {
			if (currentAction != 1) {
			   // Any action code other than 0 or 1 ends in a NullPointerException from throw null.
			   throw null;
			}

			// The path comes from the view model's url field, which onCreate sets only when the
			// file exists; if it is unset, nothing is shared.
			String filePath = VideoPlayerActivity.viewModelOf(activity).url.get();
			if (filePath != null) {
				File file = new File(filePath);
				ShareUtils.shareFile(activity, file);
			}
		   return;
		} else {
			activity.finish();
		}
	}
}
