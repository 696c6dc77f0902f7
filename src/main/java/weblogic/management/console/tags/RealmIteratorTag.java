package weblogic.management.console.tags;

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

/**
 * &lt;wl:realm-iterator realm="" iterator=""/&gt;
 *
 * Renders a list of comma separated realm entity names (users/groups/acls)
 * as hyperlinks allowing inspection for details.
 * Supports adding checkboxes next to users and groups providing form elements
 * for selecting users/groups.
 */
public final class RealmIteratorTag
extends    TagSupport {

    private String        mUserCheckbox = null;
    private String        mGroupCheckbox = null;
    private boolean       mShowCommas = false;

    private RealmMBean    mRealm = null;
    private RealmIterator mIterator = null;
    private int           mMax = 100;

    public RealmIteratorTag() {
    }

    public RealmIteratorTag(RealmMBean r) {
	setRealm(r);
    }

    public int doEndTag()
    throws JspException {
	return EVAL_PAGE;
    }

    public int doStartTag()
    throws JspException {
        if (mIterator == null) {
            throw new JspException("iterator not set.");
        }

        if (mRealm == null) {
            throw new JspException("realm not set.");
        }

	// Have commas if there are no checkboxes.
	mShowCommas = mUserCheckbox == null && mGroupCheckbox == null;

        try {
            JspWriter out = pageContext.getOut();

            EditRealmEntityAction a = new EditRealmEntityAction(mRealm);
            LinkTag l = (LinkTag)TagUtils.getTagInstance(LinkTag.class,
						pageContext, this);

            int max = 0;

            while (mIterator.hasNext() && max < mMax) {

                l.setAction(a);
                Object o = mIterator.next();

                if (o instanceof User) {
                    a.setUser((User)o);
                    l.setLabel(((User)o).getName());

		    // checkbox for selecting the user.
		    if (mUserCheckbox != null) {
			printCheckbox(out, mUserCheckbox, ((User)o).getName());
		    }
                } else if (o instanceof Group) {
                    a.setGroup((Group)o);
                    l.setLabel(((Group)o).getName());
                    l.setStyle("group-link");

		    // checkbox for selecting the group.
		    if (mGroupCheckbox != null) {
			printCheckbox(out, mGroupCheckbox, ((Group)o).getName());
		    }
                } else if (o instanceof Acl) {
                    a.setAcl((Acl)o);
                    l.setLabel(((Acl)o).getName());
                } else {
                    Helpers.debug(pageContext).
                        debug("Unknown object in RealmIterator: " + o);
                }

                l.doStartTag();
                l.doEndTag();
                l.release();

		// separate entity links with commas when there are no checkboxes.
		if (mShowCommas && mIterator.hasNext()) {
		    out.print(", ");
		}

		// if not last, add a space.
		if (mIterator.hasNext()) {
		    out.print(" ");
		}

		max++;
            }

	    if (max >= mMax && mIterator.hasNext()) {
		out.print("...");
	    }
        } catch (Exception e) {
	    TagUtils.reportException(this, e);
        }

	return EVAL_PAGE;
    }

    private void printCheckbox(JspWriter out, String n, String v)
    throws IOException {

	out.print("<input type='checkbox' name='");
	out.print(encodeAttribute(n));
	out.print("' value='");
	out.print(encodeAttribute(v));
	out.print("'/>");
	out.print("&nbsp;");
    }

    /**
     * encodes characters reserved in html attribute values.
     */
    private static String encodeAttribute(String s) {
	if (s == null) {
	    return "";
	}
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    switch (c) {
	    case '&':  sb.append("&amp;");  break;
	    case '<':  sb.append("&lt;");   break;
	    case '>':  sb.append("&gt;");   break;
	    case '\'': sb.append("&#39;");  break;
	    case '"':  sb.append("&quot;"); break;
	    default:   sb.append(c);
	    }
	}
	return sb.toString();
    }

    public void release() {
	super.release();

	mUserCheckbox = null;
	mGroupCheckbox = null;
	mShowCommas = false;

	mRealm = null;
	mIterator = null;
	mMax = 100;
    }

    /**
     * causes groups in the iterator to be rendered with checkboxes before
     * each one, allowing easy checkbox selection.
     *
     * field name is the given name, value is the name of the group.
     */
    public void setGroupCheckboxesName(String f) {
	mGroupCheckbox = f;
    }

    public void setIterator(RealmIterator it) {
        mIterator = it;
    }

    /**
     * Limit the number of realm items displayed.  Defaults to 100.
     */
    public void setMax(int i) {
        mMax = i;
    }

    public void setRealm(RealmMBean r) {
	mRealm = r;
    }

    /**
     * causes users in the iterator to be rendered with checkboxes before
     * each one, allowing easy checkbox selection.
     *
     * field name is the given name, value is the name of the user.
     */
    public void setUserCheckboxesName(String f) {
	mUserCheckbox = f;
    }
}
