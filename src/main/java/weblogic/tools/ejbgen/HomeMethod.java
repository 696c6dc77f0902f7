/*
 * Business method on a remote home interface, whose Java declaration always throws
 * RemoteException.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class HomeMethod extends BeanMethod  {
    
    public HomeMethod(Bean ejb, String methodName, String returnType, 
       Parameter[] params, String[] exceptions, String sourceLine, 
       String comments, Tag[] tags, String sourceFile, 
       String deprecationJavadoc, String description) {
        super(ejb, methodName, returnType, params, exceptions, 
          sourceLine, null, "Home", comments, tags, sourceFile, 
          deprecationJavadoc, description);
    }
	
    /**
     * Appends every declared exception whose name doesn't contain RemoteException, so it isn't
     * listed twice: {"FinderException","java.rmi.RemoteException"} gives "throws RemoteException,
     * FinderException;". No newline is added.
     */
    public String toJava() {		
        String retMe = super.toJava();
        retMe += "    throws RemoteException";
        String[] exceptions = getExceptions();
        for (int i = 0; i < exceptions.length; i++) { 
            String exception = exceptions[i];
            if (exception.indexOf("RemoteException") == -1) {
               retMe += ", "+exception;
            }
        }
        return retMe + ";";
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[RemoteHome ").append(getName()).append(super.toString()).append("]");
        return buf.toString();
    }
	
}
