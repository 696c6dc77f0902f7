/*
 * Runs a three-step console wizard that picks an application archive or directory from the server
 * file system and then deploys it to chosen servers and clusters. newInstance starts at
 * CHOOSE_FILE in the working directory. perform dispatches on mStep: browsing goes to the
 * FileChooserAction superclass, getPageFiles narrows its listing, and getPageSelectAction turns a
 * selection into a clone set to CHOOSE_NAME. COMMIT reads the name and targets from the request,
 * activates the deployment, saves the domain and redirects to the deploy tab. The prompt and title
 * getters read the page context and catalog that perform stores.
 */
package weblogic.management.console.actions.mbean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.FileChooserAction;
import weblogic.management.console.actions.common.FileUploadAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ParamConverter;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

public final class ConfigureAppWizardAction extends FileChooserAction
  implements Cloneable {
  private static final boolean VERBOSE = false;

  private static final ForwardAction CHOOSE_NAME_FORWARD =
    new ForwardAction("/domain/configure_app_wizard/choose_name.jsp");
  private static final ForwardAction CHOOSE_TARGETS_FORWARD =
    new ForwardAction("/domain/configure_app_wizard/choose_targets.jsp");

  /**
   * Step values held in mStep and switched on by perform. Any other value, including the initial
   * -1, ends in an "invalid step" ErrorAction.
   */
  public static final int CHOOSE_FILE = 0;
  public static final int CHOOSE_NAME = 1;
  public static final int COMMIT      = 2;

  /**
   * Archive suffixes accepted by getPageFiles and getPageSelectAction. Each is compared
   * case-insensitively with the text from the last dot, so "App.EAR" qualifies but "app.ear.bak"
   * does not.
   */
  private static final String[] EXTENSIONS =
  new String[] {".ear", ".war", ".rar", ".jar"};

  private static final String TITLE =
    "configure_app.choose_file.title";
  private static final String PROMPT =
    "configure_app.choose_file.prompt";

  private Catalog mCatalog;
  private int     mStep = -1;
  private String  mAppName;

  private String [] mTargets = null;
  private PageContext mPageContext = null;

  /**
   * Lazily filled cache of the TargetMBean[] class. It is passed to ParamConverter so that request
   * strings convert to target beans.
   */
  static Class targetMBeanArrayClass;

  /**
   * Loads a class by name and turns a missing class into an error rather than a checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  /**
   * Makes a shallow copy through Object.clone, so a clone starts with this instance's path, step,
   * catalog and page context. getPageSelectAction then overrides the path and step on it.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();

      return null;
    }
  }

  /**
   * Reads the application name and the chosen server and cluster names from the request, converts
   * them to target beans, and activates the file at getPath() on all of them. Any exception
   * becomes an ErrorAction, except a failed domain save, which is only reported.
   */
  private Action commit(ActionContext context) {
    try {
      ServletRequest req = context.getPageContext().getRequest();
      String name = req.getParameter("application_name");

      DeployerRuntime.getApplicationContainerFactory();

      String[] servers = req.getParameterValues("target-servers");
      String[] clusters = req.getParameterValues("target-clusters");

      // Servers are added first, then clusters. Either list may be absent from the request, and if
      // both are absent the deployment data carries no targets.
      Collection targetList = new ArrayList();
      if (servers != null) {
        targetList.addAll(Arrays.asList((TargetMBean[]) 
					ParamConverter.paramsToValue(servers, 
								     targetMBeanArrayClass == null 
								     ? (targetMBeanArrayClass = classForName("[Lweblogic.management.configuration.TargetMBean;")) 
								     : targetMBeanArrayClass)));
      }

      if (clusters != null) {
        targetList.addAll(Arrays.asList((TargetMBean[]) 
					ParamConverter.paramsToValue(clusters, 
								     targetMBeanArrayClass == null 
								     ? (targetMBeanArrayClass = classForName("[Lweblogic.management.configuration.TargetMBean;")) 
								     : targetMBeanArrayClass)));
      }

      TargetMBean[] targets = new TargetMBean[targetList.size()];
      targetList.toArray(targets);

      // Each target is added by name with a null module list. For example, server "s1" and cluster
      // "c1" give targets "s1" and "c1" in that order.
      DeploymentData DD = new DeploymentData(null);
      for (int i = 0; i < targets.length; i++) {
	DD.addTarget(targets[i].getName(), (String[]) null);
      }

      DeploymentTaskRuntimeMBean task = DeployerRuntime.getDeployerRuntime().activate(getPath(), name, null, DD, null, false);
      // The application bean and its components are read from the task before start is called.
      ApplicationMBean app = task.getDeploymentObject();
      ComponentMBean[] children = app.getComponents();
      
      task.start();
        
      // activation has started; save the domain configuration
      try {
        // A failure here is reported but does not stop the redirect below.
        DomainMBean root = MBeans.getActiveDomain();
        MBeans.saveDomain(root);
      } catch (Exception ex) {
        context.reportException(ex);
      }

      // if we've deployed exactly one standalone module, then redirect
      // to that module instead of the application
      if((MBeans.isSynthetic(app) && children.length == 1)) {
        EditMBeanAction action = new EditMBeanAction(children[0], true);
        action.setTab("deploy");
        return new RedirectAction(action);
      }

      EditMBeanAction action = new EditMBeanAction(app, true);
      action.setTab("deploy");
      return new RedirectAction(action);
    } catch (Exception e) {
      return new ErrorAction(e);
    }
  }

  /**
   * Keeps directories so that browsing can continue, plus files whose suffix after the last dot
   * matches EXTENSIONS. For example, from lib/, app.WAR, notes.txt and README it returns lib/ and
   * app.WAR.
   */
  public File[] getPageFiles() {
    File[] allFiles = super.getPageFiles();
    Collection files = new ArrayList();

    for (int i = 0; i < allFiles.length; i++) {
      if (allFiles[i].isDirectory()) {
        files.add(allFiles[i]);
      } else {
        int index = allFiles[i].getName().lastIndexOf(".");
        if (index != -1) {
          String ext = allFiles[i].getName().substring(index).trim();
          for (int j = 0; j < EXTENSIONS.length; j++) {
            if (ext.equalsIgnoreCase(EXTENSIONS[j])) {
              files.add(allFiles[i]);
              break;
            }
          }
        }
      }
    }

    File[] pageFiles = new File[files.size()];
    files.toArray(pageFiles);

    return pageFiles;
  }

  /**
   * Builds the prompt from the catalog, with a URL to a FileUploadAction that is given the current
   * path and this action. On any error it prints the trace and returns null.
   */
  public String getPagePromptText() {
    FileUploadAction action = new FileUploadAction(getPath(),this);
    try {
      return mCatalog.getFormattedText(PROMPT,
        Helpers.url(mPageContext).getUrl(action));
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Turns a chosen entry into the next wizard step. A directory, or an archive with an accepted
   * suffix, yields a clone set to CHOOSE_NAME at that path, so this chooser instance is left
   * unchanged. Any other file yields null.
   */
  public RequestableAction getPageSelectAction(File file) {
    if (file.isDirectory()) {
      ConfigureAppWizardAction clone = (ConfigureAppWizardAction) clone();
      clone.setPath(file.getPath());
      clone.setStep(CHOOSE_NAME);
      return clone;
    }

    String name = file.getName();
    int index = name.lastIndexOf(".");

    if (index == -1) {
      return null;
    }

    String ext = name.substring(index).trim();
    for (int i = 0; i < EXTENSIONS.length; i++) {
      if (ext.equalsIgnoreCase(EXTENSIONS[i])) {
        ConfigureAppWizardAction clone = (ConfigureAppWizardAction) clone();
        clone.setPath(file.getPath());
        clone.setStep(CHOOSE_NAME);
        return clone;
      }
    }

    return null;
  }

  public String getPageTitleText() {
    return mCatalog.getText(TITLE);
  }

  public String getPath() {
    return super.getPath();
  }

  public int getStep() {
    return mStep;
  }

  /**
   * Entry point of the wizard. Browsing starts in the JVM working directory, taken from the
   * user.dir system property.
   */
  public static ConfigureAppWizardAction newInstance() {
    ConfigureAppWizardAction action = new ConfigureAppWizardAction();
    action.setPath(System.getProperty("user.dir"));
    action.setStep(CHOOSE_FILE);
    return action;
  }

  public Action perform(ActionContext context) {

    try {
      // These fields are stored before the switch because getPagePromptText and getPageTitleText
      // read them and take no context of their own.
      mPageContext = context.getPageContext();
      mCatalog = Helpers.catalog(mPageContext);

      switch (mStep) {
      case CHOOSE_FILE:
        return super.perform(context);
      case CHOOSE_NAME:
        return CHOOSE_NAME_FORWARD;
      case COMMIT:
        return commit(context);
      }
    } catch (Exception e) {
      return new ErrorAction(e);
    }

    // Reached only when mStep matches no case, such as the initial -1 on an instance whose step
    // was never set.
    return new ErrorAction("invalid step=" + mStep);
  }

  public void setPath(String file) {
    super.setPath(file);
  }

  public void setStep(int step) {
    mStep = step;
  }
}
