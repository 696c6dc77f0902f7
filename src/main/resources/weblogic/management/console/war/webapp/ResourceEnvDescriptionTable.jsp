<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The list of a weblogic.xml's resource-env-descriptions that the list action found, with the
     link to create one. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.ListMBeansAction">
<wl:defineBeanSet class="weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean">
  <wl:page>
    <wl:headerLinks><wl:createLink/></wl:headerLinks>
    <wl:table>
      <wl:column attribute="JndiName"/>
      <wl:column attribute="ResEnvRefName"/>
    </wl:table>
  </wl:page>
</wl:defineBeanSet>
</wl:action>
