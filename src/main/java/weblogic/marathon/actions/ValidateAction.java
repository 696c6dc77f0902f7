package weblogic.marathon.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.tasks.EJBCTask;
import weblogic.tools.PropStore;
import weblogic.tools.jellybeans.util.AssertUtil;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

/**
 * Menu/toolbar action that validates a module by running EJBC on it.
 * NOTE: the module can be set with setModule, or validate can be
 * called directly with a module, outside of the JComponent framework.
 */
public class ValidateAction extends AbstractAction {
	public static final String VALIDATE = "validate";
	
	private ModuleCMBean m_module;
	private MainAppFrame m_frame;
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	private boolean commandLineModeEJBC;
	
	public ValidateAction(MainAppFrame frame) {
		putValue(NAME, m_fmt.getValidate());
		putValue(SMALL_ICON, UIFactory.getIcon("/weblogic/marathon/resources/images/toolbar/validate.gif"));
		// Starts disabled, and the constructor never enables it, so the action cannot fire until
		// something else enables it.
		setEnabled(false);
		m_frame = frame;
	}
	
	public void actionPerformed(ActionEvent evt) {
		if (m_module == null) {
			m_module = m_frame.getModule();
		}
	
		validate(m_module);
	}
	
	public ModuleCMBean getModule() {
		return m_module;
	}

	public void setModule(ModuleCMBean module) {
		m_module = module;
	}
	
	/**
	 * A hook meant to allow this action to be performed outside of a JComp
	 * framework.
	 * @param module the module to validate
	 */

	public void validate(ModuleCMBean module) {
		// The module must be non-null. A null fails here before any frame state is cleared.
		Debug.assertion(module != null);
		try {
			m_frame.clearMessages();
			m_frame.clearConsole();
			m_frame.selectConsole();
			m_frame.setStatusLine(m_fmt.getModuleValidating(module.getName()));
			m_frame.update(m_fmt.getModuleValidating(module.getName()));
			
			// The dialog is built here and passed to startBusy only after the task has been
			// queued.
			JDialog busyDialog = UIFactory.getBusyDialogNoButton(
				m_frame,
				m_fmt.getModuleValidating(module.getName()),
				m_fmt.getValidating());

			// This is null when the property is unset, and it is passed to the task unchanged.
			String compilerOption = PropStore.get("ejbc.compiler", null);
			boolean commandLineMode = 
				PropStore.getBoolean("commandLineEJBC");
			
			EJBCTask task = new EJBCTask(module, m_frame);
			task.setCmdLineMode(commandLineMode);
			task.setCompilerOption(compilerOption);
			// The EJBC work goes to the application's task list instead of running in this method.
			MainApp.getInstance().addTask(task);
			m_frame.startBusy(busyDialog);
			
		} catch (Exception e) {
			// Any exception during setup goes to the unexpected-exception handler, so none reaches
			// the caller.
			AssertUtil.handleUnexpectedException(e);
		}
	}
}
