/*
 * Edits one filter mapping: a filter chosen from a combo box plus, through two exclusive radio
 * buttons, either a URL pattern or a servlet. updateModelData fills both combo lists from the
 * WebAppDescriptor. The panel listens to the descriptor and, when its servlets or filters change,
 * reloads the lists and redisplays the bean. setEditingBean calls modelToUI, and uiToModel writes
 * the filter and the chosen target while setting the other to null. The servlet option is disabled
 * whenever the web app has no servlets.
 */
package weblogic.marathon.web.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.FilterMappingMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.internal.dd.FilterMappingDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ModelPanel;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;

/**
 * Panel for editing a FilterMapping bean.
 */
public class FilterMappingPanel
    extends ModelPanel
    implements PropertyChangeListener,
	       ActionListener,
	       IBeanRowEditor
{
    private static final Insets labelInsets = new Insets(15, 5, 0, 5);
    private static final Insets compInsets = new Insets(0, 5, 0, 5);

    private static MarathonTextFormatter fmt = I18N.getTextFormatter();

    private boolean autoCommit;

    private FilterMappingMBean bean;
    private WebAppDescriptor   webApp;

    private JRadioButton urlButton;
    private JRadioButton servletButton;
    private ButtonGroup  bgroup;
    private JTextField urlField;
    private JComboBox filterBox;
    private JComboBox servletBox;

    public FilterMappingPanel(WebAppDescriptor webApp) {
	super();

	autoCommit = true;
	this.webApp = webApp;
	// The descriptor must be non-null, because the listener is registered on it at once.
	this.webApp.addPropertyChangeListener(this);

	setLayout(new GridBagLayout());
	GridBagConstraints gridBagConstraints = new GridBagConstraints();

	gridBagConstraints.weighty = 0;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.gridy = 0;

	// Label for Filter
	gridBagConstraints.gridx = 0;
	gridBagConstraints.insets = labelInsets;
	add(UIFactory.getMandatoryLabel(fmt.getFilter()),
	    gridBagConstraints);

	// Filter combo box
	gridBagConstraints.gridy++;
	gridBagConstraints.weightx = 1.0;
	gridBagConstraints.insets = compInsets;
	filterBox = UIFactory.getComboBox();
	filterBox.setEditable(false);
	filterBox.setToolTipText(fmt.getFilterTT());
	add(filterBox, gridBagConstraints);

	// Url button
	gridBagConstraints.gridy++;
	gridBagConstraints.insets = labelInsets;
	urlButton = UIFactory.
	    getRadioButton(UIFactory.formatMandatory(fmt.getUrlPattern()));
	urlButton.setToolTipText(fmt.getWebFilterUrlPatternTT());
	urlButton.addActionListener(this);
	add(urlButton, gridBagConstraints);

	// Url text field
	gridBagConstraints.gridy++;
	gridBagConstraints.insets = compInsets;
	// Only the URL field fills its row horizontally; fill goes back to NONE for the rows after it.
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	urlField = UIFactory.getTextField();
	urlField.setToolTipText(fmt.getWebFilterUrlPatternTT());
	add(urlField, gridBagConstraints);

	// Servlet button
	gridBagConstraints.gridy++;
	gridBagConstraints.fill = GridBagConstraints.NONE;
	gridBagConstraints.insets = labelInsets;
	servletButton = UIFactory.
	    getRadioButton(UIFactory.formatMandatory(fmt.getServlet()));
	servletButton.setToolTipText(fmt.getFilterMappingServletTT());
	servletButton.addActionListener(this);
	add(servletButton, gridBagConstraints);

	// Servlet combo box
	gridBagConstraints.gridy++;
	gridBagConstraints.insets = compInsets;
	gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
	// The last row takes all spare vertical space, so the form stays packed at the top.
	gridBagConstraints.weighty = 1.0;
	servletBox = UIFactory.getComboBox();
	servletBox.setEditable(false);
	servletBox.setToolTipText(fmt.getFilterMappingServletTT());
	add(servletBox, gridBagConstraints);

	// Setup radio button group
	bgroup = new ButtonGroup();
	bgroup.add(urlButton);
	bgroup.add(servletButton);
	// URL mode is the starting state, and the servlet combo is disabled by hand to match, because
	// updateEnabled is not called during construction.
	urlButton.setSelected(true);	// Make sure we initialized
	servletBox.setEnabled(false);	// to same state

	// Fills both combos and disables the servlet option if the web app has no servlets.
	updateModelData();
    }

    /**
     * Radio clicks only switch which input is enabled; nothing is written to the bean here.
     */
    public void actionPerformed(ActionEvent evt) {
	Object source = evt.getSource();

	if ((source == urlButton) ||
	    (source == servletButton)) {
	    updateEnabled();
	}
    }

    public Object createNewBean() {
	return new FilterMappingDescriptor();
    }

    public JComponent getComponent() {
	return this;
    }

    /**
     * Checks in order and returns the first problem, or null: no filter selected, then in URL mode
     * a null or blank pattern (e.g. "  "), and otherwise no servlet selected.
     */
    public IValidationFeedback getFeedback() {
	ValidationFeedback val = null;

	if (filterBox.getSelectedItem() == null) {
	    val = new ValidationFeedback(
		fmt.getFilterNotSelected(), filterBox);
	} else if (urlButton.isSelected()) {
	    String pattern = urlField.getText();
	    if ((pattern == null) || (pattern.trim().length() == 0)) {
		val = new ValidationFeedback(
		    fmt.getURLPatternEmpty(), urlField);
	    }
	} else if (servletBox.getSelectedItem() == null) {
	    val = new ValidationFeedback(
		fmt.getServletNotSelected(), servletBox);
	}

	return val;
    }

    public JComponent getFirstFocusComponent() {
	return filterBox;
    }

    public boolean isAutoCommit() {
	return autoCommit;
    }

    /**
     * setSelectedItem matches the bean's filter and servlet against the items loaded from the web
     * app. The URL option wins when the pattern is non-null, the servlet is null or the servlet
     * list is empty, and it is forced when the servlet option is disabled.
     */
    public void modelToUI() {
	if (bean == null) {
	    return;
	}

	String pattern = bean.getUrlPattern();
	FilterMBean filter = bean.getFilter();
	ServletMBean servlet = bean.getServlet();

	filterBox.setSelectedItem(filter);
	urlField.setText(pattern);
	boolean isURL = true;
	// For example, a null pattern with a servlet set selects the servlet option, while a pattern
	// and a servlet together select the URL option.
	if (servletButton.isEnabled()) {
	    if (servlet != null) {
		servletBox.setSelectedItem(servlet);
	    } else {
		servletBox.setSelectedIndex(-1);
	    }
	    // Set URL only if no servlets have been defined or
	    // the URL pattern exists (in which case they override)
	    isURL = (pattern != null) ||
		(servlet == null) ||
		(servletBox.getItemCount() == 0);
	}
	urlButton.setSelected(isURL);
	servletButton.setSelected(!isURL);
	updateEnabled();
    }

    private static void logMessage(String s) {
	System.err.println("[FilterMapPanel]: " + s);
    }

    public void propertyChange(PropertyChangeEvent event) {
	String prop = event.getPropertyName();
	Object source = event.getSource();

	if (source == webApp) {
	    if (prop.equalsIgnoreCase("servlets") ||
		    prop.equalsIgnoreCase("filters")) {
		// The lists are reloaded first, so modelToUI selects among the new items rather than stale
		// ones.
		updateModelData();
		modelToUI();
		return;
	    }
	}
    }

    public void setAutoCommit(boolean val) {
	autoCommit = val;
    }

    /**
     * A null bean is stored, but the fields keep their previous contents because modelToUI is
     * skipped.
     */
    public void setEditingBean(Object bean) {
	this.bean = (FilterMappingMBean)bean;
	if (bean != null) {
	    modelToUI();
	}
    }

    /**
     * Stores the selected filter, then either the pattern exactly as typed with the servlet set to
     * null, or the selected servlet with the pattern set to null.
     */
    public void uiToModel() {
	if (bean == null) {
	    return;
	}

    	FilterMBean filter = (FilterMBean)filterBox.getSelectedItem();
	bean.setFilter(filter);

	if (urlButton.isSelected()) {
	    String pattern = urlField.getText();
	    bean.setUrlPattern(pattern);
	    bean.setServlet(null);
	} else {
	    ServletMBean servlet = (ServletMBean)servletBox.getSelectedItem();
	    bean.setServlet(servlet);
	    bean.setUrlPattern(null);
	}
    }

    private void updateEnabled() {
	urlField.setEnabled(urlButton.isSelected());
	servletBox.setEnabled(servletButton.isSelected());
    }

    /**
     * Rebuilding clears and refills both combos, treating a null array as empty, so any earlier
     * selection is lost until modelToUI runs again.
     */
    private void updateModelData() {
	filterBox.removeAllItems();
	FilterMBean[] filters = webApp.getFilters();
	for (int i = 0; filters != null && i < filters.length; i++) {
	    filterBox.addItem(filters[i]);
	}
	servletBox.removeAllItems();
	ServletMBean[] servlets = webApp.getServlets();
	for (int i = 0; servlets != null && i < servlets.length; i++) {
	    servletBox.addItem(servlets[i]);
	}
	// The servlet option is enabled only when at least one servlet exists.
	servletButton.setEnabled(servlets != null && servlets.length != 0);
    }
}
