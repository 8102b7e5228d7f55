/*
 * Shows a popup menu for one downloaded video and turns each choice into a value posted on a
 * matching view model event, then logs the choice under "my_library_fragment". Share, delete and
 * location post the whole VideoInfo, while play posts only its file path. The class only posts
 * values; it does no sharing, playing or deleting itself.
 */
package app.ui.common;

import android.view.View;
import android.widget.ImageView;

import app.analytics.EventManager;
import app.library.progress.MyLibraryViewModel;
import app.model.VideoInfo;

import com.project100pi.video.downloader.videodownloader.R;

import androidx.appcompat.widget.PopupMenu;

public final class VideoMenuClickListener implements View.OnClickListener {
    public final ImageView view;
    public final MyLibraryViewModel viewModel;
    public final VideoInfo videoInfo;

    public VideoMenuClickListener(ImageView view, MyLibraryViewModel viewModel, VideoInfo videoInfo) {
        this.view = view;
        this.viewModel = viewModel;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void onClick(View v) {

        // The menu takes its context from the stored view; the clicked view v is the anchor.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), v);
        popupMenu.inflate(R.menu.menu_video);
        popupMenu.setOnMenuItemClickListener(it -> {

            switch (it.getItemId()) {
                case R.id.menu_video_share:
                    {
                        viewModel.getShareClickEvent().setValue(videoInfo);

                        EventManager.instance.logEventWithOrigin("menu_share", "my_library_fragment");
                        break;
                    }

                case R.id.menu_video_play:
                    {
                        // Only the path is posted, so the play event's observers get no other
                        // video details.
                        viewModel.getPlayVideoEvent().setValue(videoInfo.filePath);

                        EventManager.instance.logEventWithOrigin("menu_play", "my_library_fragment");
                        break;
                    }

                case R.id.menu_delete:
                    {
                        viewModel.getDeleteClickEvent().setValue(videoInfo);

                        EventManager.instance.logEventWithOrigin("menu_delete", "my_library_fragment");
                        break;
                    }

                case R.id.menu_video_location:
                    {
                        viewModel.getLocationClickEvent().setValue(videoInfo);

                        EventManager.instance.logEventWithOrigin("menu_location", "my_library_fragment");
                        break;
                    }
                default:
                    break;
            }
            // Returns true for every item, including unknown ids, which are neither posted nor
            // logged.
            return true;
        });
        popupMenu.show();

    }

}
