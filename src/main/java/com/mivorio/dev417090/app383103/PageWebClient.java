/*
 * Lets the page's WebView load http, https and file links itself and hands any other URL to
 * another app as an ACTION_VIEW intent.
 */
package com.mivorio.dev417090.app383103;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the page and hands any other scheme to the system.
 */
class PageWebClient extends WebViewClient {
	private final Activity page;

	PageWebClient(Activity page) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		// Lower-casing keeps a link such as "HTTPS:" in the page; a URL with no scheme becomes the
		// string "null" and so goes to the system.
		String scheme = String.valueOf(uri.getScheme()).toLowerCase();
		if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file"))
			return false;
		page.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		// Returning true tells the WebView not to load the URL itself.
		return true;
	}
}
