/*
 * Passes every download that the page's WebView starts to the system as an ACTION_VIEW intent for
 * its URL, started from the owning Activity; the user agent, disposition, MIME type and length are
 * not used.
 */
package com.mivorio.dev417090.app383103;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the page to the system.
 */
class PageDownloadListener implements DownloadListener {
	private final Activity page;

	PageDownloadListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
