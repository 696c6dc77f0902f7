/*
 * Create method for a local home interface, rendered with a throws clause that always starts with
 * CreateException.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class LocalCreateMethod extends BeanMethod {
	
    public LocalCreateMethod(Bean ejb, String methodName, String returnType,
    Parameter[] params, String[] exceptions, String methodIntf,
    Tag[] tags, String comment, String sourceFile) {
        super(ejb, methodName, returnType, params, exceptions, 
          null, methodIntf, tags, comment, sourceFile);
    }

    public String toJava() {
        String retMe = super.toJava();
        retMe += "    throws CreateException";
        // Other declared exceptions follow unless their name contains CreateException, e.g.
        // {"javax.ejb.CreateException","MyException"} yields "throws CreateException,
        // MyException;" and then a newline.
        for (int i = 0; i < getExceptions().length; i++) { 
            if (getExceptions()[i].indexOf("CreateException") == -1) 
               retMe += ", "+getExceptions()[i];
        }
        retMe += ";\n";
        return retMe;
    }
	
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[LocalCreate ").append(getName());
        buf.append(super.toString());
        buf.append("]");
        return buf.toString();
    } 
}
