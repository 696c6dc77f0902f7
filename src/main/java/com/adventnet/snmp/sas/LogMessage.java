/*
 * Default logger: errors go to standard error; normal and debug messages go to standard output.
 */
package com.adventnet.snmp.sas;

public class LogMessage implements SasLogInterface {
	
	public void err(String msg){
		System.err.println(msg);
	}

	public void out(String msg){
		System.out.println(msg);
	}
	public void dbg(String msg){
		System.out.println(msg);
	}
}
