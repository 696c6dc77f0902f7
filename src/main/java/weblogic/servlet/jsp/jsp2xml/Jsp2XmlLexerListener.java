package weblogic.servlet.jsp.jsp2xml;

import java.util.Properties;

/**
 * Provides a way for a client to become aware of certain events  during the parsing of a JSP.
 *
 */
public interface Jsp2XmlLexerListener {
    /**
     * Each call reports one construct, in page order; finish is called once after the last one.
     */
    public void addDeclaration(String decl);
    public void addExpression(String expression);
    public void addIncludeDirective(java.util.Properties props);
    public void addKnownTag(String tagName);
    public void addPageDirective(java.util.Properties props);
    public void addScriptlet(String scriptlet);
    public void addStandardAction(String actionName, String xmlText);
    public void addTagEnd(String tagName);
    public void addTagStart(String tagName, java.util.Properties props);
    public void addTaglibDirective(java.util.Properties props);
    public void addTemplateText(String templateText);
    public void finish();

}
