/*
 * Models a business method that is always placed on the "Remote" interface. Its Java declaration
 * adds a throws clause that starts with RemoteException, followed by the method's other
 * exceptions.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class BusinessMethod extends BeanMethod
{
    public BusinessMethod(Bean ejb, String returnType, String ejbMethodName, 
                          Parameter[] parameters, String[] exceptions, 
			  String transactionAttribute, String isolationLevel,
			  String resultTypeMapping, Tag[] tags, 
			  String roles, String comment, String orderingNumber)
    {
        super(ejb, returnType, ejbMethodName, parameters, exceptions, 
	      transactionAttribute, isolationLevel, "Remote", 
	      resultTypeMapping, tags, roles, comment, orderingNumber);
    }

    public String toJava()
    {
        String text = super.toJava();

        text += "    throws RemoteException";

        // Append extra exceptions if the user wanted any.
        String[] e = getExceptions();
        // getExceptions must be non-null here. Entries containing "RemoteException" are skipped so
        // that it is not listed twice: {"java.rmi.RemoteException", "FooException"} gives "throws
        // RemoteException, FooException;".
        for (int i = 0; i < e.length; i++)
        {
            if (e[i].indexOf("RemoteException") == -1)
                text += ", " + e[i];
        } 
        text += ";\n";
        return text;
    }

    public String toString()
    {
        return "[Business " + getName() + super.toString() + "]";
    }
}
