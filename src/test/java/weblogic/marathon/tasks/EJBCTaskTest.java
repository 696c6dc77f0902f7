package weblogic.marathon.tasks;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.ui.progress.ProgressEvent;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.tools.ui.progress.ProgressProducer;

public class EJBCTaskTest {

  /**
   * Validating an EJB module from the editor: the task runs ejbc on the module's file system,
   * which checks the beans and writes the output jar with the module's classes and descriptors.
   */
  @Test
  public void validatesModuleAndWritesOutputJar() throws Exception {
    File dir = EJBModules.module();
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(dir));
    module.setup();
    final List messages = new ArrayList();
    ProgressListener pl = new ProgressListener() {
      public void setProgressProducer(ProgressProducer p) {}
      public void update(String message) { messages.add(message); }
      public void update(String message, int type) { messages.add(message); }
      public void updateProgress(ProgressEvent e) {}
    };
    File out = new File(dir.getParentFile(), dir.getName() + "-out.jar");

    new EJBCTask(module, pl, out.getPath()).runBackground();

    assertTrue(messages.toString(), String.valueOf(messages.get(messages.size() - 1)).contains("successfully"));
    JarFile jar = new JarFile(out);
    assertNotNull(jar.getEntry("hello/HelloBean.class"));
    assertNotNull(jar.getEntry("bank/AccountBean.class"));
    assertNotNull(jar.getEntry("META-INF/ejb-jar.xml"));
    jar.close();
  }
}
