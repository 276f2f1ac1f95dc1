/*
 * Gives Custompage188157 the shared PageDownloadListener behaviour with nothing added.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188157's download listener: see PageDownloadListener.
 */
class Page188157DownloadListener extends PageDownloadListener {

	Page188157DownloadListener(Custompage188157 page) {
		super(page);
	}
}
