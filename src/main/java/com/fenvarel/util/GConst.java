/*
 * Serializable contract that exposes two batch ID lists: integer IDs that fully match, and
 * arbitrary denied entries.
 */
package com.fenvarel.util;

import java.io.Serializable;
import java.util.List;

public interface GConst extends Serializable{

	/**
	 * 批量完全匹配ID
	 * @return
	 */
	public List<Integer> getSerialMatchedList();
	
	/**
	 * 批量非法ID
	 * @return
	 */
	public List<Object> getSerialDenyList();
}
