/*
 * Holds a constant that the home screen's Get more button puts in a store search query.
 */
package com.lib.videoselectlib.util;

public class Utils {

	/** Store publisher name for "Get more" (a placeholder). */
	public static final String DEV_ACC_NAME = "EXAMPLE_PUBLISHER";
}
