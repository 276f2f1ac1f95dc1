/*
 * Gives Custompage188157 the shared PageWebClient link handling, unchanged.
 */
package com.mivorio.dev417090.app383103;

/**
 * Custompage188157's web client: see PageWebClient.
 */
class Page188157WebClient extends PageWebClient {

	Page188157WebClient(Custompage188157 page) {
		super(page);
	}
}
