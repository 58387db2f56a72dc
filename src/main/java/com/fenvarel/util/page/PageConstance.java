/*
 * A singleton implementing GConst that holds paging constants, with a default page size of 20
 * rows.
 */
package com.fenvarel.util.page;

import com.fenvarel.util.GConst;

import java.util.ArrayList;
import java.util.List;

public final class PageConstance implements GConst{

	private static final long serialVersionUID = 1L;
	
	private PageConstance(){}
	
	private static PageConstance mythis = new PageConstance();
	
	public static PageConstance getInstance(){
		return mythis;
	}
	
	/**
	 * 分页,默认每页显示20行
	 */
	public static final int DEFAULT_PAGE_SIZE = 20;
	
	@Override
	public List<Object> getSerialDenyList(){
		List<Object> list = new ArrayList<Object>();
		return list;
	}
	
	@Override
	public List<Integer> getSerialMatchedList(){
		// Returns a new list on each call holding the single value 25, while the deny list above
		// is always empty.
		List<Integer> list = new ArrayList<Integer>();
		list.add(25);
		return list;
	}
	
}
