/*
 * GUI form of the open task: the inherited runBackground loads the module, and runForeground then
 * resets the frame's cursor and busy state. On success it installs the module in MainApp and
 * reports on the status line. On failure it shows the error in the frame and asks, in a yes/no
 * dialog, whether new descriptors should be generated. Yes runs the frame's "ddinit" action on the
 * mounted file system; any other answer reports the stored exception, if there is one.
 */
package weblogic.marathon.tasks;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.actions.DDInitAction;
import weblogic.tools.ui.AWTUtils;
import weblogic.tools.ui.progress.ProgressListener;

public class OpenModuleUpdateUITask extends OpenModuleTask
{
	/**
	 * Status codes that handleOpenFailure returns and runForeground switches on.
	 */
	static final int FIX_NONE   = 0;
	static final int FIX_DDINIT = 1;
	static final int FIX_EDIT   = 2;
	
	private String m_ddInitMessage = m_fmt.getRunDDInit();
	private MainAppFrame moduleFrame = null;
	
	static final String[] INPUT_CHOICES = new String[]{"Generate", "Edit", "Cancel"};
	
	/**
 	 * 
     *	OpenModuleUpdateUITask will open a module and create an in memory representation of the
     *	module. If the opening process encounters a problem, an error dialog is displayed
     *	with the problem. This is meant to be used with a GUI interface. If no module
     *	frame is needed, then the generic OpenModuleTask should be used.
    */
    public OpenModuleUpdateUITask(File moduleFile, ProgressListener listener, MainAppFrame moduleFrame, boolean refresh)
	{
		super(moduleFile, listener, refresh);
		this.moduleFrame = moduleFrame;
	}

	public void cleanup()
	{
		super.cleanup();
		moduleFrame = null;
	}
	
	/**
	 * JOptionPane.OK_OPTION has the same value as YES_OPTION, so Yes maps to FIX_DDINIT, while No
	 * or closing the dialog gives FIX_NONE.
	 */
	private int handleOpenFailure()
	{
		moduleFrame.stopBusy();
		moduleFrame.setStatusLine(m_fmt.getDescLoadFailure(moduleFile.getName()));
		// The underlying load failure text, when present, is written to the frame ahead of the
		// generic failure line.
		if (loadFailure != null && loadFailure.getMessage() != null)
			moduleFrame.update(loadFailure.getMessage()+"\n\n");
		moduleFrame.update(m_fmt.getDescLoadFailure(moduleFile.getName()));

		int status = JOptionPane.showConfirmDialog(moduleFrame,
			m_errorMessage + "\n" +
			moduleFile.getAbsolutePath() +"\n\n"+
			m_ddInitMessage,
			m_fmt.getErrorOpeningTitle(moduleFile.getAbsolutePath()),
			JOptionPane.YES_NO_OPTION);
		
		if (status == JOptionPane.OK_OPTION)
			return FIX_DDINIT;
		
		return FIX_NONE;
	}
	
    private Object makeQueryPane()
	{
		final String msgText =
			"Deployment Descriptors were found, but could\n"+
			"not be read.  You may Edit the descriptor file(s)\n"+
			"in question to fix the problem, or else you can\n"+
			"Generate new deployment information.";
		
		return msgText;
	}

	private static void printToStdErr(String s)
	{
		System.err.println("[OpenModuleUI]: " + s);
	}
	
	/**
	 * The dialog is modal, so setVisible blocks until it is closed, and only then is the panel's
	 * status read and returned.
	 */
	private int queryAll()
	{
		ErrorDDPanel panel = new ErrorDDPanel();
		JDialog dialog = new JDialog(moduleFrame, "DD error", true);
		panel.dialog = dialog;
		Container c = dialog.getContentPane();
		c.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		// Non-zero weights with BOTH fill let the panel grow with the dialog.
		gbc.weightx = gbc.weighty = 1.0;
		c.add(panel, gbc);
		dialog.pack();
		
		AWTUtils.centerOnWindow(dialog, moduleFrame);
		dialog.setVisible(true);
		return panel.status;
	}
	
    private void runDDInit()
	{
		// moduleFileFS stays null if mounting failed or after cleanup; in that case nothing is
		// generated.
		if (moduleFileFS != null)
		{
			DDInitAction ddInitAction = (DDInitAction)moduleFrame.getAction("ddinit");
			ddInitAction.createNewDescriptorsForModule(moduleFileFS);
		}
	}

    /**
     * Reads the module produced by runBackground, so it must run after it. The cursor and busy
     * state are reset on both outcomes.
     */
    public void runForeground()
	{
		moduleFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		moduleFrame.stopBusy();
		if (module != null)
		{
			MainApp.getInstance().setModule(module);
			moduleFrame.setStatusLine(m_fmt.getDescLoadSuccess(moduleFile.getName()));
			moduleFrame.update(m_fmt.getDescLoadSuccess(moduleFile.getName()));
		}
		else
		{
			int status = handleOpenFailure();
			
			switch (status)
			{
				case FIX_NONE:
					// The exception is null when the failure was only a missing descriptor, so in
					// that case nothing beyond the dialog is reported.
					Throwable t = getException();
					if (t != null)
						moduleFrame.reportError(t);
					break;
				case FIX_DDINIT:
					runDDInit();
					break;
				case FIX_EDIT:
					runManualEdit();
					break;
			}
		}
	}
	
	private void runManualEdit()
	{
		throw new Error("FIXME");
	}
}
