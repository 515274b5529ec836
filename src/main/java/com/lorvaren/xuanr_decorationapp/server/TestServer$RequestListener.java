/*
 * Login callback: TestServer$1 calls requestListener once, on its worker thread, with the map that
 * invokeService returned.
 */
package com.lorvaren.xuanr_decorationapp.server;

import java.util.Map;

public abstract interface TestServer$RequestListener {
	public abstract void requestListener(Map result);
}
