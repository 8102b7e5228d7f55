/*
 * Builds and shows the browser's overflow menu each time the bound image view is clicked, then
 * maps the chosen item to a view model action. Bookmark turns the current URL, favicon and last
 * title into a Link and saves it in a coroutine on the view model's scope. Copy posts the URL to
 * copyUrlEvent, and settings starts the settings screen.
 */
package app.ui.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.analytics.EventManager;
import app.browse.tasks.AddBookmarkCoroutineKt;
import app.browse.tasks.BrowserViewModel;
import app.model.Link;

import com.raltator.pivideodownloader.ui.settings.SettingsActivity;
import com.project100pi.video.downloader.videodownloader.R;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Opens the browser menu from the clicked view; each choice that takes effect logs an analytics
 * event under "browser_fragment".
 */
public final class BrowserMenuClickListener implements View.OnClickListener {
    public final ImageView view;
    public final BrowserViewModel viewModel;

    public BrowserMenuClickListener(ImageView view, BrowserViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {

        // The menu takes its context from the stored view but is anchored on the clicked view v.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), v);
        popupMenu.inflate(R.menu.menu_browser);
        popupMenu.setOnMenuItemClickListener(it -> {

            switch (it.getItemId()) {
                case R.id.menu_bookmark:
                    {
                        // A bookmark needs the page icon, so nothing is saved, told or logged until
                        // a favicon is present.
                        if (viewModel.favicon != null) {

                            // Past the favicon check, a null URL or title still throws
                            // NullPointerException instead of saving a partial link.
                            String pageUrl = viewModel.urlToLoad.get();
                            if (pageUrl == null) {
                                throw new NullPointerException();
                            }
                            Bitmap pageIcon = viewModel.favicon;
                            if (pageIcon == null) {
                                throw new NullPointerException();
                            }
                            String pageTitle = viewModel.lastTitle;
                            if (pageTitle == null) {
                                throw new NullPointerException();
                            }

                            Link link = viewModel.createLink(pageUrl, pageIcon, pageTitle, 2);
                            // Save the bookmark in the view model's coroutine scope
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, c) -> AddBookmarkCoroutineKt.addBookmarkCoroutine(viewModel, link, c));

                            // The toast is shown as soon as the save is launched; it does not wait
                            // for the coroutine to finish or succeed.
                            Toast.makeText(
                                    view.getContext(),
                                    "Link added to Bookmarks!",
                                    Toast.LENGTH_SHORT
                            ).show();

                            EventManager.instance.logEventWithOrigin("menu_bookmark", "browser_fragment");
                        }
                        break;
                    }

                case R.id.menu_copy:
                    {
                        // Only posts the URL, which may be null, to copyUrlEvent; no clipboard
                        // work happens in this class.
                        viewModel.copyUrlEvent.setValue(viewModel.urlToLoad.get());

                        EventManager.instance.logEventWithOrigin("menu_copy_url", "browser_fragment");
                        break;
                    }

                case R.id.menu_settings:
                    {
                        // Starts the settings screen with an explicit intent built from the view's
                        // context.
                        view.getContext().startActivity(
                                new Intent(
                                        view.getContext(),
                                        SettingsActivity.class
                                )
                        );

                        EventManager.instance.logEventWithOrigin("menu_settings", "browser_fragment");
                        break;
                    }
                default:
                    break;
            }
            // Returns true for every item, including unknown ids and a bookmark click with no
            // favicon, so each click counts as handled.
            return true;
        });

        // A new PopupMenu is built and inflated on every click, so no menu state carries over
        // between clicks.
        popupMenu.show();
    }
}
