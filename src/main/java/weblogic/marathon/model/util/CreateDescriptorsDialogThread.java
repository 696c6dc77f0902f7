package weblogic.marathon.model.util;

import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/*
 * The purpose of this class is to hold/maintain state
 * between the run() method and the callers of the class,
 * which can poll for the flag indicating whether or not
 * the descriptors should be created.
 *
 */
public class CreateDescriptorsDialogThread implements Runnable {
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

	private boolean runDDinit;
	private String name;
	private String m_errorMessage, m_ddInitMessage;


	public CreateDescriptorsDialogThread(
		String name,
		String errorMessage,
		String ddInitMessage) {

		this.name = name;
		this.m_errorMessage = errorMessage;
		this.m_ddInitMessage = ddInitMessage;
	}

	public boolean isCreateDesc() {
		return(this.runDDinit);
	}

	public void run() {
		Object[] options = {
			m_fmt.getYes(), m_fmt.getNo()
		};
		// The dialog is modal, so this blocks the calling thread until the user answers; closing
		// it without choosing counts as No.
		int result =
			JOptionPane.showConfirmDialog(
				MainApp.getInstance().getFrame(),
				m_errorMessage + "\n\n" + m_ddInitMessage,
				m_fmt.getErrorOpeningTitle(name),
				JOptionPane.YES_NO_OPTION  );
		// Stays false until run() finishes, so isCreateDesc() read before that reports No.
		this.runDDinit = (result == JOptionPane.YES_OPTION);
	}
}
