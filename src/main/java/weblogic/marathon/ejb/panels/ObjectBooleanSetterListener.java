/*
 * Writes a stored Boolean object into a bean attribute whenever an action fires. Each time, it
 * finds the setter through the panel's java.lang.Boolean lookup and invokes it reflectively,
 * printing any failure to standard error.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.marathon.model.IBaseCMBean;

final class ObjectBooleanSetterListener implements ActionListener {
    private final Boolean value;
    private final BasePanel basePanel;
    private final String attributeName;
    private final IBaseCMBean cmBean;

    ObjectBooleanSetterListener(String attributeName, IBaseCMBean cmBean,
        BasePanel basePanel, Boolean value) {
        this.attributeName = attributeName;
        this.cmBean = cmBean;
        this.basePanel = basePanel;
        this.value = value;
    }

    public void actionPerformed(ActionEvent evt) {
	Method setter = basePanel.locateJavaLangBooleanSetter(cmBean, attributeName);
	// The Boolean object goes in as is rather than being boxed from a primitive, so whatever
	// reference was given to the constructor reaches the setter.
	Object[] params = new Object[] { value };
	try {
            setter.invoke(cmBean, params);
	} catch (InvocationTargetException ex) {
	    ex.printStackTrace();	    
	} catch (IllegalAccessException ex) {
	    ex.printStackTrace();
	}
    }
}
