/*
 * Edits a single CustomerBean through a form of labeled fields. init builds the form once, from
 * the constructor. bean2gui copies the bean into the fields and gui2bean copies the fields back;
 * modelToUI, setEditingBean, uiToModel and callBeanSetters are entry points onto those two copies.
 * Both copies return early while no bean is set.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import weblogic.tools.ui.BeanRowEditor;

/**
 *  Customer entry panel.  Converts beans to a GUI
 */
public class CustomerPanel extends BeanRowEditor {
    CustomerBean c;
    
    JTextField first;
    JTextField last;
    JTextField zip;
    JTextField address;
    JTextField age;
    JComboBox sex;
    JCheckBox gold;

    // ==============================================
    //   Props
    // ==============================================
    
    public CustomerBean getBean() {
	return c;
    }
    public JComponent getFirstFocusComponent() {
	return first;
    }
    public void setBean(CustomerBean v) {
	this.c = v;
    }

    // ==============================================
    //   Public
    // ==============================================
    
    /**
     *  This controller updates the GUI so that it reflect the current
     *  data in the Bean model
     */
    public void bean2gui() {
	if(c == null) {
	    return;
	}
	first.setText(c.getFirst());
	last.setText(c.getLast());
	zip.setText(c.getZip());
	address.setText(c.getAddress());
	age.setText(String.valueOf(c.getAge()));
	// A value stored through setSex is M or F, so it matches one of the combo's entries.
	sex.setSelectedItem(c.getSex());
	gold.setSelected(c.isGold());
    }

    /**
     * Delegates to gui2bean; uiToModel also reaches gui2bean through this method.
     */
    public void callBeanSetters() {
	gui2bean();
    }

    public Object createNewBean() {
	return new CustomerBean();
    }


    public void gui2bean() {
	if(c == null) {
	    return;
	}
	c.setFirst(first.getText());
	c.setLast(last.getText());
	c.setZip(zip.getText());
	c.setAddress(address.getText());
	// Integer.parseInt throws NumberFormatException on empty or non-numeric age text. In that case
	// first, last, zip and address have already been copied, but sex and gold are not.
	c.setAge(Integer.parseInt(age.getText()));
	c.setSex((String)sex.getSelectedItem());
	c.setGold(gold.isSelected());
    }
    
    // ==============================================
    //   Private
    // ==============================================

    private void init() {
	// Build the panel
	this.setLayout(new GridBagLayout());
	GridBagConstraints gc = new GridBagConstraints();
	gc.gridx = 0;
	// gridy starts at -1 because each row block increments it first, so the First row lands at row
	// 0 and Gold at row 6.
	gc.gridy = -1;
	gc.insets = new Insets(5, 5, 5, 5);
	// First
	gc.gridx = 0;
	// Every row repeats one pattern: the label goes in column 0, right-aligned with no horizontal
	// weight, and the input goes in column 1, spanning two columns with weight 1.0, so the inputs
	// take all extra width.
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("First"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	first = new JTextField("");
	this.add(first, gc);
	// Last
	gc.gridx = 0;
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("Last"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	last = new JTextField("");
	this.add(last, gc);
	// Zip
	gc.gridx = 0;
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("Zip"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	zip = new JTextField("");
	this.add(zip, gc);
	// Address
	gc.gridx = 0;
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("Address"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	address = new JTextField("");
	this.add(address, gc);
	// Age
	gc.gridx = 0;
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("Age"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	age = new JTextField("");
	this.add(age, gc);
	// Sex
	gc.gridx = 0;
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("Sex"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	// The combo starts on its first entry, M, until bean2gui selects the bean's value.
	sex = new JComboBox(CustomerBean.VALID_SEXES);
	this.add(sex, gc);
	// Gold
	gc.gridx = 0;
	gc.gridwidth = 1;
	gc.gridy++;
	gc.weightx = 0;
	gc.fill = GridBagConstraints.NONE;
	gc.anchor = GridBagConstraints.EAST;
	this.add(new JLabel("Gold Customer"), gc);
	gc.gridx++;
	gc.anchor = GridBagConstraints.WEST;
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.weightx = 1.0;
	gc.gridwidth = 2;
	gold = new JCheckBox();
	this.add(gold, gc);
    }

    public void modelToUI() {
	bean2gui();
    }

    public void setEditingBean(Object target) {
	// The cast throws ClassCastException for a target that is not a CustomerBean. A null target is
	// accepted and leaves the form unchanged.
	c = (CustomerBean) target;
	bean2gui();
    }

    public void uiToModel() {
	callBeanSetters();
    }

    public CustomerPanel() {
	init();
    }
}
