package weblogic.utils.lang;

import java.io.File;
import java.lang.reflect.Method;

/**
 * What jspc does with the Java files it generated once they are compiled: hands them to the
 * post processor named by -Dweblogic.jspc.postProcessor (a class with a public
 * process(String[]) method), and deletes them unless they are to be kept.
 */
public final class JspPostProcessor {

  public static final String POST_PROCESSOR_PROPERTY = "weblogic.jspc.postProcessor";

  private JspPostProcessor() {}

  /** Hands the generated files to the configured post processor, if one is configured. */
  public static void callPostProcessor(String[] files) throws Exception {
    String name = System.getProperty(POST_PROCESSOR_PROPERTY);
    if (name == null || name.length() == 0) return;
    Class c = Class.forName(name, true, Thread.currentThread().getContextClassLoader());
    Method m = c.getMethod("process", new Class[] {String[].class});
    Object target = java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null
      : c.getDeclaredConstructor().newInstance();
    m.invoke(target, new Object[] {files});
  }

  /** Deletes the generated files. */
  public static void cleanUpFiles(String[] files) {
    for (int i = 0; files != null && i < files.length; i++) {
      if (files[i] != null) new File(files[i]).delete();
    }
  }
}
