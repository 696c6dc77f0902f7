package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.webapp.WelcomeFileListMBean;

/**
 * The <welcome-file-list> element of a descriptor, held as a bean.
 */
public class WelcomeFilesDescriptor extends BaseServletDescriptor implements WelcomeFileListMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "welcome-file", "addWelcomeFile", "*",
  };

  private List welcomeFiles = new ArrayList();

  public WelcomeFilesDescriptor() {
  }

  public String[] getWelcomeFiles() {
    return (String[]) welcomeFiles.toArray(new String[welcomeFiles.size()]);
  }

  public void setWelcomeFiles(String[] value) {
    String[] old = getWelcomeFiles();
    welcomeFiles.clear();
    if (value != null)
      welcomeFiles.addAll(Arrays.asList(value));
    checkChange("welcomeFiles", old, getWelcomeFiles());
  }

  public void addWelcomeFile(String value) {
    String[] old = getWelcomeFiles();
    welcomeFiles.add(value);
    checkChange("welcomeFiles", old, getWelcomeFiles());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "welcome-file-list");
    indent += 2;
    for (int i = 0; i < welcomeFiles.size(); i++)
      element(buf, indent, "welcome-file", (String) welcomeFiles.get(i));
    close(buf, indent - 2, "welcome-file-list");
    return buf.toString();
  }
}
