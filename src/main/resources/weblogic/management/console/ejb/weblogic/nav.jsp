<%@ page import="weblogic.management.descriptors.toplevel.EJBDescriptorMBean,
                 weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean,
                 weblogic.management.console.actions.mbean.MBeanNavAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of a weblogic-ejb-jar.xml (included by /ejb/nav.jsp): its sets, each
     listed on its table page. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanNavAction">
<% WeblogicEJBJarMBean jar = ((EJBDescriptorMBean) ((MBeanNavAction) pageContext.getAttribute("action")).getMBean()).getWeblogicEJBJarMBean();
   if (jar != null) { %>
<wl:defineBean class="weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean" bean="<%= jar %>">
<wl:smartNavNode expanded="true" labelId="WeblogicEJBJar.label">
  <wl:defineBeanSet class="weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean"><wl:smartNavNode/></wl:defineBeanSet>
  <wl:defineBeanSet class="weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean"><wl:smartNavNode/></wl:defineBeanSet>
  <wl:defineBeanSet class="weblogic.management.descriptors.weblogic.TransactionIsolationMBean"><wl:smartNavNode/></wl:defineBeanSet>
</wl:smartNavNode>
</wl:defineBean>
<% } %>
</wl:action>
