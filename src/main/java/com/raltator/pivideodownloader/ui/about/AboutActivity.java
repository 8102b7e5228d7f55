/*
 * Shows an about screen with a version label and a menu of extra pages. onCreate inflates the view
 * binding, makes the layout's toolbar the action bar with an up arrow and writes a fixed version
 * text. The options-menu callbacks inflate the toolbar menu and route its items: the more item
 * opens a popup of the overflow menu anchored to that item, with clicks going to
 * AboutMenuListener, and the home item closes the screen. Views fetched through findCachedViewById
 * are kept in a lazily created map, so repeat lookups skip findViewById.
 */
package com.raltator.pivideodownloader.ui.about;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import app.ui.binding.ActivityAboutBinding;
import app.ui.about.AboutMenuListener;
import com.project100pi.video.downloader.videodownloader.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * About screen: the app version and a menu of the legal pages.
 */
public final class AboutActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and read only there.
     */
    public ActivityAboutBinding binding;
    /**
     * Maps view ids to the views found by findCachedViewById; it stays null until the first
     * lookup.
     */
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAboutBinding inflatedBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "ActivityAboutBinding.inflate(layoutInflater)");
        binding = inflatedBinding;
        ActivityAboutBinding binding2 = binding;
        if (binding2 != null) {
            setContentView(binding2.getRoot());
            // The toolbar lookup has to come after setContentView, because before it findViewById
            // has no layout to search.
            setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            TextView tVVersionDetails = (TextView) findCachedViewById(R.id.tvVersionDetails);
            Intrinsics.checkNotNullExpressionValue(tVVersionDetails, "tvVersionDetails");
            tVVersionDetails.setText("v1.0.3.0(10300)");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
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
            Intrinsics.checkNotNullParameter(menuItem, "item");
            throw null;
        }

        int itemId = menuItem.getItemId();
        // Any item other than more or home is ignored, but it is still reported as handled because
        // the method returns true.
        if (itemId != R.id.item_more) {
            if (itemId == android.R.id.home) {
                finish();
            }
        } else {
            // Anchoring the popup to the toolbar's more item view makes it open beside that item.
            View moreButton = findViewById(R.id.item_more);
            PopupMenu popupMenu = new PopupMenu(this, moreButton);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            Intrinsics.checkNotNullExpressionValue(menuInflater, "popupMenu.menuInflater");
            menuInflater.inflate(R.menu.about_page_overflow_menu, popupMenu.getMenu());
            popupMenu.show();
            // Item clicks in the popup go to AboutMenuListener, which is given this activity.
            popupMenu.setOnMenuItemClickListener(new AboutMenuListener(this));
        }
        return true;
    }


    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null entry counts as a miss, so findViewById runs again; an id absent from the layout
        // stores null and is looked up anew on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
