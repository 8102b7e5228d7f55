/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, so a
 * ViewModelLazy fetches the factory only when its view model is first requested.
 * VideoPlayerActivity passes it together with ViewModelStoreProvider.
 */
package com.raltator.pivideodownloader.ui.videoplayer;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

   public DefaultFactoryProvider(ComponentActivity componentActivity) {
		super(0);
		activity = componentActivity;
   }


	@Override
	public Object invoke() {
		ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
		return factory;
	}
}
