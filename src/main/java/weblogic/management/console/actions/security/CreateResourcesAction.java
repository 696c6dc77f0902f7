/*
 * Builds security resource identifiers for a console policy or role page and picks the page or
 * action that comes next. perform reads request parameters into fields. For an EJB methods page it
 * first loads the bean's excluded and unchecked resources. It then calls createResourceID, which
 * chooses a branch by the component's runtime type, or by selectedMBean or instName when there is
 * no component. That call fills resourceIds, the method labels in methNames and the inherited
 * policy text in parentExpression. The provider and realm MBeans should be set before perform,
 * since findInheritedExpression, getPolicy and getExtensionURL read them; the result is then
 * routed to an extension page, a role list or the Policy or PolicyMethods JSP.
 */
package weblogic.management.console.actions.security;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;

import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.commo.StandardInterface;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServiceComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ExtensionAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeanIntrospect;
import weblogic.management.console.utils.Security;
import weblogic.management.descriptors.webservice.OperationMBean;
import weblogic.management.descriptors.webservice.WebServiceMBean;
import weblogic.security.service.AdminResource;
import weblogic.security.service.ApplicationResource;
import weblogic.security.service.COMResource;
import weblogic.security.service.EISResource;
import weblogic.security.service.EJBResource;
import weblogic.security.service.InvalidParameterException;
import weblogic.security.service.JDBCResource;
import weblogic.security.service.JMSResource;
import weblogic.security.service.JNDIResource;
import weblogic.security.service.MBeanResource;
import weblogic.security.service.ServerResource;
import weblogic.security.service.URLResource;
import weblogic.security.service.WebResource;
import weblogic.security.service.WebServiceResource;
import weblogic.security.spi.Resource;
import weblogic.servlet.security.Utils;
import weblogic.utils.StringUtils;

/**
 * Console action that holds per-request state: the component, mode and selections go in through
 * constructors, setters and perform, and the computed identifiers, labels and expressions come out
 * through the getters.
 */
public class CreateResourcesAction
  extends RequestableActionSupport
  implements TitleTagParams, Helpable, SecurityDialogAction
{
  private static final boolean VERBOSE = false;

  private static final String createResourcesJspPage = "/domain/CreateResources.jsp";
  private static final String createPolicyJspPage = "/security/Policy.jsp";
  private static final String createPolicyMethodsJspPage = "/security/PolicyMethods.jsp";
  private static final String createRoleJspPage = "/security/Role.jsp";
  private static final String COMMA = ",";
  /**
   * Separator set used to split a name given with a "JNDI:" prefix into path chunks for a
   * JNDIResource, so both dots and slashes delimit.
   */
  private static final String DEFAULT_SEPARATORS = "./";

  /**
   * Modes are compared both with intValue() and with equals(), so any Integer holding the same
   * value selects the same branch; MODE_POLICY_METHODS makes createResourceID return one
   * identifier per method or action, led by an "ALL" entry.
   */
  public static final Integer MODE_POLICY = new Integer(1);
  public static final Integer MODE_ROLE = new Integer(2);
  public static final Integer MODE_JCOM = new Integer(6);

  public static final Integer MODE_MBEAN_POLICY = new Integer(3);
  public static final Integer MODE_MBEAN_POLICY_METHODS = new Integer(5);
  public static final Integer MODE_POLICY_METHODS = new Integer(4);

  /**
   * An instName that starts with this marker, then one separator character, then a type keyword
   * such as WEB, EJB or SERVER, selects a type-wide root resource built from all-null fields.
   */
  public static final String ROOT_LEVEL_DESIGNATOR = "ROOTLEVELDESIGNATOR";

  /**
   * Raw colon-separated selections posted by the MBean policy page; perform splits them into
   * mBeanInstances and mBeanMethods.
   */
  private String selectedInstances = "";
  private String selectedMethods = "";
  /**
   * A non-empty value selects the MBean branch of createResourceID, but only when comp is null.
   */
  private String selectedMBean = "";
  /**
   * Empty by default; copied into every URLResource built for a web application component.
   */
  private String urlPattern = "";
  private String[] hosts = null;
  private PageContext pc = null;
  /**
   * String forms of the EJB resources marked excluded or unchecked; createEJBMethodList drops any
   * method whose resource string is in this list.
   */
  private List filterableList = new ArrayList ();
  /**
   * Guards setFilterableEJBResources so the list is filled at most once per action instance.
   */
  private boolean filterableListInitialized = false;
  protected Integer mode = MODE_POLICY;
  /**
   * Overwritten by every findInheritedExpression call, which most branches make only for the
   * whole-component ("ALL") resource; empty when no ancestor yields a policy.
   */
  private String parentExpression = "";
  /**
   * Its runtime type chooses the branch in createResourceID; when null, the resource is described
   * by selectedMBean or instName instead.
   */
  private WebLogicMBean comp = null;
  /**
   * Names the instance within the component (EJB name, web service name), or, with no component, a
   * prefixed descriptor such as "JNDI:...", "COM:..." or one starting with ROOT_LEVEL_DESIGNATOR;
   * a "comClass" request parameter replaces it.
   */
  private String instName = null;
  private String displayName = null;
  /**
   * Labels that line up index for index with resourceIds when createResourceID produces several
   * identifiers; most branches put "ALL" at index 0.
   */
  private String[] methNames = null;

  /* RESOURCE Strings */
  private Object ResourceID;
  private String resourceId; // string for a single id
  private String RealmString;
  private String ATZProviderString;
  /**
   * Result of createResourceID, stored by perform; getPolicy reads it, and its first entry drives
   * the extension lookup and the role scope.
   */
  private String[] resourceIds; // possible array

  /**
   * getExtensionURL casts both to DynamicMBeanWrapper to read their object names, and mProvider is
   * passed to every Security.getPolicy call.
   */
  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;

  /**
   * Start as empty arrays so the length test in the MBean branch works before perform has read any
   * selection.
   */
  protected String[] mBeanInstances = new String[0];
  protected String[] mBeanMethods = new String[0];

  private String entitleExpression = "";

  private RequestableAction mContinueAction;
  private RequestableAction mCancelAction;


  public CreateResourcesAction()
  {
  }

  /**
   * Leaves comp null, so createResourceID falls back to selectedMBean or instName.
   */
  public CreateResourcesAction(Integer mode)
  {
    this.mode = mode;
  }

  public CreateResourcesAction(ConfigurationMBean comp, Integer mode)
  {
    this.comp = comp;
    this.mode = mode;
  }

  /**
   * instName narrows the resource to one instance inside the component, such as a single EJB or
   * web service.
   */
  public CreateResourcesAction(ConfigurationMBean comp, Integer mode, String instName)
  {
    this.comp = comp;
    this.mode = mode;
    this.instName = instName;
  }

  private String createATZProviderString()
  {
    return "ATZ";
  }

  /**
   * Appends one display label and one resource string per method, keeping retList and resIDList
   * aligned so that methNames[i] describes resourceIds[i]. A home method create(String) is
   * labelled "create(java.lang.String) - HOME". Methods whose resource string is in filterableList
   * are left out of both lists, which keeps them aligned.
   */
  private void createEJBMethodList( Method methods[], ArrayList retList, ArrayList resIDList, EJBComponentMBean comp, String methodInterface, String displayInterface )
  {
      // Null when the getMethods lookup for that interface threw, so the interface adds nothing.
      if ( methods == null )
      {
          return;
      }

      for ( int i=0; i < methods.length; i++)
      {
          String methodName = methods[i].getName();
          String params = getEJBMethodParams( methods[i] );

          String methPlusParams = new StringBuffer(methodName).append(params).toString();

          // Parameter types are passed to EJBResource by class name, for example int or
          // java.lang.String, so overloaded methods give distinct resources.
          Class paramClasses[] = methods[i].getParameterTypes();

          String paramClassStrings[] = new String[ paramClasses.length ];

          for ( int cnt = 0; cnt < paramClasses.length; cnt++ )
          {
              paramClassStrings[cnt] = paramClasses[cnt].getName();

          }

          // The string form of this resource is both the key checked against filterableList and
          // the identifier returned to the page.
          EJBResource ejbRes = new EJBResource(comp.getApplication().getName(),
                                               comp.getName(),
                                               instName, methodName, methodInterface, paramClassStrings );

          if ( !isFilterable( ejbRes ) )
          {
              retList.add( new StringBuffer( methPlusParams ).append( " - " ).append( displayInterface ).toString() );
              resIDList.add( ejbRes.toString() );
          }
      }
  }

  private String createRealmString()
  {
    return "REALM";
  }

  /**
   * Always returns a String[]: the branches that produce a single identifier are wrapped into a
   * one-element array at the end. If no branch matches, or a branch finds nothing, the result is a
   * one-element array holding the empty string. Each branch also calls findInheritedExpression for
   * its whole-component resource and, on a methods page, sets methNames alongside the identifiers.
   * Exceptions from lookups such as getContextRoot or the JMS type check propagate to perform.
   */
  private Object createResourceID(Object selectedMethodsArg)
    throws MalformedURLException, Exception
  {
    Object retValues = "";
    Class[]       MBeanInterfaces = null;

    // Only filled when a component exists; the JDBC test further down checks comp for null before
    // indexing this array.
    if ( this.comp != null )
    {    
      // used below to detect JDBC MBeans
      MBeanInterfaces = this.comp.getClass().getInterfaces();
    }

    if (this.comp instanceof EJBComponentMBean)
    {
      EJBComponentMBean ejbComp = (EJBComponentMBean)this.comp;

      ArrayList methCodeList = new ArrayList();
      ArrayList methIDRetList = new ArrayList();

      if (mode.intValue() == MODE_POLICY_METHODS.intValue())
      {
        // Methods page: list the methods of every interface
        Method[] homeMethods = null;
        Method[] remoteMethods = null;
        Method[] localMethods = null;
        Method[] localHomeMethods = null;
        int methodCount = 0;

        // Each interface lookup may throw when the bean lacks that interface; the exception is
        // swallowed and the array stays null, which createEJBMethodList treats as no methods.
        try { homeMethods = ejbComp.getMethods(this.instName, "Home");
        methodCount += homeMethods.length;
        } catch (Exception e) {  }

        try { remoteMethods = ejbComp.getMethods(this.instName, "Remote");
        methodCount += remoteMethods.length;
        } catch (Exception e) {  }

        try { localMethods = ejbComp.getMethods(this.instName, "Local");
        methodCount += localMethods.length;
        } catch (Exception e) {  }

        try { localHomeMethods = ejbComp.getMethods(this.instName, "LocalHome");
        methodCount += localHomeMethods.length;
        } catch (Exception e) {  }

        // Load the default
        methCodeList.add("ALL");
        EJBResource defInstRes = new EJBResource(ejbComp.getApplication().getName(),
                                                 ejbComp.getName(),
                                                 this.instName, null, null, null);

        methIDRetList.add( defInstRes.toString() );
        findInheritedExpression(defInstRes);

        createEJBMethodList( homeMethods, methCodeList, methIDRetList, ejbComp, "Home", "HOME" );
        createEJBMethodList( remoteMethods, methCodeList, methIDRetList, ejbComp, "Remote", "REMOTE" );
        createEJBMethodList( localMethods, methCodeList, methIDRetList, ejbComp, "Local", "LOCAL" );
        createEJBMethodList( localHomeMethods, methCodeList, methIDRetList, ejbComp, "LocalHome", "LOCAL HOME" );
      }

      // The list is empty unless the methods page filled it, so every other mode gets a single
      // resource for the whole bean.
      if ( methCodeList == null || methCodeList.size() == 0 )
      {
        // Not on the methods page: a single resource for the whole bean
        EJBResource ejbRes = new EJBResource(ejbComp.getApplication().getName(),
                                             ejbComp.getName(),
                                             this.instName, null, null, null);
        findInheritedExpression(ejbRes);
        retValues = ejbRes.toString();
      }

      if (mode.intValue() == MODE_POLICY_METHODS.intValue()) {
     // Methods page: one resource id per listed method
     setMethNames( (String[])methCodeList.toArray( new String[methCodeList.size()] ) );
     retValues = (String[])methIDRetList.toArray( new String[methIDRetList.size()] );
      }
    }
    else if (this.comp instanceof WebServiceComponentMBean)
    {
      WebServiceComponentMBean webServiceComp = (WebServiceComponentMBean)this.comp;
      WebResource innerResource;
      String[] methodNames = null;

      // The web service is found by matching its name against instName; if several match, the last
      // one wins, and if none match, retValues stays empty and methNames is set to null.
      if (mode.intValue() == MODE_POLICY_METHODS.intValue())
      {
        // Methods page: one entry per web service operation
        WebServiceMBean webService = null;
        WebServiceMBean webServiceTmp[] = webServiceComp.findOrCreateWebDescriptor().
	         getWebServices().getWebServices();
        for (int i = 0; i < webServiceTmp.length; i++)
        {
          if (webServiceTmp[i].getWebServiceName().equals(instName))
            webService = webServiceTmp[i];
        }

        if (webService != null)
        {
          OperationMBean operationMBeans[] = webService.getOperations().getOperations();

          // One slot more than the operation count for the leading "ALL", so three operations give
          // four entries.
          methodNames = new String[operationMBeans.length + 1];
          methodNames[0] = "ALL";
          for (int i = 0; i < operationMBeans.length; i++) {
            methodNames[i+1] = operationMBeans[i].getOperationName();
          }

          String webServiceResource[] = new String[methodNames.length];

          // Create the resources to return.
          for (int i = 0; i < methodNames.length; i++)
          {
            WebServiceResource opResource;
            // Only the "ALL" entry, with a null operation, looks up the inherited expression; each
            // named operation gets its own WebServiceResource.
            if (methodNames[i].equals("ALL")) {
              innerResource = new WebResource(webServiceComp.getApplication().getName(),
                                              webServiceComp.getURI(),
                                              instName,
                                              null, null);
              opResource = new WebServiceResource(innerResource, null, null, null);
              findInheritedExpression(opResource);
            }
            else
            {
              innerResource = new WebResource(webServiceComp.getApplication().getName(),
                                              webServiceComp.getURI(),
                                              instName,
                                              null, null);
              opResource = new WebServiceResource(innerResource, methodNames[i], null, null);
            }
            webServiceResource[i] = opResource.toString();
          }

          retValues = webServiceResource;
        }

        setMethNames(methodNames);
      }
      else
      {
        innerResource = new WebResource(webServiceComp.getApplication().getName(),
                                        webServiceComp.getURI(),
                                        instName,
                                        null, null);
        WebServiceResource wsResource = new WebServiceResource(innerResource, null, null, null);
        findInheritedExpression(wsResource);
        retValues = wsResource.toString();
      }
    }

    else if (this.comp instanceof WebAppComponentMBean)
    {
      ComponentMBean compMBean = null; // used for .getApplication call.
      compMBean = (WebAppComponentMBean)this.comp; // typecast

      String[] methodNames = null;

      if (mode.intValue() == MODE_POLICY_METHODS.intValue())
      {
        // Methods page: one entry per HTTP method
        methodNames = new String[4];
        methodNames[0] = "ALL";
        methodNames[1] = "POST";
        methodNames[2] = "GET";
        methodNames[3] = "DELETE";
        setMethNames(methodNames);
      }

      if ( methodNames == null || methodNames.length == 0 )
      {
        // getContextRoot asks the component's runtime for its context root and throws if it
        // cannot, which ends the whole call.
        URLResource webResource = new URLResource(compMBean.getApplication().getName(),
                                                  getContextRoot( (WebAppComponentMBean) comp ),
                                                 urlPattern,
                                                 null, null);
        findInheritedExpression(webResource);
        retValues = webResource.toString();
      }
      else
      {
        String webResources[] = new String[ methodNames.length ];

        URLResource methResource = null;

        for ( int i = 0; i < methodNames.length; i++ )
        {
          if ( methodNames[i].equals( "ALL" ) )
          {
            methResource = new URLResource( compMBean.getApplication().getName(),
                                            getContextRoot( (WebAppComponentMBean) comp ), urlPattern,
                                            null, null );

            findInheritedExpression( methResource );

          }
          else
          {
            methResource = new URLResource( compMBean.getApplication().getName(),
                                            getContextRoot( (WebAppComponentMBean) comp ), urlPattern,
                                            methodNames[i], null );
          }

          webResources[i] = methResource.toString();
        }

        retValues = webResources;
      }

    }

    else if (this.comp instanceof ApplicationMBean)
    {
      ApplicationResource appResource;
      ApplicationMBean compMBean = null;
      compMBean = (ApplicationMBean)this.comp; // typecast

      appResource = new ApplicationResource(compMBean.getName());

      findInheritedExpression(appResource);
      retValues = appResource.toString();
    }

    else if (this.comp instanceof ConnectorComponentMBean)
    {
      ConnectorComponentMBean connMBean = (ConnectorComponentMBean)this.comp;

      // A connector that is not packaged in an ear is registered under the shared application
      // name.
      String appName; // need to set that value to 'WEBLOGIC_SHAREDAPP', in the case of a non-ear
      if (connMBean.getApplication().isEar())
        appName = connMBean.getApplication().getName();
      else
        appName = "WEBLOGIC_SHAREDAPP";


      EISResource eisResource = new EISResource(appName,
                                                connMBean.getName(),
                                                ((ConnectorComponentMBean)comp).getConnectorDescriptor().getRAMBean().getConnectorEisType());
      findInheritedExpression(eisResource);

      retValues = eisResource.toString();

    }

    else if (this.comp instanceof JMSDestinationMBean)
    {
      JMSDestinationMBean jmsDestinationMBean = (JMSDestinationMBean)this.comp;
      String destinationName = "";
      JMSResource jmsResource = null;
      String[] actions = null;

      String typeOfMBean = "";

      // Only queues and topics are accepted; any other destination throws
      // InvalidParameterException, which reaches perform's catch block.
      if (jmsDestinationMBean instanceof JMSQueueMBean)
        typeOfMBean = "queue";
      else if (jmsDestinationMBean instanceof JMSTopicMBean)
        typeOfMBean = "topic";
      else
        throw new InvalidParameterException("JMS Resource May only be of type topic or queue");

      if (mode.equals(MODE_POLICY_METHODS))
      {
        actions = new String[4];
        actions[0] = "ALL";
        actions[1] = "send";
        actions[2] = "receive";
        actions[3] = "browse";
        setMethNames(actions);

        destinationName = jmsDestinationMBean.getName();

        String jmsResources[] = new String[actions.length];

        for (int i = 0; i < actions.length; i++)
        {
          if (actions[i].equals("ALL"))
          {
            jmsResource = new JMSResource(null, typeOfMBean, destinationName, null);
            findInheritedExpression(jmsResource);
          }
          else
            jmsResource = new JMSResource(null,        // domain
                                          typeOfMBean,
                                          destinationName,
                                          actions[i]); // method

          jmsResources[i] = jmsResource.toString();
        }

        retValues = jmsResources;
      }
      else
      {
        // The single-resource case: the string is taken before the inherited lookup, which does
        // not change the resource, so the order does not matter.
        destinationName = jmsDestinationMBean.getName();
        jmsResource = new JMSResource(null, typeOfMBean, destinationName, null);
        retValues = jmsResource.toString();
        findInheritedExpression(jmsResource);
      }
    }

    // JDBC pools and data sources
    else if ((this.comp != null) && (MBeanInterfaces[0].getName().indexOf("JDBC") >= 0))
    {
      String JDBCType = MBeanInterfaces[0].getName().substring(MBeanInterfaces[0].getName().lastIndexOf(".")+1);
      String poolType = "";
      String[] actions = null;

      // Maps the interface name to the type JDBCResource expects; a name matching none of these
      // leaves poolType empty.
      if ( JDBCType.equals( "JDBCConnectionPoolMBean" ))
      { 
        poolType = "ConnectionPool";
      }
      else if ( JDBCType.equals( "JDBCMultiPoolMBean" ))
      {
        poolType = "MultiPool";
      }
      else if ((JDBCType.equals( "JDBCDataSourceMBean" )) ||
              ( JDBCType.equals( "JDBCTxDataSourceMBean"))) 
      {
        poolType = "RmiDataSource";
      }
      else if ( JDBCType.equals( "JDBCDataSourceFactoryMBean" ))
      {
        poolType = "JDBCDataSourceFactory";      
      }
         
      if (mode.equals(MODE_POLICY_METHODS))
      {
        actions = new String[5];
        actions[0] = "ALL";
        actions[1] = "reserve";
        actions[2] = "admin";
        actions[3] = "shrink";
        actions[4] = "reset";
        setMethNames(actions);

        JDBCResource jdbcResource = null;
        String jdbcResources[] = new String[actions.length];

        for (int i = 0; i < actions.length; i++)
        {
          if (actions[i].equals("ALL"))
          {
            jdbcResource = new JDBCResource(null, // Domain
                                            null, // Subsystem Name
                                            poolType, //Type of JDBC Object
                                            this.comp.getName(), // Pool Name
                                            null ); // Action Name
            findInheritedExpression(jdbcResource);
          }
          else
            jdbcResource = new JDBCResource(null, // Domain
                                            null, // Subsystem Name
                                            poolType, // Type of JDBC Object
                                            this.comp.getName(), // Pool Name
                                            actions[i]);  // Action Name

          jdbcResources[i] = jdbcResource.toString();
        }
        retValues = jdbcResources;
      }
      else
      {
        JDBCResource jdbcResource = new JDBCResource(null, // Domain
                                                     null, // subsystem name
                                                     poolType, // Type of JDBC Object -- Pool/MultiPool/etc...
                                                     this.comp.getName(), // Pool Name
                                                     null); // Action Name
        retValues = jdbcResource.toString();
        findInheritedExpression(jdbcResource);
      }
    }

    else if ( this.comp instanceof ServerMBean )
    {
      // Unlike the other branches, a server always gets the full action list, whatever the mode.
      ServerMBean serverMBean = (ServerMBean) this.comp;

      String[] actions = new String[5];
      actions[0] = "ALL";
      actions[1] = "boot";
      actions[2] = "shutdown";
      actions[3] = "lock";
      actions[4] = "unlock";

      setMethNames( actions );

      ServerResource serverResource = null;
      String serverResources[] = new String[actions.length];

      for ( int i = 0; i < actions.length; i++ )
      {
        if ( actions[i].equals( "ALL" ) )
        {
          serverResource = new ServerResource( null,
                                               serverMBean.getName(),
                                               null );
          findInheritedExpression( serverResource );

        }
        else
        {
          serverResource = new ServerResource( null,
                                               serverMBean.getName(),
                                               actions[i] );
        }

        serverResources[i] = serverResource.toString();
      }

      retValues = serverResources;

    }
    else if (this.comp == null && selectedMBean.length() > 0)
    /* The MBean policy page: the chosen methods of the type (all when none is chosen), each as the
       access the MBean server checks: a getter reads its attribute, a setter writes it, any other
       method is executed */
    {
      // Strips the trailing "MBean", so "ServerMBean" gives "Server"; a value shorter than five
      // characters makes substring throw.
      String mbeanType = selectedMBean.substring(0, selectedMBean.length() - "MBean".length());
      // With no methods chosen on the page, every method of the type from MBeanIntrospect is used.
      String[] methods = mBeanMethods.length > 0 ? mBeanMethods : MBeanIntrospect.getMethods(selectedMBean);
      String[] mbeanResources = new String[methods.length];
      for (int i = 0; i < methods.length; i++)
      {
        boolean set = methods[i].startsWith("set");
        // attr is the length of the prefix to strip: "setFoo" gives WRITE on "Foo", "getFoo" gives
        // READ on "Foo", "isBar" gives READ on "Bar", and "stop" gives EXECUTE on "stop".
        int attr = set || methods[i].startsWith("get") ? 3 : methods[i].startsWith("is") ? 2 : 0;
        mbeanResources[i] = new MBeanResource(mbeanType, attr == 0 ? MBeanResource.ActionType.EXECUTE
                                              : set ? MBeanResource.ActionType.WRITE : MBeanResource.ActionType.READ,
                                              methods[i].substring(attr)).toString();
      }
      setMethNames(methods);
      retValues = mbeanResources;
    }
    else if (!(this.comp instanceof ConfigurationMBean) && (this.comp == null) && (instName != null))
    /* No component: the resource is described by instName */
    {
      if ( instName.startsWith( "JNDI:" ) )
      {
          // The text after the prefix is split on both dots and slashes, so "JNDI:a.b/c" gives the
          // path a, b, c.
          String jndiChunks[] = StringUtils.splitCompletely (instName.substring( "JNDI:".length() ), DEFAULT_SEPARATORS);

          JNDIResource jndiResource = new JNDIResource(null, jndiChunks, null);

          findInheritedExpression( jndiResource );

          retValues = jndiResource.toString();
      }
      else if ( instName.startsWith( "COM:" ) )
      {
          // When a "*" is present, the cut ends one character before the last star, so "COM:pkg.*"
          // gives "pkg". No inherited expression is looked up for COM resources.
          String comName = instName.substring("COM:".length(), instName.length());
          if (comName.indexOf("*", 0) != -1)
            comName = comName.substring(0, comName.lastIndexOf("*") - 1);

          COMResource comResource = new COMResource(null, comName);
          retValues = comResource.toString();
      } // end else if ( instName.startsWith( "COM:" ) )
      else if ( instName.startsWith( ROOT_LEVEL_DESIGNATOR ) )
      {
          // Skips the marker and one separator character, leaving the type keyword that is matched
          // case-insensitively below.
          String mBeanTypeName = instName.substring( ROOT_LEVEL_DESIGNATOR.length() + 1);

          Resource resource = null;

          if ( mBeanTypeName.equalsIgnoreCase( "WEB" ) )
          {
              // Resources built with all-null fields stand for every resource of that type.
              resource = new URLResource( null, null, null, null, null );
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "EJB" ) )
          {
              resource = new EJBResource( null, null, null, null, null, null );
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "WSS" ) )
          {
        	  WebResource webRes = new WebResource(null, null, null, null, null);
        	  resource = new WebServiceResource(webRes, null, null, null);
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "JDBC" ) )
          {
              resource = new JDBCResource( null, null, null, null, null );
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "EIS" ) )
          {
              resource = new EISResource( null, null, null );
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "JNDI" ) )
          {
              resource = new JNDIResource( null, null, null );
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "JMS" ) )
          {
              resource = new JMSResource( null, null, null, null );
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "SERVER" ) )
          {
              // SERVER builds its own action array and leaves resource null, so the shared block
              // below does not replace retValues.
              String actions[] = new String[5];
            actions[0] = "ALL";
            actions[1] = "boot";
            actions[2] = "shutdown";
            actions[3] = "lock";
            actions[4] = "unlock";

            setMethNames( actions );

            ServerResource serverResource = null;
            String serverResources[] = new String[actions.length];

            for ( int i = 0; i < actions.length; i++ )
            {
              if ( actions[i].equals( "ALL" ) )
              {
                serverResource = new ServerResource( null,
                                                     null,
                                                     null );
                findInheritedExpression( serverResource );

              }
              else
              {
                serverResource = new ServerResource( null,
                                                     null,
                                                     actions[i] );
              }

              serverResources[i] = serverResource.toString();
            }

            retValues = serverResources;
          }
          else if ( mBeanTypeName.equalsIgnoreCase( "ADMIN" ) )
          {
	    // Admin resources carry only the user unlock action, which also becomes the single method
	    // label.
	    String actions[] = new String[1];
            actions[0] = "unlockuser";

            resource = new AdminResource("UserLockout", null, actions[0]);
            setMethNames( actions );
          }

          // An unrecognised keyword leaves resource null and retValues empty.
          if ( resource != null )
          {
              findInheritedExpression( resource );
              retValues = resource.toString();
          }

      }
    }
    if (retValues instanceof String[]) {
      return retValues;
    } else {
      return new String[] { (String)retValues };
    }
  }

  /**
   * Builds the page title as the default-policy label, an escaped "&gt;", and a name: the comClass
   * parameter, the component and instance, the localized type for a root-level resource, or
   * instName without its five-character prefix. Values taken from the request or the MBeans go
   * through Utils.encodeXSS. If an exception occurs, it is printed and whatever name was built so
   * far is used.
   */
  public String findDisplayName()
  {
    Catalog catalog = Helpers.catalog(pc);
    String displayName = "";
    String newLabel = "";
    String defPolicy = catalog.getText("Security.label.DefPolicy");
    String defaultStr = catalog.getText("Security.label.default");

    //Slicing the below string will remove " all" substring on a need basis
    defPolicy = defPolicy.substring(0, defPolicy.length()-4);

    if (pc.getRequest().getParameter("comClass") != null) {
      // The first four characters are dropped, so "COM:pkg.Cls" is shown as "pkg.Cls".
      displayName = Utils.encodeXSS(pc.getRequest().getParameter("comClass").substring(4));
      return defPolicy + " &gt; " + displayName;
    }

    try {
      if (comp != null) {
        String instanceName = catalog.getText("Security.label.AllInstances");
        if (instName != null)
          instanceName = Utils.encodeXSS(instName);
        displayName = Utils.encodeXSS(comp.getName()) +  " &gt; " + instanceName;
      } else if ((instName != null) && (instName.startsWith( ROOT_LEVEL_DESIGNATOR))) {
        String mBeanTypeName = instName.substring(ROOT_LEVEL_DESIGNATOR.length() + 1);

        // get display name here
        String newInstName = "";

        if (mBeanTypeName.equalsIgnoreCase( "WEB" )) {
          newInstName = catalog.getText("WebAppComponent");
        } else if (mBeanTypeName.equalsIgnoreCase( "EJB" )) {
          newInstName = catalog.getText("EJBComponent");
        } else if ( mBeanTypeName.equalsIgnoreCase( "WSS" ) ) {
          newInstName = catalog.getText("WebServices.short");
        } else if ( mBeanTypeName.equalsIgnoreCase( "EIS" ) ) {
          newInstName = catalog.getText("ConnectorComponent.short");
        } else if ( mBeanTypeName.equalsIgnoreCase( "JNDI" ) ) {
          newInstName = catalog.getText("JNDI");
        } else if ( mBeanTypeName.equalsIgnoreCase( "JMS" ) ) {
          newInstName = catalog.getText("JMS");
        } else if ( mBeanTypeName.equalsIgnoreCase( "SERVER" ) ) {
          newInstName = catalog.getText("Server");
        }

        newLabel = defaultStr + " " + newInstName;
        displayName = newLabel;
      }
      else if (instName != null)
        displayName = Utils.encodeXSS(instName.substring(5));

    } catch (Exception e) { e.printStackTrace(); }

    return defPolicy + " &gt; " +  displayName;
  }


  /**
   * Walks up from the resource's parent, not the resource itself, so the page shows what the
   * resource inherits. Security.getPolicy throwing is taken to mean that level has no policy, so
   * the walk climbs further. The first level that returns stops the loop. Reaching the root, or a
   * null result, stores the empty string, so stale text from an earlier call never survives.
   */
  private void findInheritedExpression(Resource resource)
  {
    Resource parentResource = resource.getParentResource();
    String expression = null;

    while ( parentResource != null )
    {

      //go to parent's level
      try
        {
          expression = Security.getPolicy(mProvider,  parentResource.toString());
        }
      catch (Exception e)
        {
          //get the parent of my parent
          parentResource = parentResource.getParentResource();
          continue;
        }
      break;
    }

    if ( expression != null )
    {
      setParentExpression(expression);
    }
    else
    {
      setParentExpression("");
    }
  }


  public String getATZProviderString() {
    return ATZProviderString;
  }

  public RequestableAction getCancelAction()
  {
    return mCancelAction;
  }

  public WebLogicMBean getComponent()
  {
    return comp;
  }

  /**
   * Resolves the configuration MBean for the component and reads the context root from its
   * runtime; any failure propagates to the caller.
   */
  private String getContextRoot(WebAppComponentMBean webMBean)
    throws Exception
  {
    WebAppComponentMBean webComp = (WebAppComponentMBean)Security.getConfigMBean(webMBean, "WebAppComponent");

    return webComp.getWebAppComponentRuntime().getContextRoot();
  }

  public RequestableAction getContinueAction()
  {
    return mContinueAction;
  }

  public String getCreateName() {
    return null;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * Renders the parameter list as class names in parentheses, for example
   * "(int,java.lang.String)", or "()" for no parameters.
   */
  private String getEJBMethodParams( Method method )
  {
      StringBuffer sBuf = new StringBuffer();

      sBuf.append('(');

      Class paramTypes[] = method.getParameterTypes();

      for ( int i = 0; i < paramTypes.length; i++ )
      {
          if ( i > 0 )
          {
              sBuf.append(',');

          }

          sBuf.append( paramTypes[i].getName() );

      }

      sBuf.append(')');

      return sBuf.toString();
  }

  public String getExpression()
  {
    return getPolicy();
  }

  /**
   * Returns null when either the realm or the provider is unset; otherwise it asks ExtensionUtils
   * for a page registered for policies on this resource under those two object names.
   */
  private String getExtensionURL(String resourceIdentifier)
  {
    if (mRealm == null || mProvider == null)
    {
      return null;
    }

    return ExtensionUtils.getExtensionForPolicy(((DynamicMBeanWrapper) mRealm).getObjectName(),
                                                ((DynamicMBeanWrapper) mProvider).getObjectName(),
                                                resourceIdentifier);
  }

  public String getHelpPath() {
    return "tabhelp/index.html?security_policy.html";
  }

  public String getInstName() {
    return instName;
  }

  public DynamicMBean getMBean()
  {
    return null;
  }

  public String getMBeanClass() {
    return "weblogic.management.security.Policy";
  }

  /**
   *  Method: getMBeanInstances
   *  Description: This method returns a String[] member containing the instances obtained.
   */
  public String[] getMBeanInstances() {
    return mBeanInstances; // this is an array of Strings
  }

  public String [] getMBeanMethods() {
    return mBeanMethods;
  }

  public String[] getMethNames() {
    return methNames;
  }

  public Integer getMode() {
    return mode;
  }

  public LWTableData getObject() {
    return null;
  }

  public String getParentExpression() {
    return parentExpression;
  }

  public DynamicMBean getParentMBean()
  {
      return getRealm();
  }

  /**
   * With one identifier, returns its policy directly. With several, it joins their policies with
   * ";" in the same order and leaves a blank slot where a lookup fails, so ids a, b, c with b
   * failing give "pa;;pc". Any other exception, including resourceIds being null, returns the
   * empty string, and an empty array also gives "".
   */
  private String getPolicy()
  {
    try
    {
      String exp = "";

      if (resourceIds.length != 1) {
        // Concatenate different policies
        for (int i = 0; i < resourceIds.length; i++) {
          String pol = "";
          try {
            pol = Security.getPolicy(mProvider, resourceIds[i]);
          } catch (Exception e)
          {
            pol = "";
          }

          if (i > 0)
          {
            exp += ";" + pol; 
          }
          else
          {
            exp = pol; 
          }
        }// end for
        return exp;
      }
      else
      {
        exp = Security.getPolicy(mProvider, resourceIds[0]);
        return exp;
      }
    } catch (Exception e) {
      return "";
    }
  }

  public DynamicMBean getProvider()
  {
      return mProvider;
  }

  public DynamicMBean getRealm()
  {
      return mRealm;
  }

  public String getRealmString() {
    return RealmString;
  }

  public Object getResourceID()
  {
    return ResourceID;
  }

  public String getResourceId() {
    return resourceId;
  }

  public String[] getResourceIds() {
    return resourceIds;
  }

  public String getTitleClass() {
    return null;
  }

  public DynamicMBean getTitleMBean() {
    return null;
  }

  public String getTitleText() {
    return findDisplayName();
  }

  /**
   * StringTokenizer skips empty tokens, so "a::b" with ":" gives {a, b} and an empty string gives
   * an empty array.
   */
  private String[] getTokens (String txt,String separators) {
    StringTokenizer st = new StringTokenizer(txt,separators);
    String [] retArray = new String [st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens())
      retArray[i++] = st.nextToken();

    return retArray;
  }

  public String getUrlPattern() {
    return urlPattern;
  }

  public boolean isCreate()
  {
    return true;
  }

  /**
   * A null resource is never filtered.
   */
  private boolean isFilterable( EJBResource ejbResource )
  {
    boolean isFilterableFlag = false;

    if ( ejbResource != null )
    {
        isFilterableFlag = filterableList.contains( ejbResource.toString() );

    }

    return isFilterableFlag;
  }

  /**
   * Reads the request into fields, builds resourceIds through createResourceID, and chooses what
   * comes next. A registered policy extension takes precedence except in role mode. Role mode
   * returns a ListRolesAction scoped to the default realm. Policy modes forward to Policy.jsp, and
   * methods modes forward to PolicyMethods.jsp. The component path and the no-component path
   * differ in which modes they accept.
   */
  public Action perform(ActionContext context)
  {
    pc = context.getPageContext();
    DomainMBean domain = Admin.getInstance().getActiveDomain();

    // The filter list has to exist before createResourceID runs, because createEJBMethodList
    // consults it while building the method list.
    if (comp != null && (comp instanceof EJBComponentMBean) && mode.equals(MODE_POLICY_METHODS)) {
      setFilterableEJBResources((EJBComponentMBean)comp);
    }

    StandardInterface aRealm = domain.getSecurityConfiguration().findDefaultRealm();

    // comClass replaces any instName given to a constructor, so a COM page is described by the
    // request alone.
    if (context.getPageContext().getRequest().getParameter("comClass") != null) {
      instName = context.getPageContext().getRequest().getParameter("comClass");
    }

    if (context.getPageContext().getRequest().getParameter("URLPattern") != null) {
      setUrlPattern(context.getPageContext().getRequest().getParameter("URLPattern"));
    }

    // The MBean policy page posts its choice: a type, and its instances and methods, each after a ":"
    if (context.getPageContext().getRequest().getParameter("selectedMBeanType") != null) {
      selectedMBean = context.getPageContext().getRequest().getParameter("selectedMBeanType");
      selectedInstances = context.getPageContext().getRequest().getParameter("selectedInstances");
      selectedMethods = context.getPageContext().getRequest().getParameter("selectedMethods");
      // Tokens are split on ":", so "a:b" becomes two entries and empty entries are dropped.
      setMBeanInstances(getTokens(selectedInstances, ":"));
      setMBeanMethods(getTokens(selectedMethods, ":"));
    }

    entitleExpression = context.getPageContext().getRequest().getParameter("Expression");
    RequestableActionSupport returnAction = null;
    String nextJSP = null;

    if (comp != null)
    {
      String hasPosted = context.getPageContext().getRequest().getParameter("weblogic.console.submit_form");

      String[] selectedMethods = context.getPageContext().getRequest().getParameterValues("MethodsSelected");

      String[] destinations = null;

      // Only the first MethodsSelected value is split, using StringTokenizer's default whitespace
      // delimiters.
      if (selectedMethods != null)
      {
        StringTokenizer methodTokenizer = new StringTokenizer(selectedMethods[0]);

        destinations = new String[methodTokenizer.countTokens()];
        int k = 0;
        while (methodTokenizer.hasMoreTokens())
          destinations[(k++)] = methodTokenizer.nextToken();
        for (int m = 0; m < destinations.length; m++) {
        }

      }

      try
      {
        // createResourceID always returns a String[], so this cast holds.
        resourceIds = (String[])createResourceID(destinations);

        String extensionURL = null;
        // don't redirect if in Roles mode
        if (resourceIds != null && resourceIds.length > 0)
        {
          extensionURL = getExtensionURL(resourceIds[0]);
        }

        // An extension page replaces the built-in policy page; role mode is excluded so roles are
        // always listed here.
        if (extensionURL != null && !mode.equals(MODE_ROLE))
        {
          return new ExtensionAction(extensionURL);
        }

        // The non-short-circuit | gives the same result as || here, since both sides are plain
        // comparisons.
        if (mode.intValue() == MODE_POLICY.intValue() | mode.intValue() == MODE_JCOM.intValue())
        {
          nextJSP = "/security/Policy.jsp";
          returnAction = new ForwardAction(nextJSP);
        }
        else if (mode.intValue() == MODE_ROLE.intValue())
        {
          nextJSP = "/security/Role.jsp";
          ListRolesAction anAction = new ListRolesAction();
          // Only the first identifier scopes the role list, which is the whole-component entry
          // when a methods list was built.
          anAction.setResourceID(resourceIds[0]);

          anAction.setScopeMBean(new DynamicMBeanWrapper(aRealm.wls_getObjectName()));

          returnAction = anAction;
        }
        else if (mode.intValue() == MODE_POLICY_METHODS.intValue())
        {
          nextJSP = "/security/PolicyMethods.jsp";
          returnAction = new ForwardAction(nextJSP);
        }
        else
    		{
          nextJSP = "/security/Policy.jsp";
        }

	  } catch (Exception e)
    {
          System.out.println("Exception cast: " + e.toString());
          e.printStackTrace();
          returnAction = new ForwardAction(nextJSP);
    }

      context.getPageContext().getRequest().setAttribute("weblogic.console.submit_form", "Mynull");
      return returnAction;
    }

    // No component: the resource comes from the MBean selection or from instName.
    try //null case: no component passed in
    {
      resourceIds = (String[])createResourceID(null);

      String extensionURL = null;
      if (resourceIds != null && resourceIds.length > 0)
      {
        extensionURL = getExtensionURL(resourceIds[0]);
      }

      if (extensionURL != null && !mode.equals(MODE_ROLE))
      {
        return new ExtensionAction(extensionURL);
      }

      // MODE_MBEAN_POLICY is routed only in this path, to the same Policy.jsp as plain policies.
      if (mode.intValue() == MODE_POLICY.intValue() || mode.intValue() == MODE_MBEAN_POLICY.intValue() || mode.intValue() == MODE_JCOM.intValue())
      {
        nextJSP = "/security/Policy.jsp";
      }
      else if (mode.intValue() == MODE_ROLE.intValue())
      {
        nextJSP = "/security/Role.jsp";
        ListRolesAction anAction = new ListRolesAction();
        anAction.setResourceID(resourceIds[0]);

        anAction.setScopeMBean(new DynamicMBeanWrapper(aRealm.wls_getObjectName()));

        // The submit-form attribute is overwritten here too, because this path returns early.
        context.getPageContext().getRequest().setAttribute("weblogic.console.submit_form", "Mynull"); 
        return anAction;
      }
      else if (mode.intValue() == MODE_MBEAN_POLICY_METHODS.intValue() || mode.intValue() == MODE_POLICY_METHODS.intValue())
      {
        nextJSP = "/security/PolicyMethods.jsp";
      }

      returnAction = new ForwardAction(nextJSP);

	  } catch (Exception e)
    {
          e.printStackTrace();
          returnAction = new ForwardAction(nextJSP);
    }

    return returnAction;
  }

  public void setATZProviderString(String aString) {
    ATZProviderString = aString;
  }

  public void setCancelAction(RequestableAction action) {
    mCancelAction = action;
  }

  public void setComponent(WebLogicMBean component)
  {
    comp = component;
  }

  public void setContinueAction(RequestableAction action) {
    mContinueAction = action;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Fills filterableList once, when the bean's active server name is not empty, from the
   * configuration MBean's excluded resources followed by its unchecked ones. The flag is set
   * before any lookup, so a failed load is printed and not retried for this instance. Each entry
   * is cast to EJBResource and stored by its string form, the same form createEJBMethodList
   * compares against.
   */
  private void setFilterableEJBResources( EJBComponentMBean ejbComp)
  {
      if ( filterableListInitialized )
      {
          return;

      }

      filterableListInitialized = true;

      String serverName = "";

      try
      {
          Admin.getInstance().getAdminMBeanHome();

          serverName = Security.getActiveServerName( ejbComp );

          if ( !serverName.equals("") )
          {
              // look up the config MBean of the component
              EJBComponentMBean editMBean = (EJBComponentMBean) Security.getConfigMBean( ejbComp,"EJBComponent" );

              if ( editMBean != null )
              {
                  List excludedList = editMBean.getExcludedEJBResources();

                  int uncheckedListIndex = excludedList.size();

                  List uncheckedList = editMBean.getUncheckedEJBResources();

                  // Inserting at the excluded list's former size appends the unchecked resources
                  // after the excluded ones.
                  excludedList.addAll( uncheckedListIndex, uncheckedList );

                  for ( int i = 0; i < excludedList.size(); i++ )
                  {
                      String ejbMethod = new String( ( (EJBResource) excludedList.get(i) ).toString() );

                      filterableList.add( ejbMethod );

                  }

              }
          }

      }
      catch( Exception exception )
      {
          exception.printStackTrace();
      }
  }

  private void setHosts (String txt) {
    StringTokenizer st = new StringTokenizer(txt,COMMA);
    String [] retArray = new String [st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens())
      retArray[i++] = st.nextToken();

    hosts = retArray;
  }

  /**
   * Set the instance name, unless it is empty.
   */
  public void setInstName(String inName) {
    // An empty name keeps the current instName; a null argument throws.
    if (!inName.equals("")) instName = inName;
  }

  public void setMBeanInstances(String [] anArray) {
    mBeanInstances = anArray;
  }

  public void setMBeanMethods(String [] aMBeanMethodsArray)
  {
      mBeanMethods = aMBeanMethodsArray;
  }

  public void setMethNames(String[] strings) {
    methNames = strings;
  }

  public void setMode(Integer anInteger) {
    mode = anInteger;
  }

  public void setObject(LWTableData data) {

  }

  /**
   * Also written by findInheritedExpression during createResourceID, which replaces any value set
   * here.
   */
  public void setParentExpression(String expression) {
    parentExpression = expression;
  }

  public void setProvider(DynamicMBean mProvider)
  {
      this.mProvider = mProvider;
  }


  public void setRealm(DynamicMBean mRealm)
  {
      this.mRealm = mRealm;

  }

  public void setRealmString(String aString) {
    RealmString = aString;
  }

  public void setResourceID(Object resID) {
    ResourceID = resID;
  }

  public void setResourceId(String string) {
    resourceId = string;
  }

  public void setResourceIds(String[] strings) {
    resourceIds = strings;
  }

  public void setUrlPattern(String string) {
    urlPattern = string;
  }

}
