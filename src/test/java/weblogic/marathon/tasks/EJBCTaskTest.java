package weblogic.marathon.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.jar.JarFile;

import org.junit.Test;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.ejbc20;
import weblogic.marathon.EJBModules;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.ui.progress.ProgressEvent;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.tools.ui.progress.ProgressProducer;
import weblogic.utils.jars.VirtualJarFile;

public class EJBCTaskTest {

  /**
   * Validating an EJB module from the editor: the task runs ejbc on the module's file system,
   * which checks the beans, generates and compiles the CMP 2.0 bean's persistence class with the
   * compiler given, and writes the output jar with it and the module's classes and descriptors.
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

    EJBCTask task = new EJBCTask(module, pl, out.getPath());
    task.setCompilerOption("javac");
    task.runBackground();

    assertTrue(messages.toString(), String.valueOf(messages.get(messages.size() - 1)).contains("successfully"));
    JarFile jar = new JarFile(out);
    assertNotNull(jar.getEntry("hello/HelloBean.class"));
    assertNotNull(jar.getEntry("bank/AccountBean.class"));
    assertNotNull(jar.getEntry("bank/AccountBean__WebLogic_CMP_RDBMS.class"));
    assertNotNull(jar.getEntry("META-INF/ejb-jar.xml"));
    jar.close();
  }

  /** A deployment error with nothing inside it is listed itself, so its message is shown. */
  @Test
  public void listsADeploymentErrorWithoutCause() throws Exception {
    ErrorCollectionException errors = new ErrorCollectionException();
    WLDeploymentException error = new WLDeploymentException("the bean has no home interface");
    errors.add(error);
    Method nested = EJBCTask.class.getDeclaredMethod("getNestedExceptions",
        new Class[] {ErrorCollectionException.class});
    nested.setAccessible(true);
    Collection listed = (Collection) nested.invoke(new EJBCTask(null, null), new Object[] {errors});
    assertEquals("[" + error + "]", listed.toString());
  }

  /** A bean whose CMP descriptor maps a field it does not have: the generator refuses it. */
  @Test
  public void failsOnABeanTheGeneratorRefuses() throws Exception {
    File dir = EJBModules.module();
    EJBModules.write(new File(dir, "META-INF/weblogic-cmp-rdbms-jar.xml"),
        EJBModules.CMP_JAR.replace("<cmp-field>balance</cmp-field>", "<cmp-field>amount</cmp-field>"));
    File out = new File(dir.getParentFile(), dir.getName() + "-out.jar");
    ejbc20 ejbc = new ejbc20(EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(dir)), null,
        new String[] {dir.getPath() + "-tmp", out.getPath(), "-noexit"});
    ejbc.setJarFile(new VirtualJarFile(dir));
    try {
      ejbc.run();
      fail("compiled a bean that the generator refuses");
    } catch (ErrorCollectionException e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("CodeGenerationException") >= 0);
    }
    assertTrue(!out.exists());
  }
}
