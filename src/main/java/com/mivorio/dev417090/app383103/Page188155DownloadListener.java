/*
 * Gives Custompage188155 the shared PageDownloadListener behaviour with nothing added.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188155's download listener: see PageDownloadListener.
 */
class Page188155DownloadListener extends PageDownloadListener {

	Page188155DownloadListener(Custompage188155 page) {
		super(page);
	}
}
