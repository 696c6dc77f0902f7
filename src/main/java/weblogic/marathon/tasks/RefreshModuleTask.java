/*
 * Re-reads an already loaded module in runBackground through the module's own refresh. It first
 * sets its listener on the module so that progress goes there. It then records whether the refresh
 * reported a change and wakes threads waiting on the task. Subclasses report the outcome through
 * madeChange and inform.
 */
package weblogic.marathon.tasks;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.Debug;

public class RefreshModuleTask extends DefaultTask
{
	protected MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	protected boolean m_debug = MainApp.isDebugMode();

	protected String m_errorMessage = null;

	protected Throwable exception = new Exception();

	public RefreshModuleTask(ModuleCMBean module, ProgressListener listener)
	{
		super();
	
		Debug.assertion(module != null && listener != null);
		this.m_module = module;
		this.m_listener = listener;
	}
	
	private boolean m_madeChange = false;
	protected ProgressListener m_listener;

	protected ModuleCMBean m_module;
	protected FS moduleFileFS;
	protected boolean caughtThrowable;
	
	public void cleanup()
	{
		m_module = null;
		m_listener = null;
	}

	protected void finalize() throws Throwable
	{
		if (m_debug)
			Debug.say("finalize");
	}

	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	public Throwable getException()
	{
		return exception;
	}

	public ModuleCMBean getModule()
	{
		return m_module;
	}

	/**
	 * Falls back to standard output with a fixed prefix when the listener is gone, for example
	 * after cleanup.
	 */
	protected void inform(String msg)
	{
		if (m_listener  != null)
			m_listener.update(msg);
		else
			System.out.println("[EAR Module Refresh]: " + msg);
	}

	public boolean madeChange()
	{
		return m_madeChange;
	}

	public void runBackground()
	{
		m_module.setProgressListener(m_listener);
	
		// The flag only ever moves from false to true, so a later run with no changes still leaves
		// it true.
		if (m_module.refresh())
			m_madeChange = true;
			
		synchronized(this)
		{
			notifyAll();
		}
	}
}
