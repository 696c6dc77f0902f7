package weblogic.management.console.extensibility;

import javax.management.ObjectName;

/**
 * An extension offering its own dialogs for security providers and the users, groups, roles and
 * policies that they keep. Each method returns the path of the dialog (relative to the
 * extension's web application, or an absolute URL), or null when the extension does not handle
 * the item.
 */
public interface SecurityExtension {

  public String getExtensionForProvider(ObjectName realm, String providerType, ObjectName provider);

  public String getExtensionForUser(ObjectName realm, ObjectName provider, String user);

  public String getExtensionForGroup(ObjectName realm, ObjectName provider, String group);

  public String getExtensionForRole(ObjectName realm, ObjectName provider, String resource, String role);

  public String getExtensionForPolicy(ObjectName realm, ObjectName provider, String resource);
}
