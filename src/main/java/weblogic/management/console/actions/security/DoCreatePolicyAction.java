/*
 * Applies one policy expression to a semicolon-separated list of resource ids posted by the
 * console, then routes to the next page according to otherMode. perform takes the policy name from
 * the text before "=" in the Expression parameter, splits the resourceId parameter, and for each
 * id creates, redefines or deletes the policy through Security. Per-resource failures are
 * collected rather than stopping the run, and the first one is reported as an ErrorAction.
 * Otherwise a resource list or MBean policy page is returned for the mode.
 */
package weblogic.management.console.actions.security;

import java.util.StringTokenizer;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.utils.Security;
import weblogic.management.utils.InvalidParameterException;

public final class DoCreatePolicyAction extends CreateResourcesAction
{
  /**
   * Component whose resource list is shown next; it is cast to ConfigurationMBean in both
   * resource-list modes.
   */
  private WebLogicMBean      comp    = null;
  
  /**
   * Forwarded only in MODE_POLICY_METHODS, and only when the component is a WebAppComponentMBean.
   */
  private String urlPattern = null;
  
  public DoCreatePolicyAction(WebLogicMBean comp, Integer otherMode) {
    this.comp = comp;
    this.otherMode = otherMode;
  }
  
  public DoCreatePolicyAction(Integer otherMode)
  {
    this.otherMode = otherMode;
  }

  /**
   * Leaves otherMode null, so setOtherMode must be called before perform, which calls intValue on
   * it without a null check.
   */
  public  DoCreatePolicyAction ()
  {
  }
  
  private final static boolean VERBOSE = false;
  
  private String     resourceId;
  private String[]    resIds;
  
  private Integer            otherMode;
  private DynamicMBean          mRealm            = null;
  private DynamicMBean          mProvider         = null;
  /**
   * Holds the first failure of the current perform run; later failures are printed but do not
   * replace it.
   */
  private Exception             policyError       = null;

  /*
   *  Loop thru the resStr[] and set the Policy on each of them
   */
  private void createPolicies(String[] resStr, String pName){
    String p = pName;
    
    for (int i = 0; i < resStr.length; i++) {
      if (resStr[i] != null){
	// An id containing "<jdbc>" is joined with the next entry and the loop ends, e.g.
	// ["a","x<jdbc>y","z","w"] sets policies on "a" and "x<jdbc>y;z" and never reaches "w".
	if((i+1) < resStr.length && resStr[i].indexOf("<jdbc>") >= 0){
	    //a jdbc resource id is joined with the entry that follows it
	    String res = resStr[i] + ";" + resStr[i+1];
	    createPolicy(res, p);
	    break;
	}
	
	createPolicy(resStr[i], p);
      }
    }
  }
  
  /**
   * Existing policy plus an empty name deletes it, existing plus a name redefines it, and
   * otherwise a new policy is created with the given name.
   */
  private void createPolicy(String res, String pName){
    try {
      String resource = res.trim();
      if (Security.policyExists(mProvider, resource) == true){
	if (pName.equals("")){
	  Security.deletePolicy(mProvider, resource);
	}else{
	  Security.definePolicy(mProvider, resource, pName);
	}
      }else{
	Security.createPolicy(mProvider, resource, pName);
      }      
    } catch (Exception e) {
      e.printStackTrace();
      // Processing continues after a failure, so the other resources still get their policies.
      if (policyError == null) {
        policyError = e;
      }
    }
  }
  
  
  public WebLogicMBean  getComp()
  {
    return comp;
  }
  
  public  Integer  getOtherMode()
  {
    return otherMode;
  }
      
  public DynamicMBean getProvider()
  {
    return mProvider;
  }


  public DynamicMBean getRealm()
  {
    return mRealm;
  }


  public String[]  getResIds()
  {
    return resIds;
  }

  public String  getResourceId()
  {
    return resourceId;
  }
  
  /**
   * Splittes the string resource into an array of resource Ids
   * which seperated by a ";" (semicolon)
   */
  private String[] getResources(String resources){
    String tmp = resources.substring(0, resources.length());
    
    // StringTokenizer skips empty tokens, so "a;;b" gives two entries; the array is sized by
    // countTokens so it holds no null slots.
    StringTokenizer tokens = new StringTokenizer(tmp, ";");
    
    String[] values = new String[tokens.countTokens()];

    int count = 0;
	
    while (tokens.hasMoreTokens()){
      values[count++] = tokens.nextToken();
    }
    
    return values;
  }

  public String getUrlPattern() {
    return this.urlPattern;
  }
  
  public Action perform( ActionContext    context )
  {
    getParamNames();
      
    String          policyName            = "";
    String          instanceName          = "";
      
    // Carried into the next CreateResourcesAction as its instance name.
    instanceName = context.getPageContext().getRequest().getParameter("instName");
    
    String exp = context.getPageContext().getRequest().getParameter("Expression");
    
    if (exp != null){
      // Needs at least two characters and an "=" after the first character; for "abc=def" the
      // policy name is "abc". Otherwise the name stays "", which deletes existing policies on the
      // listed resources.
      if (exp.length() > 1 && exp.indexOf("=") > 0){
	StringTokenizer tokens = new StringTokenizer(exp, "=");
	int countTokens = tokens.countTokens();
	
	String[] parts = new String[countTokens];
	
	for (int i=0; i < countTokens; i++) {
	  parts[i] = tokens.nextToken();
	}
	
	policyName = parts[0];
      }
    }
    
    // Reset so that an error from an earlier run on this instance is not reported again.
    policyError = null;
    createPolicies(getResources(context.getPageContext().getRequest().getParameter("resourceId")), policyName);
    // Policies for all listed resources have already been attempted here, so an error does not
    // undo the ones that succeeded.
    if (policyError != null) {
      return( new ErrorAction( new InvalidParameterException(policyError.toString()) ) );
    }
    
    // Modes are compared by int value, so equal Integer objects that are not the same instance
    // still match.
    if (otherMode.intValue() == CreateResourcesAction.MODE_POLICY.intValue()){
      CreateResourcesAction polAction = new CreateResourcesAction((ConfigurationMBean)comp, MODE_POLICY, instanceName);
      polAction.setProvider(mProvider);
      return polAction;
    }else if(otherMode.intValue() == CreateResourcesAction.MODE_POLICY_METHODS.intValue()){
      CreateResourcesAction polAction =  new CreateResourcesAction((ConfigurationMBean)comp, MODE_POLICY_METHODS, instanceName);
      polAction.setProvider(mProvider);
      if (getComp() instanceof WebAppComponentMBean && this.urlPattern != null) {
	polAction.setUrlPattern(this.urlPattern);
      }
      return polAction;
    }else if(otherMode.intValue() == CreateResourcesAction.MODE_MBEAN_POLICY_METHODS.intValue()){
      // back to the MBean policy page
      return new MBeanPolicyAction();
    }else{
      // Reached only after the policies have been written, so an unknown mode still leaves them
      // applied.
      return( new ErrorAction( new InvalidParameterException("Invalid mode for DoCreatePolicyAction") ) );
    }
  }


  
  public void setComp(WebLogicMBean    comp)
  {
    this.comp = comp;
  }


  
  public void setOtherMode( Integer   otherMode )
  {
    this.otherMode = otherMode;
  }


  
  public void setProvider( DynamicMBean    provider )
  {
    this.mProvider = provider;
  }

  public void setRealm( DynamicMBean    realm )
  {
    this.mRealm = realm;
  }


  
  public void setResIds( String[]     resIds )
  {
    this.resIds = resIds;
  }


  
  public void setResourceId( String   resourceId )
  {
    this.resourceId = resourceId;
  }

  public void setUrlPattern(String urlPattern) {
    this.urlPattern = urlPattern;
  }

}
