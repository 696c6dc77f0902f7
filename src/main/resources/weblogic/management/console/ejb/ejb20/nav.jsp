<%@ page import="weblogic.management.descriptors.toplevel.EJBDescriptorMBean,
                 weblogic.management.descriptors.ejb20.EJBJarMBean,
                 weblogic.management.console.actions.mbean.MBeanNavAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of an EJB 2.0 ejb-jar.xml (included by /ejb/nav.jsp): its beans, its
     relations and its assembly descriptor's sets, each listed on its table page. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanNavAction">
<% EJBJarMBean jar = (EJBJarMBean) ((EJBDescriptorMBean) ((MBeanNavAction) pageContext.getAttribute("action")).getMBean()).getEJBJarMBean(); %>
<wl:defineBean class="weblogic.management.descriptors.ejb20.EJBJarMBean" bean="<%= jar %>">
<wl:smartNavNode expanded="true" labelId="EJBJar.label" url="">
<% if (jar.getEnterpriseBeans() != null) { %>
  <wl:defineBean class="weblogic.management.descriptors.ejb20.EnterpriseBeansMBean" bean="<%= jar.getEnterpriseBeans() %>">
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb20.EntityMBean"><wl:smartNavNode/></wl:defineBeanSet>
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb20.SessionMBean"><wl:smartNavNode/></wl:defineBeanSet>
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb20.MessageDrivenMBean"><wl:smartNavNode/></wl:defineBeanSet>
  </wl:defineBean>
<% }
   if (jar.getRelationships() != null) { %>
  <wl:defineBean class="weblogic.management.descriptors.ejb20.RelationshipsMBean" bean="<%= jar.getRelationships() %>">
    <wl:defineBeanSet class="weblogic.management.descriptors.ejb20.EJBRelationMBean"><wl:smartNavNode/></wl:defineBeanSet>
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
</wl:action>
