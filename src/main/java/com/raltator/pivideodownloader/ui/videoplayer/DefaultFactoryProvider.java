package com.raltator.pivideodownloader.ui.videoplayer;

import androidx.activity.ComponentActivity;

import o.r.o0;

import r.q.a.a;
import r.q.b.g;
import r.q.b.h;

/**
 * Supplies the activity's default view model factory to the lazy view model in
 * VideoPlayerActivity.
 */
public final class DefaultFactoryProvider extends h implements a {

	public final ComponentActivity activity;

   public DefaultFactoryProvider(ComponentActivity componentActivity) {
		super(0);
		activity = componentActivity;
   }


	@Override
	public Object a() {
		o0 factory = activity.s();
		g.b(factory, "defaultViewModelProviderFactory");
		return factory;
	}
}
