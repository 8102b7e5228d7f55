/*
 * Base binding for a recent-link row. It keeps the favicon image, menu, title and subtitle views,
 * and routes the link and vm variables to setters that subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Link;
import app.browse.tasks.BrowserViewModel;

import com.project100pi.video.downloader.videodownloader.BR;

public abstract class RecentItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatImageView menuView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView textView;
    /**
     * The constructor does not set these, so both stay null until setVariable or a direct setter
     * call fills them.
     */
    public Link mRecentInfo;
    public BrowserViewModel mViewModel;

    public RecentItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatImageView menuView, AppCompatTextView textView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.menuView = menuView;
        this.textView = textView;
        this.subtitleView = subtitleView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch happens here rather than in the subclass, so every subclass shares the same
        // variable ids. An unknown id returns false.
        if (BR.link == variableId) setRecentInfo((Link) variable);
        else if (BR.vm == variableId) setViewModel((BrowserViewModel) variable);
        else return false;
        return true;
    }

    public abstract void setRecentInfo(Link link);

    public abstract void setViewModel(BrowserViewModel browserViewModel);
}
