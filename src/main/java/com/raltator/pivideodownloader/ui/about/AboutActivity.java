package com.raltator.pivideodownloader.ui.about;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.downloader.ViewIds;
import app.ui.binding.ActivityAboutBinding;
import app.ui.about.AboutMenuListener;
import com.project100pi.video.downloader.videodownloader.R;

import java.util.HashMap;

import o.b.k.a;
import o.b.k.j;
import o.b.p.f;
import o.b.q.k0;

import r.q.b.g;

/**
 * about界面
 */
public final class AboutActivity extends j {

    public ActivityAboutBinding binding;
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAboutBinding inflatedBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        g.b(inflatedBinding, "ActivityAboutBinding.inflate(layoutInflater)");
        binding = inflatedBinding;
        ActivityAboutBinding binding2 = binding;
        if (binding2 != null) {
            setContentView(binding2.j);
            C((Toolbar) findCachedViewById(ViewIds.toolbar));
            a actionBar = z();
            if (actionBar != null) {
                actionBar.m(true);
            }
            TextView tVVersionDetails = (TextView) findCachedViewById(ViewIds.tvVersionDetails);
            g.b(tVVersionDetails, "tvVersionDetails");
            // The version text is a fixed literal here, so it does not follow any build setting.
            tVVersionDetails.setText("v1.0.3.0(10300)");
            return;
        }
        // Reached only when binding is null; throw null ends onCreate with a NullPointerException.
        g.g("binding");
        throw null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about_page_toolbar_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            g.f("item");
            throw null;
        }

        // Every item, handled or not, returns true below, so none falls through to the superclass
        // handler.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.item_more) {
            if (itemId == android.R.id.home) {
                j.a();
            }
        } else {
            View findViewById = findViewById(R.id.item_more);
            k0 popupMenu = new k0(this, findViewById);
            MenuInflater menuInflater = new f(popupMenu.a_5);
            g.b(menuInflater, "popupMenu.menuInflater");
            menuInflater.inflate(R.menu.about_page_overflow_menu, popupMenu.b);
            popupMenu.b();
            popupMenu.d = new AboutMenuListener(this);
        }
        return true;
    }


    /**
     * Looks each id up once and keeps the view; the map is created on first use. A null result is
     * stored too, but it reads back as a miss, so that id is searched again on every call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
