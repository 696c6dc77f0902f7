/*
 * Renders one control for each attribute of the form bean's class. doStartTag asks the enclosing
 * ControlAttributeContext for the class name and registers with the layout. During the body,
 * nested ExcludeAttributeTag children add names to mExcludeAttributes. doEndTag then walks
 * Adapters.getAttributeNames, drives a ReflectingControlTag for each name not excluded, and writes
 * the null text through a TextTag when nothing was rendered.
 */
package weblogic.management.console.tags.form;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Adapters;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.TextTag;

/**
 * This is a layout tag which is the container for all the attributes for a
 * given mbean. It must reside within a form.<p>
 * This default behaviour of this tag is to render all the attributes for a
 * given mbean in a default layout.
 *
 */

public class IncludeAttributesTag extends BodyTagSupport implements LayoutElementTag , Cloneable {

    private final static boolean VERBOSE = false;

    /**
     * Set when the layout answers SKIP_ELEMENT and exposed through isSkipped; cleared again on
     * clone and on release.
     */
    protected boolean mSkip = false;

    protected String mClassName = null;

    protected String mNullText = null;
    protected String mNullTextId = null;

    /**
     * Names added by nested exclusion tags; contains uses equals, so a name must match exactly the
     * form returned by Adapters.getAttributeNames.
     */
    protected ArrayList mExcludeAttributes = new ArrayList();

  public Object clone() {
    IncludeAttributesTag clone = null;

    try {
      clone = (IncludeAttributesTag)super.clone();
      // super.clone is a shallow Object.clone, so the copy starts unskipped but still shares this
      // tag's exclusion list.
      clone.mSkip = false;
    } catch(Exception ex) {
      ex.printStackTrace();
    }

    return clone;
  }

    /**
     * Runs after the body, so every exclusion registered by nested tags is already in the list.
     */
    public int doEndTag() throws JspException {
        try {
            String[] allattrs = Adapters.getAttributeNames(mClassName);
            boolean rendered=false;

            for (int i = 0; i < allattrs.length; i++) {
              if(mExcludeAttributes.contains(allattrs[i])) continue;

              // Each attribute gets a fresh ReflectingControlTag driven through its whole
              // lifecycle by hand. This tag is its parent, so ancestor lookups from the control
              // reach this tag and the form context above it.
              ReflectingControlTag ct = new ReflectingControlTag();
              ct.setParent(this);
              ct.setPageContext(pageContext);
              ct.setAttribute(allattrs[i]);
              ct.doStartTag();
              ct.doEndTag();
              ct.release();
              rendered=true;
            }

            // Example: if a class has attributes A and B and both are excluded, no control is
            // rendered, so the null text is written instead, if one is set.
            if(!rendered) {
              String nodata = getNullText();
              if(nodata!=null) {
                TextTag tag = new TextTag();
                tag.setParent(this);
                tag.setPageContext(pageContext);
                tag.setText(nodata);
                tag.doStartTag();
                tag.doEndTag();
                tag.release();
              }
            }
        } catch (Exception exc) {
          // Exceptions are reported through TagUtils rather than thrown, so the layout end hook
          // below still runs.
          TagUtils.reportException(this, exc);
        }

        TagUtils.doEndLayout(this);

        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
        ControlAttributeContext ctx = (ControlAttributeContext) TagSupport.findAncestorWithClass(this, ControlAttributeContext.class);

        // Without a ControlAttributeContext ancestor there is no bean class to list, so the tag
        // fails at once.
        if (ctx == null) {
            throw new JspException("no control context");
        }

        try {
            mClassName = ctx.getFormBeanClass();
        } catch (Exception exc) {
          TagUtils.reportException(this, exc);
        }

        int status = TagUtils.doStartLayout(this);
        if (status==SKIP_ELEMENT) {
          mSkip = true;
          return EVAL_PAGE;
        } else {
          return EVAL_PAGE;
        }
    }
    public String getLayoutId() {
      return getName();
    }

    String getName() {
        return "attributes";
    }

    protected String getNullText() {
      // Looks up the catalog text for the id only once and caches it; a value given through
      // setNullText is non-null, so it takes precedence over the id.
      if(mNullText==null&&mNullTextId!=null) {
        mNullText = Helpers.catalog(pageContext).getText(mNullTextId);
      }
      return mNullText;
    }

    protected boolean isSkipped() {
        return mSkip;
    }

    public void registerExcludedAttributeTag(ExcludeAttributeTag excludeTag) {
        mExcludeAttributes.add(excludeTag.getName());
    }

    public void release() {
        super.release();

        mSkip = false;
        mClassName = null;
        mNullText = null;
        mNullTextId = null;
        // The list is replaced rather than cleared, which leaves a clone that shares the old list
        // untouched.
        mExcludeAttributes = new ArrayList();
    }

    public void setNullText(String text) {
        mNullText = text;
    }

    public void setNullTextId(String textId) {
        mNullTextId = textId;
    }
}
