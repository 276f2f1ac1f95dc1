/*
 * Gives Custompage188153 the shared PageWebClient link handling, unchanged.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188153's web client: see PageWebClient.
 */
class Page188153WebClient extends PageWebClient {

	Page188153WebClient(Custompage188153 page) {
		super(page);
	}
}
