/*
 * Copies a checkbox's selection into a boolean bean attribute when the checkbox fires an action.
 * Because isSelected is read at event time, the attribute receives the state after the user's
 * click, and the setter is looked up through the panel on each event.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JCheckBox;

import weblogic.marathon.model.IBaseCMBean;

final class CheckBoxSetterListener implements ActionListener {
    private final JCheckBox checkBox;
    private final BasePanel basePanel;
    private final String attributeName;
    private final IBaseCMBean cmBean;

    CheckBoxSetterListener(String attributeName, IBaseCMBean cmBean,
        JCheckBox checkBox, BasePanel basePanel) {
        this.attributeName = attributeName;
        this.cmBean = cmBean;
        this.checkBox = checkBox;
        this.basePanel = basePanel;
    }

    public void actionPerformed(ActionEvent evt) {
	Method setter = basePanel.locateBooleanSetter(cmBean, attributeName);
	boolean val = checkBox.isSelected();
	Object[] params = new Object[] { new Boolean(val) };
	try {
            // Setter and access errors are printed to standard error and swallowed.
            setter.invoke(cmBean, params);
	} catch (InvocationTargetException ex) {
	    ex.printStackTrace();	    
	} catch (IllegalAccessException ex) {
	    ex.printStackTrace();
	}
    }
}
