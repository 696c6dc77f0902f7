package weblogic.marathon.ejb.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;

public class EJBRefCMBeanTest {

  /**
   * A bean's EJB reference whose name the user clears and then types anew is renamed in place:
   * the bean keeps one reference, under the new name, with its link and JNDI name.
   */
  @Test
  public void clearedThenRenamedRefKeepsItsEntry() throws Exception {
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(EJBModules.module()));
    module.setup();
    BaseEJBCMBean hello = module.getSessionBeans()[0];
    EJBRefCMBean ref = new EJBRefCMBean(hello);
    ref.setEJBRefName("ejb/Account");
    ref.setEJBLink("AccountBean");
    ref.setJNDIName("account");
    ref.setEJBRefName("");
    ref.setEJBRefName("ejb/Bank");

    EJBRefCMBean[] refs = hello.getEJBRefs();
    assertEquals(1, refs.length);
    assertEquals("ejb/Bank", refs[0].getEJBRefName());
    assertEquals("AccountBean", refs[0].getEJBLink());
    assertEquals("account", refs[0].getJNDIName());
  }
}
