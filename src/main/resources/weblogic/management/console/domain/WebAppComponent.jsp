<%@ page import="weblogic.management.console.actions.mbean.MBeanDialogAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- Page of a web application component: its configuration, its deployment on its targets
     and its notes. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanDialogAction">
<wl:defineBean id="theBean" class="weblogic.management.configuration.WebAppComponentMBean"
               bean='<%= ((MBeanDialogAction) pageContext.getAttribute("action")).getMBean() %>'>
  <wl:page>
    <wl:dialog>
    <wl:dialog name="config">
      <wl:form>
        <wl:control attribute="Name" required="false"/>
        <wl:control attribute="URI"/>
      </wl:form>
    </wl:dialog>
    <wl:dialog name="deploy">
      <wl:form>
        <wl:control attribute="Targets"/>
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
