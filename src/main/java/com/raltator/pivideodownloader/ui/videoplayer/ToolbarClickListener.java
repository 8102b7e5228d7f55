package com.raltator.pivideodownloader.ui.videoplayer;

import android.view.View;

import com.app.downloader.sdk.ShareUtils;

import java.io.File;

/**
 * Action 0 finishes the activity and action 1 shares its video file. activity must be a
 * VideoPlayerActivity, or the cast fails.
 */
public final class ToolbarClickListener implements View.OnClickListener {
	public final int action;
	public final Object activity;

	public ToolbarClickListener(int action, Object activity) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int currentAction = action;
		if (currentAction != 0) {
			if (currentAction != 1) {
			   // Any other action throws a NullPointerException.
			   throw null;
			}

			String filePath = VideoPlayerActivity.viewModelOf((VideoPlayerActivity) activity).url.get();
			// Nothing is shared when the view model has no file path.
			if (filePath != null) {
				File file = new File(filePath);
				ShareUtils.shareFile((VideoPlayerActivity) activity, file);
			}
		   return;
		} else {
			((VideoPlayerActivity) activity).finish();
		}
	}
}
