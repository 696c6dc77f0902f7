/*
 * Describes a method of a bean's local home interface and renders its declaration, with a throws
 * clause built from its exception list and a closing semicolon.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

/** Describes a method on the local home interface of an EJB */
public class LocalHomeMethod extends BeanMethod {

    public LocalHomeMethod(Bean enclosingBean,
                           String returnType,
                           String name,
                           Parameter[] ps,
                           String[] exceptions,
                           String modifiers,
                           String executionContextName,
                           Tag[] tags,
                           String throwsClause,
                           String cFile, String cLine)
    {
        // The base constructor receives null and the interface name "LocalHome" right after the
        // modifiers.
        super(enclosingBean, returnType, name, ps, exceptions, modifiers,
              null, "LocalHome", executionContextName, tags, throwsClause, 
              cFile, cLine);
    }

    /**
     * Exceptions are joined by commas without spaces: {"A","B"} gives the base text plus " throws
     * A,B;", and an empty list gives the base text plus ";".
     */
    public String toJava() {
        String retVal = super.toJava();
        String[] exs = getExceptions();
        for (int i=0; i<exs.length; i++) {
            if(i > 0) retVal += ",";
            else retVal += " throws ";
            retVal += exs[i];
        }
        retVal += ";";
        return retVal;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[LocalHome ").append(getName())
            .append(super.toString())
            .append("]");
        return sb.toString();
    }
}
