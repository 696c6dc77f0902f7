package com.adventnet.snmp.snmp2.agent;

/**
 * This wraps all the values of an <CODE>SnmpVarBind</CODE> so as to maintain integration b/w a
 * c written piece with this java source.
 */

public class NativeSnmpVar
{

  public   byte    type;
  public   String  oid;
  /**
   * errstat defaults to 0 and errindex to -1 unless set otherwise.
   */
  public   byte    errstat=0;
  public   int	   errindex=-1;
  public   String  value;


  public NativeSnmpVar(String value,byte type,String oid)
    {
      this.value=value;
      this.type=type;
      this.oid = oid;
    }
  /**
   * Package-private form that also sets errstat; errindex keeps -1.
   */
  NativeSnmpVar(String value,byte type,String oid,byte errstat)
    {
      this.value=value;
      this.type=type;
      this.oid = oid;
      this.errstat = errstat;
    }
}
