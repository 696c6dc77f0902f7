package weblogic.management.console.info;

import javax.servlet.jsp.PageContext;

import weblogic.management.console.tags.security.LWTableData;

/**
 * Adapter for the light-weight rows (users, groups, roles...) that the security pages list from
 * the realm's providers: they are named by their Name.
 */
public class SecurityMBeanAdapter extends AdapterImpl {

  public SecurityMBeanAdapter() {
    super("SecurityMBeanAdapter", "weblogic.management.console.tags.security.LWTableData");
  }

  public Adapter getAdapterFor(Object object) {
    return object instanceof LWTableData ? this : null;
  }

  public String getDisplayName(Object object, PageContext pageContext) {
    return object instanceof LWTableData ? ((LWTableData) object).getName() : null;
  }
}
