/*
 * Shows a target server's connection details and a module's file path, lets the user edit the
 * deployed application name, and deploys the module on a background thread. Pressing deploy starts
 * run on a new thread, which calls runDeploy. runDeploy removes any application already registered
 * under the same name, looks up the admin MBeanHome over JNDI, uploads the file when the host is
 * not "localhost", and asks the DeployerRuntime MBean to activate it. The worker then waits on
 * this panel's monitor, polling the task, while handleNotification updates the status and calls
 * notify to wake it early. Status text changes only through setStatus, and deployFailure carries
 * the outcome that run reads afterwards.
 */
package weblogic.marathon.server;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

import javax.management.Notification;
import javax.naming.Context;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import weblogic.jndi.Environment;
import weblogic.management.ApplicationException;
import weblogic.management.DeploymentNotification;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.utils.DeployerHelper;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ExceptionDialog;

public class DeployPanel extends JPanel implements ActionListener, Runnable,
        RemoteNotificationListener {

    /**
     * Shared formatter that supplies every caption, button label and status message shown by the
     * panel.
     */
    private static MarathonTextFormatter fmt = I18N.getTextFormatter();

    /**
     * The most recently started deployment task.
     */
    private DeploymentTaskRuntimeMBean task = null;
    /**
     * Supplies the host, user, password, URL, protocol, port and server name used both for the
     * captions and for every connection and deployment target.
     */
    private Server server;
    /**
     * Read and trimmed separately by runDeploy, runRemove, runUpload and updateAppStatus; getBusy
     * disables it during a deployment so those reads see the same name.
     */
    private JTextField appName;
    /**
     * actionPerformed treats any event source other than deploy as a cancel.
     */
    JButton deploy, cancel;
    /**
     * status is the only label changed after construction, and only through setStatus.
     */
    JLabel appPath, serverName, hostName, status;
    ModuleCMBean module;
    JDialog dialog;
    MainAppFrame frame;
    Image notBusyImage, busyImage;
    ImageIcon icon;

    /**
     * labelInsets leave a 15-pixel gap above each caption row; compInsets have no top gap, so each
     * value sits directly under its caption.
     */
    final static java.awt.Insets labelInsets = new java.awt.Insets(15, 5, 0, 5);
    final static java.awt.Insets compInsets = new java.awt.Insets(0, 5, 0, 5);

    // ------- monitoring deployment state variables
    Throwable deployFailure; // if deployment failed, put a real or fake
    // exception here.

    static final String IMG_PATH = "/weblogic/marathon/resources/images/";
    /**
     * Type names passed to MBeanHome.getMBeansByType to find the deployer and the registered
     * applications.
     */
    private static final String DEPLOYER_MBEAN_TYPE = "DeployerRuntime";
    private static final String APPLICATION_MBEAN_TYPE = "Application";

    /**
     * Builds a single-column grid in which each gridy++ starts a new row, alternating caption
     * labels and value labels, then the editable name field, the button pane and the status pane.
     */
    public DeployPanel(JDialog dialog, Server server, ModuleCMBean module,
            MainAppFrame frame)
            throws Exception {
        super(new GridBagLayout());
        this.dialog = dialog;
        this.server = server;
        this.module = module;
        this.frame = frame;

        // Runs before any component is built and throws when either image resource is missing, so
        // construction fails rather than yielding a panel without its icon.
        loadImages();

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = labelInsets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;

        gbc.gridx = gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;

        add(getLabel(fmt.getHost()), gbc);
        gbc.gridy++;

        gbc.insets = compInsets;
        add(getLabel(server.getHost()), gbc);
        gbc.gridy++;

        gbc.insets = labelInsets;
        add(getLabel(fmt.getUserName()), gbc);
        gbc.gridy++;

        gbc.insets = compInsets;
        add(getLabel(server.getUser()), gbc);
        gbc.gridy++;

        gbc.insets = labelInsets;
        add(getLabel(fmt.getServerName()), gbc);
        gbc.gridy++;

        gbc.insets = compInsets;
        add(getLabel(server.getServerName()), gbc);
        gbc.gridy++;

        gbc.insets = labelInsets;
        add(getLabel(fmt.getApplicationPath()), gbc);
        gbc.gridy++;

        gbc.insets = compInsets;
        // The same path is the default deployment source in makeDD and the upload source's origin.
        String path = module.getFS().getPath();
        add(getLabel(path), gbc);
        gbc.gridy++;

        gbc.insets = labelInsets;
        add(getLabel(fmt.getApplicationName()), gbc);
        gbc.gridy++;

        gbc.insets = compInsets;
        int i = path.lastIndexOf(File.separatorChar);
        if (i == -1) {
            i = path.lastIndexOf('/');
        }
        String defaultName;
        if (i == -1) {
            defaultName = module.getDeployedName();
        } else {
            defaultName = module.getDeployedName();
        }
        // The name field starts with the module's stored deployed name; runDeploy writes the
        // edited value back to the module.
        appName = new JTextField(defaultName);
        // gridwidth 2 is never reset, so the button and status panes below also span two columns.
        gbc.gridwidth = 2;
        add(appName, gbc);
        gbc.gridy++;

        // ============= BUTTON PANE =============================

        gbc.gridx = 0;

        // weighty 1.0 on both the button pane and the status pane splits any extra vertical space
        // between them.
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;

        add(makeButtonPane(), gbc);
        gbc.gridy++;

        // ============= STATUS PANE =============================
        gbc.weighty = 1.0;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.SOUTHWEST;

        add(makeStatusPane(), gbc);

    }

    /**
     * Disabling deploy before starting the thread stops a second click from launching a concurrent
     * deployment; run re-enables it through getUnBusy. Cancel only hides the dialog and leaves any
     * running deployment thread going.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == deploy) {
            deploy.setEnabled(false);
            Thread t = new Thread(this, "marathon deployment");
            t.start();
        } else {
            dialog.setVisible(false);
        }
    }

    // ----------------------- helper methods --------------------------------------------

    private boolean allTargetsAreActivated(ApplicationMBean parent) {

        // Returns false at the first component/target pair that is not activated; an application
        // with no components, or components with no targets, counts as fully activated.
        ComponentMBean[] components = parent.getComponents();
        for (int i = 0; i < components.length; ++i) {
            TargetMBean[] targets = components[i].getTargets();
            for (int ii = 0; ii < targets.length; ++ii) {
                if (!components[i].activated(targets[ii])) {
                    return false;
                }
            }
        }
        return true;
    }

    private ApplicationMBean[] getApps(MBeanHome home) throws Exception {

        // The array is sized to the set, so toArray fills it in place and returns every
        // Application MBean.
        Set set = home.getMBeansByType(APPLICATION_MBEAN_TYPE);
        ApplicationMBean[] apps = new ApplicationMBean[set.size()];
        set.toArray(apps);
        return apps;
    }

    private void getBusy() {
        deploy.setEnabled(false);

        appName.setEnabled(false); // don't allow editing of the app name
        // until the deployment is done
    }

    /**
     * Requires exactly one DeployerRuntime MBean; finding none or several throws a
     * RuntimeException, which aborts the calling deploy, removal or status check.
     */
    static DeployerRuntimeMBean getDeployer(MBeanHome home) {
        Set s = home.getMBeansByType(DEPLOYER_MBEAN_TYPE);
        if (s.size() != 1) {
            throw new RuntimeException("no deployer");
        }
        DeployerRuntimeMBean deployer = (DeployerRuntimeMBean) s.iterator()
                .next();
        return deployer;
    }

    private static JLabel getLabel(String s) {
        return new JLabel(s);
    }

    /**
     * Opens a fresh JNDI context with the server's URL and credentials on each call; the context
     * is closed right after the lookup while the returned home stays in use, and runRemove,
     * runDeploy and updateAppStatus each obtain their own.
     */
    private MBeanHome getMBeanHome() throws Exception {
        String url = server.getURL();
        String user = server.getUser();
        String passWord = server.getPassword();

        // Setup naming server environment
        Environment env = new Environment();
        env.setProviderUrl(url);
        env.setSecurityPrincipal(user);
        env.setSecurityCredentials(passWord);

        Context ctx = env.getInitialContext();

        // lookup the mbean home interface
        MBeanHome home = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
        ctx.close();
        return home;
    }

    private void getUnBusy() {
        deploy.setEnabled(true);
        appName.setEnabled(true);
    }

    /**
     * Synchronized because notify requires holding this panel's monitor. A "deployment.failed"
     * type sets the failure title as status and records a placeholder exception; any other type
     * re-applies the current status text, so nothing visible changes.
     */
    public synchronized void handleNotification(Notification notification,
            Object handback) {
        String type = notification.getType();
        String s = status.getText();
        if ("weblogic.management.deployment.failed".equals(type)) {
            // show the failure in the status and record it
            s = fmt.getDeployFailedTitle();
            deployFailure = new Exception(s);
        }
        if (s != null) {
            setStatus(s);
        }

        // Only DeploymentNotification instances wake the waiting worker; other notifications leave
        // it on its two-second timeout.
        if (!(notification instanceof DeploymentNotification)) {
            return;
        }

        DeploymentNotification dn = (DeploymentNotification) notification;

        // Wakes the wait in runDeploy so it re-checks task.isRunning at once instead of after the
        // full timeout.
        notify();
    }

    /**
     * Resolves both images on the classpath under IMG_PATH and throws a NullPointerException
     * naming whichever file is missing.
     */
    private void loadImages() {

        URL url = getClass().getResource(
                IMG_PATH + "Stopped.gif");
        if (url == null) {
            throw new NullPointerException("cannot find Stopped.gif");
        }
        // not busy image is currently not used
        notBusyImage = new ImageIcon(url).getImage();

        url = getClass().getResource(
                IMG_PATH + "busy.gif");
        if (url == null) {
            throw new NullPointerException("cannot find busy.gif");
        }

        icon = new ImageIcon(url);
        notBusyImage = icon.getImage();
    }

    /**
     * This panel listens to both buttons, and actionPerformed tells them apart by event source.
     */
    private JComponent makeButtonPane() {
        JPanel buttonPan = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(10, 3, 10, 3);
        gbc.anchor = GridBagConstraints.WEST;

        // Create the deploy button.
        deploy = new JButton(fmt.getDeploy());
        deploy.addActionListener(this);
        buttonPan.add(deploy, gbc);

        // RELATIVE places cancel immediately to the right of deploy in the same row.
        gbc.gridx = GridBagConstraints.RELATIVE;

        // Create the cancel button.
        cancel = new JButton(fmt.getCancel());
        cancel.addActionListener(this);
        buttonPan.add(cancel, gbc);

        return buttonPan;
    }

    /**
     * A null path falls back to the module's file path; the result lists that single file and
     * targets only the configured server name.
     */
    private DeploymentData makeDD(String path) {
        String[] p = new String[1];
        if (path == null) {
            path = module.getFS().getPath();
        }
        p[0] = path;

        DeploymentData dd = new DeploymentData(p);

        dd.addTarget(server.getServerName(), (String) null);

        return dd;
    }

    /**
     * weightx 1.0 on the status label lets it take the remaining width so longer messages are not
     * cut short.
     */
    private JComponent makeStatusPane() {
        JPanel statusPan = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(10, 3, 10, 3);
        gbc.anchor = GridBagConstraints.WEST;

        // Create the status label
        statusPan.add(getLabel(fmt.getStatus()), gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.weightx = 1.0;

        // Starts as not-deployed until updateAppStatus or a deployment sets a new message.
        status = getLabel(fmt.getNotDeployed());
        statusPan.add(status, gbc);

        return statusPan;
    }

    static void p(String s) {
        System.err.println("[DeployPanel]: " + s);
    }

    /**
     * Prints the stack trace of every module error that is a Throwable and returns the same
     * exception unchanged, so the dialog shows the ApplicationException itself.
     */
    private Exception printAppException(ApplicationException ae) {
        Hashtable errors = ae.getModuleErrors();
        Enumeration enum1 = errors.keys();
        int er = 0;
        for (; enum1.hasMoreElements();) {
            ++er;
            Object key = enum1.nextElement();
            Object offending = errors.get(key);
            if (offending instanceof Throwable) {
                ((Throwable) offending).printStackTrace();
            }
        }

        return ae;
    }

    /**
     * Runs on the worker thread; setStatus hands the status text to the event thread. getUnBusy runs
     * in finally so the button and name field come back even after a failure.
     */
    public void run() {
        getBusy();
        // Reset so a failure from an earlier run does not make this run look failed.
        deployFailure = null;
        try {
            runDeploy();
        } catch (ThreadDeath td) {
            setStatus(fmt.getDeployCancelled());
            throw td;
        } catch (Throwable th) {
            deployFailure = th;
            frame.reportError(th);
        } finally {
            getUnBusy();
        }

        // deployFailure can also be set inside runDeploy without an exception, by a failed task or
        // a failure notification; then the failure message is shown but frame.reportError is not
        // called. Only success hides the dialog.
        if (deployFailure == null) {
            setStatus(fmt.getDeployed());
            frame.setStatusLine(fmt.getModuleDeployedSuccess());
            dialog.setVisible(false);
        } else {
            // For a failed task with no error object the text is the localized failure prefix, a
            // space, then "java.lang.Exception".
            String err = fmt.getDeployFailed() + " "
                    + deployFailure.getClass().getName();
            setStatus(err);
            frame.setStatusLine(err);
        }
    }

    private void runDeploy() throws Exception {
        // A null field text becomes an empty name; the trimmed name is stored on the module before
        // removal or deployment starts.
        String tmp_deployedName = appName.getText();
        if (tmp_deployedName != null) {
            tmp_deployedName = tmp_deployedName.trim();
        } else {
            tmp_deployedName = "";
        }
        this.module.setDeployedName(tmp_deployedName);
        // first remove previous version
        try {
            // A failed removal is printed and ignored, so deployment continues even when the old
            // application could not be removed.
            runRemove();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setStatus(fmt.getDeploying());

        // first obtain the "home" interface.
        MBeanHome home = getMBeanHome();

        String uploadFileName = module.getFS().getPath();

        String deployFileName = uploadFileName;
        if (!server.getHost().equals("localhost")) {
            setStatus(fmt.getUploading());
            // upload the file using the MBeanHome interface.
            deployFileName = runUpload(home);
        }

        setStatus(fmt.getDeploying());

        // deploy the module.
        task = getDeployer(home).activate(deployFileName,
                tmp_deployedName, "stage",
                makeDD(deployFileName), null);

        setStatus(fmt.getAwaitingNotification());
        WebLogicMBean wlsMBean = task.getDeploymentObject();

        // The listener is registered only after activate returns, so notifications sent before
        // then are missed; the polling loop below still ends the wait.
        home.getMBeanServer().addNotificationListener(
                wlsMBean.getObjectName(),
                (javax.management.NotificationListener) this,
                (javax.management.NotificationFilter) null,
                (java.lang.Object) null);

        // The finally block removes the listener on every exit path, including an exception thrown
        // while waiting or reading the task.
        try {
        synchronized (this) {
            // check to see if task is finished ......
            while (task.isRunning()) {
                // wait releases the monitor so handleNotification can enter and call notify; the
                // 2000 ms timeout bounds each wait when no notification arrives.
                wait(2000);
            }
            // state 3: the task failed
            if (task.getState() == 3) {
                // A failure with no error object shows no dialog and records a placeholder
                // exception in deployFailure. This replaces any exception a notification recorded.
                Exception ae = task.getError();
                Throwable de = ae;
                if (ae != null) {
                    if (ae instanceof ApplicationException) {
                        ApplicationException aex = (ApplicationException) ae;
                        de = printAppException(aex);
                    }

                    ExceptionDialog ed = new ExceptionDialog(frame,
                            fmt.getDeployFailedTitle(), de, null,
                            false);
                    ed.setMessage(fmt.getDeployFailed(de.getClass()
                            .getName()));
                    ed.show();
                }
                deployFailure = (ae != null) ? ae
                        : new Exception(fmt.getDeployFailedTitle());
            }

            // Returning from inside the synchronized block still runs the outer finally, so the
            // listener is removed before run checks the outcome.
            return;
        }
        } finally {
            try {
                home.getMBeanServer().removeNotificationListener(
                        wlsMBean.getObjectName(),
                        (javax.management.NotificationListener) this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks for an application whose name equals the trimmed field text exactly; the first match
     * is removed and polled every two seconds until its task stops running, and no match leaves
     * the server unchanged.
     */
    private void runRemove() throws Exception {
        setStatus(fmt.getInspectingServerApps());

        MBeanHome home = getMBeanHome();
        DeploymentData dd = makeDD(null);

        String path = module.getFS().getPath();
        String oldApp;

        String tmp_deployedName = appName.getText();
        if (tmp_deployedName != null) {
            tmp_deployedName = tmp_deployedName.trim();
        } else {
            tmp_deployedName = "";
        }
        oldApp = tmp_deployedName;

        ApplicationMBean[] apps = getApps(home);
        for (int i = 0; apps != null && i < apps.length; i++) {
            if (oldApp.equals(apps[i].getName())) {
                String options = null;
                DeployerRuntimeMBean deployer = getDeployer(home);

                setStatus(fmt.getUndeploying(oldApp));
                TaskRuntimeMBean mbean = deployer.remove(oldApp, dd, options);
                while (mbean.isRunning()) {
                    Thread.sleep(2000);
                }
                setStatus(fmt.getPreviousAppUndeployed());
                // Stops after the first match, so at most one application is removed per
                // deployment.
                break;
            }
        }
    }

    private String runUpload(MBeanHome home) throws Exception {
        DeployerHelper util = new DeployerHelper(home);
        String name = null;
        String[] spaths = null;

        String url = server.getProtocol() + "://"
                + server.getHost()
                + ":"
                + server.getPort();
        String user = server.getUser();
        String password = server.getPassword();
        String source = module.getFS().getRoot().getAbsolutePath();

        name = appName.getText();
        if (name == null) {
            name = "test";
        }
        name = name.trim();

        String deployFileName = util.uploadSource(url, user, password, source, spaths,
                name);
        return deployFileName;
    }

    /**
     * On the event thread the label is set directly, because invokeAndWait cannot be called from
     * that thread. Elsewhere invokeAndWait blocks the worker until the label changes, so
     * successive messages appear in order. An interrupt restores the thread's flag and the label
     * may be left unchanged.
     */
    private void setStatus(final String msg) {
        Runnable r = new Runnable() {
            public void run() {
                status.setText(msg);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } catch (java.lang.reflect.InvocationTargetException ite) {
            ite.printStackTrace();
        }
    }

    /**
     * Uses the same exact-name match as runRemove and ends in one of three states: deployed when
     * every target is activated, present but not deployed otherwise, or not deployed when no
     * application carries the name.
     */
    public void updateAppStatus() throws Exception {
        setStatus(fmt.getInspectingServerApps());
        MBeanHome home = getMBeanHome();
        ApplicationMBean[] apps = getApps(home);

        String tmp_deployedName = appName.getText();
        if (tmp_deployedName != null) {
            tmp_deployedName = tmp_deployedName.trim();
        }
        String oldApp = (tmp_deployedName == null) ? "" : tmp_deployedName;

        for (int i = 0; apps != null && i < apps.length; i++) {
            if (oldApp.equals(apps[i].getName())) {
                // previous version is present, let's verify that all targets
                // are activated
                if (allTargetsAreActivated(apps[i])) {
                    setStatus(fmt.getDeployed());
                } else {
                    setStatus(fmt.getPresentNotDeployed());
                }
                return;
            }
        }

        setStatus(fmt.getNotDeployed());
    }
}
