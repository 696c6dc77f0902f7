package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpException;

/**
 * An SnmpException that carries an SNMP error status and an error value as bytes. Zero in either
 * field means it is not set.
 */
public class AgentSnmpException extends SnmpException{
	/**
	* defines the setErrstat and getErrstat methods for this class.
	*/
		
	byte errstat =0 ;
	/**
		* sets the error status for this exception class
		* @param errstat : byte value of the error status
		*/
	public void setErrstat (byte errstat){
		this.errstat = errstat;
	}

	/**
		 * gets the error status for this exception class
		 */
	public byte getErrstat()
	{
		return errstat;
	}

		/**
		 * defines the setErrvalue and getErrvalue methods for this class.
		 */

	byte errvalue = 0 ;

		/**
		* sets the error value for this exception class
		* @param errvalue : byte value of the error status
		*/

	public void setErrvalue(byte errvalue)
	{
		this.errvalue = errvalue;
	}

		/**
		* gets the error value for this exception class
		*/

	public byte getErrvalue()
	{
		return errvalue;
	}

		/**
		 * These are the constructors for this class
		 */

	int errindex = -1;
	
	public AgentSnmpException()
	{
		super();
	}

	public AgentSnmpException(String str)
	{
		super(str);
	}

	public AgentSnmpException(String str, byte errstat)
	{
		super(str);
		this.errstat = errstat;
	}

	public AgentSnmpException(String str, byte errstat, byte errvalue)
	{
		super(str);
		this.errstat = errstat;
		this.errvalue = errvalue;
	}

	/**
	 *Here we are overriding the method toString of java.lang.Throwable
	 * Modifying it to fit our need of displaying the error status and error value
	 * too..
	 * @return String message with error status and error value also
	 */

	public String toString()
	{
		return (super.toString() + ", errstat: " + errstat + ", errvalue: " + errvalue + "\n");
	}

	/**
	 * Like toString, but it also appends readable text from exceptionString for each field that is
	 * not zero.
	 */
	public String toTagString()
	{
		String Exception = super.toString() + ", errstat: " + errstat + ", errvalue: " + errvalue + "\n";

		if (errstat != 0) Exception += ("errstat :  " + exceptionString(errstat));
		if (errvalue != 0) Exception += ("errvalue :  " + exceptionString(errvalue));

		Exception += "\n";
		return Exception;	
	}
}
