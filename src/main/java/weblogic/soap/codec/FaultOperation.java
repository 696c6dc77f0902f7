/*
 * An Operation carrying fault code, fault string and detail, which getException reads back by
 * those keys to build a SoapFault.
 */
package weblogic.soap.codec;

import weblogic.soap.SoapFault;

public class FaultOperation
    extends Operation
{
    public FaultOperation (String faultcode, String faultstring, String detail)
    {
	super (faultcode, faultstring, detail);
    }

    public SoapFault getException()
    {
	return new SoapFault ((String) get("faultcode"), (String) get("faultstring"), (String) get("detail"));
    }

}
