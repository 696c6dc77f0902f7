/*
 * A tag that a layout places, copies by clone and identifies by its layout id.
 */
package weblogic.management.console.tags.form;

import javax.servlet.jsp.tagext.Tag;

public interface LayoutElementTag extends Tag, Cloneable {

    public final static int EVAL_ELEMENT = 1;
    public final static int SKIP_ELEMENT = 2;

    public Object clone();
    public String getLayoutId();

}
