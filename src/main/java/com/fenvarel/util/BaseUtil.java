/*
 * Abstract serializable base whose subclasses must supply an init method.
 */
package com.fenvarel.util;

import java.io.Serializable;

public abstract class BaseUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract void init();
}
