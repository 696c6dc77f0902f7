package com.adventnet.snmp.snmp2.agent;

/**
 * The unchecked counterpart of AgentSnmpException; it carries the same errstat and errvalue bytes.
 */
public class AgentRuntimeException extends java.lang.RuntimeException{

		/**
		* defines the setErrstat and getErrstat methods for this class.
		*/
		byte errstat = 0;
		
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
		public byte getErrstat(){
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
		
		public void setErrvalue(byte errvalue){
			this.errvalue = errvalue;
		}
		
		/**
		* gets the error value for this exception class
		*/
		
		public byte getErrvalue(){
			return errvalue;
		}
		 
		/**
		 * These are the constructors for this class
		 */

		int errindex = -1;
		/**
		 * errstat and errvalue stay 0 unless they are set through a constructor or setter.
		 */
		public AgentRuntimeException(){
			super();
		}

		
		public AgentRuntimeException(String str){
			super(str);
		}

		
		public AgentRuntimeException(String str, byte errstat){
			super(str);
			this.errstat = errstat;
		}
		

		public AgentRuntimeException(String str, byte errstat, byte errvalue){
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
		
		

		public String toString(){
			// The appended text ends with a newline, so consecutive prints of these exceptions
			// fall on separate lines.
			return (super.toString() + ", errstat: " + errstat + ", errvalue: " + errvalue + "\n");
		}


}
