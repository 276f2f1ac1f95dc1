/*
 * Gives Custompage188158 the shared PageDownloadListener behaviour with nothing added.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188158's download listener: see PageDownloadListener.
 */
class Page188158DownloadListener extends PageDownloadListener {

	Page188158DownloadListener(Custompage188158 page) {
		super(page);
	}
}
