/*
 * Renders a create-group form that posts back to the current page: a table with groupName and
 * description text inputs and a submit button. The tag body is skipped.
 */
package weblogic.management.console.tags.security;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class GroupTag
    extends   TagSupport
{
/**
 * GroupTag default constructor
 */

        public GroupTag () 
{
}

  /**
   * printGroupForm prints and swallows its own errors, so this JspException covers only failures
   * outside it.
   */
  public int  doStartTag() throws JspException {

    try 
    {
      JspWriter out = pageContext.getOut();
      printGroupForm();
      // SKIP_BODY means any content between the tag's start and end is not evaluated.
      return SKIP_BODY;  
    } catch (Exception exp) 
    {
      exp.printStackTrace();
      throw new JspException(exp.getMessage());
    }
 }

  private void printGroupForm() 
{
    // Both text inputs get this SIZE attribute.
    String size = "10";
    JspWriter out = pageContext.getOut();
    try 
    {
      out.print("<FORM NAME='newGroupForm' METHOD='POST' ACTION='' >");
      out.print("<table name='newGrpTable'>");
      out.print("<tr>");
      out.print("<td>");
      out.print("Group Name:");
      out.print("</td>");
      out.print("<td>");
      out.print("<INPUT TYPE='text' NAME='groupName' SIZE=" + size + ">");
      out.print("</td>");
      out.print("</tr>");

      out.print("<tr>");
      out.print("<td>");
      out.print("Description:");
      out.print("</td>");
      out.print("<td>");
      out.print("<INPUT TYPE='text' NAME='description' SIZE=" + size + ">");
      out.print("</td>");
      out.print("</tr>");
      
      out.print("<tr><td></td>");
      out.print("<td><INPUT TYPE='submit' VALUE='Create Group...'></td></tr>");
      out.print("</table>");
      
      out.print("</FORM>");
      
    } catch (Exception ioe) 
    {
      ioe.printStackTrace();
    }

} // end of printGroupForm

}
