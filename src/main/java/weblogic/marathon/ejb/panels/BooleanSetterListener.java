/*
 * Writes a fixed true or false value into a bean attribute whenever a UI action fires. On every
 * event the owning panel looks up the setter by attribute name. The setter is then invoked
 * reflectively on the bean with the stored value boxed as a Boolean.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.marathon.model.IBaseCMBean;

/** 
 *  Calls a boolean setter whenever the action occurs.
 */
final class BooleanSetterListener implements ActionListener {
    private final boolean value;// value to set when invoked
    private final BasePanel basePanel;
    private final String attributeName;
    private final IBaseCMBean cmBean;

    BooleanSetterListener(String attributeName, IBaseCMBean cmBean,
        BasePanel basePanel, boolean value) {
        this.attributeName = attributeName;
        this.cmBean = cmBean;
        this.basePanel = basePanel;
        this.value = value;
    }

    public void actionPerformed(ActionEvent evt) {
	Method setter = basePanel.locateBooleanSetter(cmBean, attributeName);
	Object[] params = new Object[] { new Boolean(value) };
	try {
            // Errors thrown inside the setter and access errors are printed to standard error and
            // swallowed, so nothing is rethrown to the event dispatcher.
            setter.invoke(cmBean, params);
	} catch (InvocationTargetException ex) {
	    ex.printStackTrace();	    
	} catch (IllegalAccessException ex) {
	    ex.printStackTrace();
	}
    }


}
