package weblogic.management.console.tags.security;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p><code>RoleMapTag</code> is the tag for role maps in the security console.</p>
 * <p>Its start tag currently prints only placeholder text.</p>
 */
public class RoleMapTag extends TagSupport
{

    String inputFieldSize = "20";

    public RoleMapTag()
    {
        super();
    }

    /**
     * Always prints the same fixed text and skips the body. An IOException is turned into a
     * JspException.
     */
    public int doStartTag() throws JspException
    {
        try
        {

            pageContext.getOut().print("tag value");

        } catch (IOException e)
        {
            e.printStackTrace();
            throw new JspException(e.getMessage());
        }
        return SKIP_BODY;
    }

    /**
     * Empty body.
     */
    private void printCredMapSelect()
    {

    }

    /**
     * This method prints an html form for creating a new role map
     */
    private void printNewCredForm()
    {
        JspWriter out = pageContext.getOut();

        try
        {
            // credential fields
            out.print("<FORM NAME='newRoleMapForm' METHOD='POST' ACTION='' >");
            out.print("<table name='roleMapTable'>");
            out.print("<tr>");

            out.print("<td>Weblogic User Name:</td>");
            out.print("<td>"
                    + "<INPUT TYPE='text' NAME='webloigcUserName' SIZE="
                    + inputFieldSize
                    + "></td>"
            );
            out.print("</tr>");
            out.print("<tr><td><INPUT TYPE='reset' VALUE='Cancel'></td><td><INPUT TYPE='submit' VALUE='Create...'></td></tr>");
            out.print("</table>");
            out.print("</FORM>");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
