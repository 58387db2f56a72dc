/*
 * Caches one log4j Logger per class so the class-based LogUtil overloads reuse it; a null class
 * yields null, which LogUtil treats as nothing to log.
 */
package com.fenvarel.util.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class LogCache {
	private LogCache(){}
	
	private static Map<Class<?>,Logger> innerMap = new ConcurrentHashMap<Class<?>,Logger>();
	synchronized static Logger getLogger(Class<?> clazz){
		Logger logger = null;
		if(clazz!=null){
			// The method is synchronized, so the check and the put cannot interleave and no class
			// is stored twice.
			if(innerMap.containsKey(clazz)){
				logger = innerMap.get(clazz);
			}else{
				logger = Logger.getLogger(clazz);
				innerMap.put(clazz, logger);
			}
		}
		return logger;
	}
}
