package weblogic.marathon.ejb.model;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;

public class EnvironmentCMBeanTest {

  /** The owner's listeners get a newly created entry with its name already set. */
  @Test
  public void addedEntryReachesListenersNamed() throws Exception {
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(EJBModules.module()));
    module.setup();
    BaseEJBCMBean hello = module.getSessionBeans()[0];
    final List<String> names = new ArrayList<String>();
    hello.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        if (EnvironmentCMBean.ENV_ENTRY_ADDED.equals(e.getPropertyName()))
          names.add(((EnvironmentCMBean) e.getNewValue()).getEnvEntryName());
      }
    });
    new EnvironmentCMBean(hello, hello.getDescriptor(), "maxBalance", true);
    assertEquals("[maxBalance]", names.toString());
  }
}
