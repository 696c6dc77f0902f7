/*
 * Describes a method of a bean's local interface; the interface name "Local" goes to the base
 * class, and toJava adds the throws clause and the semicolon.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

/** Describes a method on the local interface of an EJB */
public class LocalMethod extends BeanMethod {

    public LocalMethod(Bean enclosingBean,
                       String returnType,
                       String name,
                       Parameter[] ps,
                       String[] exceptions,
                       String modifiers,
                       String executionContextName,
                       String throwsClause,
                       Tag[] tags,
                       String cFile, String cLine, String cCol)
    {
        super(enclosingBean, returnType, name, ps, exceptions, modifiers,
              executionContextName, "Local", throwsClause, tags, cFile, cLine, cCol);
    }

    /**
     * Exceptions are joined by a comma and a space: {"A","B"} gives the base text plus " throws A,
     * B;", and with no exceptions only ";" is added.
     */
    public String toJava() {
        String retVal = super.toJava();
        String[] exs = getExceptions();
        for (int i=0; i<exs.length; i++) {
            String ex = exs[i];
            if (i > 0) 
                retVal += ", ";
            else
                retVal += " throws ";
            retVal += ex;
        }
        retVal += ";";
        return retVal;
    }

    /**
     * The text is "[Local " plus the name, the base class's toString and "]".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[Local ").append(getName())
            .append(super.toString())
            .append("]");
        return sb.toString();
    }
}
