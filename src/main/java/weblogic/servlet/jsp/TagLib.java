package weblogic.servlet.jsp;

import java.util.Properties;

/** A tag library as the JSP compiler uses it: it gives the page code of each use of its tags. */
public interface TagLib {
   boolean isBodyTag(String tagName) throws JspExtensionException;

   String processTag(String tagName, Properties props, JspContext jc) throws JspExtensionException;

   String processEmptyBodyTag(String tagName, Properties props, JspContext jc) throws JspExtensionException;

   String processStartTag(String tagName, Properties props, JspContext jc, boolean hasBody) throws JspExtensionException;

   String processEndTag(String tagName, Properties props, JspContext jc) throws JspExtensionException;

   String getVarDeclarations();
}
