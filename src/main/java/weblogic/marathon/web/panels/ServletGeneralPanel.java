/*
 * Swing editor for one servlet entry of a web-app deployment descriptor: its name, load-on-startup
 * value, run-as role, servlet class or JSP file, and URL mappings. modelToUI copies the current
 * ServletMBean into the widgets and uiToModel writes them back, while in auto-commit mode focus
 * loss, combo selections and the radio buttons push single changes at once. The panel listens to
 * the module's roles node, the web-app descriptor, the servlet bean and its run-as descriptor, so
 * role and mapping changes made elsewhere refresh the combo and the mapping list. The inUpdate
 * flag marks changes the panel makes itself, so the events they fire are not handled as user
 * edits. URL mappings are held as a String array that the list panel edits, and each change is
 * diffed into the descriptor's shared servlet-mapping array.
 */
package weblogic.marathon.web.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.webapp.RunAsMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSView;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.model.RoleCMBean;
import weblogic.marathon.web.nodes.RolesNode;
import weblogic.servlet.internal.dd.RunAsDescriptor;
import weblogic.servlet.internal.dd.ServletDescriptor;
import weblogic.servlet.internal.dd.ServletMappingDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.NonEmptyTextField;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;
import weblogic.tools.ui.file.MountModuleDialog;
import weblogic.tools.ui.file.tree.FileTreeCellRenderer;

public class ServletGeneralPanel extends BeanRowEditor implements ActionListener, FocusListener, PropertyChangeListener, ItemListener
{
	/**
	 * Shared formatter that supplies every label and validation message text.
	 */
	static MarathonTextFormatter fmt = I18N.getTextFormatter();

	ServletMBean bean;
    WebBean module;
	WebAppDescriptor wad;
    JRadioButton useJsp;
    JRadioButton useServlet;
    NonEmptyTextField jspFile;
    NonEmptyTextField servletClass;
    NonEmptyTextField servletName;
    JComboBox loadOnStartup;
    JComboBox runAs;
    JButton browseJSP;
    ListPanel mapPanel;
    RolesNode rn;
    String[] mappings;
    /**
     * True while this panel refills the run-as combo or replaces the descriptor's mapping array,
     * so itemStateChanged and the mapping branch of propertyChange skip the events those changes
     * fire.
     */
    boolean inUpdate = false;
    
    /**
     * Labels get a 15-pixel top gap and components none, so each label sits closer to its own
     * field than to the field above it.
     */
    static final Insets labelInsets = new Insets(15, 5, 0, 5);
    static final Insets compInsets = new Insets(0, 5, 0, 5);

    /**
     * Offered load-on-startup choices are -1 through 10; -1 is also the value written when nothing
     * is selected.
     */
    private static final Integer[] LOADONSTARTUP_VALUES = { new Integer(-1), new Integer(0),
            new Integer(1), new Integer(2), new Integer(3),
            new Integer(4), new Integer(5), new Integer(6),
            new Integer(7), new Integer(8), new Integer(9),
            new Integer(10) };

    public ServletGeneralPanel(WebBean _module)
    {
	    module = _module;
	    rn = module.getRolesNode();
	    // Role changes reach propertyChange through this listener and refill the run-as combo.
	    rn.addPropertyChangeListener(this);
		// The standard WebAppDescriptor holds the servlet-mapping array shared by all servlets of
		// the module.
		wad = ((TopDescriptor)module.getDescriptor()).getStandard();
		wad.addPropertyChangeListener(this);
        this.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weighty = 0;

        JPanel panel = null;

        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = labelInsets;
        // Single-column layout: each label row is followed by its component row, with gridy
        // advanced once per row.
        this.add(UIFactory.getMandatoryLabel(fmt.getServletName()), gbc);

        gbc.gridy++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        gbc.insets = compInsets;
        servletName = UIFactory.getMandatoryTextField();
        servletName.addFocusListener(this);
        this.add(servletName, gbc);
        
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.insets = labelInsets;
        this.add(UIFactory.getLabel(fmt.getLoadOnStartup()), gbc);
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.insets = compInsets;
        loadOnStartup = UIFactory.getComboBox();
        for (int i = 0; i < LOADONSTARTUP_VALUES.length; i++) {
            loadOnStartup.addItem(LOADONSTARTUP_VALUES[i]);
        }
        // Not editable, so the selection can only be one of the listed Integers or null.
        loadOnStartup.setEditable(false);
        loadOnStartup.addItemListener(this);
        this.add(loadOnStartup, gbc);

        gbc.gridy++;
        gbc.gridx = 0;
        gbc.insets = labelInsets;
        this.add(UIFactory.getLabel(fmt.getWebRunAs()), gbc);
        gbc.gridy++;
        gbc.insets = compInsets;
        runAs = UIFactory.getComboBox();
        runAs.setEditable(false);
	// Items are filled later by model2ui_SecRoles, first with an empty entry and then with the
	// role names.
	runAs.addItemListener(this);
        this.add(runAs,gbc);
		
        gbc.gridy++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = labelInsets;
        panel = makeCodePanel();
        panel.setBorder(new TitledBorder(fmt.getServletCode()));
        this.add(panel, gbc);

        gbc.gridy++;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // Only the mapping list has vertical weight, so it takes up any spare height of the panel.
        gbc.weighty = 1.0;
        mapPanel = makeMapPanel();
        mapPanel.setBorder(new TitledBorder(fmt.getURLMappings()));
        this.add(mapPanel, gbc);
    }
    
    /**
     * The two radio buttons switch which of servletClass and jspFile is enabled; in auto-commit
     * mode uiToModel then writes the chosen field and clears the other one on the bean.
     */
    public void actionPerformed(ActionEvent e) {

        Object source = e.getSource();

        if (source == useJsp) {
            servletClass.setEnabled(false);
            jspFile.setEnabled(true);
            browseJSP.setEnabled(true);
	    
	    if (isAutoCommit()) {
		uiToModel();
	    }
	    // Run after the switch so that only the field of the selected mode commits on its own.
	    updateAutoCommit();
        }
        else if (source == useServlet) {
            servletClass.setEnabled(true);
            jspFile.setEnabled(false);
            browseJSP.setEnabled(false);
	    
	    if (isAutoCommit()) {
		uiToModel();
	    }
	    updateAutoCommit();
        }
        else if (source == browseJSP) {
            doBrowseJSP();
        }
    }
    
    public Object createNewBean()
    {
	    // Always throws; this panel edits servlets handed to it and never creates one.
	    throw new RuntimeException("should not be called");
    }

    /**
     * Lets the user pick a JSP from the module's file system and puts the chosen path into
     * jspFile, committing it at once in auto-commit mode.
     */
    void doBrowseJSP() {
        FS fs = null;
	
	    fs = module.getFS();

        FSView view = new FSView(fs);
        ArrayList filters = new ArrayList();

	    filters.add(new FileFilter() {
	            public boolean accept(File f) {
                    String filename = null;
	            // Directories are accepted so the tree can be navigated; files only when the
	            // trimmed, lower-cased name ends in .jsp, so "Index.JSP " passes.
	            if (f.isDirectory()) {
	                return true;
	            }

	            if (f != null) {
                    if ((filename = f.getName()) != null) {
	                return (filename.trim().toLowerCase().endsWith(".jsp"));

	        }
	            }

	            return false;
	        }
	    });

	    // Builds the dialog's filter from the last segment of the file system path, e.g.
	    // "C:\apps\shop" becomes "C:/apps/shop" and then "shop"; when the only slash is at
	    // position 0 or at the end, as in "/apps/", the whole normalized path is kept.
	    String wfilter =fs.getPath().replace(File.separatorChar,'/');
	    int pos = wfilter.lastIndexOf('/');
	    if (pos > 0 && pos < (wfilter.length()-1)) {
		wfilter = wfilter.substring(pos+1);	
	    }
        
        MountModuleDialog dlg = null;
        // The dialog needs an owner; any enclosing window that is not a JDialog is cast to JFrame.
        Window parent = this.getEnclosingWindow();
        if (parent instanceof JDialog) {
            JDialog pd = (JDialog) parent;
            dlg = new MountModuleDialog(pd, "",view, filters, wfilter);
        } else {
            JFrame pd = (JFrame) parent;
            dlg = new MountModuleDialog(pd, "",view, filters, wfilter);
        }

        dlg.setTitle(fmt.getSelectFile());
        dlg.setConfirmButtonLabel(fmt.getOK());
        dlg.setCellRenderer(new FileTreeCellRenderer());
        File file = dlg.getSelectedFile();

        // A null result leaves the field and the bean unchanged.
        if (file == null) {
            return;
        }

        jspFile.setText(file.getPath());

	    if (isAutoCommit()) {
		uiToModel();
	    }
    }
    
    public void focusGained(FocusEvent e) {}
    /**
     * Commits only the field that lost focus, and only when a bean is loaded and auto-commit is
     * on; text is trimmed before it is stored.
     */
    public void focusLost(FocusEvent e)
    {
	    if (bean == null) return;
	    
	    if (!isAutoCommit()) return;
	    
	    Object source = e.getSource();
	    String temp = null;
	    
	    if (source == servletName) {
		temp = servletName.getText();
		if (temp != null) {
		    temp = temp.trim();
		}
		bean.setServletName(temp);
	    }
	    else if (source == jspFile) {
		temp = jspFile.getText();
		if (temp != null) {
		    temp = temp.trim();
		}

		bean.setJspFile(temp);
	    }
	    else if (source == servletClass) {
		temp = servletClass.getText();
		if (temp != null) {
		    temp = temp.trim();
		}

		bean.setServletClass(temp);
	    } else if (source == loadOnStartup) {
		Integer n = (Integer)loadOnStartup.getSelectedItem();
		if (n == null) n = new Integer(-1);
		bean.setLoadOnStartup(n);
	    }
    }

    /**
     * Walks up the parent chain to the first Window; throws if the panel is not inside one.
     */
    private Window getEnclosingWindow() {
        Component parent = this;

        while (parent != null) {
            if (parent instanceof Window) {
                return (Window) parent;
            }

            parent = parent.getParent();
        }

        throw new RuntimeException("no enclosing window?");
    }

	/**
	 * Superclass feedback wins; otherwise the checks run in order name, JSP file when JSP mode is
	 * selected, then servlet class in servlet mode, and only the first empty field is reported.
	 * For example, a blank name and a blank class yield feedback for the name alone, pointing at
	 * that field.
	 */
	public IValidationFeedback getFeedback()
	{
        IValidationFeedback ret = super.getFeedback();
		
		if (ret != null) return ret;
        
        NonEmptyTextField q = null;
        String msg = null;
        if (isNull(servletName.getText()))
        {
            q = servletName;
            msg = fmt.getServletName();
        }
        else if (useJsp.isSelected() && isNull(jspFile.getText()))
        {
            q = jspFile;
            msg = fmt.getJspFile();
        }
        else if (useServlet.isSelected() && isNull(servletClass.getText()))
        {
            q = servletClass;
            msg = fmt.getServletClass();
        }

        if (q != null && msg != null)
        {
            msg = PropertyPanel.deAnnotate(msg);
            String txt = fmt.getRequiredFieldEmpty(msg);
            ret = new ValidationFeedback(txt,q);
        }
        
		return ret;
	}
    
    public JComponent getFirstFocusComponent()
    {
        return servletName;
    }
    
    /**
     * Returns the stored array itself, whose order matches the servlet's mappings in the
     * descriptor.
     */
    public String[] getMappings()
    {
        return mappings;
    }

    /**
     * Picks out the mappings whose servlet is this bean by identity, keeping their order in the
     * full array, so index i lines up with mappings[i].
     */
    private ServletMappingMBean[] getMyMappings(ServletMappingMBean[] beans)
    {
		if (this.bean == null || wad == null)
			return new ServletMappingMBean[0];
	    
		if (beans == null)
			beans = new ServletMappingMBean[0];
	    
		List list = new ArrayList();
		for (int i = 0; i < beans.length; i++) {
			if (this.bean == beans[i].getServlet()) {
				list.add(beans[i]);
			}
        }
		
		ServletMappingMBean[] array = new ServletMappingMBean[list.size()];
		list.toArray(array);
		return array;
    }
    
    /**
     * Rebuilds the URL-pattern array from the descriptor, then hands this panel to the list panel
     * again so it shows the new patterns.
     */
    private void initMappings(ServletMappingMBean[] svmbs)
    {
        if (bean != null)
        {
            ServletMappingMBean[] descs = getMyMappings(svmbs);
            mappings = new String[descs.length];
            for (int i = 0; i < descs.length; ++i)
            {
                mappings[i] = descs[i].getURLPattern();
            }
        }
        else
        {
            mappings = new String[0];
        }
        
        mapPanel.setEditingBean(this);
    }
    
    /**
     * True for null or whitespace-only text, e.g. "  ".
     */
    private static boolean isNull(String s)
    {
        if (s == null)
        {
            return true;
        }
        
        return s.trim().length() == 0;
    }
    
    public void itemStateChanged(ItemEvent ie){
	// Refilling the combo fires item events; inUpdate keeps those from being written back as a
	// run-as change.
	if (inUpdate || !isAutoCommit() || bean == null) return;
	
	if ((ie.getSource() == loadOnStartup)) {			 
	    Integer n = (Integer)loadOnStartup.getSelectedItem();
	    if (n == null) n = new Integer(-1);
	    bean.setLoadOnStartup(n);
	}
	
        if ((ie.getSource() == runAs)) {
	    uiToModel_runAs();
	}
    }    
    
    /**
     * Builds the code section: a servlet-class radio button and field, then a JSP radio button
     * with its field and browse button.
     */
    JPanel makeCodePanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
	    gbc.gridy = 0;
	    gbc.gridx = 0;
	    gbc.anchor = GridBagConstraints.WEST;
   	    
        ButtonGroup buttons = new ButtonGroup();

	    gbc.gridy++;
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 1;
        gbc.weightx = 0;
	    gbc.insets = new Insets(5, 5, 0, 5);
        useServlet = UIFactory.getRadioButton(UIFactory.formatMandatory(fmt.getServletClass()));
        useServlet.addActionListener(this);
        panel.add(useServlet, gbc);

        gbc.gridy++;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.weightx = 1;
	    // The class field spans three columns, the JSP field two, leaving the third column for the
	    // browse button.
	    gbc.gridwidth = 3;
	    gbc.insets = compInsets;
	    servletClass = UIFactory.getMandatoryTextField();
        servletClass.addFocusListener(this);
	    panel.add(servletClass, gbc);

        gbc.gridy++;
        gbc.gridx = 0;
	    gbc.fill = GridBagConstraints.NONE;
	    gbc.gridwidth = 1;
	    gbc.weightx = 0;
	    gbc.insets = labelInsets;
	    useJsp = UIFactory.getRadioButton(UIFactory.formatMandatory(fmt.getJspFile()));
        useJsp.addActionListener(this);
	    panel.add(useJsp, gbc);
	    
	    // Grouping makes the two choices exclusive, which uiToModel relies on to write exactly one
	    // of them.
	    buttons.add(useServlet);
        buttons.add(useJsp);
        
        gbc.gridy++;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.weightx = 1;
	    gbc.gridwidth = 2;
	    gbc.insets = compInsets;
	    jspFile = UIFactory.getMandatoryTextField();
        jspFile.addFocusListener(this);
	    panel.add(jspFile, gbc);

	    gbc.gridx += 2;
	    gbc.weightx = 0;
	    gbc.fill = GridBagConstraints.NONE;
	    browseJSP = UIFactory.getChooser();
	    browseJSP.addActionListener(this);
	
	    panel.add(browseJSP, gbc);
        
        return panel;
    }
    
    ListPanel makeMapPanel() {
        return new ListPanel(this, "Mappings", false);
    }

    /**
     * The empty first entry stands for no run-as role; role names follow in the order the roles
     * node returns them.
     */
    private void model2ui_SecRoles()
    {
	    RoleCMBean[] beans = rn.getRoles();
	    if (beans == null) beans = new RoleCMBean[0];
	    runAs.removeAllItems();
	    runAs.addItem("");
	    for (int i = 0; i < beans.length; ++i)
	    {
		    runAs.addItem(beans[i].getRoleName());
	    }
    }
    
    /**
     * Copies the bean into the widgets; does nothing while no bean is loaded.
     */
    public void modelToUI() {
        if (bean == null) return;

        servletName.setText(bean.getServletName());
	// The combo is not editable, so a stored value outside -1..10 is not in the list and leaves
	// the previous selection unchanged; a servlet without one selects none.
	loadOnStartup.setSelectedItem(bean.getLoadOnStartup());
        
        String temp = bean.getServletClass();
        // A servlet class takes precedence; without one the panel shows JSP mode even when the JSP
        // file is null too.
        if (temp != null) {
            servletClass.setEnabled(true);
            servletClass.setText(temp);
            jspFile.setText(null);
            useServlet.setSelected(true);
            jspFile.setEnabled(false);
            browseJSP.setEnabled(false);
        } else {
            temp = bean.getJspFile();
            jspFile.setEnabled(true);
            browseJSP.setEnabled(true);
            jspFile.setText(temp);
            servletClass.setText(null);
            useJsp.setSelected(true);
            servletClass.setEnabled(false);
        }

	    initMappings(wad.getServletMappings());

	    try
	    {
		// Both the combo refill and the reselection change the combo, so they run under inUpdate
		// and the finally block always clears the flag.
		inUpdate = true;
		model2ui_SecRoles();
		updateRunAsAfterRoleDelete();
	    }
	    finally
	    {
		inUpdate = false;
	    }
	}

    /**
     * Writes a tagged debug line to standard error.
     */
    static void p(String message) {
        System.err.println("[ServletGenPanel]: "+message);
    }

    /**
     * Handles three sources: the descriptor's mapping array, the roles list, and the bean's run-as
     * descriptor, whose events are passed on to the module.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        Object source = evt.getSource();
	String propName = evt.getPropertyName();

	// Skipped while the panel sets the array itself, because setMappings stores the new list
	// directly afterwards.
	if ( ("servletMappings".equalsIgnoreCase(propName)) && (source == wad) && !inUpdate)
	{
	    initMappings((ServletMappingMBean[])evt.getNewValue());
	} else if (source == rn && "roles".equalsIgnoreCase(propName)) {
		try  {
			inUpdate = true;
			model2ui_SecRoles();
			updateRunAsAfterRoleDelete();
		}
		finally {
		inUpdate = false;
		}
	} else if (bean!=null && source == bean.getRunAs()) {
	module.propertyChange(evt);
     	}
    }
    
    /**
     * Also passes the new state down to the fields and the mapping list.
     */
    public void setAutoCommit(boolean state) {
	super.setAutoCommit(state);
	updateAutoCommit();
    }
    /**
     * Moves the property listeners from the old bean and its run-as descriptor to the new ones, so
     * events from a servlet no longer shown are not handled; the bean must be a ServletDescriptor
     * for the cast.
     */
    public void setBean(ServletMBean bean) {
	if (this.bean != null) {
	    ((ServletDescriptor)this.bean).removePropertyChangeListener(this);
	    RunAsDescriptor oldRad = (RunAsDescriptor)this.bean.getRunAs();
	    if (oldRad != null) {
		oldRad.removePropertyChangeListener(this);
	    }
	}
	this.bean = bean;

	if (this.bean != null) {
	    ((ServletDescriptor)this.bean).addPropertyChangeListener(this);
	    RunAsDescriptor rad = (RunAsDescriptor)this.bean.getRunAs();

	    if (rad != null) {
		rad.addPropertyChangeListener(this);
	    }
	}

	// Runs even for a null bean, in which case modelToUI returns at once and the widgets keep
	// their old contents.
	modelToUI();
    }
    public void setEditingBean(Object _bean)
    {
        setBean((ServletMBean)_bean);
    }
    
    /**
     * A null list is treated as empty; the diff runs before the field is replaced, because
     * updateModelMappings needs both the old and the new list.
     */
    public void setMappings(String[] _mappings)
    {
        if (_mappings == null)
            _mappings = new String[0];
        
        updateModelMappings(mappings,_mappings);
        
        mappings = _mappings;
    }
    
    /**
     * Writes every widget to the bean; exactly one of jspFile and servletClass is set and the
     * other becomes null, chosen by the selected radio button.
     */
    public void uiToModel() {
        if (bean == null) return;

        bean.setServletName(servletName.getText());
        Integer n = (Integer)loadOnStartup.getSelectedItem();
        // Falls back to -1 when no load-on-startup value is selected.
        if (n == null) n = new Integer(-1);
        bean.setLoadOnStartup(n);

        String temp = null;
        String temp2 = null;

        if (useJsp.isSelected()) {
            temp = jspFile.getText();
            if (temp != null) {
                temp = temp.trim();
            }
            temp2 = null;
        } else {
            temp2 = servletClass.getText();
            if (temp2 != null) {
                temp2 = temp2.trim();
            }
            temp = null;
        }

        bean.setJspFile(temp);
        bean.setServletClass(temp2);
	
	    mapPanel.uiToModel();
	    uiToModel_runAs();

    }

	/**
	 * A non-empty selection reuses the bean's run-as descriptor or creates one, listening to it
	 * like those attached in setBean; the empty entry removes run-as from the bean.
	 */
	private void uiToModel_runAs()
	{
		String curSelection = (String)runAs.getSelectedItem();
		
		if (curSelection != null && !"".equals(curSelection))
		{
			RunAsMBean ra = bean.getRunAs();
			if (ra == null)
			{
				ra = new RunAsDescriptor();
				((RunAsDescriptor)ra).addPropertyChangeListener(this);
				bean.setRunAs(ra);
			}
			
			ra.setRoleName(curSelection);
		}
		else
		{
			bean.setRunAs(null);
		}
	}
    
    /**
     * The & of two booleans gives the same result as && here; a field outside the selected mode
     * never commits by itself.
     */
    private void updateAutoCommit()
    {   
        boolean autoCommit = isAutoCommit();
        
        servletName.setAutoCommit(autoCommit);
        jspFile.setAutoCommit(autoCommit & useJsp.isSelected());
        servletClass.setAutoCommit(autoCommit & useServlet.isSelected());
	    mapPanel.setAutoCommit(autoCommit);
    }
    
    // The list panel changes at most one entry at a time: one removed, one edited in place, or one appended.
    private void updateModelMappings(String[] oldMappings, String[] newMappings)
    {
	// Works out the change from the length difference, delta = old length minus new length; only
	// -1, 0 and 1 are handled.
	if (this.bean == null) return;

        ServletMappingMBean[] newMbeans = null;

        int delta = oldMappings.length - newMappings.length;

        switch (delta)
        {
            // Removal: the first index where the new list differs from this servlet's mappings
            // marks the removed entry; if none differs, the last one went. E.g. old [/a,/b,/c] and
            // new [/a,/c] differ at index 1, so /b goes; new [/a,/b] removes /c.
            case 1:
		ServletMappingMBean[] descs = getMyMappings(wad.getServletMappings());
		if (descs.length == 0) return;

		// The list panel and the descriptor must agree on how many mappings this servlet has
		// before an index can be matched.
		if (descs.length != oldMappings.length)
		    throw new RuntimeException("mismatch: " + descs.length + "!=" + oldMappings.length);

		ServletMappingMBean toRemove = null;
		for (int i = 0; i < newMappings.length; i++) {
		    if (!newMappings[i].equals(descs[i].getURLPattern())) {
			toRemove = descs[i];
			break;
		    }
		}
		if (toRemove == null) toRemove = descs[descs.length - 1];

                ServletMappingMBean[] maps = wad.getServletMappings();
                List newVector = new ArrayList();
                // Filters the whole shared array by identity, so other servlets' mappings keep
                // their places.
                for (int i = 0; i < maps.length; i++) {
		    if (maps[i] != toRemove) {
                        newVector.add(maps[i]);
                    }
                }
                newMbeans = new ServletMappingMBean[newVector.size()];
                newVector.toArray(newMbeans);
                break;

            case 0:
		// Edit in place: every pattern of this servlet is rewritten by index, and no new array is
		// set on the descriptor.
		descs = getMyMappings(wad.getServletMappings());
		if (descs.length != newMappings.length) {
		    throw new RuntimeException("mismatch: " + descs.length + "!=" + newMappings.length);
		}
		for (int i = 0; i < descs.length; i++) {
		    descs[i].setURLPattern(newMappings[i]);
		}
                break;
                
            case -1:
                // Append: the last new entry becomes a new mapping for this servlet, added at the
                // end of the shared array.
                String mapping = newMappings[newMappings.length-1];
                ServletMappingDescriptor smd = new ServletMappingDescriptor(this.bean,mapping);

                ServletMappingMBean[] old = wad.getServletMappings();
                if (old == null)
                {
                    old = new ServletMappingMBean[0];
                }
                newMbeans = new ServletMappingMBean[old.length + 1];
                System.arraycopy(old,0,newMbeans,0,old.length);
                newMbeans[old.length] = smd;
                
                break;
                
            default:
                // Any change of more than one entry at once throws.
                throw new RuntimeException("unhandled array delta value: " + delta);
        }
        
	
        if (newMbeans != null) {
	    try
	    {
		// Suppresses propertyChange's reload of the list while the panel itself replaces the
		// array.
		inUpdate = true;
		wad.setServletMappings(newMbeans);
	    }
	    finally
	    {
		inUpdate = false;
	    }
        }
    }

    /**
     * Selects the empty entry first, then reselects the bean's run-as role if a role of that name
     * still exists. A blank role name leaves the empty entry selected but keeps the run-as on the
     * bean.
     */
    private void updateRunAsAfterRoleDelete()
    {
	    if (bean == null) return;
	    RunAsMBean rad = bean.getRunAs();
	    runAs.setSelectedItem("");
	    if (rad == null) return;
	    String cur = rad.getRoleName();
	    if (cur == null || (cur = cur.trim()).length() == 0) return;
	    RoleCMBean[] beans = rn.getRoles();
	    for (int i = 0; beans != null && i < beans.length; ++i)
	    {
		    if (cur.equals(beans[i].getRoleName()))
		    {
			    runAs.setSelectedItem(cur);
			    return;
		    }
	    }
	    // the referenced role no longer exists
	    bean.setRunAs(null);
    }
}
