<%@ page import="weblogic.management.console.actions.mbean.MBeanDialogAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- Page of a realm, to edit or to create: its name and settings; its providers, adjudicator and
     user lockout manager, held by object name, have pages of their own. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanDialogAction">
<% MBeanDialogAction dialogAction = (MBeanDialogAction) pageContext.getAttribute("action"); %>
<wl:defineBean id="theBean" class="<%= dialogAction.getMBeanClass() %>" bean="<%= dialogAction.getMBean() %>">
  <wl:page>
    <wl:dialog>
    <wl:dialog name="config">
      <wl:form>
        <wl:control attribute="Name"/>
        <wl:control attribute="DefaultRealm"/>
        <wl:control attribute="DeployRoleIgnored"/>
        <wl:control attribute="DeployPolicyIgnored"/>
        <wl:control attribute="DeployCredentialMappingIgnored"/>
        <wl:control attribute="FullyDelegateAuthorization"/>
        <wl:control attribute="UseDeprecatedWebResource"/>
      </wl:form>
    </wl:dialog>
    </wl:dialog>
  </wl:page>
</wl:defineBean>
</wl:action>
