/*
 * Log sink with error, output and debug channels used by sessions.
 */
package com.adventnet.snmp.sas;

public interface SasLogInterface
{
	public void err(String err);

	public void out(String err);

	public void dbg(String err);
}
