<%@ page import="weblogic.management.descriptors.WebDescriptorMBean,
                 weblogic.management.console.actions.mbean.MBeanNavAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of a web application's web.xml (included by /war/nav.jsp): its sets of
     elements, each listed on its table page. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanNavAction">
<% WebDescriptorMBean web = (WebDescriptorMBean) ((MBeanNavAction) pageContext.getAttribute("action")).getMBean();
   if (web.getWebAppDescriptor() != null) { %>
<wl:defineBean class="weblogic.management.descriptors.webapp.WebAppDescriptorMBean" bean="<%= web.getWebAppDescriptor() %>">
<wl:smartNavNode expanded="true" labelId="WebAppDescriptor.label" url="">
<% String[] sets = { "ServletMBean", "ServletMappingMBean", "FilterMBean", "FilterMappingMBean", "ListenerMBean",
                     "ParameterMBean", "ErrorPageMBean", "MimeMappingMBean", "TagLibMBean",
                     "SecurityConstraintMBean", "SecurityRoleMBean", "EnvEntryMBean", "EjbRefMBean",
                     "ResourceRefMBean", "ResourceEnvRefMBean" };
   for (int i = 0; i < sets.length; i++) { %>
  <wl:defineBeanSet class='<%= "weblogic.management.descriptors.webapp." + sets[i] %>'>
    <wl:smartNavNode/>
  </wl:defineBeanSet>
<% } %>
</wl:smartNavNode>
</wl:defineBean>
<% } %>
</wl:action>
