/*
 * Edits one principal map entry: a mandatory resource username, a password, and a list of
 * initiating principals. setEditingBean must come first because modelToUI and uiToModel read the
 * bean field. uiToModel copies the fields back to the bean, either when a field loses focus in
 * auto-commit mode or when the caller invokes it. getFeedback reports the first missing required
 * input.
 */
package weblogic.marathon.jca;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.connector.descriptor.SecurityPrincipalMapEntryMBeanImpl;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.NonEmptyTextField;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;

public class PrincipalMapPanel extends BeanRowEditor implements FocusListener {

	SecurityPrincipalMapEntryMBean bean;

	JTextField passwd;
	NonEmptyTextField user;
	ListPanel principals;

/** 
 *	Cached class object of the principal map entry interface.
 */
	static Class securityPrincipalMapEntryMBeanClass = null;

	private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

	public PrincipalMapPanel() {
		// Single column: each add moves gridy down one row, and weightx 1.0 stretches the text
		// fields horizontally.
		setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5,5,5,5);
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weighty = 0.0;
		gbc.weightx = 1.0;
		add(UIFactory.getMandatoryLabel(fmt.getResourceUsername()), gbc);
		++gbc.gridy;
		this.user = UIFactory.getMandatoryTextField();
		user.addFocusListener(this);
		add(user, gbc);
		++gbc.gridy;
		add(UIFactory.getLabel(fmt.getResourceUserPassword()), gbc);
		++gbc.gridy;
		this.passwd =  UIFactory.getPasswordField();
		this.passwd.addFocusListener(this);
		add(passwd, gbc);
		++gbc.gridy;
		// gridheight 0 is GridBagConstraints.REMAINDER, and weighty 1.0 gives the principal list
		// all spare vertical space.
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.gridheight = 0;
		gbc.weighty = 1.0;
		gbc.weightx = 0.0;

		this.principals = new ListPanel((securityPrincipalMapEntryMBeanClass != null) ? (securityPrincipalMapEntryMBeanClass) : (securityPrincipalMapEntryMBeanClass = classForName("weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean")), "initiatingPrincipals", false);

		principals.setBorder(new TitledBorder(fmt.getInitiatingPrincipals()));
		add(principals, gbc);
	
	}


    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError so the constructor's
     * caching expression compiles without a try block.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }



	public Object createNewBean() {
		return new SecurityPrincipalMapEntryMBeanImpl();
	}


	public void focusGained(FocusEvent fe) {
	}

	/**
	 * Leaving either text field commits the whole panel, but only while auto-commit is on.
	 */
	public void focusLost(FocusEvent fe) {
		if (isAutoCommit()) {
			uiToModel();
		}
	}

	public IValidationFeedback getFeedback() {
		// A problem reported by the superclass takes precedence and is returned unchanged.
		IValidationFeedback feedback = super.getFeedback();
		if (feedback != null) return feedback;

		String foo = user.getText();
		// A username of "  " trims to length 0 and is reported first; the principal count is
		// checked only once a username is present, and null means both checks passed.
		if (foo ==null || foo.trim().length()==0) {
			feedback = new ValidationFeedback(fmt.getResourceUsername(), user);
		} else {
			if (principals.getRowCount() <= 0) {
				JComponent comp = principals.getAddField();
				feedback = new ValidationFeedback(fmt.getMustDefinePrincipal(), comp);
			}
		}
		return feedback;
	}

	public JComponent getFirstFocusComponent() {
		return user;
	}

	public void modelToUI() {
		user.setText(bean.getResourceUsername());
		passwd.setText(bean.getResourceUserpassword());
		principals.modelToUI();
	}


	private static void log(String s) {
		System.err.println("[PrincipalMapPanel]: " + s);
	}
	
	/**
	 * Passes the setting on to the username field and the principal list.
	 */
	public void setAutoCommit(boolean b) {
		super.setAutoCommit(b);
		user.setAutoCommit(b);
		principals.setAutoCommit(b);
	}

	public void setEditingBean(Object obj) {
        // Throws ClassCastException if obj is not a principal map entry.
        this.bean = (SecurityPrincipalMapEntryMBean)obj;
		this.principals.setEditingBean(this.bean);
        modelToUI();
	}


	public void uiToModel() {

		String foo = user.getText();
		if (foo == null) foo = "";
		foo = foo.trim();
		// A blank username leaves the bean's previous value in place.
		if (foo.length() > 0) {
			bean.setResourceUsername(foo);
		}

		// The password is always written, so a blank field stores an empty string; for example "
		// pw " is stored as "pw".
		foo = passwd.getText();
		if (foo == null) foo = "";
		foo = foo.trim();
		bean.setResourceUserpassword(foo);

		principals.uiToModel();
	}


}
