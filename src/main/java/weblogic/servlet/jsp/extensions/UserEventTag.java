/*
 * Handles a JSP extension tag that may only be used empty. The start and end callbacks both reject
 * it with a JspExtensionException. The empty-tag callback emits an HTML comment that holds the
 * tag's attributes in Properties.toString form, so {a=1} yields <!-- User Event: {a=1} -->.
 */
package weblogic.servlet.jsp.extensions;

import java.util.Properties;

import weblogic.servlet.jsp.JspContext;
import weblogic.servlet.jsp.JspExtension;
import weblogic.servlet.jsp.JspExtensionException;
import weblogic.utils.compiler.CodeGenerator;

public final class UserEventTag
        extends CodeGenerator
        implements JspExtension {
    protected JspContext jspc;

    public String processEndTag(String tag, Properties props)
            throws JspExtensionException {
        throw new JspExtensionException(tag + " cannot have a body");
    }

    public String processStartTag(String tag, Properties props)
            throws JspExtensionException {
        throw new JspExtensionException(tag + " cannot have a body");
    }

    public String processTag(String tag, Properties props)
            throws JspExtensionException {
        final StringBuffer buf = new StringBuffer();

        buf.append("<!-- User Event: ").append(props).append(" -->");

        return buf.toString();
    }

    public void setJspContext(JspContext jspc) {
        this.jspc = jspc;
    }
}
