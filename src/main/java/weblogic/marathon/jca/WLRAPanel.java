/*
 * A Swing panel that edits a WeblogicRAMBean through three stacked property panels: connection
 * pooling, profiling and logging, and miscellaneous settings, each built from a static table of
 * property rows. setEditingBean moves this panel's property-change listener to the new bean, then
 * loads the bean into all three panels. propertyChange keeps initial capacity, max capacity and
 * capacity increment consistent by reverting or clamping the number boxes and reporting the
 * problem in a dialog. The ignoreChanges flag stops that check from running again while it is
 * making its own corrections. uiToModel writes all three panels back to the bean.
 */
package weblogic.marathon.jca;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.connector.descriptor.WeblogicRAMBeanImpl;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelPanel;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.Property;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.StringProperty;

public class WLRAPanel 
	extends ModelPanel
	implements ActionListener, PropertyChangeListener
{

	/**
	 * Declared before the panel tables because static initializers run in textual order, and the
	 * tables call fmt while they are built.
	 */
	private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

	/**
	 * These are the components of the three capacity properties in connP, kept so propertyChange
	 * can write corrected values straight into the UI.
	 */
	private NumberBox initCap, maxCap, capIncr;
	/**
	 * One message covers all three increment checks in propertyChange: increment 0 when there is
	 * room to grow, a nonzero increment when there is none, and an increment larger than the room.
	 */
	private static String BAD_CAP_INCR_ERROR_MSG = 
		"\"Capacity increment\" cannot be > (\"Max capacity - Initial capacity\") "
		+ "or < 0 iff (\"Max capacity - Initial capacity\") is > 0";

	/**
	 * True only while propertyChange is running, so any property change that arrives during a
	 * correction is skipped instead of being checked again.
	 */
	private boolean ignoreChanges = false;
	/**
	 * Null until setEditingBean is called; propertyChange ignores events whose source is not this
	 * exact bean.
	 */
	WeblogicRAMBean bean;
	PropertyPanel connP, profP, miscP;
	JCheckBox logBox;
	JLabel logLabel;
	JTextField logField;

	/**
	 * Each row is a property name, a label from fmt and a third string, with Boolean.TRUE added on
	 * some rows; the first three names must match the findPropByName lookups in the constructor
	 * and the names tested in propertyChange.
	 */
	static final Object[][] CONN_PANEL_DATA = new Object[][] {
		{ "initialCapacity",		fmt.getInitialCapacity(),
			"initialCapacity" },
		{ "maxCapacity",			fmt.getMaxCapacity(),
			"maxCapacity" },
		{ "capacityIncrement",		fmt.getCapacityIncrement(),
			"capacityIncrement" },
		{ "connectionFactoryName",	fmt.getConnFactoryName(),
			"connectionFactoryName", Boolean.TRUE },
		{ "connectionMaxIdleTime",	fmt.getConnMaxIdleTime(),
			"connectionMaxIdleTime" },
		{ "shrinkingEnabled",		fmt.getShrinkEnabled(),
			"shrinkingEnabled" },
		{ "shrinkPeriodMinutes",	fmt.getShrinkPeriodMins(),
			"shrinkPeriodMinutes"},
		{ "connectionCleanupFrequency", fmt.getConnCleanupFrequency(),
			"connectionCleanupFrequency" }, 
		{ "connectionDurationTime", fmt.getConnDurationTime(),
			"connectionDurationTime" }
	};

	/**
	 * loggingEnabled and logFilename are looked up by name in customizeProf, so renaming them here
	 * breaks the logging controls.
	 */
	static final Object[][] PROF_PANEL_DATA = new Object[][] {
		{ "connectionProfilingEnabled",	fmt.getProfilingEnabled(),
			"connectionProfilingEnabled" },
		{ "loggingEnabled",				fmt.getLoggingEnabled(),
			"loggingEnabled" },
		{ "logFilename",				fmt.getLogfileName(),
			"logFilename", Boolean.TRUE }
	};

	/**
	 * raLinkRef is looked up by name in the constructor.
	 */
	static final Object[][] MISC_PANEL_DATA = new Object[][] {
		{ "jndiName",		fmt.getJNDIName(),
			"jndiName", Boolean.TRUE },
		{ "raLinkRef",		fmt.getRALinkRef(),
			"raLinkRef" },
		{ "nativeLibDir",	fmt.getNativeLibDir(),
			"nativeLibDir" },
		{ "description",	fmt.getDescription() ,
			fmt.getDescriptionTT() }
	};

	/** Creates new WLRAPanel */
	public WLRAPanel() {

		// gridx 0 with gridy RELATIVE puts each added panel in the next row of a single column,
		// and fill BOTH with weightx 1 stretches it across the full width.
		setLayout(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.gridx = 0;
		gbc.weightx = 1.0;

		PropertySet ps = null;

		// The class is loaded once and cached in a static field; loadClass turns a
		// ClassNotFoundException into a NoClassDefFoundError.
		Class c = (weblogicRAMBeanImplClass != null) ? 
			weblogicRAMBeanImplClass :
			(weblogicRAMBeanImplClass = 
				 loadClass("weblogic.connector.descriptor.WeblogicRAMBeanImpl"));
		ps = new PropertySet( c, CONN_PANEL_DATA);
		// The casts require these properties to render as NumberBox; any other component type
		// throws ClassCastException here while the panel is being built.
		initCap = (NumberBox) ps.findPropByName("initialCapacity").getComponent();
		maxCap = (NumberBox) ps.findPropByName("maxCapacity").getComponent();
		capIncr = (NumberBox) ps.findPropByName("capacityIncrement").getComponent();

		NumberBox tmp = (NumberBox)
			ps.findPropByName("shrinkPeriodMinutes").getComponent();
		tmp.setMin(1);

		// Max capacity may not go below 1; initial capacity and increment get no minimum here and
		// are limited only by propertyChange.
		maxCap.setMin(1);

		connP = new PropertyPanel(ps);
		customizeConn(ps);
		connP.setBorder(new TitledBorder(fmt.getConnPooling()));
		add(connP, gbc);

		// The profiling and misc sets are built from the WeblogicRAMBean interface, while the
		// connection set uses the Impl class.
		c = (weblogicRAMBeanClass != null) ?
			weblogicRAMBeanClass :
			(weblogicRAMBeanClass = 
				loadClass("weblogic.management.descriptors.connector.WeblogicRAMBean"));
		ps = new PropertySet(c, PROF_PANEL_DATA);
		profP = new PropertyPanel(ps);
		customizeProf(ps);
		profP.setBorder(new TitledBorder(fmt.getProfAndLogging()));
		add(profP, gbc);

		c = (weblogicRAMBeanClass != null) ?
		weblogicRAMBeanClass :
			(weblogicRAMBeanClass = 
				loadClass("weblogic.management.descriptors.connector.WeblogicRAMBean"));
		ps = new PropertySet( c, MISC_PANEL_DATA );
		StringProperty sp = ps.findString("raLinkRef");
		sp.setEmptyIsNull(true);
        
		miscP = new PropertyPanel(ps);
		miscP.setBorder(new TitledBorder(fmt.getMiscSettings()));
		add(miscP, gbc);
	}

	/**
	 * listen to the JCheckBox used to enable logging
	 */
	public void actionPerformed(ActionEvent ae) {

		// Only the logging check box is handled. Ticking it while the file name is blank or only
		// whitespace writes "jca.log" to both the bean and the field, so the two agree. Focus then
		// moves to the field.
		if (ae.getSource() == logBox) {
			syncLogFields();
			if (logBox.isSelected()) {
				String logFile = logField.getText();
				if (logFile == null || (logFile = logFile.trim()).length() == 0) {
					logFile = "jca.log";
					bean.setLogFilename(logFile);
					logField.setText(logFile);
				}
				logField.requestFocus();
			}
		}
	}

	/**
	 * invokes Class.forName(name)
	 */
	static Class loadClass(String name) {

		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ncdf ) {
			throw new NoClassDefFoundError(ncdf.getMessage());
		}
	}

	/** Cached WeblogicRAMBean class. */
	private static Class weblogicRAMBeanClass = null;

	/** Cached WeblogicRAMBeanImpl class. */
	private static Class weblogicRAMBeanImplClass = null;

	private void customizeConn( PropertySet ps ) {

		Property prop = null;

		prop = ps.findPropByName("connectionFactoryName");
	}

	/**
	 * Captures the logging check box and the file-name label and field; syncLogFields and
	 * actionPerformed dereference them, so this must run in the constructor before any bean is
	 * set.
	 */
	private void customizeProf(PropertySet ps) {

		Property prop = null;
		prop = ps.findPropByName("loggingEnabled");

		logBox = (JCheckBox)prop.getComponent();
		logBox.addActionListener(this);

		prop = ps.findPropByName("logFilename");
		logLabel = prop.getLabel();
		logField = (JTextField)prop.getComponent();

		StringProperty sp = (StringProperty)prop;
		sp.setFocusComponent(logBox);
	}

	/**
	 * Every panel is pointed at the current bean before any of them loads from it.
	 */
	public void modelToUI() {

		connP.setEditingBean(bean);
		profP.setEditingBean(bean);
		miscP.setEditingBean(bean);

		connP.modelToUI();
		profP.modelToUI();
		miscP.modelToUI();
	}

	private static final void logErrorMessage( String msg )
	{
		System.err.println("[WLRAPanel]: " + msg);
	}

	/**
	 * if user has changed either of the settings for initial or max capacity,
	 * check that initCap is <= maxCap; if maxCap == initCap, set capacity
	 * increment to 0, otherwise, capacity increment can't be > MC - IC
	 */
	public void propertyChange(PropertyChangeEvent pce) {

		// The ignoreChanges test comes first, so nested events are dropped before their source is
		// examined.
		if (ignoreChanges || pce.getSource() != bean || bean == null)
			return;

		String name = pce.getPropertyName();
		Object oldVal = pce.getOldValue();
		Object newVal = pce.getNewValue();

		// SANITY chk min values here.
		int n = 0;

		try {
			String errMsg = null;
			// Set before any setValue call and cleared in finally, so the guard is released even
			// if a cast to Integer throws.
			ignoreChanges = true;

			if ("initialCapacity".equalsIgnoreCase(name)) {

				n = ((Integer)newVal).intValue();
				int m = bean.getMaxCapacity();

				if ( n > m ) {
					errMsg = "\"Initial capacity\" cannot be greater than "
						+ "\"Max capacity\"";
					n = ((Integer)oldVal).intValue();
					initCap.setValue(n);
				} else if (n == m) {
					capIncr.setValue(0);
				} else {
					// Shrinks the increment to fit the new room but keeps it at least 1, e.g. max
					// 10, increment 5, new initial 8 gives min(5, 2) = 2, then max(2, 1) = 2.
					n = Math.min(bean.getCapacityIncrement(), m - n);
					n = Math.max(n, 1);
					capIncr.setValue(n);
				}
			} else if ("maxCapacity".equalsIgnoreCase(name)) {

				n = ((Integer)newVal).intValue();
				int m = bean.getInitialCapacity();

				// Mirrors the initial-capacity branch: a max below initial is reverted to its old
				// value, and a max equal to initial forces increment 0.
				if ( n < m ) {
					errMsg = "\"Initial capacity\" cannot be greater than \"Max capacity\"";
					n = ((Integer)oldVal).intValue();
					maxCap.setValue(n);
				} else if (n == m) {

					capIncr.setValue(0);
				} else {
					// For example, initial 4, increment 3 and new max 5 gives min(3, 1) = 1.
					n = Math.min(bean.getCapacityIncrement(), n - m);
					n = Math.max(n, 1);
					capIncr.setValue(n);
				}
			} else if ("capacityIncrement".equalsIgnoreCase(name)) {

				n = ((Integer)newVal).intValue();
				int m = ((Integer)oldVal).intValue();

				// The room left to grow. For example, max 10 and initial 6 give 4: an increment of
				// 0 is set to 1 and an increment of 7 is cut to 4. Max 10 and initial 10 give 0,
				// so any nonzero increment is reset to 0.
				int iop = bean.getMaxCapacity() - bean.getInitialCapacity();

				// 1. capacity incr cannot be 0 if MC > IC 
				// 2. capacity incr cannot be (! 0) if MC == IC 
				if (iop > 0 && n <= 0 ) {

					errMsg = BAD_CAP_INCR_ERROR_MSG;

					capIncr.setValue(1);
				} else if (iop == 0 && n != 0) {
					errMsg = BAD_CAP_INCR_ERROR_MSG;

					capIncr.setValue(0);
				} else if (n > iop) {
					errMsg = BAD_CAP_INCR_ERROR_MSG;

					capIncr.setValue( iop );
				}
			} else if ("shrinkPeriodMinutes".equalsIgnoreCase(name)) {

			} else if ("shrinkingEnabled".equalsIgnoreCase(name)) {

			}

			// The dialog appears after the number box has already been corrected, with at most one
			// message per event.
			if (errMsg != null) {

				JOptionPane.showMessageDialog(this, errMsg, 
					"Invalid connection settings", JOptionPane.ERROR_MESSAGE);
			}
		} finally {
			// RE-enable property change event processing here
			ignoreChanges = false;
		}
	}

	/**
	 * Passing the bean already being edited returns without refreshing the UI. Both the old and
	 * new beans are cast to WeblogicRAMBeanImpl, so other implementations throw
	 * ClassCastException. syncLogFields runs after modelToUI so the enabled state follows the
	 * logging flag just loaded.
	 */
	public void setEditingBean( WeblogicRAMBean b ) {

		if ( b == bean )
			return;

		if ( bean != null ) {
			((WeblogicRAMBeanImpl)bean).removePropertyChangeListener(this);
		}

		bean = b;

		if ( bean != null ) {
			((WeblogicRAMBeanImpl)bean).addPropertyChangeListener(this);
		}

		modelToUI();
		syncLogFields();
	}

	private void syncLogFields() {

		// The file-name label and field are enabled only while the logging box is ticked.
		boolean s = logBox.isSelected();
		logLabel.setEnabled(s);
		logField.setEnabled(s);
	}

	/**
	 * Writes the panels back in the same order they were loaded: connection, profiling, misc.
	 */
	public void uiToModel() {

		connP.uiToModel();
		profP.uiToModel();
		miscP.uiToModel();
	}
}
