/*
 * Remote-home finder method: it reuses the local finder's state and Java rendering but appends
 * RemoteException to the throws clause.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class FinderMethod extends LocalFinderMethod  {
	
    public FinderMethod(Bean ejb, String name, String autoExcludeReason, 
       Parameter[] params, String[] exceptions, EJBQL query, 
       WeblogicEJBQL weblogicQuery, String cardinality,  String comments, 
       String sourceFile, Tag[] tags, String deprecationJavadoc, 
       String methodIntf, String qlCardinality) {
        super(ejb, name, autoExcludeReason, params, exceptions, 
        query, weblogicQuery, cardinality, comments, sourceFile, tags, 
        deprecationJavadoc, methodIntf, qlCardinality);
        // Unless Options.isPFD1() is true, the methodIntf argument passed to super is replaced
        // with "Home".
        if (!Options.isPFD1())
           setMethodIntf("Home");
    }
    
    public FinderMethod(FinderMethod fm) {
       super(fm);
    }

    private static void ppp(String message) {
       System.out.println("[FinderMethod] " + message);
    }

    public String toJava() {
        // The appended text starts with a comma and ends the declaration, so it relies on
        // super.toJava() ending inside an open throws list.
        String retMe = super.toJava();
        retMe += ", RemoteException;\n";
        return retMe;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[Finder ").append(getName()).append(super.toString());
        buf.append(" EJB QL:").append(getEJBQL());
        buf.append(" WL EJB QL:").append(getWeblogicEJBQL());
        buf.append("]");
        return buf.toString();
    }
	
}
