/*
 * Checks how WebLogicObjectName forms JMX names. A Domain parent adds no key, while any other
 * parent adds a Type=name key that a reparsed name uses to recover its parent. A local copy turns
 * types into Config types and adds a Location key. Special characters in a name are quoted and
 * survive a round trip.
 */
package weblogic.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.management.ObjectName;

import org.junit.Test;

/**
 * The naming rules the configuration parser, the homes and the local copies of MBeans rest on.
 */
public class WebLogicObjectNameTest {

  @Test
  public void domainParentIsNotInTheNameButOtherParentsAre() throws Exception {
    WebLogicObjectName domain = new WebLogicObjectName("mydomain", "Domain", "mydomain");
    WebLogicObjectName server = new WebLogicObjectName("myserver", "Server", "mydomain", domain);
    // A WebLogicObjectName equals a plain ObjectName with the same domain and keys.
    assertEquals(new ObjectName("mydomain:Name=myserver,Type=Server"), server);
    assertEquals("Domain", server.getParent().getType());

    WebLogicObjectName log = new WebLogicObjectName("myserver", "Log", "mydomain", server);
    assertEquals(new ObjectName("mydomain:Name=myserver,Type=Log,Server=myserver"), log);
    // a name read back from its string still knows its parent through the parent key
    WebLogicObjectName reread = new WebLogicObjectName(log.getCanonicalName());
    assertEquals(server, reread.getParent());
    // The server's name holds no parent key, so once reparsed it has no parent, even though it was
    // built with the domain as parent.
    assertNull(new WebLogicObjectName(server.getCanonicalName()).getParent());
  }

  @Test
  public void localCopyGetsConfigTypesAndLocation() throws Exception {
    WebLogicObjectName server = new WebLogicObjectName("s1", "Server", "d");
    WebLogicObjectName log = new WebLogicObjectName("s1", "Log", "d", server);
    // Given location s1, Log becomes LogConfig and the Server parent key becomes ServerConfig.
    WebLogicObjectName local = new WebLogicObjectName(log, "s1");
    assertEquals(new ObjectName("d:Name=s1,Type=LogConfig,ServerConfig=s1,Location=s1"), local);
    assertEquals("s1", local.getLocation());
    assertEquals("ServerConfig", local.getParent().getType());
  }

  @Test
  public void namesWithSpecialCharactersAreQuotedAndReadBack() throws Exception {
    WebLogicObjectName name = new WebLogicObjectName("a,b=c", "Application", "d", "srv:1");
    assertEquals("a,b=c", name.getName());
    assertEquals("srv:1", name.getLocation());
    // Comma, equals and colon are special in ObjectName values, so the name is written quoted.
    assertTrue(name.getCanonicalName().indexOf('"') >= 0);
    assertEquals(name, new WebLogicObjectName(name.getCanonicalName()));
  }
}
