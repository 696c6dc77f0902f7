/*
 * Lists credential mappings for one resource within a scope MBean. updateContents, the hook this
 * class supplies to ListLWSecurityAction, fetches the rows from Security.getCredMapList. perform
 * loads the message catalog and forwards to the credential map table JSP. getTitleText reads that
 * catalog, so perform must run before the title is requested.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.Security;

public class ListCredMapAction
  extends ListLWSecurityAction
  implements TitleTagParams, Helpable{
  /**
   * Values accepted by setMode; a new instance starts as NON_MDB.
   */
  public static final int NON_MDB = 2;
  public static final int MDB = 1;

  private static final boolean VERBOSE = false;
 
  public ListCredMapAction(){
  }
  
  /**
   * Sets the scope through the inherited setter. A null resource id is kept and later passed to
   * the lookup as null.
   */
  public ListCredMapAction(
    DynamicMBean scopeMBean,String resourceid
  ){
    setScopeMBean(scopeMBean);
    this.resourceid = resourceid;
  }

  public String getHelpPath(){
    return ActionUtils.getHelpPathForTable(
      "weblogic.management.security.CredMap"
    );
  }

  public int getMode() {
	return mode;
  }

  public String getResourceid(){
    return resourceid;
  }

  public String getTitleClass(){
    return 
      "weblogic.management.console.actions.security.runtime.CredMap";
  }

  public DynamicMBean getTitleMBean(){
    return null;
  }

  public String getTitleText(){
    // mCatalog is assigned only in perform, so this call depends on perform having run first.
    return mCatalog.getText("credmaptable.title");
  }

  public Action perform(ActionContext context){
    mCatalog = Helpers.catalog(context.getPageContext());
    return new ForwardAction(
      "/security/CredMapTable.jsp"
    );
  }

  public void setMode(int mode) {
	this.mode = mode;
  }

  public void setResourceid(String resourceid){
    this.resourceid = resourceid;
  }

  /**
   * Replaces mContents with the list for the inherited scope and this resource id, passing the
   * sort field and result cap through unchanged. Any exception from the lookup propagates to the
   * caller.
   */
  protected void updateContents(String sortFieldName,int maxResults)throws Exception{
    mContents = Security.getCredMapList(
      mScope, resourceid, sortFieldName, maxResults
    );
  }

  private String resourceid = null;
  private int mode = NON_MDB;
  protected Catalog mCatalog = null;
}
