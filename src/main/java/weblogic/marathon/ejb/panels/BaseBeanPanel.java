/*
 * Edits an EJB's name through one text field and keeps the field and the bean in step both ways.
 * Edits go out through ejbNameChanged, which writes the name into the bean. An "<ejb-name>"
 * property event from the bean reads the name back into the field. The listener is registered at
 * the end of the constructor, once the field exists.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.tools.ui.DebugManager;
import weblogic.tools.ui.TextPanel;

public class BaseBeanPanel extends JPanel
implements PropertyChangeListener {

    private static final boolean debug=DebugManager.get("BaseBeanPanel.debug");

    private BaseEJBCMBean ejb;

    private TextPanel ejbNameField;

    public BaseBeanPanel(BaseEJBCMBean ejb) {
        super(new BorderLayout());
        this.ejb=ejb;
        GridBagLayout g=new GridBagLayout();
        // The constraints give one full-width row that stretches horizontally, with a 1-pixel
        // inset.
        GridBagConstraints gc = new GridBagConstraints();
        JPanel p=new JPanel(g);

        gc.gridy=0;
        gc.gridx=0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets=new Insets(1,1,1,1);
        gc.weightx = 1;
        gc.gridwidth=GridBagConstraints.REMAINDER;
        ejbNameField =
            new TextPanel("EJB name",
                          ejb.getEJBName(), this, "ejbNameChanged");
        p.add(ejbNameField, gc);
        gc.gridy++;
        // Placing the form at NORTH keeps it at its preferred height while the panel grows.
        add(p, BorderLayout.NORTH);
        ejb.addPropertyChangeListener(this);
    }
    

    public void ejbNameChanged(String s) {
        ejb.setEJBName(s);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("<ejb-name>")) {
            // The text is read again from the bean rather than taken from the event's new value.
            ejbNameField.setText(ejb.getEJBName());
        }
    }
}
