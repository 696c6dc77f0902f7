<%@ page import="weblogic.management.console.actions.mbean.MBeanDialogAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- Page of an application: its configuration, the deployment of its components on their
     targets and its notes. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanDialogAction">
<wl:defineBean id="theBean" class="weblogic.management.configuration.ApplicationMBean"
               bean='<%= ((MBeanDialogAction) pageContext.getAttribute("action")).getMBean() %>'>
  <wl:page>
    <wl:dialog>
    <wl:dialog name="config">
      <wl:form>
        <wl:control attribute="Name" required="false"/>
        <wl:control attribute="Path"/>
      </wl:form>
    </wl:dialog>
    <wl:dialog name="deploy">
      <wl:form>
        <wl:control attribute="Components"/>
      </wl:form>
    </wl:dialog>
    <wl:dialog name="notes">
      <wl:form>
        <wl:control attribute="Notes" width="40" height="6"/>
      </wl:form>
    </wl:dialog>
    </wl:dialog>
  </wl:page>
</wl:defineBean>
</wl:action>
