/*
 * Checks that descriptor element interfaces have MBean infos the management helper finds, that
 * those infos are not persistent, and that a query element's IncludeUpdates attribute is a boolean
 * that appears in toXML only once it is set.
 */
package weblogic.management.descriptors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.management.MBeanAttributeInfo;

import org.junit.Test;

import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBeanImpl;
import weblogic.management.descriptors.webservice.old.RPCServiceMBean;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;

/**
 * The descriptor elements are MBeans by the .mbi infos that the build's MBeanSourceParser step
 * writes for weblogic/management/descriptors/**: the info that an element answers when it is
 * registered, which keeps it out of config.xml.
 */
public class DescriptorMBeanInfoTest {

  @Test
  public void elementAnswersItsInfoAndIsNotPersisted() throws Exception {
    ExtendedInfo info = Helper.getMBeanInfo(WeblogicQueryMBean.class);
    assertNotNull(info);
    assertFalse(info.isPersistent());
    // isIs marks an attribute read through an is-getter, here isIncludeUpdates rather than
    // getIncludeUpdates.
    MBeanAttributeInfo updates = Helper.getReadAttribute("IncludeUpdates", info);
    assertNotNull(updates);
    assertTrue(updates.isIs());
    assertTrue(Helper.getReadAttribute("Name", info).isReadable());

    WeblogicQueryMBeanImpl query = new WeblogicQueryMBeanImpl();
    // The default false is not written; the tag appears in the XML only after the setter turns it
    // on.
    assertFalse(query.isIncludeUpdates());
    assertTrue(query.toXML(0).indexOf("include-updates") < 0);
    query.setIncludeUpdates(true);
    assertTrue(query.isIncludeUpdates());
    assertTrue(query.toXML(0).indexOf("<include-updates>true</include-updates>") > 0);
  }

  @Test
  public void oldWebServiceHasItsOwnSuperInterfacesAttributes() throws Exception {
    // The lookup uses RPCServiceMBean's own info, so that info must carry JNDIName for the
    // attribute to be found.
    ExtendedInfo info = Helper.getMBeanInfo(RPCServiceMBean.class);
    assertFalse(info.isPersistent());
    assertNotNull(Helper.getReadAttribute("JNDIName", info));
  }
}
