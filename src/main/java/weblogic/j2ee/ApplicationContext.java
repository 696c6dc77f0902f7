/*
 * Declares how an application's named elements are read as streams, plus its name and realm name.
 */
package weblogic.j2ee;

import java.io.IOException;
import java.io.InputStream;

public interface ApplicationContext
{

  public InputStream getElement(String name)
    throws IOException;

  public String getApplicationName();

  public String getApplicationSecurityRealmName();
}
