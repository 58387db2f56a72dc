/*
 * An Observable that sets its change flag before notifying, so each call reaches registered
 * observers.
 */
package com.fenvarel.util.observer;

import java.util.Observable;

@SuppressWarnings("deprecation")
public final class BaseSubject extends Observable{

	public void doSomething(Object o){
		super.setChanged();
		this.notifyObservers(o);
	}
}
