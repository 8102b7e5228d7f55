/*
 * Declares the base data binding for the activity_about layout. Its constructor receives the
 * layout's views but stores none of them. inflate builds the binding with no parent view and the
 * default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.project100pi.video.downloader.videodownloader.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, View innerWindow, ImageView ivPiIcon, Toolbar toolbar, TextView tvMadeInIndia, TextView tvMailId, TextView tvPiMusicPlayer, TextView tvProject100pi, TextView tvVersionDetails) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
