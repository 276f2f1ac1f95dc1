/*
 * Mirrors Custompage188155's load progress onto its refresh item and stores the loading flag on
 * the page.
 */
package com.mivorio.dev417090.app383103;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the refresh item's progress view while Custompage188155 loads a page.
 */
class Page188155ChromeClient extends WebChromeClient {
	private final Custompage188155 page;

	Page188155ChromeClient(Custompage188155 page) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Kept for a menu that is created while the page loads.
		page.showProgressOnCreate = newProgress < 100;
		// For example, 30 shows the view, 100 hides it, and a later 60 shows it again.
		if (page.showProgressOnCreate)
			page.showProgress();
		else
			page.hideProgress();
	}
}
