/*
 * Runs the four pages under Robolectric and checks their behaviour end to end: the asset each one
 * loads, restored history, refresh progress, the back key, link and download hand-off, the page
 * list, the bar colour, the first-start message, session logging and the ad-free layout. Helpers
 * start a page through a full setup and drain the main looper, then read results from shadows: the
 * WebView's last load, the application's queue of started intents and the shown dialogs.
 * Robolectric gives each test a fresh application, so message_shown starts unset in every test.
 */
package com.mivorio.dev417090.app383103;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Drives the app's pages as Android starts them, through the manifest's launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private static final String EXTRA = "com.mivorio.dev417090.app383103.NAVIGATION_PAGE";
	/**
	 * The test's application, whose package manager, assets and started-activity queue the helpers
	 * read.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs the full create, start, resume and visible setup with the given intent, then idles the
	 * main looper so that work the page posted during setup has run before the test checks
	 * anything.
	 */
	private static <T extends Activity> ActivityController<T> start(Class<T> page, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static <T extends Activity> T open(Class<T> page) {
		return start(page, null).get();
	}

	private static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	/**
	 * Gives the URL of the last load call as the shadow recorded it, which is not what a real
	 * WebView would render.
	 */
	private static String loaded(Activity page) {
		return shadowOf(webView(page)).getLastLoadedUrl();
	}

	/**
	 * The intent the package manager builds from the manifest's launcher entry; the first test
	 * checks that it names Custompage188153.
	 */
	private Intent launcher() {
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/**
	 * Takes the next intent from the queue of activities the app asked to start, or null when the
	 * queue is empty; each call consumes one intent.
	 */
	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void launcherStartsFirstPageAndEachPageLoadsItsOwnContent() throws Exception {
		Intent launch = launcher();
		assertEquals(Custompage188153.class.getName(), launch.getComponent().getClassName());
		assertEquals("file:///android_asset/Custompage188153/index.html",
				loaded(start(Custompage188153.class, launch).get()));
		for (Class<? extends Activity> page : new Class[] { Custompage188155.class, Custompage188157.class,
				Custompage188158.class }) {
			String asset = page.getSimpleName() + "/index.html";
			assertEquals("file:///android_asset/" + asset, loaded(open(page)));
			// Opening and closing the asset proves the file ships with the app; a missing file
			// throws IOException and fails the test, which the recorded URL alone would not catch.
			app.getAssets().open(asset).close();
		}
	}

	@Test
	public void navigationExtraOpensAssetPageAndEmptyExtraFallsBack() {
		Intent intent = new Intent(app, Custompage188155.class).putExtra(EXTRA, "/index.html");
		assertEquals("file:///android_asset/Custompage188155/index.html",
				loaded(start(Custompage188155.class, intent).get()));
		// The same intent with an empty extra must give the same default index, so an empty path
		// is not joined to the folder.
		intent.putExtra(EXTRA, "");
		assertEquals("file:///android_asset/Custompage188155/index.html",
				loaded(start(Custompage188155.class, intent).get()));
	}

	@Test
	public void recreatedPageRestoresItsHistoryInsteadOfDefault() {
		ActivityController<Custompage188157> controller = start(Custompage188157.class, null);
		// The shadow WebView keeps the history that a real one builds from its loads.
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Custompage188157/other.html");
		// recreate() saves state, destroys the page and builds a new one from the saved Bundle, so
		// controller.get() now returns the new page.
		controller.recreate();
		WebView restored = webView(controller.get());
		// restoreState, not the default content, gives the last URL.
		assertEquals("file:///android_asset/Custompage188157/other.html", shadowOf(restored).getLastLoadedUrl());
		// The restored history holds just the one pushed entry.
		assertEquals(1, restored.copyBackForwardList().getSize());
		// Each page saves the framework's state (views, managed dialogs) beside its history.
		for (Class<? extends Activity> page : new Class[] { Custompage188153.class, Custompage188155.class,
				Custompage188157.class, Custompage188158.class }) {
			Bundle saved = new Bundle();
			// The view-hierarchy key appears only if the page's onSaveInstanceState calls through
			// to the framework's own.
			start(page, null).saveInstanceState(saved);
			assertTrue(page.getSimpleName(), saved.containsKey("android:viewHierarchyState"));
		}
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileLoading() {
		// Only create() runs here, so the chrome client exists before any options menu and must
		// hold the progress it gets next.
		ActivityController<Custompage188153> controller = Robolectric.buildActivity(Custompage188153.class).create();
		Custompage188153 page = controller.get();
		WebView view = webView(page);
		// Progress before the menu exists is shown once the menu is made.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 30);
		// Starting, resuming and showing the page builds the menu, and the held progress of 30
		// must now put an action view on the refresh item.
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		// The refresh item's action view is the progress view: it is set while loading and cleared
		// at 100.
		MenuItem refresh = ReflectionHelpers.getField(page, "refreshItem");
		assertNotNull(refresh.getActionView());
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		assertNull(refresh.getActionView());
		// Progress can begin again after a finished load: 60 sets the view back.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 60);
		assertNotNull(refresh.getActionView());

		// clickMenuItem goes through the page's item handling, where true means it was consumed,
		// and the WebView must record exactly one reload.
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf(view).getReloadInvocations());
		// Refresh is a page item, not an app-wide one, so ActionBarHelper.handleMenuItem leaves it
		// to the page.
		assertFalse(ActionBarHelper.handleMenuItem(page, refresh));
	}

	@Test
	public void backStepsThroughHistoryThenClosesPage() {
		Custompage188158 page = open(Custompage188158.class);
		// The two pushed entries give a history of index then other, with other as the current
		// entry.
		shadowOf(webView(page)).pushEntryToHistory("file:///android_asset/Custompage188158/index.html");
		shadowOf(webView(page)).pushEntryToHistory("file:///android_asset/Custompage188158/other.html");
		// The first press steps back to index.html instead of closing the page.
		pressBack(page);
		assertEquals("file:///android_asset/Custompage188158/index.html", webView(page).getUrl());
		assertFalse(page.isFinishing());
		// With no earlier entry left, the next press finishes the page.
		pressBack(page);
		assertTrue(page.isFinishing());
	}

	private static void pressBack(Activity page) {
		// Sends a full press, down then up, so that handling on either event runs as it would on a
		// device.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void webLinksStayInPageOtherSchemesGoToSystem() {
		WebView view = webView(open(Custompage188155.class));
		// http, https and file URLs return false, so the WebView loads them itself and no intent
		// is queued.
		assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/"));
		assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
				"file:///android_asset/Custompage188155/index.html"));
		assertNull(nextStarted());
		// mailto returns true and queues one ACTION_VIEW intent that carries the URL unchanged.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:info@example.org"));
		Intent sent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("mailto:info@example.org", sent.getDataString());
	}

	@Test
	public void downloadGoesToSystem() {
		WebView view = webView(open(Custompage188157.class));
		// Only the URL matters; it must arrive unchanged as the data of an ACTION_VIEW intent.
		shadowOf(view).getDownloadListener().onDownloadStart("https://example.org/a.pdf", "agent",
				"attachment", "application/pdf", 10);
		Intent sent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("https://example.org/a.pdf", sent.getDataString());
	}

	private static Spinner pageList(Activity page) {
		// The page list is the first Spinner found by searching depth first from the window's
		// decor view.
		return find(page.getWindow().getDecorView(), Spinner.class);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Depth-first search that returns the first view of the type, the root included, or null
		// when none matches; the loop runs only for a ViewGroup, so a leaf view ends its branch at
		// once.
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void pageListShowsFourPagesAndOpensTheChosenOne() {
		Custompage188153 page = open(Custompage188153.class);
		ActionBar bar = page.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		Spinner list = pageList(page);
		// The four entries match the four classes in PAGES, and position 3 must be the title
		// paired with Custompage188158.
		assertEquals(4, list.getCount());
		assertEquals("Page 188158", list.getItemAtPosition(3).toString());
		// Index 0 is this page's own entry, selected during setup.
		assertEquals(0, bar.getSelectedNavigationIndex());
		// Opening a page selects its own entry and starts nothing.
		assertNull(nextStarted());

		// Choosing position 1 must make the listener start Custompage188155; idle() runs the
		// spinner's pending selection callback.
		bar.setSelectedNavigationItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		Intent chosen = nextStarted();
		assertEquals(Custompage188155.class.getName(), chosen.getComponent().getClassName());
		// Under Robolectric the list can report one choice twice.
		shadowOf(app).clearNextStartedActivities();
		// Starting the chosen page with that intent must select its own entry, 1, and start
		// nothing more.
		Custompage188155 next = start(Custompage188155.class, chosen).get();
		assertEquals(1, next.getSupportActionBar().getSelectedNavigationIndex());
		assertNull(nextStarted());
	}

	private static int barColor(Activity page) {
		// Reads the colour of the platform action bar container's background through its
		// mBackground field; the cast throws if that background is not a ColorDrawable.
		View container = page.getWindow().getDecorView().findViewById(
				page.getResources().getIdentifier("action_bar_container", "id", "android"));
		return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
	}

	@Test
	public void actionBarTakesAppColourAtCreationAndEveryStart() {
		ActivityController<Custompage188157> controller = start(Custompage188157.class, null);
		// The expected value is the resolved colour int, the same value that getActionBarTheme
		// returns.
		int appColour = app.getResources().getColor(R.color.actionbar_color);
		assertEquals(appColour, barColor(controller.get()));
		// Painting the bar red and then cycling through restart shows that the colour is applied
		// again on every start, not only at creation.
		controller.get().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.RED));
		controller.pause().stop().restart().start().resume();
		assertEquals(appColour, barColor(controller.get()));
	}

	@Test
	public void messageShowsOnFirstStartOnlyAndFromAbout() {
		// With message_shown unset, the first page shows the message dialog.
		Custompage188153 first = open(Custompage188153.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.app_message), shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
		// Later pages of either class find the flag set and show nothing, which leaves one shown
		// dialog in total.
		open(Custompage188153.class);
		open(Custompage188155.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// About on the first page shows the dialog again, whatever the flag says.
		assertTrue(shadowOf(first).clickMenuItem(R.id.about));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void visitIsTrackedAsCustomPageSession() {
		ActivityController<Custompage188158> controller = start(Custompage188158.class, null);
		// Advancing the looper's clock by 3 s moves SystemClock.elapsedRealtime, so the session
		// measured from start to stop lasts 3000 to 3999 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		controller.pause().stop();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AnalyticsTracker.TAG);
		String last = logs.get(logs.size() - 1).msg;
		// The last line logged under AnalyticsTracker.TAG must name "Custom Page" and give a
		// four-digit time that starts with 3.
		assertTrue(last, last.matches("Session \"Custom Page\" lasted 3\\d{3} ms"));
	}

	@Test
	public void pageHoldsNoAdAndRunsWholeLifecycle() {
		ActivityController<Custompage188155> controller = start(Custompage188155.class, null);
		Custompage188155 page = controller.get();
		ViewGroup content = (ViewGroup) page.findViewById(R.id.contentLayout);
		// With no ad placed, the content layout holds just the WebView.
		assertEquals(1, content.getChildCount());
		assertSame(webView(page), content.getChildAt(0));
		controller.pause();
		// Pausing and resuming the page must reach the WebView's own onPause and onResume.
		assertTrue(shadowOf(webView(page)).wasOnPauseCalled());
		controller.resume();
		assertTrue(shadowOf(webView(page)).wasOnResumeCalled());
		// Back on a page with no history, followed by a full teardown, must leave the page
		// finishing.
		page.onBackPressed();
		controller.pause().stop().destroy();
		assertTrue(page.isFinishing());
	}
}
