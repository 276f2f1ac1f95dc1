/*
 * Gives Custompage188153 the shared PageDownloadListener behaviour with nothing added.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188153's download listener: see PageDownloadListener.
 */
class Page188153DownloadListener extends PageDownloadListener {

	Page188153DownloadListener(Custompage188153 page) {
		super(page);
	}
}
