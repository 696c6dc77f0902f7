/*
 * A dialog for editing one CMP field: it wraps a OneCMPFieldPanel loaded with the given field bean
 * and keeps the OK button enabled only while that panel's isValid reports true. A key release in
 * the panel's column, column-type or table-name combo box re-checks that state. On OK, the panel's
 * resulting field is added to the given entity bean.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.CMPFieldBeanImpl;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.ICMPFieldBean;
import weblogic.tools.ui.BaseDialog;

public class OneCMPFieldDialog extends BaseDialog implements KeyListener, ActionListener
{
	private OneCMPFieldPanel	m_mainP = null;
	private EntityCMBean			m_ejb = null;

	public OneCMPFieldDialog(EntityCMBean ejb, ICMPFieldBean cmp)
	{ 
		super(MainApp.getInstance().getFrame());

		setTitle("CMP Field");
		logMessage("CREATING DIALOG");

		m_ejb = ejb;

		m_mainP = new OneCMPFieldPanel(false, false);
		m_mainP.setEditingBean(cmp);
		m_mainP.getFieldColumnCB()
				.addKeyListener(this);
		// The listener goes on the editor component because keys typed into an editable JComboBox
		// reach its editor, not the box itself.
		m_mainP.getFieldColumnTypeCB()
				.getEditor().getEditorComponent()
				.addKeyListener(this);
		m_mainP.getTableNameCB()
				.addKeyListener(this);


		//	Add listeners
		getOKButton().addActionListener(this);
		getCancelButton().addActionListener(this);

		//	Set the initial OK button state
		onValueChanged();

		initDialog(m_mainP);
		pack();
	}

///////////////////////////////////////////////////////////////////////////////
//	ActionListener
///////////////////////////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == getOKButton())
		{
			ICMPFieldBean cmpField = (ICMPFieldBean)m_mainP.getValue();
			// With a null bean, as main passes, OK only closes the dialog and stores nothing.
			if (m_ejb != null)
				m_ejb.addCMPField(cmpField);
		}


		// Reached for both OK and Cancel, so either button hides the dialog.
		setVisible(false);
	}

///////////////////////////////////////////////////////////////////////////////
//	KeyListener
///////////////////////////////////////////////////////////////////////////////
	public void keyPressed(KeyEvent e) {}

	public void keyReleased(KeyEvent e)
	{
		onValueChanged();
	}

	public void keyTyped(KeyEvent e) {}


///////////////////////////////////////////////////////////////////////////////
//	Utility Methods
///////////////////////////////////////////////////////////////////////////////
	public static void main(String args[])
	{
		JFrame f = new JFrame("CMP Field");
		OneCMPFieldDialog dlg = new OneCMPFieldDialog(null, new CMPFieldBeanImpl());

		dlg.setVisible(true);

		logMessage("ANSWER:" + dlg.getValue());
	}

	private void onValueChanged()
	{
		boolean enableOK = m_mainP.isValid();
		getOKButton().setEnabled(enableOK);
	}

	/**
	 *	Debugging.
	 */
	private static void logMessage(String s)
	{
		System.out.println("[OneCMPFieldDialog] " + s);
	}
}
