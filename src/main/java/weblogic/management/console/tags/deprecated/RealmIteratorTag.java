/*
 * Writes inline links to realm entities (users, groups and ACLs) read from a RealmIterator, with
 * an optional checkbox before each user or group. All output happens in doStartTag: the iterator
 * and realm are checked, one EditRealmEntityAction and one LinkTag are reused for every entry, and
 * output stops after mMax entries with a trailing ellipsis. Setting either checkbox name turns off
 * the comma separators.
 */
package weblogic.management.console.tags.deprecated;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmIterator;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.User;
import weblogic.management.console.actions.realm.EditRealmEntityAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;

/**
 *  This tag can be used in conjunction with a <code>RealmIterator</code> in
 *  order to print out a comma separated list of links to the various entities
 *  found while iterating.
 *
 *
 */
public class RealmIteratorTag
extends      TagSupport
{
    //--------------------------------------------------------------------------
    // PRIVATE VARIABLES
    //--------------------------------------------------------------------------

    private String          mUserCheckbox;
    private String          mGroupCheckbox;
    private RealmMBean      mRealm;
    private RealmIterator   mIterator;
    private int             mMax;
    private boolean         mShowCommas;

    //--------------------------------------------------------------------------
    // INITIALIZATION
    //--------------------------------------------------------------------------

    {
        // These defaults match the values that release restores, so a new instance and a pooled
        // one behave the same.
        mUserCheckbox = null;
        mGroupCheckbox = null;
        mShowCommas = false;
	mRealm = null;
	mIterator = null;
        mMax = 100;
    }

    //--------------------------------------------------------------------------
    // PUBLIC METHODS
    //--------------------------------------------------------------------------

    //
    // JspTag
    //

    public int doEndTag() throws JspException
    {
	return EVAL_PAGE;
    }

    public int doStartTag() throws JspException
    {
	//
	// Validate mandatory properties
	//
	if (mIterator == null)
	{
	    // Both properties are mandatory. A missing one fails the tag before any output is written.
	    throw new JspException("iterator not set.");
	}
	else if (mRealm == null)
	{
	    throw new JspException("realm not set.");
	}

        //
        // If the caller wants to use checkboxes, we turn off comma-printing
        //
        mShowCommas = (mUserCheckbox == null) && (mGroupCheckbox == null);

	//
	// Iterate and build link list
	//
	try
	{
	    JspWriter out = pageContext.getOut();
	    // A single action and link tag serve all entries. Each pass sets the entity on the action
	    // and the label on the link, then releases the link tag for the next pass.
	    EditRealmEntityAction action = new EditRealmEntityAction(mRealm);
	    LinkTag linkTag = (LinkTag)TagUtils.getTagInstance(LinkTag.class, pageContext, this);
	    int count = 0;

	    // The cap counts entries, not links. With mMax 100 and 150 entries, 100 entries are
	    // written and then "..." is printed.
	    while (mIterator.hasNext() && count < mMax)
	    {
	        count++;
	        linkTag.setAction(action);

		Object o = mIterator.next();

		// Only users and groups can get checkboxes, and only groups get the "group-link" style.
		if (o instanceof User)
		{
		    action.setUser((User)o);
		    linkTag.setLabel(((User)o).getName());

                    if (mUserCheckbox != null)
                    {
		        printCheckbox(out, mUserCheckbox, ((User)o).getName());
                    }
		}
		else if (o instanceof Group)
		{
		    action.setGroup((Group)o);
		    linkTag.setLabel(((Group)o).getName());
		    linkTag.setStyle("group-link");

                    if (mGroupCheckbox != null)
                    {
		        printCheckbox(out, mGroupCheckbox, ((Group)o).getName());
                    }
		}
		else if (o instanceof Acl)
		{
		    action.setAcl((Acl)o);
		    linkTag.setLabel(((Acl)o).getName());
		}
		else
		{
		    // An unknown object is only logged; the link below is still rendered with whatever
		    // state the action and link tag hold.
		    Helpers.debug(pageContext).debug("Unknown object in RealmIterator: " + o);
		}
		
		linkTag.doStartTag();
		linkTag.doEndTag();
		linkTag.release();

		// Separators are printed only while more entries remain, so nothing trails the last link.
		// Commas appear only when no checkbox name is set, and a space is printed in both cases.
		if (mShowCommas && mIterator.hasNext())
		{
		    out.print(", ");
		}
                if (mIterator.hasNext())
                {
                    out.print(" ");
                }
	    }

            // Mark that entries were left out
            if (count >= mMax && mIterator.hasNext())
            {
                // The ellipsis appears only when the cap stopped the loop, not when the iterator
                // ran out.
                out.print("...");
            }
	}
	catch(Exception e)
	{
	    // Errors while iterating or writing are reported to the exception-handling ancestor, so a
	    // partial list may already have been written.
	    TagUtils.reportException(this, e);
	}

	return EVAL_PAGE;
    }

    //--------------------------------------------------------------------------
    // PRIVATE METHODS
    //--------------------------------------------------------------------------

    private void printCheckbox(JspWriter out, String checkboxName, String userName)
	throws IOException
    {
	// Only the value is passed through escapeAttribute. The trailing non-breaking space separates
	// the box from the link that follows.
	out.print("<input type='checkbox' name='");
	out.print(checkboxName);
	out.print("' value='");
	out.print(escapeAttribute(userName));
	out.print("'/>&nbsp;");
    }

    // Escapes a value for use inside a quoted html attribute
    private static String escapeAttribute(String value)
    {
        // Replaces the five characters that are special in a quoted attribute with entities. For
        // example, O'Hara becomes O&#39;Hara, and a null value stays null.
        if (value == null)
        {
            return null;
        }
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&':  buffer.append("&amp;"); break;
                case '<':  buffer.append("&lt;"); break;
                case '>':  buffer.append("&gt;"); break;
                case '\'': buffer.append("&#39;"); break;
                case '"':  buffer.append("&quot;"); break;
                default:   buffer.append(c);
            }
        }
        return buffer.toString();
    }
    
    //--------------------------------------------------------------------------
    // PUBLIC METHODS
    //--------------------------------------------------------------------------

    //
    // JspTag
    //

    public void release()
    {
        // Restores the initializer defaults, including the cap of 100, for reuse of a pooled
        // instance.
        super.release();
        mUserCheckbox = null;
        mGroupCheckbox = null;
	mShowCommas = false;
	mRealm = null;
	mIterator = null;
        mMax = 100;
    }
    
    //
    // Custom
    //

    public void setGroupCheckboxesName(String groupCheckboxName)
    {
        mGroupCheckbox = groupCheckboxName;
    }

    public void setIterator(RealmIterator iterator)
    {
	mIterator = iterator;
    }

    public void setMax(int max)
    {
        // A value of zero or less writes no entries; if the iterator has any entry, only "..." is
        // printed.
        mMax = max;
    }

    public void setRealm(RealmMBean realm)
    {
	mRealm = realm;
    }

    public void setUserCheckboxesName(String userCheckboxName)
    {
	mUserCheckbox = userCheckboxName;
    }
}
