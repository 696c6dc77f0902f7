/*
 * Follows a background refresh with UI updates. It restores the frame's cursor and busy state,
 * then re-registers the module with MainApp and sets the status line only if the refresh changed
 * something. Otherwise it just sends a notice through inform.
 */
package weblogic.marathon.tasks;

import java.awt.Cursor;

import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.ui.progress.ProgressListener;

public class RefreshModuleUpdateUITask extends RefreshModuleTask
{
	private String m_ddInitMessage = m_fmt.getRunDDInit();
	private MainAppFrame moduleFrame = null;
	
    public RefreshModuleUpdateUITask(ModuleCMBean module, ProgressListener listener, MainAppFrame moduleFrame)
	{
		super(module, listener);
		this.moduleFrame = moduleFrame;
	}

	public void cleanup()
	{
		super.cleanup();
		moduleFrame = null;
	}

    public void runForeground()
	{
		moduleFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		moduleFrame.stopBusy();
		ModuleCMBean module = getModule(); 
		// When nothing changed, MainApp keeps its current module and the frame's status line is
		// left as it was.
		if (madeChange())
		{
			MainApp.getInstance().setModule(module);
			moduleFrame.setStatusLine("Refreshed module");
		}
		else
		{
		    inform("No changes made to module");
		}
	}
}
