/*
 * Plays a local video file full screen with ExoPlayer and records analytics on each launch. A
 * lazily created view model holds the player, the playback position, the window index and the file
 * path, and the layout binding is given it. The player is built in onCreate and rebuilt in onStart
 * or onResume, then released in onStop or onPause; which pair is used depends on whether the SDK
 * level is above 23. releasePlayer copies the position and window index into the view model before
 * releasing. Two ToolbarClickListener instances handle navigation and sharing.
 */
package com.raltator.pivideodownloader.ui.videoplayer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.logging.Logger;
import app.analytics.EventManager;
import app.analytics.UserPropertyEvent;
import app.analytics.VideoPlayerViewedEvent;
import app.data.store.AppPrefs;
import app.ui.binding.PlayerViewBinding;
import app.ui.dialog.ConfirmDialogKt;
import videoplayer.VideoPlayerFinisher;
import videoplayer.VideoPlayerViewModel;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.project100pi.video.downloader.videodownloader.R;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerActivity extends AppCompatActivity {
	public static final String TAG;

	/**
	 * Set in onCreate; while it is still null, initializePlayer skips attaching the player to the
	 * view.
	 */
	public PlayerViewBinding binding;
	/**
	 * Non-null from initializePlayer until releasePlayer, and the lifecycle callbacks test it for
	 * null so that a second player is not built.
	 */
	public SimpleExoPlayer player;
	public final Lazy viewModel;
	public final View.OnClickListener toolbarClickListener;
	public final View.OnClickListener shareClickListener;

	// Builds the log tag from the class name
	static {
		String tag;
		if (19 > 20) {
			StringBuilder builder = new StringBuilder().append("Pi_");
			Intrinsics.checkNotNullExpressionValue("VideoPlayerActivity", "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
			tag = builder.append("VideoPlayerActivity").toString();
		} else {
			tag = "Pi_" + "VideoPlayerActivity";
		}
		TAG = tag;
	}

	public VideoPlayerActivity() {
		// ViewModelLazy calls the store and factory providers only on first access, after the
		// activity is attached, and not during construction.
		viewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(VideoPlayerViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
		toolbarClickListener = new ToolbarClickListener(0, this);
		shareClickListener = new ToolbarClickListener(1, this);
	}

	/**
	 * Static accessor that lets ToolbarClickListener reach the view model.
	 */
	public static final VideoPlayerViewModel viewModelOf(VideoPlayerActivity activity) {
		return activity.getViewModel();
	}

	public final VideoPlayerViewModel getViewModel() {
		return (VideoPlayerViewModel) viewModel.getValue();
	}

	public final void initializePlayer() {
		// Builds the player on the calling thread's looper and falls back to the main looper when
		// that thread has none.
		Looper looper = Looper.myLooper();
		if (looper == null) {
			looper = Looper.getMainLooper();
		}
		player = new SimpleExoPlayer.Builder(this).setLooper(looper).build();
    
		// On the first call from onCreate the binding is still null, so onCreate attaches the
		// player to the PlayerView itself once the layout is set.
		getViewModel().player.set(player);
		PlayerViewBinding playerBinding = binding;
		if (playerBinding != null) {
			PlayerView playerView = playerBinding.playerView;
			Intrinsics.checkNotNullExpressionValue(playerView, "videoPlayerBinding.playerView");
			playerView.setPlayer(player);
		}
	}

	// Stores the playback state in the view model, then releases the player and its resources
	public final void releasePlayer() {
		// When no player exists the method does nothing, so a second call returns at once.
		if (player != null) {
			ObservableLong position = getViewModel().position;
			SimpleExoPlayer positionPlayer = player;
			if (positionPlayer == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			long currentPosition = positionPlayer.getCurrentPosition();
			// The write happens only on a change, which spares observers of the ObservableLong a
			// needless update.
			if (currentPosition != position.get()) {
				position.set(currentPosition);
			}
    
			androidx.databinding.ObservableInt selectedIndex = getViewModel().selectedIndex;
			SimpleExoPlayer indexPlayer = player;
			if (indexPlayer == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			selectedIndex.set(indexPlayer.getCurrentWindowIndex());
			SimpleExoPlayer releasingPlayer = player;
			if (releasingPlayer == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			releasingPlayer.release();
			
			// Clearing the field lets onStart or onResume build a fresh player.
			player = null;
		}
	}

	@Override
	public void onCreate(Bundle savedBundle) {
    	super.onCreate(savedBundle);
    	// The title feature has to be requested before setContentView, which is why it comes
    	// first.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	// The player is created before the layout exists, so it is attached to the PlayerView
    	// further down.
    	initializePlayer();
    	
    	ViewDataBinding localBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
    	Intrinsics.checkNotNullExpressionValue(localBinding, "DataBindingUtil.setConte…ut.activity_video_player)");
    	PlayerViewBinding playerBinding = (PlayerViewBinding) localBinding;
    	binding = playerBinding;
    	SharedPreferences.Editor editor = null;
    	if (playerBinding == null) {
    		Intrinsics.throwUninitializedPropertyAccessException("videoPlayerBinding");
    		throw null;
    	}
    	playerBinding.setViewModel(getViewModel());
    	PlayerViewBinding navigationBinding = binding;
    	if (navigationBinding == null) {
    		Intrinsics.throwUninitializedPropertyAccessException("videoPlayerBinding");
    		throw null;
    	}
    	// The navigation icon finishes the activity, and the share icon shares the view model's
    	// url file.
    	navigationBinding.toolbar.setNavigationOnClickListener(this.toolbarClickListener);
    	PlayerViewBinding shareBinding = binding;
    	if (shareBinding == null) {
    		Intrinsics.throwUninitializedPropertyAccessException("videoPlayerBinding");
    		throw null;
    	}
    	View toolbarView = shareBinding.toolbar;
    	Intrinsics.checkNotNullExpressionValue(toolbarView, "videoPlayerBinding.toolbar");
    	((ImageView) toolbarView.findViewById(R.id.share_video)).setOnClickListener(this.shareClickListener);
    	PlayerViewBinding viewBinding = binding;
    	if (viewBinding == null) {
    		Intrinsics.throwUninitializedPropertyAccessException("videoPlayerBinding");
    		throw null;
    	}
    	PlayerView playerView = viewBinding.playerView;
    	Intrinsics.checkNotNullExpressionValue(playerView, "videoPlayerBinding.playerView");
    	playerView.setPlayer(this.player);
    	// The path extra is optional; without it, url keeps whatever value the view model already
    	// holds.
    	boolean hasExtra = this.getIntent().hasExtra("intent_file_path");
    	int defaultCount = 0;
    	if (hasExtra) {
    		String filePath = getIntent().getStringExtra("intent_file_path");
    		Logger.info(TAG, "getFilePathFromIntent() :: FilePath : " + filePath);
    		if (filePath != null) {
    			File file = new File(filePath);
    			if (!(file.exists())) {
    				Logger.info(TAG, "getFilePathFromIntent().if :: VideoPlayerActivity");
    				// For a missing file, the dialog's action goes to VideoPlayerFinisher with the
    				// path, and url is left unset, so sharing then does nothing.
    				ConfirmDialogKt.showConfirmDialog("Video doesn't exist", "The video file does not exist on the device.", this, new VideoPlayerFinisher(this, filePath));
    			} else {
    				Logger.info(TAG, "getFilePathFromIntent().else :: VideoPlayerActivity");
    				ObservableField<String> url = this.getViewModel().url;
    				if (filePath != url.get()) {
    					url.set(filePath);
    				}
    			}
    		}
    	}
    
    	// Runs on every onCreate, including when the activity is recreated after a configuration
    	// change.
    	EventManager.instance.launchInCoroutine(VideoPlayerViewedEvent.instance);
    	// The play counter is read, incremented and written with apply, so a stored 4 becomes 5;
    	// if AppPrefs.preferences is null, nothing is stored.
    	SharedPreferences preferences = AppPrefs.preferences;
    	if (preferences != null) {
    		editor = preferences.edit();
    	}
    
    	if (editor != null) {
    		SharedPreferences countPreferences = AppPrefs.preferences;
    		editor.putInt("total_videos_played", (countPreferences != null ? countPreferences.getInt("total_videos_played", 0) : 0) + 1);
    	}
    
    	if (editor != null) {
    		editor.apply();
    	}
    
    	EventManager eventManager = EventManager.instance;
    	SharedPreferences updatedPreferences = AppPrefs.preferences;
    	// apply updates the in-memory preferences at once, so reading back gives the new count,
    	// for example 5; with no preferences the value is 0.
    	String totalPlayed = String.valueOf(updatedPreferences != null ? updatedPreferences.getInt("total_videos_played", 0) : defaultCount);
    	eventManager.launchInCoroutine(new UserPropertyEvent("total_videos_played", totalPlayed));
	}

	@Override
	public void onStart() {
		super.onStart();
		// Above SDK 23 the player lives from onStart to onStop, and the null check keeps the
		// player that onCreate already built.
		if (Util.SDK_INT > 23 && player == null) {
			initializePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// At SDK 23 and below the player lives from onResume to onPause instead.
		if ((Util.SDK_INT <= 23) && (player == null)) {
			initializePlayer();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Util.SDK_INT <= 23) {
			// Saves the playback state into the view model, so that a later initializePlayer finds
			// it there.
			releasePlayer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.SDK_INT > 23) {
			releasePlayer();
		}
	}

}
