/*
 * Shows one page in a WebView inside an Android activity that also has an action bar, a refresh
 * menu item and an ad view. onCreate sets up the WebView and then picks what to load. It loads an
 * asset path taken from the intent's NAVIGATION_PAGE extra if there is one; otherwise it restores
 * saved WebView history; otherwise it loads the URL held in a string resource. The lifecycle
 * callbacks pass back, start, stop, pause, resume and destroy events to AdManager and
 * AnalyticsTracker, and they pause and resume the WebView and cookie syncing. refreshItem is set
 * only when the options menu is built, so the progress methods do nothing before that.
 */
package com.mivorio.dev417090.app383103;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage188158 extends SherlockActivity {
	/**
	 * Static, so every instance of this activity shares it; the only use here is asking whether
	 * the action bar should use list navigation.
	 */
	private static NavigationHelper navHelper = new NavigationHelper();
	
	/**
	 * -1 means no theme has been chosen yet, so onCreate asks ActionBarHelper for one; onStart
	 * reuses the same value when it updates the action bar.
	 */
	int actionBarTheme = -1;
	private int savedIndex = -1;
	boolean isReady = true;
	/**
	 * When true, onCreateOptionsMenu shows the spinner as soon as the refresh item exists;
	 * showProgress alone can't do that earlier because refreshItem is still null.
	 */
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	WebView webView;
	private MenuItem refreshItem;
	
	/**
	 * Swaps the refresh item's view for an indeterminate progress layout; hideProgress clears the
	 * action view so the plain item shows again.
	 */
	protected final void showProgress() {
	   if (refreshItem != null)
	   	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
   }

   protected final void hideProgress() {
	   if(refreshItem != null)
	   	refreshItem.setActionView(null);
   }
	
	@Override
	public void onBackPressed() {
		// AdManager hears about the press before the default handling runs, and that handling can
		// finish the activity.
		AdManager.onBackPressed(this);
		super.onBackPressed();
	}
	
	// Calls a no-argument WebView method by reflection, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods; if WebView has no such method, the
				// NoSuchMethodException branch turns the call into a no-op.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			}
			catch (NoSuchMethodException e) { }
			catch (IllegalAccessException e) { }
			catch (InvocationTargetException e) { }
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage188158);
        
        AnalyticsTracker.init(this);
        
        if (actionBarTheme == -1)
        	actionBarTheme = ActionBarHelper.getActionBarTheme(this);
        ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, navHelper.isNavigationMode(this, "list"));
			ActionBarHelper.applyTheme(actionBar, actionBarTheme);
		}
        
		
        // CookieSyncManager has to exist before onPause and onResume call getInstance on it.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Page188158ChromeClient(this));
        // geolocationEnabled starts false, so geolocation is switched on only if the field has
        // been set to true by the time this runs.
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Page188158WebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, so it points at this app's own data
        // directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // The plugin-state setting is applied only on Froyo or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // One flag drives all four zoom settings, so setting zoomEnabled to false also turns off
        // overview mode and the wide viewport.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new Page188158DownloadListener(this));
        
        // getStringExtra returns null when the extra is missing, so both null and "" below mean
        // that no page was asked for.
        String url = "";
        Intent intent = getIntent();
        if (intent != null)
        	url = intent.getStringExtra("com.mivorio.dev417090.app383103.NAVIGATION_PAGE");
        
        // With no page requested, a recreated activity gets back its saved back/forward history,
        // and a fresh launch loads the start URL from resources.
        if (url == null || url.equals("")) {
	        if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
	        	webView.loadUrl(this.getString(R.string.Custompage188158_webview_content));
        }
        else {
        	String urlPrefix = "file:///android_asset/Custompage188158";
        	webView.loadUrl(urlPrefix + url);
        }
        
        AdManager.addAdView(this, (LinearLayout)findViewById(R.id.contentLayout), AdPlacement.NONE);
        StartupHelper.onActivityCreated(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Dialog id 0 is built by DialogFactory and refreshed in onPrepareDialog each time it is
		// shown; any other id goes to the default handling.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		// Kept so showProgress and hideProgress can change this item's view; it stays null until
		// the menu has been created.
		refreshItem = menu.findItem(R.id.refresh);
		if(this.showProgressOnCreate) {
			this.showProgress();
		}
		return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy() {
		AdManager.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the WebView's history; the default key handling
		// runs only when there is no earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
		    webView.goBack();
		    return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		switch(item.getItemId()) {
		// Refresh is reported as handled even when there is no WebView to reload.
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			result = true;
			break;
		default:
			// Any other item goes to ActionBarHelper first and then to the superclass; the result
			// is true if either one consumed it.
			if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
				result = false;
			else
				result = true;
			break;
		}
		
		return result;
	}

	@Override
	protected void onPause() {
		AdManager.activityPaused();
		AdManager.onPause(this);
		super.onPause();
		// The WebView is paused after the superclass call, and cookie syncing stops while the
		// activity is not in the foreground.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
    	case 0:
    		DialogFactory.prepareDialog(dialog);
    		break;
    	}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This mirrors onPause: the WebView resumes and cookie syncing restarts before AdManager
		// is told about the resume.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdManager.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState){
		// Stores the framework's state and WebView history; onCreate reads the history back only when
		// no page extra is present.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
    protected void onStart() {
        super.onStart();
        AdManager.activityStarted();
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarTheme);
        // The analytics session opened here is closed in onStop, so each session covers one period
        // in which the activity is visible.
        AnalyticsTracker.startSession(this, "Custom Page");
    }

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.activityStopped();
		AnalyticsTracker.endSession(this);
	}
	
}
