/*
 * Finishes a descriptor-init load on the UI thread. runForeground restores the frame's enabled
 * state and cursor, then branches on whether the superclass produced a module. On success it
 * installs the module in MainApp, shows a status line saying an application or a module was
 * created, and passes along any collected errors. On failure it shows an error dialog with the
 * stored message. cleanup also releases the frame reference.
 */
package weblogic.marathon.tasks;

import java.awt.Cursor;

import javax.swing.JOptionPane;

import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EarCMBean;
import weblogic.tools.ui.progress.TwoWayProgressListener;
import weblogic.utils.Debug;

public class DDInitModuleUpdateUITask extends DDInitModuleTask {
    
    private MainAppFrame moduleFrame;

    public DDInitModuleUpdateUITask(FS file, 
				    TwoWayProgressListener pl,
                                    MainAppFrame mf) {
        super(file,pl);
        Debug.assertion(mf != null);
        moduleFrame = mf;
    }

    public void cleanup() {
	super.cleanup();
	moduleFrame = null;
    }

    public void runForeground() {
        moduleFrame.setEnabled(true);
        moduleFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // The status text says "application" only for an EarCMBean; every other module type gets
        // the module wording.
        if (m_module != null) {
            String description = m_fmt.getModule();
            if (m_module instanceof EarCMBean) {
                description = m_fmt.getApplication();
            }

            moduleFrame.setStatusLine(m_fmt.getCreatedDescriptor(description,
                                                                 file.getPath()));
            MainApp.getInstance().setModule(m_module);
            moduleFrame.stopBusy();

            // The frame's error list is updated only when errors exist, so an empty collection
            // leaves it untouched.
            if (getErrors().size() > 0) {
                moduleFrame.setErrors(getErrors());
            }
        } else {
            moduleFrame.stopBusy();

	     System.err.println("[DDInitModUpdateUI]: asking ddinit question"); 
            // The dialog shows m_errorMessage, which the superclass set for the failure that
            // occurred.
            JOptionPane.showMessageDialog(moduleFrame,
                    m_errorMessage,
                    m_fmt.getErrorOpeningTitle(file.getPath()),
                    JOptionPane.ERROR_MESSAGE); 

            moduleFrame.
                setStatusLine(m_fmt.getCannotDetermineType(file.getPath()));
        }
    }
}
