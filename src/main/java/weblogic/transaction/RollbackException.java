/*
 * A JTA rollback exception that can also carry a nested cause through NestedThrowable. Printing
 * and toString are handed to Util along with this object. The super* methods give access to the
 * inherited behaviour that those overrides hide.
 */
package weblogic.transaction;

import java.io.PrintStream;
import java.io.PrintWriter;

import weblogic.utils.NestedThrowable;

public final class RollbackException extends javax.transaction.RollbackException 
  implements NestedThrowable {

      private static final long serialVersionUID = -4681718495620913775L;
	/**
	 * Stays null unless the two-argument constructor is used.
	 */
	Throwable nested = null;
    
    public RollbackException(){
        super();
    }


    public RollbackException(String msg) {
        super(msg);
    }
    
    /**
     * Only msg reaches the superclass; th is kept solely in nested and is exposed by getNested.
     */
    public RollbackException(String msg, Throwable th) {
        super(msg);
        nested = th;
    }


    public Throwable getNested() {
        return nested;
    }


    /**
     * Routes through the PrintStream overload, so this form also goes through Util.
     */
    public void printStackTrace() {
        printStackTrace(System.err);
    }


    public void printStackTrace(PrintStream ps) {
        Util.printStackTrace(this, ps);
    }


    public void printStackTrace(PrintWriter pw) {
        Util.printStackTrace(this, pw);
    }


    public void superPrintStackTrace(PrintStream ps) {
        super.printStackTrace(ps);
    }

    
    public void superPrintStackTrace(PrintWriter pw) {
        super.printStackTrace(pw);
    }
    
    
    public String superToString() {
        return super.toString();
    }


    public String toString() {
        return Util.toString(this);
    }
}
