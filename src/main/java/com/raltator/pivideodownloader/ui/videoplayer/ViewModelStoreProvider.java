/*
 * Supplies the activity's ViewModelStore as a no-argument function, so a ViewModelLazy looks up
 * the store only when its view model is first requested. It pairs with DefaultFactoryProvider in
 * VideoPlayerActivity.
 */
package com.raltator.pivideodownloader.ui.videoplayer;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity componentActivity) {
		super(0);
		activity = componentActivity;
   }


   @Override
   public Object invoke() {
		ViewModelStore store = activity.getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
		return store;
	}

}
