package weblogic.marathon.utils;

import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 *  Show a dialog saying that the deployment descriptor can't be found.
 *  Implementation: Actual dialog should be created from the AWT thread only
 */
class CreateDescriptorsDialogThread implements Runnable {
    private MarathonTextFormatter m_fmt;
    /**
     * Stays false until run() has finished, so callers must read isCreateDesc() only after the
     * dialog has been shown on the AWT thread.
     */
    private boolean runDDinit = false;
    private String name = null;
    private String m_errorMessage = null;
    private String m_ddInitMessage = null;

    /**
     * Constructor
     */
    public CreateDescriptorsDialogThread(String name, String errorMessage, String ddInitMessage) {
        m_fmt = I18N.getTextFormatter();
        this.name = name;
        m_errorMessage = errorMessage;
        m_ddInitMessage = ddInitMessage;
    }

    /**
     * Return if the description should be created
     * Call only in the AWT thread
     */
    public boolean isCreateDesc() {
        return runDDinit;
    }

    /**
     * Display the dialog
     */
    public void run() {
        // showConfirmDialog blocks until the user closes the dialog. Closing it without choosing
        // gives neither Yes nor No, so only an explicit Yes makes runDDinit true.
        Object[] options = {m_fmt.getYes(), m_fmt.getNo()};
        int selection = JOptionPane.showConfirmDialog(
            MainApp.getInstance().getFrame(),
            m_errorMessage + "\n\n" + m_ddInitMessage,
            m_fmt.getErrorOpeningTitle(name),
            JOptionPane.YES_NO_OPTION);
            runDDinit = (selection == JOptionPane.YES_OPTION);
        runDDinit = (selection == JOptionPane.YES_OPTION);
    }
}
