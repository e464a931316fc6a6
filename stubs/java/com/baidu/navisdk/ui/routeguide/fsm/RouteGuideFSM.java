// Stand-in for the Baidu navigation SDK's RouteGuideFSM (com.baidu.navisdk.ui.routeguide.fsm): the
// route-guide state machine; no navigation runs here, so its state is always "".
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {

	private static RouteGuideFSM sInstance = new RouteGuideFSM();

	public static RouteGuideFSM getInstance() {
		return sInstance;
	}

	public String getCurrentState() {
		return "";
	}
}
