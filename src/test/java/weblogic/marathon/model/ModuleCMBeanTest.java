package weblogic.marathon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.Test;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.marathon.EJBModules;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.CacheCMBean;
import weblogic.marathon.fs.FS;

public class ModuleCMBeanTest {

  /**
   * What ModuleCMBean's main does for an EJB module: set it up from its descriptors and print
   * each one of getXMLMap() as XML, with the values read from the files.
   */
  @Test
  public void ejbModuleDescriptorsPrintAsXML() throws Exception {
    File dir = EJBModules.module();
    ModuleCMBean mod = new EJBJarCMBean(FS.mount(dir));
    mod.setup();

    Map xml = mod.getXMLMap();
    assertEquals(3, xml.size());
    String std = ((XMLElementMBean) xml.get("ejb-jar.xml")).toXML(0);
    assertTrue(std, std.matches("(?s).*<ejb-jar>.*<ejb-name>HelloBean</ejb-name>.*<session-type>Stateless</session-type>.*"));
    assertTrue(std, std.matches("(?s).*<ejb-jar>.*<ejb-name>AccountBean</ejb-name>.*<primkey-field>id</primkey-field>.*"));
    String wl = ((XMLElementMBean) xml.get("weblogic-ejb-jar.xml")).toXML(0);
    assertTrue(wl, wl.contains("<jndi-name>hello</jndi-name>"));
    assertTrue(wl, wl.contains("<local-jndi-name>account</local-jndi-name>"));
    String cmp = null;
    for (java.util.Iterator i = xml.keySet().iterator(); i.hasNext();) {
      String k = (String) i.next();
      if (k.indexOf("rdbms") != -1)
        cmp = ((XMLElementMBean) xml.get(k)).toXML(0);
    }
    assertTrue(String.valueOf(cmp), cmp != null && cmp.contains("<dbms-column>ACCT_ID</dbms-column>"));
  }

  /** A set-up EJB module given its descriptor again holds one model per bean, not two. */
  @Test
  public void descriptorSetAgainKeepsOneModelPerBean() throws Exception {
    EJBJarCMBean mod = new EJBJarCMBean(FS.mount(EJBModules.module()));
    mod.setup();
    int beans = mod.getBeans().length;
    mod.setDescriptor(mod.getDescriptor());
    assertEquals(beans, mod.getBeans().length);
  }

  /** A jar of session beans only has no CMP descriptor to read: it sets up from the other two. */
  @Test
  public void moduleWithoutCMPBeansSetsUp() throws Exception {
    File dir = EJBModules.classes();
    EJBModules.write(new File(dir, "META-INF/ejb-jar.xml"), EJBModules.EJB_JAR.replaceAll("<entity>.*</entity>", ""));
    EJBModules.write(new File(dir, "META-INF/weblogic-ejb-jar.xml"),
                     EJBModules.WL_EJB_JAR.replaceAll("<weblogic-enterprise-bean><ejb-name>AccountBean.*</weblogic-enterprise-bean>", ""));
    ModuleCMBean mod = new EJBJarCMBean(FS.mount(dir));
    mod.setup();

    Map xml = mod.getXMLMap();
    assertEquals(xml.keySet().toString(), 2, xml.size());
    assertTrue(((XMLElementMBean) xml.get("weblogic-ejb-jar.xml")).toXML(0).contains("<jndi-name>hello</jndi-name>"));
  }

  /** The default transaction attribute of a bean in a jar without an assembly descriptor is set. */
  @Test
  public void defaultTransactionAttributeIsSetOnAFreshJar() throws Exception {
    EJBJarCMBean mod = new EJBJarCMBean(FS.mount(EJBModules.module()));
    mod.setup();
    BaseEJBCMBean hello = mod.getSessionBeans()[0];
    hello.setDefaultTransactionAttribute("Required");
    assertEquals("Required", hello.getDefaultTransactionAttribute());
  }

  /**
   * An entity's cache switched to a cache-ref and back, twice: it starts without an entity-cache,
   * and the concurrency strategy set before the second switch is back in the entity cache.
   */
  @Test
  public void entityCacheSurvivesSwitchingToCacheRefAndBack() throws Exception {
    EJBJarCMBean mod = new EJBJarCMBean(FS.mount(EJBModules.module()));
    mod.setup();
    CacheCMBean cache = mod.getEntityBeans()[0].getCache();
    cache.setCacheRef(true);
    cache.setCacheRef(false);
    cache.setConcurrencyStrategy("ReadOnly");
    cache.setCacheRef(true);
    cache.setCacheRef(false);
    assertEquals("ReadOnly", cache.getConcurrencyStrategy());
  }
}
