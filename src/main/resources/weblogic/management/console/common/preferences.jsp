<%@ page import="weblogic.management.console.actions.common.PreferencesAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The signed-in user's preferences, which the form sends to the action's submit action. --%>
<wl:action id="action" class="weblogic.management.console.actions.common.PreferencesAction">
<% PreferencesAction prefsAction = (PreferencesAction) pageContext.getAttribute("action"); %>
<wl:defineBean class="weblogic.management.console.helpers.Preferences" bean="<%= prefsAction.getPreferences() %>">
  <wl:page>
    <wl:dialog>
    <wl:dialog name="general">
      <wl:form submitAction="<%= prefsAction.getFormSubmitAction() %>">
        <wl:control attribute="Language"/>
        <wl:control attribute="AutoRefreshSeconds"/>
        <wl:control attribute="GraphPollMillis"/>
        <wl:control attribute="StickyTabsEnabled"/>
        <wl:control attribute="NavtreeEnabled"/>
        <wl:control attribute="ConfigurationPersistenceEnabled"/>
      </wl:form>
    </wl:dialog>
    </wl:dialog>
  </wl:page>
</wl:defineBean>
</wl:action>
