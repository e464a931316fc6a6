// Stand-in for andbase's AbAppData (com.ab.global): the debug switch AbSlidingTabView3 reads.
package com.ab.global;

public class AbAppData {

	public static boolean DEBUG = false;
}
