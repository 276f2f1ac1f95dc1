/*
 * Gives Custompage188155 the shared PageWebClient link handling, unchanged.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188155's web client: see PageWebClient.
 */
class Page188155WebClient extends PageWebClient {

	Page188155WebClient(Custompage188155 page) {
		super(page);
	}
}
