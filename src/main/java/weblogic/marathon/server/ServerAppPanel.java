/*
 * Shows a server's applications in a horizontal split pane and deploys or undeploys them on
 * request. The constructor puts an AppTree built from the given MBeanHome in the left scroll pane
 * and hands the empty right scroll pane to the tree through its sp field, so the tree can fill the
 * right side. callSetDeployed changes an application's deployed flag, runs the matching deployer
 * task and waits for it to finish. getBusy and getUnBusy switch the wait cursor on both this panel
 * and its enclosing window.
 */
package weblogic.marathon.server;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;

import javax.naming.Context;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ExceptionDialog;
import weblogic.tools.ui.Util;

public class ServerAppPanel extends JSplitPane {
  JScrollPane left;
  JScrollPane right;
  AppTree at;

  private static MarathonTextFormatter	fmt = I18N.getTextFormatter();
	/**
	 * Kept so callSetDeployed can look up the deployer for the same server the tree shows.
	 */
	private MBeanHome mbh;

  public ServerAppPanel(MBeanHome mbh) {
    super(JSplitPane.HORIZONTAL_SPLIT);
    this.mbh = mbh;
    at = new AppTree(mbh);
    left = new JScrollPane(at);
    right = new JScrollPane();
    at.sp=right;
    setLeftComponent(left);
    setRightComponent(right);
  }

	/* Deploys or undeploys the application and waits for the task to end.
	   Returns the resulting deployed state.
	*/
	public boolean callSetDeployed(ApplicationMBean bean, boolean deployed) {
		String appName = "<null>";
		boolean flagSet = false;
		try {
      getBusy();
      appName = bean.getName();
      DeployerRuntimeMBean dep = DeployPanel.getDeployer(mbh);
      TaskRuntimeMBean task;
      DeploymentData dd = null;
      // The flag is set before the task starts, and flagSet records that it was, so the catch
      // block only reverts a flag that was actually changed.
      bean.setDeployed(deployed);
      flagSet = true;
			if (deployed) {
        // Activation stages the application by name; the deployment data passed is always null
        // here.
        task=dep.activate(null,bean.getName(),"stage",dd,null);
			} else {
        task=dep.deactivate(bean.getName(),dd,null);
			}
      // Polls once a second, blocking the calling thread until the task stops running.
      while ( task.isRunning() ) {
        Thread.sleep(1000);
      }
      Exception error = task.getError();
      if (error!=null) {
        // A task error is rethrown so it goes through the same reset and dialog path as a failed
        // call.
        throw error;
      }
		} 
		catch (Exception yukkie) {
      // reset on failure
      deployed = !deployed;
      if (flagSet) {
        try {
          bean.setDeployed(deployed);
        } catch (Exception resetError) {
          logMessage("could not reset deployed flag: " + resetError);
        }
      }
      MainAppFrame parent = MainApp.getInstance().getFrame();
      new ExceptionDialog(parent, appName, yukkie).show();
		}
		finally {
      // Runs on both success and failure, so the wait cursor is always removed.
      getUnBusy();
		}
    return deployed;
	}

	void getBusy() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
  /**
   * Walks up the parent chain and returns the first Window, or null while the panel is not inside
   * one.
   */
  private Window getEnclosingWindow() {
    Component parent = this;
    while (parent !=null) {
      if ( parent instanceof Window ) {
        return ((Window)parent);
      }
      parent = parent.getParent();
    }
    return null;

  }
	void getUnBusy() {
	  setCursor(Cursor.getDefaultCursor());
	}

  /**
   * Stand-alone test: looks up the admin MBeanHome over t3 with a fixed login and shows the panel
   * in a 500 by 500 frame.
   */
  public static void main(String args[]) throws Exception {
    Util.initLookAndFeel("win");
		String url="t3://localhost:7001";
    String user = "installadministrator";
    String password="installadministrator";
    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityPrincipal(user);
    env.setSecurityCredentials(password);
    Context ctx = env.getInitialContext();
    MBeanHome home = (MBeanHome)ctx.lookup("weblogic.management.adminhome");
    ctx.close();
    ServerAppPanel appPanel = new ServerAppPanel(home);
    JFrame top = new JFrame("test");
    Container content = top.getContentPane();
    content.add(appPanel);
    top.setSize(500, 500);
    top.setLocation(100,100);
    top.setVisible(true);
  }
  private static void logMessage(String msg) {
    System.err.println("[ServerAppPanel]: " + msg);
  }

  /**
   * The cursor is also set on the window so the wait cursor covers the whole window, not only this
   * panel; with no window, only the panel changes.
   */
  public void setCursor(Cursor cursor) {
    super.setCursor(cursor);
    Window w = getEnclosingWindow();
    if ( w != null ) {
      w.setCursor(cursor);
    }
  }
}
