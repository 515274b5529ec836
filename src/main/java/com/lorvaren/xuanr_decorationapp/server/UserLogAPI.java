/*
 * Interface every request casts its proxy to; invokeService takes the parameter map and returns a
 * result map.
 */
package com.lorvaren.xuanr_decorationapp.server;

import java.io.Serializable;
import java.util.Map;

public abstract interface UserLogAPI extends Serializable {
	public abstract Map invokeService(Map param);
}
