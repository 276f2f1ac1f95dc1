/*
 * Gives Custompage188158 the shared PageWebClient link handling, unchanged.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188158's web client: see PageWebClient.
 */
class Page188158WebClient extends PageWebClient {

	Page188158WebClient(Custompage188158 page) {
		super(page);
	}
}
