<%@ page import="weblogic.management.console.catalog.Catalog,
                 weblogic.management.console.helpers.Helpers,
                 weblogic.servlet.security.Utils" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The converter's first page, which its action and the page of the properties files (without
     a root, or back to a root's parent) forward to: the folder that holds the properties file to
     convert, sent to that page. --%>
<% Catalog catalog = Helpers.catalog(pageContext);
   String root = request.getParameter("root"); %>
<wl:page titleId="converter.props.title">
  <form name='controls' method='GET' action='<%= Helpers.url(pageContext).getUrl("/converter/choose_props.jsp") %>'>
    <p><%= catalog.getText("converter.root.pathhelp") %></p>
    <%= catalog.getText("converter.path.name") %>
    <input type='text' name='root' size='40' value='<%= root == null ? "" : Utils.encodeXSS(root) %>'>
    <input type='submit' value='<%= catalog.getText("notice.continue") %>'>
  </form>
</wl:page>
