<%@ page import="java.util.Collection,
                 java.util.Iterator,
                 javax.management.DynamicMBean,
                 weblogic.management.WebLogicMBean,
                 weblogic.management.configuration.DomainMBean,
                 weblogic.management.configuration.ServerMBean,
                 weblogic.management.console.actions.common.HomeAction,
                 weblogic.management.console.actions.jndi.JndiFramesetAction,
                 weblogic.management.console.actions.log.ViewLogAction,
                 weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction,
                 weblogic.management.console.actions.mbean.MBeanNavAction,
                 weblogic.management.console.actions.security.ListGroupsAction,
                 weblogic.management.console.actions.security.ListUsersAction,
                 weblogic.management.console.utils.MBeans" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of the domain: the screen groups of its home page, each server's
     JNDI tree and log, the descriptor screens of each component, each realm's users and groups,
     and the domain log. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanNavAction">
<% DomainMBean domain = (DomainMBean) ((MBeanNavAction) pageContext.getAttribute("action")).getMBean(); %>
<wl:defineBean class="weblogic.management.configuration.DomainMBean" bean="<%= domain %>">
<wl:smartNavNode expanded="true" label="<%= domain.getName() %>" action="<%= new HomeAction(domain) %>">
  <wl:defineBeanSet id="servers" class="weblogic.management.configuration.ServerMBean">
  <wl:smartNavNode expanded="true">
<% for (Iterator i = ((Collection) pageContext.getAttribute("servers")).iterator(); i.hasNext(); ) {
     ServerMBean server = (ServerMBean) i.next(); %>
    <wl:smartNavNode label="<%= server.getName() %>" url="">
      <wl:smartNavNode labelId="jndi.title" action="<%= new JndiFramesetAction(server) %>"/>
      <wl:smartNavNode labelId="logviewer.title" action="<%= new ViewLogAction(server) %>"/>
    </wl:smartNavNode>
<% } %>
  </wl:smartNavNode>
  </wl:defineBeanSet>
<% String[] groups = { "ClusterMBean", "MachineMBean", "JDBCConnectionPoolMBean", "JMSServerMBean",
                       "JMSStoreMBean", "ApplicationMBean" };
   for (int g = 0; g < groups.length; g++) { %>
  <wl:defineBeanSet class='<%= "weblogic.management.configuration." + groups[g] %>'>
    <wl:smartNavNode/>
  </wl:defineBeanSet>
<% }
   String[] components = { "EJBComponentMBean", "WebAppComponentMBean", "ConnectorComponentMBean" };
   for (int g = 0; g < components.length; g++) { %>
  <wl:defineBeanSet id="components" class='<%= "weblogic.management.configuration." + components[g] %>'>
  <wl:smartNavNode>
<% Collection beans = (Collection) pageContext.getAttribute("components");
   pageContext.removeAttribute("components");
   for (Iterator i = beans == null ? null : beans.iterator(); i != null && i.hasNext(); ) {
     WebLogicMBean component = (WebLogicMBean) i.next(); %>
    <wl:smartNavNode label="<%= component.getName() %>" target="_top"
                     action="<%= new MBeanDescriptorFramesetAction(component) %>"/>
<% } %>
  </wl:smartNavNode>
  </wl:defineBeanSet>
<% } %>
  <wl:defineBeanSet id="realms" class="weblogic.management.security.RealmMBean">
  <wl:smartNavNode>
<% Collection realms = (Collection) pageContext.getAttribute("realms");
   for (Iterator i = realms == null ? null : realms.iterator(); i != null && i.hasNext(); ) {
     DynamicMBean realm = (DynamicMBean) i.next(); %>
    <wl:smartNavNode label="<%= MBeans.getDisplayName(realm) %>" url="">
      <wl:smartNavNode labelId="usertable.title" action="<%= new ListUsersAction(realm) %>"/>
      <wl:smartNavNode labelId="grouptable.title" action="<%= new ListGroupsAction(realm) %>"/>
    </wl:smartNavNode>
<% } %>
  </wl:smartNavNode>
  </wl:defineBeanSet>
  <wl:smartNavNode labelId="logviewer.title" action="<%= new ViewLogAction(domain) %>"/>
</wl:smartNavNode>
</wl:defineBean>
</wl:action>
