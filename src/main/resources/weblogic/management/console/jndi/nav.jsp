<%@ page import="javax.naming.Binding,
                 javax.naming.Context,
                 javax.naming.NamingEnumeration,
                 javax.servlet.jsp.PageContext,
                 weblogic.management.configuration.ServerMBean,
                 weblogic.management.console.actions.jndi.JndiNavAction,
                 weblogic.management.console.actions.jndi.ViewJndiBindingAction,
                 weblogic.management.console.actions.jndi.ViewJndiContextAction,
                 weblogic.management.console.tags.nav.NavNodeTag" %>
<%@ taglib uri="/WEB-INF/console.tld" prefix="wl" %>
<%-- The navigation tree of a server's JNDI tree: each context, opening the list of its bindings,
     holds the contexts and objects bound in it; an object opens its binding's page. --%>
<%! private static void node(PageContext page, ServerMBean server, Context context, String name,
                             String label) throws Exception {
      NavNodeTag tag = new NavNodeTag();
      tag.setPageContext(page);
      tag.setLabel(label);
      tag.setAction(new ViewJndiContextAction(server, name));
      tag.setExpanded(name == null);
      tag.doStartTag();
      for (NamingEnumeration e = context.listBindings(""); e.hasMore(); ) {
        Binding b = (Binding) e.next();
        String path = name == null ? b.getName() : name + "." + b.getName();
        if (b.getObject() instanceof Context) {
          node(page, server, (Context) b.getObject(), path, b.getName());
        } else {
          NavNodeTag leaf = new NavNodeTag();
          leaf.setPageContext(page);
          leaf.setLabel(b.getName());
          leaf.setAction(new ViewJndiBindingAction(server, name, b.getName()));
          leaf.doStartTag();
          leaf.doEndTag();
          leaf.release();
        }
      }
      tag.doEndTag();
      tag.release();
    } %>
<wl:action id="action" class="weblogic.management.console.actions.jndi.JndiNavAction">
<% JndiNavAction nav = (JndiNavAction) pageContext.getAttribute("action");
   node(pageContext, nav.getServer(), nav.getNamingContext(), nav.getContext(), nav.getServer().getName()); %>
</wl:action>
