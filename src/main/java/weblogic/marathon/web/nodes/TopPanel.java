/*
 * Builds a seven-tab editor for a web application's top-level descriptor, a TopDescriptor that
 * holds a standard part (getStandard) and a server-specific part (getWeblogic). The constructor
 * creates every panel and grid once and adds them as tabs. The grids start with empty arrays.
 * setEditingBean then binds all of them to one descriptor. It first creates any missing sub-bean
 * or array and stores it in its parent, so each panel edits a live part of the tree. The static
 * Class fields cache the descriptor classes for all instances; classForName fills them on first
 * use.
 */
package weblogic.marathon.web.nodes;

import java.awt.Color;

import javax.swing.JTable;

import weblogic.management.descriptors.webapp.ErrorPageMBean;
import weblogic.management.descriptors.webapp.LoginConfigMBean;
import weblogic.management.descriptors.webapp.MimeMappingMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.SessionConfigMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.management.descriptors.webapp.WelcomeFileListMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.panels.ErrorPagePanel;
import weblogic.marathon.web.panels.LoginPanel;
import weblogic.marathon.web.panels.UIPanel;
import weblogic.servlet.internal.dd.LoginDescriptor;
import weblogic.servlet.internal.dd.SessionDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.UIDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.servlet.internal.dd.WelcomeFilesDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class TopPanel extends ModelTabPanel
{
	static MarathonTextFormatter fmt = I18N.getTextFormatter();
  
  /**
   * Each row holds a property name, its localized label and tooltip, a null slot, and the property
   * name again. The single row here covers the distributable flag of the standard descriptor.
   */
  static final Object[] [] PROP_DATA = {
    { "distributable",
                      fmt.getWebDistributable(),
                      fmt.getWebDistributableTT(),
                      null,
                      "distributable" }
  };

  
  static final Object[] [] SESSION_DATA = {
    { "sessionTimeout",
                      fmt.getWebSessionTimeout(),
                      fmt.getWebSessionTimeoutTT(),
                      null,
                      "sessionTimeout" },
  };

  
  /**
   * Grid rows hold a property key, the localized column header and the bean property shown in that
   * column: one column for MIME type, one for extension.
   */
  private static final String[] [] MIME_GRID_DATA = {
    { "mimeType",
                      fmt.getMimeType(),
                      "mimeType" },
    { "extension",
                      fmt.getMimeExtension(),
                      "extension" }
  };

                     
  
  /**
   * Same layout as PROP_DATA with a sixth Boolean.TRUE entry, which both MIME rows carry.
   */
  static final Object[] [] MIME_PANEL_DATA = {
    { "mimeType",
                      fmt.getMimeType(),
                      fmt.getMimeTypeTT(),
                      null,
                      "mimeType",
                      Boolean.TRUE },
    { "extension",
                      fmt.getMimeExtension(),
                      fmt.getMimeExtensionTT(),
                      null,
                      "extension",
                      Boolean.TRUE }
  };

  
  private static final String[] [] PARAM_GRID_DATA = {
    { "paramName",
                      fmt.getParamName(),
                      "paramName" },
    { "paramValue",
                      fmt.getWebParamValue(),
                      "paramValue" },
    { "description",
                      fmt.getDescription(),
                      "description" }
  };

  
  /**
   * Only the paramName row carries the trailing Boolean.TRUE; value and description rows have five
   * entries.
   */
  static final Object[] [] PARAM_PANEL_DATA = {
    { "paramName",
                      fmt.getParamName(),
                      fmt.getParamNameTT(),
                      null,
                      "paramName",
                      Boolean.TRUE },
    { "paramValue",
                      fmt.getWebParamValue(),
                      fmt.getWebParamValueTT(),
                      null,
                      "paramValue" },
    { "description",
                      fmt.getDescription(),
                      fmt.getDescriptionTT(),
                      null,
                      "description" }
  };

  
  /**
   * Bound to the server-specific WLWebAppDescriptor, not the standard descriptor, since
   * contextRoot is read from that class.
   */
  static final Object[] [] CONTEXT_PATH_PANEL_DATA = {
    
    { "contextRoot",
		  fmt.getContextPath(),
		  fmt.getContextPathTT(),
		  null,
		  "contextRoot" }
  };
  
  
  

  
  private static final String[] [] ERROR_GRID_DATA = {
    { "error",
                      fmt.getError(),
                      "error" },
    { "location",
                      fmt.getErrorPageLocation(),
                      "location" }
  };

                     
  
  /**
   * Eighteen HTTP status codes as strings: 400 through 415 and then 500 and 501.
   */
  static final String[] ERRORCODE_VALUES = new String[] {
										    "400",
										    "401",
										    "402",
										    "403",
										    "404",
										    "405",
										    "406",
										    "407",
										    "408",
										    "409",
										    "410",
										    "411",
										    "412",
										    "413",
										    "414",
										    "415",
										    "500",
										    "501"
											}
    ;


  /**
   * Module whose descriptor supplies the UI bean at construction; it is also passed to the error
   * page and login panels.
   */
  WebBean module;
  
  PropertySet webset;
  PropertySet sessionset;
  PropertySet mimeset;
  PropertySet paramset;
  PropertyPanel webp;
  PropertyPanel sessionp;
  PropertyPanel mimep;
  PropertyPanel paramp;
  PropertyPanel contextPanel;
  ErrorPagePanel errorp;
  ListPanel welcomePanel;

  BeanGrid mimegrid;
  BeanGrid paramgrid;
  BeanGrid errorgrid;
  
  LoginPanel loginp;
  UIPanel uip;
  
  public TopPanel(TopDescriptorNode node, WebBean module)
    
  {
    
    this.module = module;
    
    // The conditional loads the class only while the cached field is still null and stores it, so
    // later TopPanel constructions reuse the same Class object.
    webset = new PropertySet(webAppDescriptorClass != null ? webAppDescriptorClass
															: (webAppDescriptorClass = classForName("weblogic.servlet.internal.dd.WebAppDescriptor")),
							 PROP_DATA);
    webp = new PropertyPanel(webset);
        
    sessionset = new PropertySet(sessionDescriptorClass != null ? sessionDescriptorClass
																: (sessionDescriptorClass = classForName("weblogic.servlet.internal.dd.SessionDescriptor")),
								 SESSION_DATA);
    sessionp = new PropertyPanel(sessionset);
        
    mimeset = new PropertySet(mimeMappingDescriptorClass != null ? mimeMappingDescriptorClass
																 : (mimeMappingDescriptorClass = classForName("weblogic.servlet.internal.dd.MimeMappingDescriptor")),
							  MIME_PANEL_DATA);
    mimep = new PropertyPanel(mimeset);
    // Grids start on an empty typed array; the real beans arrive through setBeans in
    // setEditingBean, and mimep serves as the row editor.
    mimegrid = new BeanGrid(new MimeMappingMBean[0],
			    MIME_GRID_DATA,
			    mimep);
    mimegrid.setEditable(false);
    
    paramset = new PropertySet(parameterDescriptorClass != null ? parameterDescriptorClass
																: (parameterDescriptorClass = classForName("weblogic.servlet.internal.dd.ParameterDescriptor")),
			       PARAM_PANEL_DATA);
    paramp = new PropertyPanel(paramset);
    paramgrid = new BeanGrid(new ParameterMBean[0],
			     PARAM_GRID_DATA,
			     paramp);
    paramgrid.setEditable(false);

    welcomePanel = 
      new ListPanel(welcomeFilesDescriptorClass != null ? welcomeFilesDescriptorClass
														: (welcomeFilesDescriptorClass = classForName("weblogic.servlet.internal.dd.WelcomeFilesDescriptor")),
		    "welcomeFiles");
    
    errorp = new ErrorPagePanel(module);
    errorgrid = new BeanGrid(new ErrorPageMBean[0],
			     ERROR_GRID_DATA,
			     errorp);

    // Hide vertical lines
    JTable table = errorgrid.getTable();
    table.setShowVerticalLines(false);
    // Set background color of error table
    table.setBackground(Color.lightGray);
    
    errorgrid.setEditable(false);

    uip = new UIPanel();
    uip.setNode(node);
    uip.setModule(module);
    // Assumes the module's descriptor is a TopDescriptor whose standard part is non-null; here,
    // unlike setEditingBean, there is no substitute for a missing standard part.
    WebAppDescriptor web_descr = ((TopDescriptor)module.getDescriptor()).getStandard();
    UIMBean ui_bean = web_descr.getUIData();
    // A missing UI bean is created and stored on the descriptor, so the panel never gets null and
    // its edits land in the tree.
    if(ui_bean == null)
    {	
	    ui_bean = new UIDescriptor();
	    web_descr.setUIData(ui_bean);
    }
    uip.setBean(ui_bean);
          
    loginp = new LoginPanel(module);
	
    PropertySet contextPathSet = new PropertySet(wlWebAppDescriptorClass != null ? wlWebAppDescriptorClass
																				 : (wlWebAppDescriptorClass = classForName("weblogic.servlet.internal.dd.WLWebAppDescriptor")),
				       CONTEXT_PATH_PANEL_DATA);
    contextPanel = new PropertyPanel(contextPathSet);
    
    // Tab order is fixed by these add calls: welcome files, error pages, login, MIME types,
    // context path, context parameters, display.
    add(fmt.getWelcomeFiles(), welcomePanel);
    add(fmt.getErrorPages(), errorgrid);
    add(fmt.getLogin(), loginp);
    add(fmt.getMimeTypes(), mimegrid);
    add(fmt.getContextPathTab(), contextPanel);
    add(fmt.getContextParams(), paramgrid);
    add(fmt.getDisplay(),   uip);
    
  }

	/**
	 * Returns a fresh, empty TopDescriptor; its parts are filled in only when it is passed to
	 * setEditingBean.
	 */
	public Object createNewBean()
	{
		return new weblogic.servlet.internal.dd.TopDescriptor();
	}

	/**
	 * Throws ClassCastException unless o is a TopDescriptor. Every part read below is replaced
	 * with a new empty bean when null, and that bean is stored back before binding.
	 */
	public void setEditingBean(Object o)
	{
		TopDescriptor top = (TopDescriptor)o;

		WebAppDescriptor web = top.getStandard();
		if (web == null)
		{
      web = new WebAppDescriptor();
      top.setStandard(web);
    }

		WLWebAppDescriptor wlweb = top.getWeblogic();
		if (wlweb == null)
		{
      wlweb = new WLWebAppDescriptor();
      top.setWeblogic(wlweb);
    }

		// The context path panel edits the server-specific part, while every other panel edits
		// parts of the standard descriptor.
		contextPanel.setEditingBean(wlweb);
		
    webp.setEditingBean(web);
        
		SessionConfigMBean sess = web.getSessionConfig();
		if (sess == null)
		{
      sess = new SessionDescriptor();
      web.setSessionConfig(sess);
    }

    sessionp.setEditingBean(sess);

		UIMBean ui = web.getUIData();
		if (ui == null)
		{
      ui = new UIDescriptor();
      web.setUIData(ui);
    }
		
		

    // Rebinds the display panel to this descriptor's UI bean, replacing the one bound from the
    // module in the constructor.
    uip.setBean(ui);

		WelcomeFileListMBean wf = web.getWelcomeFiles();
    if (wf == null)
    {
      wf = new WelcomeFilesDescriptor();
      web.setWelcomeFiles(wf);
    }
    welcomePanel.setEditingBean(wf);

    MimeMappingMBean[] mms = web.getMimeMappings();
    // A null array becomes a zero-length array stored on web, so the grid always gets a non-null
    // list.
    if (mms == null)
    {
      mms = new MimeMappingMBean[0];
      web.setMimeMappings(mms);
    }

    // Gives the grid the parent bean and the property name of its array before the rows are set.
    mimegrid.setParentInfo(web, "mimeMappings");
    mimegrid.setBeans(mms);
        
    ParameterMBean[] ps = web.getContextParams();
    if (ps == null)
    {
      ps = new ParameterMBean[0];
      web.setContextParams(ps);
    }

    paramgrid.setParentInfo(web, "contextParams");
    paramgrid.setBeans(ps);
        
		// Error pages follow the same steps as MIME mappings and context parameters: a null array
		// becomes empty, then the parent info is set, then the beans.
		ErrorPageMBean[] eps = web.getErrorPages();
    if (eps == null)
    {
      eps = new ErrorPageMBean[0];
      web.setErrorPages(eps);
    }

    errorgrid.setParentInfo(web, "errorPages");
    errorgrid.setBeans(eps);
        
		LoginConfigMBean login = web.getLoginConfig();
    if (login == null)
    {
      login = new LoginDescriptor();
      web.setLoginConfig(login);
    }

    loginp.setBean(login);
        
		
	}

  /**
   * Shared by all instances and null until the first constructor fills them.
   */
  static Class webAppDescriptorClass;
  static Class sessionDescriptorClass;   
  static Class mimeMappingDescriptorClass;
  static Class parameterDescriptorClass;
  static Class welcomeFilesDescriptorClass;
  static Class wlWebAppDescriptorClass;

  /**
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
   * constructor declares no exception and fails with an Error if a class is absent.
   */
  static Class classForName(String s) {
    try {
	    return Class.forName(s);      
    } catch(java.lang.ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
    }
  }      
  
}
