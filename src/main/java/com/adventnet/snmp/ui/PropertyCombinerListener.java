package com.adventnet.snmp.ui;

//interface to be implemented by the listeners of PropertyCombiner Event
public interface PropertyCombinerListener{
	/**
	 * Called once per group member per passObject call.
	 */
	public void objectPassed(PropertyCombinerEvent evt);
}
