// Stand-in for the Baidu navigation SDK's BNavConfig (com.baidu.navisdk.ui.routeguide): the
// locate-mode setting LocateClickListener reads.
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {

	public static int pRGLocateMode = 0;
}
