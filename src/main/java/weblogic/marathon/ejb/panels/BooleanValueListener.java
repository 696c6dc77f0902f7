/*
 * Applies a preset boolean to a named bean attribute each time an action event arrives. The panel
 * resolves the setter anew for each event, and the setter is called by reflection with the value
 * wrapped in a Boolean.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.marathon.model.IBaseCMBean;

final class BooleanValueListener implements ActionListener {
    private final boolean value;
    private final BasePanel basePanel;
    private final String attributeName;
    private final IBaseCMBean cmBean;

    BooleanValueListener(String attributeName, IBaseCMBean cmBean, 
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
	    // Exceptions from this call are printed to standard error and not passed on to the caller
	    // of actionPerformed.
	    setter.invoke(cmBean, params); 
	} catch (InvocationTargetException ex) {
	    ex.printStackTrace();	    
	} catch (IllegalAccessException ex) {
	    ex.printStackTrace();
	}
    }

}
