/*
 * Handles a JSP extension tag that must have a body, and rejects its empty form. The start and end
 * callbacks each generate text from the "query.j" template. The start callback first records the
 * record, pool, sql, first and last attributes in fields, which the no-argument accessors return.
 * The end callback reads no attributes, and the fields keep their values between calls, so they
 * reflect the most recent start tag. Either callback wraps any failure, including errors, in a
 * JspExtensionException that carries only the cause's toString text.
 */
package weblogic.servlet.jsp.extensions.db;

import java.util.Hashtable;
import java.util.Properties;

import weblogic.servlet.jsp.JspContext;
import weblogic.servlet.jsp.JspExtension;
import weblogic.servlet.jsp.JspExtensionException;
import weblogic.utils.compiler.CodeGenerator;

public final class QueryTag
        extends CodeGenerator
        implements JspExtension {

    protected JspContext jspc;

    public String first() {
        return first;
    }

    public String last() {
        return last;
    }

    public String name() {
        return name;
    }

    public String poolname() {
        return poolname;
    }

    public String processEndTag(String tag, Properties props)
            throws JspExtensionException {
        try {
            final Hashtable props2 = new Hashtable();

            // processTemplate fills the table from query.j, and the "end-query" entry is then
            // passed to parse to produce the returned text.
            processTemplate(props2, "query.j");

            String tt = (String) props2.get("end-query");

            return parse(tt);
        } catch (Throwable ex) {
            throw new JspExtensionException(ex.toString());
        }
    }

    public String processStartTag(String tag, Properties props)
            throws JspExtensionException {
        try {
            // An absent attribute leaves its field null, since getProperty returns null for a
            // missing key.
            name = props.getProperty("record");
            poolname = props.getProperty("pool");
            sql = props.getProperty("sql");
            first = props.getProperty("first");
            last = props.getProperty("last");

            final Hashtable props2 = new Hashtable();

            processTemplate(props2, "query.j");

            String tt = (String) props2.get("start-query");

            return parse(tt);
        } catch (Throwable ex) {
            throw new JspExtensionException(ex.toString());
        }
    }

    public String processTag(String tag, Properties props)
            throws JspExtensionException {
        throw new JspExtensionException(tag + " cannot be empty");
    }

    public void setJspContext(JspContext jspc) {
        this.jspc = jspc;
    }

    public String sql() {
        return sql;
    }

    private String poolname;
    private String sql;
    public String name;
    public String first;
    public String last;
}
