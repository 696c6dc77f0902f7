<%@ page import="weblogic.management.descriptors.toplevel.EJBDescriptorMBean,
                 weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean,
                 weblogic.management.console.actions.mbean.MBeanNavAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of the CMP 2.0 RDBMS descriptors (included by /ejb/nav.jsp): each jar's sets,
     listed on their table pages. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanNavAction">
<% WeblogicRDBMSJarMBean[] jars = ((EJBDescriptorMBean) ((MBeanNavAction) pageContext.getAttribute("action")).getMBean()).getWeblogicRDBMSJar20MBeans();
   for (int i = 0; jars != null && i < jars.length; i++) { %>
<wl:defineBean class="weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean" bean="<%= jars[i] %>">
  <wl:smartNavNode expanded="true" labelId="WeblogicRDBMSJar.label">
    <wl:defineBeanSet class="weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean"><wl:smartNavNode/></wl:defineBeanSet>
    <wl:defineBeanSet class="weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean"><wl:smartNavNode/></wl:defineBeanSet>
  </wl:smartNavNode>
</wl:defineBean>
<% } %>
</wl:action>
