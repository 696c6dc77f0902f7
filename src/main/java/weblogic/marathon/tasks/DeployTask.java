/*
 * Opens the modal deploy dialog for a module. runBackground first loops on the frame's server
 * dialog until ServerData reports a connection, and it quits silently if the user declines. It
 * then builds a tabbed pane with a deploy panel for the module and a panel listing the server's
 * deployments. It sizes and places the dialog, then shows it. Any exception raised along the way
 * is shown in an ExceptionDialog rather than propagated.
 */
package weblogic.marathon.tasks;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.server.DeployPanel;
import weblogic.marathon.server.Server;
import weblogic.marathon.server.ServerAppPanel;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BaseDialog;
import weblogic.tools.ui.ExceptionDialog;

public class DeployTask extends DefaultTask {
   
    private static MarathonTextFormatter fmt = I18N.getTextFormatter();

    MainAppFrame frame;
    ModuleCMBean module;
    Server srvr;

    public DeployTask(MainAppFrame frame, 
                      ModuleCMBean m,
                      Server s) {
        this.frame = frame;
        this.module = m;
        this.srvr = s;
    }

    /**
     * Wraps the component in a one-cell GridBag panel whose weights are 1 in both directions and
     * whose fill is BOTH, so the component takes all of the dialog's content area.
     */
    private JPanel makePanel(JComponent c) {
	JPanel p = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weighty = gbc.weightx = 1.0D;
        
        p.add(c, gbc);
        
        return p;
    }


    static void p (String s) {
        System.err.println("[DeployTask]: "+s);
    }

    private void run()
        throws Exception
    {
        ServerData data = ServerData.getInstance();

        // make sure there's a connected server
        while (!data.isConnected()) {
            // Repeats while no server is connected. A false return from the server dialog ends the
            // task without deploying.
            if (!frame.showServerDialog()) return;
        }

        // now get the connected server
        srvr = ServerData.getInstance().getServer();

        // Create the dialog
        BaseDialog dialog = new BaseDialog(frame, fmt.getDeploy(), true);

        // create the deploy panel
        DeployPanel panel = new DeployPanel(dialog, srvr, module,frame);

        // create the tabbed pane
        JTabbedPane tp = new JTabbedPane();
        // The DeployPanel was built with the server taken from ServerData after connecting, which
        // replaces any server passed to the constructor.
        tp.add(fmt.getDeploy(), panel);

        // what deplyoments exist on the server?
        ServerAppPanel sap = new ServerAppPanel(ServerData.getInstance().getMBeanHome());
        tp.add(fmt.getManageDeployments(), sap);

        // check it all and see
        panel.updateAppStatus();

        dialog.setContentPane(makePanel(tp));
        dialog.pack();

        // The dialog is centered on the frame first. The frame's saved size and location then
        // override this, but only when both are non-null.
        UIUtils.centerWindow(dialog, frame);

        Dimension sz = frame.getServerDialogDimension();
        Point loc = frame.getServerDialogLocation();
        if (sz != null && loc != null) {
            dialog.setLocation(loc);
            dialog.setSize(sz);
        }

        // The dialog was created modal, so this call returns only after it is closed.
        dialog.setVisible(true);
        panel = null;
        dialog = null;
    }

    public void runBackground() {
        try { run(); } catch (Exception e) { 
            new ExceptionDialog(frame, fmt.getDeployFailed(), e).show();
        }
    }
}
