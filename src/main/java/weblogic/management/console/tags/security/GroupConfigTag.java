/*
 * Renders three absolutely positioned HTML forms for users, groups and members. Each form has a
 * multi-select list and an arrow submit button that calls a client-side script function. The lists
 * come from fixed arrays in the code. doStartTag only logs the posted selectedUsers,
 * selectedGroups and selectedMembers parameters to standard output. doEndTag prints the user,
 * group and members forms, in that order.
 */
package weblogic.management.console.tags.security;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class GroupConfigTag
    extends   TagSupport
{
private String    name                = null;
private String    realm               = null;
private String    provider            = null;
/**
 * The fixed list shown in the Users select box; getUsers returns this same array.
 */
private String[]  users               = new String[] 
{
    "alice", 
    "bob", 
    "carol",  
    "dave",
    "alice1", 
    "bob1", 
    "carol1",  
    "dave1"
};

/**
 * The fixed list shown in the Groups select box, returned as is by getGroups.
 */
private String[]   groups              = new String[] 
{
    "admin",
    "power",
    "operator",
    "user"
};

private String[]  availableUsers      = null;
private String[]  availableGroups     = null;
private String[]  members             = null;

        public GroupConfigTag () 
{
}

 /**
  * Each print method catches its own write errors, so the surrounding catch sees only other
  * exceptions. It drops them, and the page then continues with EVAL_PAGE.
  */
 public int  doEndTag()  
                        throws JspException {
  
  JspWriter out = pageContext.getOut();
  try 
  {
    printUserForm();
    printGroupForm();
    printMembersForm();
  } catch(Exception exp)
  {
  
  }
  
    System.out.println("Group tag: doEndTag");
    return EVAL_PAGE;
 }

  public int  doStartTag() {
       System.out.println("Group tag: doStartTag");
    // These parameters come from the hidden fields of the three forms; here they are only logged.
    System.out.println("selected users are "+pageContext.getRequest().getParameter("selectedUsers"));
    System.out.println("selected groups are "+pageContext.getRequest().getParameter("selectedGroups"));
    System.out.println("selected members are "+pageContext.getRequest().getParameter("selectedMembers"));
    
            JspWriter out = pageContext.getOut();
      return EVAL_PAGE;
  }

private String [] getGroups () 
{
    return groups;
}

private String [] getUsers () 
{
    return users;
}


private void printGroupForm() 
{
    // The size goes into the hidden input's SIZE attribute.
    String size = "10";
    JspWriter out = pageContext.getOut();
    try 
    {
      // The empty ACTION posts back to the current page, and the form submits only when
      // doSelectedGroupsToMembers returns true.
      out.print("<FORM NAME='groupForm' METHOD='POST' ACTION='' onSubmit='return doSelectedGroupsToMembers()' >");
      out.print("<INPUT TYPE='hidden' NAME='selectedGroups' SIZE=" + size + ">");
      out.print("<INPUT TYPE='submit' VALUE='---->' STYLE='position: absolute; left: 400; top: 750'>");
      printGroupOption();
      out.print("</FORM>");

    } catch (IOException ioe) 
    {
      ; // silently catch
    }

} // end of printGroupForm


private void printGroupOption() 
{
   String[] list = getGroups();    
    JspWriter out = pageContext.getOut();
    try 
    {
      // Builds the opening select tag, named Groups, with multiple selection and a fixed absolute
      // position and size.
      out.print("<select name='");
      out.print("Groups");
      out.print("'");
      out.print("multiple ");
      out.print("STYLE='position: absolute; left: 100; top: 650; width: 200; height: 300'>");
 
      // One option per group, using the same string for its value and its visible text.
      for (int i=0; i< list.length; i++) 
      {
        out.print("<option value='");
        out.print(list[i]);
        out.print("'");       
        out.print(">");
        out.print(list[i]);
        out.print("</option>");
      }

      out.print("</select>&nbsp;");

      
    } catch (Exception ex) 
    {
    
    }     
}

private void printMembersForm() 
{
    String size = "10";
    JspWriter out = pageContext.getOut();
    try 
    {
      // The members form's left-arrow button calls doSelectedMembersToUsersAndGroups, which moves
      // entries back to the other lists.
      out.print("<FORM NAME='membersForm' METHOD='POST' ACTION='' onSubmit='return doSelectedMembersToUsersAndGroups()' >");
      out.print("<INPUT TYPE='hidden' NAME='selectedMembers' SIZE=" + size + ">");
      out.print("<INPUT TYPE='submit' VALUE='<----' STYLE='position: absolute; left: 400; top: 800'>");
      printMembersOption();
      out.print("</FORM>");

    } catch (IOException ioe) 
    {
      ; // silently catch
    }

} // end of printMembersForm


private void printMembersOption() 
{
    // A fixed three-entry list built on each call, separate from the users and groups arrays.
    String[] list = new String[]{"alice","erin","admin"};    
    JspWriter out = pageContext.getOut();
    try 
    {
      out.print("<select name='");
      out.print("Members");
      out.print("'");
      out.print("multiple ");
      out.print("STYLE='position: absolute; left: 600; top: 300; width: 200; height: 600'>");
 
      for (int i=0; i< list.length; i++) 
      {
        out.print("<option value='");
        out.print(list[i]);
        out.print("'");       
        out.print(">");
        out.print(list[i]);
        out.print("</option>");
      }

      out.print("</select>&nbsp;");

      
    } catch (Exception ex) 
    {
    
    }

        
}

private void printUserForm() 
{
    String size = "10";
    JspWriter out = pageContext.getOut();
    try 
    {
      // The user form's right-arrow button calls doSelectedUsersToMembers before posting back to
      // the current page.
      out.print("<FORM NAME='userForm' METHOD='POST' ACTION='' onSubmit='return doSelectedUsersToMembers()' >");
      out.print("<INPUT TYPE='hidden' NAME='selectedUsers' SIZE=" + size + ">");
      out.print("<INPUT TYPE='submit' VALUE='---->' STYLE='position: absolute; left: 400; top: 400'>");
      printUsersOption();
      out.print("</FORM>");

    } catch (Exception ioe) 
    {
      ; // silently catch
    }

} // end of printUserForm


private void printUsersOption() 
{
   String[] list = getUsers();    
    JspWriter out = pageContext.getOut();
    try 
    {
      out.print("<select name='");
      out.print("Users");
      out.print("'");
      out.print("multiple ");
      out.print("STYLE='position: absolute; left: 100; top: 250; width: 200; height: 300'>");
 
      for (int i=0; i< list.length; i++) 
      {
        out.print("<option value='");
        out.print(list[i]);
        out.print("'");       
        out.print(">");
        out.print(list[i]);
        out.print("</option>");
      }

      out.print("</select>&nbsp;");

      
    } catch (Exception ex) 
    {
    
    }     
}

public void setName(String nm)
{
  this.name = nm;
}

public void setProvider(String p)
{
  this.provider = p;
}

public void setRealm(String r)
{
    this.realm = r;
}
}
