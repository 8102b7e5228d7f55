/*
 * Abstract binding base for one quick-link row, holding the link and browser view model that the
 * subclass setters store.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Link;
import app.browse.tasks.BrowserViewModel;

import com.project100pi.video.downloader.videodownloader.BR;

public abstract class QuickLinkBinding extends ViewDataBinding {

    public Link link;
    public BrowserViewModel viewModel;

    public QuickLinkBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends a generic variable, matched by its BR id, to the typed setter. It returns false
        // for any other id so the caller knows the variable was not taken. A value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.link == variableId) setLink((Link) variable);
        else if (BR.vm == variableId) setViewModel((BrowserViewModel) variable);
        else return false;
        return true;
    }

    public abstract void setLink(Link link);

    public abstract void setViewModel(BrowserViewModel viewModel);
}
