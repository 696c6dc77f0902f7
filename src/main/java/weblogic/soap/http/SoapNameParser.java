package weblogic.soap.http;

import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * Names in a SoapContext are URLs, taken whole (a flat name of one part).
 */
class SoapNameParser implements NameParser {
  private static final Properties FLAT = new Properties();

  static {
    FLAT.put("jndi.syntax.direction", "flat");
  }

  public Name parse(String name) throws NamingException {
    return new CompoundName(name, FLAT);
  }
}
