package com.mivorio.dev417090.app383103;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in Custompage188157 to the system.
 */
class Page188157DownloadListener implements DownloadListener {
	private final Custompage188157 page;

	Page188157DownloadListener(Custompage188157 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
