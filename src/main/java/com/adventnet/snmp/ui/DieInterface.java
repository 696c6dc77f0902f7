/*
 * Declares one no-argument method, prepareToDie, for implementing classes.
 */
package com.adventnet.snmp.ui;

public interface DieInterface{

	public void prepareToDie();
}
