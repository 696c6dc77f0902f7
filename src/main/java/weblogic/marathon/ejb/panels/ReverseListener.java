/*
 * Pushes a model value back into Swing widgets, so the UI follows changes made to an IBaseCMBean.
 * There are two modes. The single-component constructors bind one widget, and update casts the new
 * value to whatever that widget type accepts. The array constructor binds parallel arrays of
 * components and values, and update then behaves like a radio group: only the checkbox whose
 * paired value equals the new value is selected.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import weblogic.marathon.model.IBaseCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.ui.NumberBox;
import weblogic.utils.Debug;

class ReverseListener {

    /**
     * Chooses the branch taken by update; only the array constructor sets it.
     */
    public boolean isMulti = false;
    public JComponent component;
    public IBaseCMBean cmBean;
    public Integer    intValue = null;
    public Boolean    booleanValue = null;
    private static boolean m_verbose = false;
    public JComponent[] components;
    /**
     * values[i] pairs with components[i]; update loops over values.length, so components must be
     * at least that long.
     */
    Object[] values;

    public ReverseListener(JComponent component, IBaseCMBean cmBean) {
        this(component, cmBean, null, null);
    }
    public ReverseListener(JComponent component, IBaseCMBean cmBean, int intValue) {
        this(component, cmBean, new Integer(intValue), null);
    }
    public ReverseListener(JComponent component, IBaseCMBean cmBean, boolean boolValue) {
        this(component, cmBean, null, new Boolean(boolValue));
    }
    private ReverseListener(JComponent component, IBaseCMBean cmBean, Integer intValue, Boolean booleanValue) {

        this.component = component;
        this.cmBean = cmBean;
        this.intValue = intValue;
        this.booleanValue = booleanValue;
    }

    /**
     * Multi mode leaves component null, and update never reads it on that branch.
     */
    public ReverseListener(JComponent[] components, IBaseCMBean cmBean, Object[] values) {
        this.isMulti = true;
        this.components = components;
        this.cmBean = cmBean;
        this.values = values;

    }

    private static void logMessage(String s) {
        System.out.println("[ReverseListener] " + s);
    }

    /**
     * In single mode, text fields, text areas, combo boxes, labels and number boxes expect a
     * String, while a checkbox expects a Boolean. In multi mode a null newVal throws
     * NullPointerException at getClass.
     */
    public void update(Object newVal) {

        if (this.isMulti) {
            for (int i = 0; i < this.values.length; i++) {
                // The compared value must have exactly the same runtime class as each stored
                // value, not just be equals-compatible.
                Debug.assertion(newVal.getClass().equals(values[i].getClass()), "Incompatible classes:"+newVal.getClass()+" "+values[i].getClass());
                // Example: values {"A","B","C"} with newVal "B" selects checkbox 1 and clears
                // checkboxes 0 and 2.
                if (this.values[i].equals(newVal)) {
                    if (components[i] instanceof JCheckBox) {
                        ((JCheckBox)components[i]).setSelected(true); 
                    } else {
                        // Components that are not checkboxes are only logged, never updated.
                        logMessage("Unsupported multi-widget type:"+components[i].getClass());
                    }

                } else {
                    if (components[i] instanceof JCheckBox) {
                        ((JCheckBox)components[i]).setSelected(false); 
                    } else {
                        logMessage("Unsupported multi-widget type:"+components[i].getClass());
                    }

                }
            }
             
        } else {
        

            if (component instanceof JTextField) {
                // m_verbose is static, starts false and is never changed in this class, so these
                // traces stay off.
                if (m_verbose) {
                    logMessage("Setting JTextField "+component+" to:"+newVal+
                               " cbean:"+cmBean);
                }    
                ((JTextField)component).setText((String)newVal);
            } else if (component instanceof JTextArea) {
                if (m_verbose) {
                    logMessage("Setting JTextArea "+component+" to:"+newVal+
                               " cbean:"+cmBean);
                }    
                ((JTextArea)component).setText((String)newVal);
            } else if (component instanceof JComboBox) {
                if (m_verbose) {
                    logMessage("Setting JComboBox "+component+" to:"+newVal+
                               " cbean:"+cmBean);
                }    
                // An empty model string becomes null, so the combo box is asked for no item rather
                // than an empty-string item.
                String newString = (String)newVal;
                if ("".equals(newString)) {
                    newString = null;
                }
                UIUtils.setComboBoxToItem((JComboBox)component,
                                          newString);
            

            } else if (component instanceof JLabel) {

                if (m_verbose) {
                    logMessage("Setting JLabel "+component+" to:"+newVal+
                               " cbean:"+cmBean);
                }    
            
                ((JLabel)component).setText((String)newVal);
             
            } else if (component instanceof JCheckBox) {

                if (m_verbose) {
                    logMessage("Setting JCheckBox "+component+" to:"+newVal+
                               " cbean:"+cmBean);
                }    
            
                ((JCheckBox)component).setSelected(((Boolean)newVal).booleanValue());
            } else if (component instanceof NumberBox) {

                if (m_verbose) {
                    logMessage("Setting NumberBox "+component+" to:"+newVal+
                               " cbean:"+cmBean);
                }    
            
                ((NumberBox)component).setValue(Integer.parseInt((String)newVal));
            } else {
                // Any other widget type is logged and left unchanged.
                logMessage("Warning:  unsupported widget for reverse listener:  "+
                          component);
            }
        
        }
                   

    }


}
