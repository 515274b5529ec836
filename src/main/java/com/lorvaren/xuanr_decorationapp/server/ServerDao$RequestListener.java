/*
 * Callback given to each ServerDao request; requestListener receives a result as a raw Map.
 */
package com.lorvaren.xuanr_decorationapp.server;

import java.util.Map;

public abstract interface ServerDao$RequestListener {
	public abstract void requestListener(Map result);
}
