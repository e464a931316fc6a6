// Stand-in for the Baidu map SDK (a map renderer, not served by any registry): what can be added
// to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
