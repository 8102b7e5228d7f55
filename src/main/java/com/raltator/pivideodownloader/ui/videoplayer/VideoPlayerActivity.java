package com.raltator.pivideodownloader.ui.videoplayer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.logging.Logger;
import com.app.downloader.ViewIds;
import app.analytics.EventManager;
import app.analytics.UserPropertyEvent;
import app.analytics.VideoPlayerViewedEvent;
import app.data.store.AppPrefs;
import app.ui.binding.PlayerViewBinding;
import videoplayer.VideoPlayerFinisher;
import videoplayer.VideoPlayerViewModel;

import c.j.a.c.c0;
import c.j.a.c.d0;
import c.j.a.c.e0;
import c.j.a.c.l1.o_2;
import c.j.a.c.m1.e;
import c.j.a.c.m1.f;
import c.j.a.c.q_2;
import c.j.a.c.r_2;
import c.j.a.c.w0;
import c.j.a.c.x;
import c.j.a.c.z;

import com.google.android.exoplayer2.ui.PlayerView;
import com.project100pi.video.downloader.videodownloader.R;

import java.io.File;
import java.util.Collections;

import o.b.k.j;
import o.k.n_2;
import o.k.p_2;
import o.r.m0;

import r.d;
import r.q.b.g;
import r.q.b.m_2;

/**
 * Plays a local video file named by the "intent_file_path" extra and counts plays in shared
 * preferences.
 */
public final class VideoPlayerActivity extends j {
	public static final String TAG;

	public PlayerViewBinding binding;
	public w0 player;
	public final d viewModel;
	public final View.OnClickListener toolbarClickListener;
	public final View.OnClickListener shareClickListener;

	// Builds the log tag from the class name
	static {
		String tag;
		if (19 > 20) {
			StringBuilder builder = new StringBuilder().append("Pi_");
			g.b("VideoPlayerActivity", "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
			tag = builder.append("VideoPlayerActivity").toString();
		} else {
			// TAG is always "Pi_VideoPlayerActivity".
			tag = "Pi_" + "VideoPlayerActivity";
		}
		TAG = tag;
	}

	public VideoPlayerActivity() {
		// The view model is built lazily from this activity's store and default factory. Listener
		// action 0 finishes the activity and action 1 shares the file.
		viewModel = new m0(m_2.a(VideoPlayerViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
		toolbarClickListener = new ToolbarClickListener(0, this);
		shareClickListener = new ToolbarClickListener(1, this);
	}

	public static final VideoPlayerViewModel viewModelOf(VideoPlayerActivity activity) {
		return activity.getViewModel();
	}

	public final VideoPlayerViewModel getViewModel() {
		return (VideoPlayerViewModel) viewModel.getValue();
	}

	/**
	 * Builds a new player and hands it to the view model. When called from onCreate the binding is
	 * still null, so onCreate attaches the player to the view itself afterwards.
	 */
	public final void initializePlayer() {
		z renderersFactory = new z(this);
		c.j.a.c.j1.c_2 trackSelector = new c.j.a.c.j1.c_2(this);
		x loadControl = new x();
    
		o_2 bandwidthMeter = o_2.j(this);
		// Falls back to the main looper when the calling thread has none.
		Looper looper = Looper.myLooper();
		if (looper == null) {
			looper = Looper.getMainLooper();
		}
    
		c.j.a.c.a1.a analyticsCollector = new c.j.a.c.a1.a(f.a);
		e.N(true);
		player = new w0(this, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, f.a, looper);
    
		getViewModel().mediaResult.f(player);
		PlayerViewBinding playerBinding = binding;
		if (playerBinding != null) {
			PlayerView playerView = playerBinding.playerView;
			g.b(playerView, "videoPlayerBinding.playerView");
			playerView.setPlayer(player);
		}
	}

	// Stores the playback state in the view model, then releases the player and its resources
	public final void releasePlayer() {
		// Does nothing when no player exists, so a second call after a release does nothing.
		if (player != null) {
			p_2 position = getViewModel().position;
			w0 positionPlayer = player;
			if (positionPlayer == null) {
				g.e();
				throw null;
			}
			long currentPosition = positionPlayer.F();
			// Only a changed position is written and notified.
			if (currentPosition != position.f) {
				position.f = currentPosition;
				position.d();
			}
    
			n_2 selectedIndex = getViewModel().selectedIndex;
			w0 indexPlayer = player;
			if (indexPlayer == null) {
				g.e();
				throw null;
			}
			selectedIndex.f(indexPlayer.C());
			w0 releasingPlayer = player;
			if (releasingPlayer == null) {
				g.e();
				throw null;
			}
			releasingPlayer.R();
			
			q_2 noisyManager = releasingPlayer.n;
			if (noisyManager == null) {
				throw null;
			}
			if (noisyManager.c) {
				noisyManager.a.unregisterReceiver(noisyManager.b);
				noisyManager.c = false;
			}
			
			releasingPlayer.p.a = false;
			releasingPlayer.q.a = false;
			r_2 audioFocusManager = releasingPlayer.o;
			audioFocusManager.c_4 = null;
			audioFocusManager.a();
			
			c0 playerImpl = releasingPlayer.c_4;
			if (playerImpl == null) {
				throw null;
			}
			Log.i("ExoPlayerImpl", new StringBuilder().append("Release ").append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [").append("ExoPlayerLib/2.11.4").append("] [").append(c.j.a.c.m1.c0.e_3).append("] [").append(e0.b()).append("]").toString());
			d0 internalPlayer = playerImpl.f;
			synchronized (internalPlayer) {
				if (!internalPlayer.A && internalPlayer.l.isAlive()) {
					internalPlayer.k.c(7);
					// The loop below waits until the flag it checks is set. An interrupt during
					// the wait is remembered and raised again afterwards, so the thread's
					// interrupt status is not lost.
					int interrupted = 0;
    
					while (!internalPlayer.A) {
						try {
							internalPlayer.wait();
						} catch (InterruptedException interruptedException) {
							interrupted = 1;
						}
					}
    
					if (interrupted != 0) {
						Thread.currentThread().interrupt();
					}
				}
			}
			
			playerImpl.e_3.removeCallbacksAndMessages(null);
			playerImpl.t = playerImpl.I(false, false, false, 1);
    
			releasingPlayer.K();
			Surface surface = releasingPlayer.t;
			if (surface != null) {
				if (releasingPlayer.u) {
					surface.release();
				}
    
				releasingPlayer.t = null;
			}
			
			c.j.a.c.h1.p_2 mediaSource = releasingPlayer.D;
			if (mediaSource != null) {
				mediaSource.f(releasingPlayer.m);
				releasingPlayer.D = null;
			}
			
			if (releasingPlayer.J) {
				throw null;
			}
			
			releasingPlayer.l.b(releasingPlayer.m);
			releasingPlayer.E = Collections.emptyList();
			
			// Cleared last, so the next onStart or onResume builds a fresh player.
			player = null;
		}
	}

	@Override
	public void onCreate(Bundle savedBundle) {
    	super.onCreate(savedBundle);
    	// Feature 1 (no title) and flag 1024 (fullscreen) must be set before the layout is set
    	// below.
    	requestWindowFeature(1);
    	getWindow().setFlags(1024, 1024);
    	// Runs before the binding exists, so the player is attached to playerView further down.
    	initializePlayer();
    	
    	ViewDataBinding localBinding = o.k.g.e(this, R.layout.activity_video_player);
    	g.b(localBinding, "DataBindingUtil.setConte…ut.activity_video_player)");
    	PlayerViewBinding playerBinding = (PlayerViewBinding) localBinding;
    	binding = playerBinding;
    	SharedPreferences.Editor editor = null;
    	if (playerBinding == null) {
    		g.g("videoPlayerBinding");
    		throw null;
    	}
    	playerBinding.setViewModel(getViewModel());
    	PlayerViewBinding navigationBinding = binding;
    	if (navigationBinding == null) {
    		g.g("videoPlayerBinding");
    		throw null;
    	}
    	navigationBinding.toolbar.setNavigationOnClickListener(this.toolbarClickListener);
    	PlayerViewBinding shareBinding = binding;
    	if (shareBinding == null) {
    		g.g("videoPlayerBinding");
    		throw null;
    	}
    	View toolbarView = shareBinding.toolbar;
    	g.b(toolbarView, "videoPlayerBinding.toolbar");
    	((ImageView) toolbarView.findViewById(ViewIds.share_video)).setOnClickListener(this.shareClickListener);
    	PlayerViewBinding viewBinding = binding;
    	if (viewBinding == null) {
    		g.g("videoPlayerBinding");
    		throw null;
    	}
    	PlayerView playerView = viewBinding.playerView;
    	g.b(playerView, "videoPlayerBinding.playerView");
    	playerView.setPlayer(this.player);
    	// With no extra or a null path, url is left unchanged.
    	boolean hasExtra = this.getIntent().hasExtra("intent_file_path");
    	int defaultCount = 0;
    	if (hasExtra) {
    		String filePath = getIntent().getStringExtra("intent_file_path");
    		Logger.info(TAG, "getFilePathFromIntent() :: FilePath : " + filePath);
    		if (filePath != null) {
    			File file = new File(filePath);
    			if (!(file.exists())) {
    				Logger.info(TAG, "getFilePathFromIntent().if :: VideoPlayerActivity");
    				// A missing file shows a dialog instead of loading, and VideoPlayerFinisher
    				// receives the path.
    				e.T0("Video doesn't exist", "The video file does not exist on the device.", this, new VideoPlayerFinisher(this, filePath));
    			} else {
    				Logger.info(TAG, "getFilePathFromIntent().else :: VideoPlayerActivity");
    				o.k.m_2 url = this.getViewModel().url;
    				// != compares references, so an equal but distinct string still updates url
    				// and notifies.
    				if (filePath != url.f) {
    					url.f = filePath;
    					url.d();
    				}
    			}
    		}
    	}
    
    	EventManager.instance.launchInCoroutine(VideoPlayerViewedEvent.instance);
    	AppPrefs appPrefs = AppPrefs.INSTANCE2;
    	SharedPreferences preferences = AppPrefs.INSTANCE;
    	// If shared preferences are not ready, editor stays null and nothing is written.
    	if (preferences != null) {
    		editor = preferences.edit();
    	}
    
    	if (editor != null) {
    		SharedPreferences countPreferences = AppPrefs.INSTANCE;
    		// Adds one to the stored count. A missing key starts from 0, so the first play stores
    		// 1.
    		editor.putInt("total_videos_played", (countPreferences != null ? countPreferences.getInt("total_videos_played", 0) : 0) + 1);
    	}
    
    	if (editor != null) {
    		editor.apply();
    	}
    
    	EventManager eventManager = EventManager.instance;
    	AppPrefs prefsInstance = AppPrefs.INSTANCE2;
    	SharedPreferences updatedPreferences = AppPrefs.INSTANCE;
    	// apply() updates the in-memory value at once, so this read sees the increment. Without
    	// preferences it reports "0".
    	String totalPlayed = String.valueOf(updatedPreferences != null ? updatedPreferences.getInt("total_videos_played", 0) : defaultCount);
    	eventManager.launchInCoroutine(new UserPropertyEvent("total_videos_played", totalPlayed));
	}

	@Override
	public void onStart() {
		super.onStart();
		// When the value compared here is above 23, the player lives from onStart to onStop;
		// otherwise it lives from onResume to onPause.
		if (c.j.a.c.m1.c0.a_5 > 23 && player == null) {
			initializePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if ((c.j.a.c.m1.c0.a_5 <= 23) || (player == null)) {
			initializePlayer();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (c.j.a.c.m1.c0.a_5 <= 23) {
			releasePlayer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (c.j.a.c.m1.c0.a_5 > 23) {
			releasePlayer();
		}
	}

}
