package weblogic.servlet.jsp;

import java.util.Properties;

/**
 * A tag the JSP compiler hands to its own code generator: for an empty tag, the start and the end
 * of a tag with a body, it gives the page code that stands for it.
 */
public interface JspExtension {
   void setJspContext(JspContext jspc);

   String processTag(String tag, Properties props) throws JspExtensionException;

   String processStartTag(String tag, Properties props) throws JspExtensionException;

   String processEndTag(String tag, Properties props) throws JspExtensionException;
}
