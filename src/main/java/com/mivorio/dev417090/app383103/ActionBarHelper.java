/*
 * Sets up each page's action bar: up navigation, an optional drop-down list of the pages, the app
 * colour and the app-wide menu. The list's positions follow R.array.page_titles and PAGES
 * together, so both must keep the same order and length. The bar's themed context is unwrapped to
 * its Activity, which then starts whichever page is chosen. The About item shows dialog 0, the
 * same id that StartupHelper shows on first start.
 */
package com.mivorio.dev417090.app383103;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * Sets up the pages' action bar: the page list, the app's colour and the app-wide About item.
 */
public class ActionBarHelper {
	// The pages of the list, in the order of R.array.page_titles.
	private static final Class<?>[] PAGES = { Custompage188153.class, Custompage188155.class,
			Custompage188157.class, Custompage188158.class };

	public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, boolean listNavigation) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		if (!listNavigation)
			return;
		// The bar's context wraps the page that owns it.
		Context context = actionBar.getThemedContext();
		// Precondition: the wrapper chain must reach an Activity, because a context that is
		// neither an Activity nor a ContextWrapper throws ClassCastException here.
		while (!(context instanceof Activity))
			context = ((ContextWrapper) context).getBaseContext();
		final Activity page = (Activity) context;
		// For example, Custompage188155 gives 1, which is the position of its title in the list.
		final int current = Arrays.asList(PAGES).indexOf(page.getClass());

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(actionBar.getThemedContext(),
				R.array.page_titles, R.layout.sherlock_spinner_item);
		adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int position, long itemId) {
				// Choosing the page's own entry starts nothing, as happens when
				// setSelectedNavigationItem below selects it; any other entry opens that page on
				// top of this one.
				if (position != current)
					page.startActivity(new Intent(page, PAGES[position]));
				return true;
			}
		});
		// This comes after list mode and the adapter are set, so the list shows this page's own
		// title rather than the first one.
		actionBar.setSelectedNavigationItem(current);
	}

	public static int getActionBarTheme(Context context) {
		// Returns the resolved colour value, not a resource id, ready to pass to applyTheme.
		return context.getResources().getColor(R.color.actionbar_color);
	}

	public static void applyTheme(ActionBar actionBar, int color) {
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}

	// Called on every start, where the page may have no action bar.
	public static void updateActionBar(ActionBar actionBar, int color) {
		if (actionBar != null)
			applyTheme(actionBar, color);
	}

	public static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.app_options_menu, menu);
	}

	// Returns true when the item is one of the app-wide items and has been handled.
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		// Any other id, such as a page's refresh item, returns false so the page handles it
		// itself.
		if (item.getItemId() != R.id.about)
			return false;
		activity.showDialog(0);
		return true;
	}
}
