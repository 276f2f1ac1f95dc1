package com.mivorio.dev417090.app383103;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in Custompage188158 to the system.
 */
class Page188158DownloadListener implements DownloadListener {
	private final Custompage188158 page;

	Page188158DownloadListener(Custompage188158 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
