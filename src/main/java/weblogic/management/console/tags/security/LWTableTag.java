/*
 * Renders one JSP custom tag as an HTML listing of security entries (users, groups, roles,
 * credential maps or role maps), each row linking to edit and delete actions. doStartTag captures
 * the message catalog, the URL helper and the "filter" request parameter; doEndTag requires a list
 * action and then calls printTable. printTable writes a filter form, asks the list action for rows
 * matching the filter, and prints either a header row plus one row per entry or a "no match"
 * message. The suffix of the string passed to setClass picks the column headers, which cells each
 * row has and which edit or delete action a link targets. Links are built by loading per-row
 * values into action instances kept in fields and turning each action into a URL at once.
 */
package weblogic.management.console.tags.security;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.security.DeleteCredMapAction;
import weblogic.management.console.actions.security.DeleteGroupAction;
import weblogic.management.console.actions.security.DeleteRoleAction;
import weblogic.management.console.actions.security.DeleteRoleMapAction;
import weblogic.management.console.actions.security.DeleteUserAction;
import weblogic.management.console.actions.security.EditCredMapAction;
import weblogic.management.console.actions.security.EditGroupAction;
import weblogic.management.console.actions.security.EditRoleAction;
import weblogic.management.console.actions.security.EditRoleMapAction;
import weblogic.management.console.actions.security.EditUserAction;
import weblogic.management.console.actions.security.ListLWSecurityAction;
import weblogic.management.console.actions.security.ListRoleMapAction;
import weblogic.management.console.actions.security.ListRolesAction;
import weblogic.management.console.actions.security.UnLockUserAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.Security;
import weblogic.servlet.security.Utils;

/**
 * Renders a table of security entries (users, groups, roles, credential maps
 * or role maps) with edit and delete links.
 */
public class LWTableTag extends TagSupport {

  private static final boolean VERBOSE = false;
  /**
   * Opening tag printed by printTable just before the header row; printTable closes it after the
   * last row.
   */
  public static final String TABLE = "<table border='1' cellpadding='4' cellspacing='0' height='20'>";
  public static final String ROW_COLORS[] = {"white", "#e6e6e6"};
  /**
   * Background colour of the header row written by printHeaders.
   */
  public static final String HEADER_COLOR = "#b8cece";
  public static final String HEADER_STYLE = "column-header";

  private static final String SORT_ICON = "/images/sortby.gif";
  private static final String CUSTOMIZER = "/common/TableTag_customizer.jsp";


  public static final String CUSTOMIZE_QUERYPARAM = "wl_CustomizeTable";
  private static final String SHOW_PARAM_PREFIX = "wl_show_";
  private static final String SORT_PARAM_PREFIX = "wl_sort_";

  // Configurable properties
  private String mClass = null;
  /**
   * Set in doStartTag and used by the edit, new and delete forms; the per-row links fetch a fresh
   * helper from Helpers.url instead.
   */
  private UrlHelper url = null;
  /**
   * Null means the last fetch found no rows; printTable uses that to choose between the table and
   * the message.
   */
  private LWTableData tableData[] = null;
  /**
   * Value of the "filter" request parameter, null when the request has none; passed unchanged to
   * the list action.
   */
  private String filter = null;
  /**
   * Each action below is created once per tag instance and reconfigured for every row, so its URL
   * must be taken right after its setters run, before the next row overwrites them.
   */
  private DeleteUserAction deleteUser = new DeleteUserAction();
  private DeleteGroupAction deleteGroup = new DeleteGroupAction();
  private DeleteRoleAction deleteRole = new DeleteRoleAction();
  private EditUserAction editUser = new EditUserAction();
  private EditGroupAction editGroup = new EditGroupAction();
  private EditRoleAction editRole = new EditRoleAction();
  /**
   * Source of the rows, the scope MBean given to each row action, and the cancel action that row
   * links carry.
   */
  private ListLWSecurityAction mAction = null;
  private EditCredMapAction editCredMap = new EditCredMapAction();
  private DeleteCredMapAction deleteCredMap = new DeleteCredMapAction();
  private EditRoleMapAction editRoleMap = new EditRoleMapAction();
  private DeleteRoleMapAction deleteRoleMap = new DeleteRoleMapAction();
  private UnLockUserAction unLock = new UnLockUserAction();

  private Action action = null;
  private Catalog catalog = null;


  /**
   * This method is called when the JSP engine encounters the end tag.
   *
   * @return A flag to the JSP engine to continue with the page.
   */
  public int doEndTag() throws JspException {

    // A missing list action stops rendering before any output, since every row and the lockout
    // check depend on it.
    if(mAction == null)
      throw new JspException("Action cannot be null.");

    printTable();
    return EVAL_PAGE;
  }

  /**
   * This method is called when the JSP engine encounters the start tag.
   *
   * @return EVAL_BODY_INCLUDE.
   */
  public int doStartTag() throws JspException {
    // doStartTag must run before doEndTag: the catalog and url fields read here are used while the
    // table prints.
    catalog = Helpers.catalog(pageContext);
    url = Helpers.url(pageContext);
    // The text field written by printFilter is named "filter", so a submitted filter comes back
    // through this parameter.
    filter = pageContext.getRequest().getParameter("filter");
    url = Helpers.url(pageContext);
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Get the column header data.
   *
   * @return Header data to display.
   */
  private String[] getHeaders() throws JspException {
    // Default three columns, kept only when mClass ends with none of the suffixes tested below.
    String[] mHeaders = new String[] { catalog.getText("LWTag.label.Name"),
                                       catalog.getText("LWTag.label.Desc"),
                                       catalog.getText("LWTag.label.Provider")};
    // Tested first so that users in a lockout realm get the fourth "Locked" column; printRow adds
    // the matching cell through the same showLockout check.
    if(showLockout()) {
        mHeaders = new String[] {catalog.getText("LWTag.label.User"),
                             catalog.getText("LWTag.label.Desc"),
                             catalog.getText("LWTag.label.Provider"),
                             catalog.getText("LWTag.label.Locked")};

    } else if(mClass.endsWith("User")) {
        mHeaders = new String[] {catalog.getText("LWTag.label.User"),
                             catalog.getText("LWTag.label.Desc"),
                             catalog.getText("LWTag.label.Provider")};

    } else if(mClass.endsWith("Group")) {
        mHeaders = new String[] {catalog.getText("LWTag.label.Group"),
                             catalog.getText("LWTag.label.Desc"),
                             catalog.getText("LWTag.label.Provider")};

    } else if(mClass.endsWith("Role")) {
        // Roles, credential maps and role maps have two labelled columns because printDescription
        // writes no cell for them.
        mHeaders = new String[] {catalog.getText("LWTag.label.Role"),
                             catalog.getText("LWTag.label.Provider")};
    } else if(mClass.endsWith("CredMap")) {
        mHeaders = new String[] {catalog.getText("LWTag.label.CredMap"),
                             catalog.getText("LWTag.label.Provider")};
    } else if(mClass.endsWith("RoleMap")) {
        mHeaders = new String[] {catalog.getText("LWTag.label.RoleMap"),
                             catalog.getText("LWTag.label.Provider")};
    }
    return mHeaders;
  }


  /**
   * Fills tableData only when the action returns at least one entry. On an empty or null result
   * tableData is null and printTable shows the "no match" message instead of a table. An
   * exception from the action is printed and rethrown unchecked.
   */
  private void getRowData( ) {
       // Reset first so rows from an earlier call never survive a fetch that returns nothing.
       tableData = null;
       try{
            // Sends the current filter, possibly null, together with a fixed second argument of
            // 48.
            Collection resultData = mAction.getContents(filter, 48);
            if(resultData != null && resultData.size() > 0) {
                // The array is sized to the collection so toArray fills this array; an element
                // that is not an LWTableData raises an exception that the catch below wraps.
                tableData = new LWTableData[resultData.size()];
                   resultData.toArray(tableData);
            }
       } catch(Exception e ) {
            e.printStackTrace();
            // Wrapped unchecked so the failure escapes getRowData; printTable catches only
            // IOException, so it reaches the JSP engine.
            throw new RuntimeException(e);
       }

  }

  /**
   * Write out the delete button
   */
   private void printDelete(){
    JspWriter   out = pageContext.getOut();
    String formName = "DeleteUser";
    String action = "";
    String type = "text";
    String name = "delete";
    String size = "10";
    String submit = "submit";
    String label = "delete";
    try {
        // The delete form posts to the user edit action's URL; if building it fails the form keeps
        // an empty action.
        action = url.getUrl(editUser);
    }catch (Exception e) {
        action = "";
    }
   try{
     out.print("<FORM NAME="+formName+" METHOD=POST ACTION="+action+">");
     out.print("<table name=newTable >");
     out.print("<tr>");
     out.print("<td><INPUT TYPE='"+type+"' NAME='deleteLWText' SIZE='10'></td>");
        out.print("<td><INPUT TYPE='"+submit+"' NAME='deleteLWSubmit' VALUE='Delete...'></td>");
     out.print("</tr></table></FORM>");

    } catch (Exception e ) {
    }
   }
   /**
   * Write out the delete cell of a row
   */
   private void printDeleteCell(LWTableData rowData){
    JspWriter   out = pageContext.getOut();
   try{
        out.print("<td>");
        // The first matching suffix wins, tested as User, Group, Role, CredMap, RoleMap; with none
        // matched the cell stays empty.
        if(mClass.endsWith("User")) {
            // Realm, provider, entry and cancel action are set before getUrl, so the link carries
            // this row's values.
            deleteUser.setRealm(mAction.getScopeMBean());
            deleteUser.setProvider(rowData.getProvider());
            deleteUser.setObject(rowData);
            deleteUser.setCancelAction(mAction);
            out.print("<a href='"+Helpers.url(pageContext).getUrl(deleteUser)+"' >");
            out.print("<img border='0' src='"+Helpers.url(pageContext).getUrl("/images/delete.gif")+"' title='Delete'/></a>");
        } else if(mClass.endsWith("Group")) {
            deleteGroup.setRealm(mAction.getScopeMBean());
            deleteGroup.setProvider(rowData.getProvider());
            deleteGroup.setObject(rowData);
            deleteGroup.setCancelAction(mAction);
            out.print("<a href='"+Helpers.url(pageContext).getUrl(deleteGroup)+"' >");
            out.print("<img border='0' src='"+Helpers.url(pageContext).getUrl("/images/delete.gif")+"' title='Delete'/></a>");

        } else if(mClass.endsWith("Role")) {
            deleteRole.setRealm(mAction.getScopeMBean());
            deleteRole.setProvider(rowData.getProvider());
            // Requires mAction to be a ListRolesAction, whose resource ID scopes the role being
            // deleted.
            deleteRole.setResourceID(((ListRolesAction)mAction).getResourceID());
            deleteRole.setObject(rowData);
            deleteRole.setCancelAction(mAction);
            out.print("<a href='"+Helpers.url(pageContext).getUrl(deleteRole)+"' >");
            out.print("<img border='0' src='"+Helpers.url(pageContext).getUrl("/images/delete.gif")+"' title='Delete'/></a>");
        } else if(mClass.endsWith("CredMap")) {
            deleteCredMap.setRealm(mAction.getScopeMBean());
            deleteCredMap.setProvider(rowData.getProvider());
            deleteCredMap.setObject(rowData);
            deleteCredMap.setCancelAction(mAction);
            out.print("<a href='"+Helpers.url(pageContext).getUrl(deleteCredMap)+"' >");
            out.print("<img border='0' src='"+Helpers.url(pageContext).getUrl("/images/delete.gif")+"' title='Delete'/></a>");

        } else if(mClass.endsWith("RoleMap")) {
            deleteRoleMap.setRealm(mAction.getScopeMBean());
            deleteRoleMap.setProvider(rowData.getProvider());
            deleteRoleMap.setObject(rowData);
            deleteRoleMap.setCancelAction(mAction);
            // Requires mAction to be a ListRoleMapAction, whose resource id is passed on to the
            // delete action.
            deleteRoleMap.setResourceid(((ListRoleMapAction)mAction).getResourceid());
            out.print("<a href='"+Helpers.url(pageContext).getUrl(deleteRoleMap)+"' >");
            out.print("<img border='0' src='"+Helpers.url(pageContext).getUrl("/images/delete.gif")+"' title='Delete'/></a>");

        }
        out.print("</td>");

    } catch (Exception e ) {
    }
    }

  /**
   * Print a row description
   */
    private void printDescription(LWTableData rowData){
        // These three kinds have no description column, matching getHeaders; the non-short-circuit
        // | tests all three suffixes.
        if(mClass.endsWith("CredMap")|mClass.endsWith("RoleMap")|mClass.endsWith("Role")){
            return;
        }
        JspWriter   out = pageContext.getOut();
        String text = "";
        try {
            text = rowData.getDescription();
            // A null or empty description becomes a non-breaking space printed raw so the cell
            // keeps its height; any other text is XSS-encoded.
            if(text == null || text.length() == 0 )  text = "&nbsp;";
            out.print("<td>");
            out.print(text != null && text.equals("&nbsp;") ? text : Utils.encodeXSS(text));
            out.print("</td>");

        } catch (Exception e ) {
        }
    }
   /**
   * Write out the edit button
   */
   private void printEdit(){
    JspWriter   update = pageContext.getOut();
    String formName = "editLWForm";
    String action = "";
    String type = "text";
    String name = "editLWText";
    String size = "10";
    String submit = "submit";
    String label = "editLWSubmit";
    try {
        // User and Group pick their edit action's URL; any other kind leaves the form action
        // empty.
        if(mClass.endsWith("User")){
            action = url.getUrl(editUser);
        }
        else if(mClass.endsWith("Group")) {
            action =  url.getUrl(editGroup);
        }
        else if(mClass.endsWith("CredMap")) {
        }
    }catch (Exception e) {
        action = "";
    }
    try {
     update.print("<FORM NAME="+formName+" METHOD=POST ACTION="+action+">");
     update.print("<table name=editTable >");
     update.print("<tr>");
     update.print("<td><INPUT TYPE="+"'"+type+"'"+" NAME="+"'"+name+"'"+" SIZE="+"'"+size+"'"+"></td>");
     update.print("<td><INPUT TYPE="+"'"+submit+"'"+" NAME="+"'"+label+"'"+" VALUE="+"'Edit...'"+"></td>");
     update.print("</tr>");
     update.print("</table>");
     update.print("</FORM>");

   } catch (Exception e ) {
    }
   }
    /**
    * Write out the filter button
    */
    private void printFilter(){
        // Roles, credential maps and role maps get no filter form.
        if(mClass.endsWith("CredMap")|mClass.endsWith("RoleMap")|mClass.endsWith("Role")){
            return;
        }
        JspWriter   filter = pageContext.getOut();
        String formName = "FilterUsers";
        String action = "";
        String type = "text";
        String name = "filter";
        String size = "10";
        String submit = "submit";
        // Submit label from the catalog; the form's action is the empty string.
        String label =   catalog.getText("LWTag.label.Filter");

        try {
            // The text input is named "filter", the parameter doStartTag reads on the next
            // request.
            filter.print(new StringBuffer().append("<FORM NAME=").append(formName).append(" METHOD=POST ACTION=").append(action).append(">").toString());
            filter.print(new StringBuffer().append("<P>").append(catalog.getText("LWTag.label.FilterBy")).toString());
            filter.print(new StringBuffer().append("<INPUT TYPE=").append(type).append(" NAME=").append(name).append(" SIZE=").append(size).append(">").toString());
            filter.print(new StringBuffer().append("<INPUT TYPE=").append(submit).append(" VALUE=").append(label).append("></FORM>").toString());

        } catch (Exception e ) {
        }
    }
   /**
    * Loop over the list of column headers.
    *
    * @throws JspException
    */
    private void printHeaders() throws JspException, IOException {
        // Headers depend on mClass and on showLockout, so both must be set before this runs.
        String[] headers = getHeaders();
        JspWriter out = pageContext.getOut();
        out.print("<tr bgcolor='");
        out.print(HEADER_COLOR);
        out.print("'>");
    for(int i=0; i < headers.length; i++){

         out.print("<th>");
         out.print(headers[i]);
         out.print("</th>");
    }
    // Extra blank header over the delete cell; for example a role table has Role, Provider and
    // blank, three headers for its name, provider and delete cells.
    out.print("<th>");
    out.print("&nbsp");
    out.print("</th>");
    out.print("</tr>");
    // Flushes the header row to the client before the data rows are written.
    out.flush();
    }
    /**
     * Write out the lockout cell of a row
     */
     private void printLockout(LWTableData rowData){
        JspWriter   out = pageContext.getOut();
        try {
            out.print("<td>");
            // A locked user gets a "Details..." link to the unlock action for this row; otherwise
            // the cell holds a non-breaking space.
            if(Security.isUserLocked(mAction.getScopeMBean(),rowData.getName())) {
                 LWTableData data = new LWTableData();
                 data.setName(rowData.getName());
                 data.setDescription(Security.getLoginFailureCount(mAction.getScopeMBean(),rowData.getName()));
                 // Entry and realm are set just before getUrl, as with the shared row actions.
                 unLock.setObject(rowData);
                 unLock.setRealm(mAction.getScopeMBean());
                out.print("<a href='"+Helpers.url(pageContext).getUrl(unLock)+"' >");
                out.print(" Details...</a>");
            } else {
                out.print("&nbsp");
            }
            out.print("</td>");
        } catch (Exception e ) {
        }
     }
  /**
   * Print a row name
   */
    private void printName(LWTableData rowData ){
        JspWriter   out = pageContext.getOut();
        try {

            out.print("<td>");
            // The opening link goes to the edit action for this kind, loaded with this row's
            // realm, provider, entry and cancel action.
            if(mClass.endsWith("User")) 	{
                editUser.setRealm(mAction.getScopeMBean());
                editUser.setProvider(rowData.getProvider());
                editUser.setObject(rowData);
                editUser.setCancelAction(mAction);
                out.print("<a href='"+Helpers.url(pageContext).getUrl(editUser)+"' >");
            } else if(mClass.endsWith("Group")) 	{
                editGroup.setRealm(mAction.getScopeMBean());
                editGroup.setProvider(rowData.getProvider());
                editGroup.setObject(rowData);
                editGroup.setCancelAction(mAction);
                out.print("<a href='"+Helpers.url(pageContext).getUrl(editGroup)+"' >");
            }
            else if(mClass.endsWith("Role")) {
                editRole.setRealm(mAction.getScopeMBean());
                editRole.setProvider(rowData.getProvider());
                // Requires mAction to be a ListRolesAction so the edit action gets the same
                // resource ID the list used.
                editRole.setResourceID(((ListRolesAction)mAction).getResourceID());
                editRole.setObject(rowData);
                editRole.setCancelAction(mAction);
                out.print("<a href='"+Helpers.url(pageContext).getUrl(editRole)+"' >");
            }
            else if(mClass.endsWith("CredMap")) {
                editCredMap.setRealm(mAction.getScopeMBean());
                editCredMap.setProvider(rowData.getProvider());
                editCredMap.setObject(rowData);
                editCredMap.setCancelAction(mAction);
                out.print("<a href='"+Helpers.url(pageContext).getUrl(editCredMap)+"' >");
            }
            else if(mClass.endsWith("RoleMap")) {
                editRoleMap.setRealm(mAction.getScopeMBean());
                editRoleMap.setProvider(rowData.getProvider());
                editRoleMap.setObject(rowData);
                editRoleMap.setCancelAction(mAction);
                out.print("<a href='"+Helpers.url(pageContext).getUrl(editRoleMap)+"' >");
            }
            // The name is the link text, XSS-encoded, and the anchor is closed after it.
            out.print(Utils.encodeXSS(rowData.getName()));
            out.print("</a></td>");
        } catch (Exception e ) {
        }
    }
    /**
    * Write out the new button
    */
    private void printNew(){
        JspWriter   newItem = pageContext.getOut();
        String formName = "newLWForm";
        String action = "";
        String type = "text";
        String name = "delete";
        String size = "10";
        String submit = "submit";
        String label = "delete";

        try{
            // Same URL choice as printEdit: user or group edit action, otherwise an empty action.
            if(mClass.endsWith("User")){
                action = url.getUrl(editUser);
            }
            else if(mClass.endsWith("Group")) {
                action =  url.getUrl(editGroup);
            }
            else if(mClass.endsWith("CredMap")) {
            }
        } catch(Exception e ) {
        }
        try {
            newItem.print("<FORM NAME="+formName+" METHOD=POST ACTION="+action+">");

            // Only the user form carries a hidden "newUser" field.
            if(mClass.endsWith("User")){
                newItem.print("<INPUT TYPE='hidden' NAME='newLWHidden' VALUE='newUser'>");
            }
            newItem.print("<table name=newTable >");
            newItem.print("<tr>");
            newItem.print("<td></td>");
            newItem.print("<td><INPUT TYPE='submit' NAME='newLWSubmit' VALUE='New...'></td>");
            newItem.print("</tr>");
            newItem.print("</table>");
            newItem.print("</FORM>");

        } catch (Exception e ) {
        }
    }
  /**
   * Print a row provider
   */
    private void printProvider(LWTableData rowData ){
        JspWriter   out = pageContext.getOut();
        String text = "";
        try {
            text = rowData.getProviderName();
            out.print("<td>");
            // A non-null provider name is XSS-encoded; null is passed to print as is.
            out.print(text != null ? Utils.encodeXSS(text) : text);
            out.print("</td>");
        } catch (Exception e ) {
        }
    }
  /**
   * Print a row.
   */
    private void printRow(LWTableData rowData ) {

    JspWriter   out = pageContext.getOut();
       try{
            // Every data row gets a white background.
            out.print("<tr bgcolor='");
            out.print("#FFFFFF");
            out.print("'>");

            // Cell order (name, description, provider, lockout, delete) must match the header
            // order from getHeaders, or columns shift.
            printName(rowData);
            printDescription(rowData);
            printProvider(rowData);
            // Same check getHeaders uses, so the lockout cell appears exactly when the "Locked"
            // header does.
            if(showLockout()) {
                printLockout(rowData);
            }
            printDeleteCell(rowData);
            out.print("</tr>");
        }catch(Exception e){
        }
    }

  /**
   * Whether user rows and headers carry the lockout column.
   */
    private boolean showLockout() {
        try {
            // Only user tables can show lockout; the non-short-circuit | always evaluates both
            // realm checks. Any exception returns false and drops the column from both headers and
            // rows.
            return mClass.endsWith("User") && (Security.isLockoutEnabled(mAction.getScopeMBean())|Security.isDefaultRealm(mAction.getScopeMBean()));
        } catch(Exception e) {
            return false;
        }
    }

  /**
   * Print the table.
   */
    private void printTable() throws JspException {
        try {
            // The filter form is printed before the fetch, so it appears even when no rows match.
            printFilter();
            getRowData();
            JspWriter out = pageContext.getOut();
            // Null tableData means the fetch returned nothing, so the catalog message stands in
            // for the table.
            if(tableData != null) {
                out.print(LWTableTag.TABLE);
                printHeaders();
                for(int i =0; i < tableData.length; i ++ ){
                    printRow(tableData[i]);
                }

                out.print("</table>");
                } else {
                    out.print("<b>"+catalog.getText("LWTag.label.FilterMsg")+"</b>");
                }

        } catch(IOException e) {
                // Write failures reach the JSP engine as a JspException.
                throw new NestedJspException(e);
        }
    }

  /**
   * Print the customization links.
   */
    private void printTableOptions(){
    }
  /**
   * Set the request action associated with this table.
   *
   * @param action object to associate with the table.
   */
    public void setAction(Action action) {
    // The cast means an action that is not a ListLWSecurityAction throws ClassCastException here
    // rather than during rendering.
    mAction = (ListLWSecurityAction) action;
    }

  /**
   * Set the kind of entries shown in the table.
   *
   * @param mClass name whose ending selects users, groups, roles, credential maps or role maps.
   */
    public void setClass(String mClass) {
    // Must be set before doEndTag; the name's ending picks the entry kind, and the lookups call
    // endsWith on it with no null check.
    this.mClass = mClass;
    }
}
