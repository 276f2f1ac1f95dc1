/*
 * Lists where a page's ad may go; NONE is the only value.
 */
package com.mivorio.dev417090.app383103;

/**
 * Where a page asks for its ad to be placed.
 */
public enum AdPlacement {
	NONE
}
