<%@ page import="weblogic.management.descriptors.toplevel.EJBDescriptorMBean,
                 weblogic.management.descriptors.ejb11.EJBJarMBean,
                 weblogic.management.console.actions.mbean.MBeanNavAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of an EJB 1.1 ejb-jar.xml (included by /ejb/nav.jsp): its beans and its
     assembly descriptor's sets, each listed on its table page. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanNavAction">
<% EJBJarMBean jar = ((EJBDescriptorMBean) ((MBeanNavAction) pageContext.getAttribute("action")).getMBean()).getEJBJarMBean();
   if (jar != null) { %>
<wl:defineBean class="weblogic.management.descriptors.ejb11.EJBJarMBean" bean="<%= jar %>">
<wl:smartNavNode expanded="true" labelId="EJBJar.label" url="">
<% if (jar.getEnterpriseBeans() != null) { %>
  <wl:defineBean class="weblogic.management.descriptors.ejb11.EnterpriseBeansMBean" bean="<%= jar.getEnterpriseBeans() %>">
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb11.EntityMBean"><wl:smartNavNode/></wl:defineBeanSet>
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb11.SessionMBean"><wl:smartNavNode/></wl:defineBeanSet>
  </wl:defineBean>
<% }
   if (jar.getAssemblyDescriptor() != null) { %>
  <wl:defineBean class="weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean" bean="<%= jar.getAssemblyDescriptor() %>">
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb11.SecurityRoleMBean"><wl:smartNavNode/></wl:defineBeanSet>
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb11.MethodPermissionMBean"><wl:smartNavNode/></wl:defineBeanSet>
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb11.ContainerTransactionMBean"><wl:smartNavNode/></wl:defineBeanSet>
  </wl:defineBean>
<% } %>
</wl:smartNavNode>
</wl:defineBean>
<% } %>
</wl:action>
