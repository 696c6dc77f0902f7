/*
 * Holds one local finder method of an entity bean together with its EJB QL and WebLogic EJB QL
 * queries, and marks it as a method of the LocalHome interface. LocalHomeGenerator prints toJava
 * for each finder and adds the closing semicolon itself.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

/** Describes a single finder method on an entity bean. */
public class LocalFinderMethod extends BeanMethod {
    private EJBQL m_ejbql;
    private WeblogicEJBQL m_weblogicEJBQL;


    /** Creates a LocalFinderMethod. */
    public LocalFinderMethod(Bean enclosingBean,
                             String returnType,
                             String name,
                             Parameter[] ps,
                             String[] exceptions,
                             EJBQL ejbql,
                             WeblogicEJBQL weblogicEJBQL,
                             String modifiers,
                             String executionContextName,
                             String throwsClause,
                             Tag[] tags,
                             String cFile, String cLine, String cCol) {
        super(enclosingBean, returnType, name, ps, exceptions, modifiers,
              executionContextName, throwsClause, tags, cFile, cLine, cCol);
        this.setMethodIntf("LocalHome");
        this.m_ejbql = ejbql;
        this.m_weblogicEJBQL = weblogicEJBQL;
    }

    /**
     * Only super(m) copies state, so on the copy getEJBQL and getWeblogicEJBQL return null.
     */
    public LocalFinderMethod(LocalFinderMethod m) {
        super(m);
    }


    public EJBQL getEJBQL() { return m_ejbql; }
    public WeblogicEJBQL getWeblogicEJBQL() { return m_weblogicEJBQL; }


    /**
     * The clause follows the base text after four spaces with no semicolon, so the caller has to
     * end the declaration.
     */
    public String toJava() {
	String retVal=super.toJava();
	retVal = retVal + "    throws FinderException";
	return retVal;
    }

    /**
     * A missing query prints as null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[Finder ").append(getName())
            .append(super.toString())
            .append(" EJB QL:").append(this.m_ejbql)
            .append(" WL EJB QL:").append(this.m_weblogicEJBQL)
            .append("]");
        return sb.toString();
    }
}
