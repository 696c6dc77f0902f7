package weblogic.management.console.tags;

import weblogic.management.console.extensibility.internal.ExtensibilityException;
import weblogic.management.console.extensibility.internal.ExtensionRegistry;
import weblogic.management.console.extensibility.internal.InternalExtensibleTag;
import weblogic.management.console.tags.deprecated.BeanContextTag;

/**
 * Supports extensibility in body tags, where content can be used
 * either by the delegating tag or an extension.
 */
public final class ExtensibleTagDelegate
{
    /**
     * Sentinel stored when a null key is set explicitly, so "explicitly no key" can be told apart
     * from "never set" (plain null), which falls back to the owner's bean.
     */
    private static final Object         NULLKEY = new Object();

    private InternalExtensibleTag       mDelegatingTag = null;
    private java.util.List              mChildren = null;
    private javax.servlet.jsp.PageContext mPageContext = null;
    private Object                      mExtKey = null;

    /**
     * Constructor
     * @param owner tag which will write content and be able to process
     *        the content of an extension
     */
    public ExtensibleTagDelegate(InternalExtensibleTag owner,
                                 javax.servlet.jsp.PageContext context)
    {
        init(owner, context);
    }

    /**
     * Runs the queued extension includes only when at least one was inserted; the key is exposed
     * in request scope just for the duration of those includes.
     */
    public void doExtensionContent()
    {
        if (mChildren != null && mChildren.size() > 0)
        {
            // Make the extension key available by placing it into the pagecontext
            mPageContext.setAttribute("weblogic.console.ExtensibilityKey", getExtensibilityKey(),
                        javax.servlet.jsp.PageContext.REQUEST_SCOPE);

            // The key is only removed when this returns normally; extension exceptions are caught
            // per tag, so one failing include neither stops the rest nor leaves the attribute
            // behind.
            doExtensions(mChildren);

            // Remove from page context
            mPageContext.removeAttribute("weblogic.console.ExtensibilityKey",
                            javax.servlet.jsp.PageContext.REQUEST_SCOPE);
        }
    }

    /**
     * Drives each child tag by hand through start, end and release, since these tags are not in
     * the page's own tag tree.
     */
    private void doExtensions(java.util.List tags)
    {
        javax.servlet.jsp.tagext.Tag tag = null;
        for(int i = 0; i < tags.size(); i++)
        {
            try
            {
                tag = (javax.servlet.jsp.tagext.Tag)tags.get(i);

                // Run the start and end methods of each tag directly
                tag.doStartTag();
                tag.doEndTag();
                tag.release();
            }
            catch (Exception e)
            {
                System.out.println("Exception encountered while "+
                                                     "processing content in console extension:");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for an explicit null key, the set key if any, otherwise the bean of a
     * BeanContextTag owner, else null.
     */
    public Object getExtensibilityKey()
    {
        if (mExtKey == ExtensibleTagDelegate.NULLKEY)
        {
            return null;
        }
        if (mExtKey != null)
        {
            return mExtKey;
        }
        if (mDelegatingTag instanceof BeanContextTag)
        {
            return ((BeanContextTag)mDelegatingTag).getBean();
        }
        return null;
    }

    /**
     * Resets state so a pooled delegate can be reused; the child list is cleared rather than
     * replaced.
     */
    public void init(InternalExtensibleTag owner,
                     javax.servlet.jsp.PageContext context)
    {
        if(mChildren != null)
        {
            mChildren.clear();
        }
        mExtKey = null;
        mDelegatingTag = owner;
        mPageContext = context;
    }

    public void insert(String contentString)
    {
        throw new RuntimeException("cannot call this method.");
    }

    /**
     * Queues an include of an extension's path, resolved against that extension's servlet context,
     * to be run later by doExtensionContent.
     */
    public void insert(weblogic.management.console.extensibility.Extension extension, String path)
    {
        IncludeTag tag = (IncludeTag)
                        TagUtils.getTagInstance(
                            (includeTagClass != null ?
                             includeTagClass :
                             (includeTagClass =
                              loadClass("weblogic.management.console.tags.IncludeTag"))),
                            mPageContext, mDelegatingTag);
        tag.setPath(path);
        tag.setServletContext(extension.getServletContext());

        if(mChildren == null)
        {
            mChildren = new java.util.ArrayList();
        }
        mChildren.add(tag);
    }

    /**
     * Notify extensions active for this object that the operations on this
     * tag are done and they should process their elements based on this.
     */
    public void notifyExtensions()
    {
        // let's make sure we dont process extensions if we don't have an extensionkey
        if(getExtensibilityKey() != null)
        {
            try
            {
                ExtensionRegistry er = ExtensionRegistry.getInstance(mPageContext);
                er.notifyTag(mDelegatingTag);
            }
            catch(ExtensibilityException e)
            {
                TagUtils.reportException(mDelegatingTag, e);
            }
        }
    }

    public void setExtensibilityKey(Object key)
    {
        if(key == null)
        {
            mExtKey = ExtensibleTagDelegate.NULLKEY;
        }
        else
        {
            mExtKey = key;
        }
    }

    /**
     * Class is resolved lazily on first use and cached; the unsynchronized race is harmless since
     * Class.forName returns the same class.
     */
    static Class includeTagClass;
    static Class loadClass(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException cnfe) {
           // A missing class becomes an Error, so callers need not declare the checked exception.
           throw new NoClassDefFoundError(cnfe.getMessage());
       }
    }
}
