<%@ page import="weblogic.management.console.actions.mbean.MBeanDialogAction" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- Page of a weblogic.xml's resource-env-description, as the resource descriptions' page: its
     reference's name and the JNDI name it maps to. --%>
<wl:action id="action" class="weblogic.management.console.actions.mbean.MBeanDialogAction">
<wl:defineBean id="theBean" class="weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean"
               bean='<%= ((MBeanDialogAction) pageContext.getAttribute("action")).getMBean() %>'>
  <wl:page>
    <wl:dialog>
    <wl:dialog name="config">
      <wl:form>
        <wl:control attribute="ResEnvRefName"/>
        <wl:control attribute="JndiName"/>
      </wl:form>
    </wl:dialog>
    </wl:dialog>
  </wl:page>
</wl:defineBean>
</wl:action>
