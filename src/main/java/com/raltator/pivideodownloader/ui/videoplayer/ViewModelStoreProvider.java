package com.raltator.pivideodownloader.ui.videoplayer;

import androidx.activity.ComponentActivity;

import o.r.s0;

import r.q.a.a;
import r.q.b.g;
import r.q.b.h;

/**
 * Supplies the activity's view model store, so the view model is scoped to that activity.
 */
public final class ViewModelStoreProvider extends h implements a {

	public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity componentActivity) {
		super(0);
		activity = componentActivity;
   }


   @Override
   public Object a() {
		s0 store = activity.p();
		g.b(store, "viewModelStore");
		return store;
	}

}
