package weblogic.management.console.tags.form;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This is a hint tag that we use to indicate an attribute we don't want to render
 * on a with the appropriate layout actions.<p>
 * It must be the child tag of one of the layout action supports or the
 * appropriate layout support tags <tt>weblogic:attributes</tt>, <p>
 *
 */

public final class ExcludeAttributeTag extends TagSupport {

    private String mName = null;

    /**
     * Creates a new ExcludeAttributeTag object.
     */
    public ExcludeAttributeTag() {
        super();
    }

    /**
     * Creates a new ExcludeAttributeTag object.
     */
    public ExcludeAttributeTag(PageContext pageContext, Tag parent) {
        super();

        setPageContext(pageContext);
        setParent(parent);
    }

    /**
     * Outside an IncludeAttributesTag the exclusion is silently ignored.
     */
    public int doStartTag() {
        IncludeAttributesTag attrs = (IncludeAttributesTag) TagSupport.findAncestorWithClass(this,IncludeAttributesTag.class);

        if (attrs != null) {
            // Registration happens at start, before the enclosing tag's doEndTag renders its
            // attributes, so the name must already be set here.
            attrs.registerExcludedAttributeTag(this);
        }

        return EVAL_PAGE;
    }

    String getName() {
        return mName;
    }

    public void release() {
        super.release();

        // Cleared so a pooled handler cannot carry an old attribute name into its next use.
        mName = null;
    }

    public void setName(String name) {
        mName = name;
    }
    
    public void setParent(Tag t) {
      super.setParent(t);
    }

}
