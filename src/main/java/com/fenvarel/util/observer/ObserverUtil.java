/*
 * Keeps named observable subjects in a shared map so callers can register observers under a name
 * and later notify them with an argument. Registering creates the subject on first use. Notifying
 * an empty or unknown name does nothing.
 */
package com.fenvarel.util.observer;

import com.fenvarel.util.exception.ExceptionUtil;
import com.fenvarel.util.system.CommonUtil;

import java.util.Map;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 观察者模式
 */
public final class ObserverUtil {
	private ObserverUtil(){}
	
	//待被观察对象的集合(key--被观察对象的标识;value--被观察对象)
	private static Map<String,BaseSubject> bsubjectMap  =  new ConcurrentHashMap<String,BaseSubject>();
	
	/**
	 * 添加可以被观察的实例,并且可以通知所有的观察者
	 * @param name
	 */
	public static void addBSubject(String name){
		String _name = CommonUtil.safeVar(name);
		
		// An existing name is left as is, so adding it again keeps the observers already
		// registered.
		if(!CommonUtil.isEmptyStr(_name) && !bsubjectMap.containsKey(_name)){
			BaseSubject b = new BaseSubject();
			bsubjectMap.put(_name, b);
		}
	}
	
	/**
	 * 通知实例的所有观察者
	 * @param name
	 * @param args
	 */
	public static void notifyBSubject(String name,Object args){
		String _name = CommonUtil.safeVar(name);
		
		if(!CommonUtil.isEmptyStr(_name) && bsubjectMap.containsKey(_name)){
			BaseSubject b = bsubjectMap.get(_name);
			// doSomething sets the change flag first, since Observable only notifies when that
			// flag is set.
			b.doSomething(args);
			b.notifyObservers(args);
		}		
	}
	
	private static BaseSubject getBSubject(String name){
		BaseSubject bs = null;
		String _name = CommonUtil.safeVar(name);
		
		if(!CommonUtil.isEmptyStr(_name) && bsubjectMap.containsKey(_name)){
			bs = bsubjectMap.get(_name);
		}
		return bs;
	}
	
	/**
	 * 注册观察者
	 * @param name
	 * @param o
	 */
	public static String registerObserver(String name,Observer o){
		String retv = "";
		try {
			String theName = CommonUtil.safeVar(name);
			BaseSubject c = getBSubject(theName);
			
			// An empty name creates no subject, so c stays null and the resulting exception is
			// returned as stack text instead of an empty string.
			if(c==null){ //如果实例不存在,需要事先添加该实例
				addBSubject(theName);
			}
			
			c = getBSubject(theName);
			c.addObserver(o);			
		} catch (Exception e) {
			retv = ExceptionUtil.printExceptionStack(e);
		}
		return retv;
		
	}
	
}
