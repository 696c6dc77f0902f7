package weblogic.marathon.ejb.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;

public class ResourceRefCMBeanTest {

  /**
   * A resource reference whose name the user clears and then types anew is renamed in place: the
   * bean keeps one reference, under the new name, with its JNDI name.
   */
  @Test
  public void clearedThenRenamedRefKeepsItsEntry() throws Exception {
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(EJBModules.module()));
    module.setup();
    BaseEJBCMBean hello = module.getSessionBeans()[0];
    ResourceRefCMBean ref = new ResourceRefCMBean(hello);
    ref.setResRefName("jdbc/A");
    ref.setJNDIName("bankPool");
    ref.setResRefName("");
    ref.setResRefName("jdbc/B");

    ResourceRefCMBean[] refs = hello.getResourceRefs();
    assertEquals(1, refs.length);
    assertEquals("jdbc/B", refs[0].getResRefName());
    assertEquals("bankPool", refs[0].getJNDIName());
  }
}
