package com.mivorio.dev417090.app383103;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in Custompage188155 and hands any other scheme to the system.
 */
class Page188155WebClient extends WebViewClient {
	private final Custompage188155 page;

	Page188155WebClient(Custompage188155 page, byte unused) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = String.valueOf(uri.getScheme()).toLowerCase();
		if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file"))
			return false;
		page.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
