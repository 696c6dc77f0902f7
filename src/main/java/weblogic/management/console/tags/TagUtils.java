package weblogic.management.console.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.WeakHashMap;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.BeanContextTag;
import weblogic.management.console.tags.deprecated.ContextTag;
import weblogic.management.console.tags.form.LayoutElementTag;
import weblogic.management.console.tags.form.LayoutTag;
import weblogic.management.console.utils.MBeans;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StringUtils;

/**
 * Static helpers shared by console tags. Per-request state lives only in includingParents, keyed
 * by the request object.
 */
public abstract class TagUtils {

    /***************************************************************************
     * Perform a Layout operation on the given LayoutElementTag
     * @param tag
     * @return an int suitable for returning from doEndTag()
     ***************************************************************************/
    public static int doEndLayout(LayoutElementTag tag) throws JspException {
        // Walks the standard getParent() chain only. The "including parent" set by
        // pushIncludingParent is not consulted here.
        LayoutTag parent =
          (LayoutTag) TagSupport.findAncestorWithClass(tag, LayoutTag.class);

        if (parent!=null) {
            return parent.doEndLayout(tag);
        } else {
            // With no enclosing LayoutTag, the element renders itself and the rest of the page is
            // evaluated as usual.
            return Tag.EVAL_PAGE;
        }
    }

    /***************************************************************************
     * Perform a Layout operation on the given LayoutElementTag
     * @param tag
     * @return an int suitable for returning from doStartTag()
     ***************************************************************************/
    public static int doStartLayout(LayoutElementTag tag) throws JspException {
        LayoutTag parent =
          (LayoutTag) TagSupport.findAncestorWithClass(tag, LayoutTag.class);

        // Layout decisions belong to the nearest LayoutTag, so its return value is passed straight
        // back to the caller.
        if (parent!=null) {
            return parent.doStartLayout(tag);
        } else {
            return Tag.EVAL_BODY_INCLUDE;
        }
    }

    /***************************************************************************
     * Generate an instance of the given tag, assign it the given PageContext
     * and parent, and perform its tag evaluation
     * @param tagClass      the class of the tag to evaluate
     * @param pageContext   the page context to assign the tag
     * @param parent        the parent of the Tag
     ***************************************************************************/
    public static void doTag(Class tagClass, PageContext pageContext,
      Tag parent) throws JspException, IOException {
        // The new tag gets this parent, so ancestor searches from inside it reach the caller's
        // hierarchy.
        Tag tag = getTagInstance(tagClass, pageContext, parent);
        doTag(tag);
    }

    /***************************************************************************
     * Generate an instance of the given tag, assign it the given PageContext
     * and parent, and perform its tag evaluation
     *
     * @param tagClass      the class of the tag to evaluate
     * @param pageContext   the page context to assign the tag
     * @param parent        the parent of the Tag
     * @param output        a String to add to the tag's output before
     *                      its end tag is evaluated; typically plain text, or
     *                      a non-tag type (e.g. forms or links).
     ***************************************************************************/
    public static void doTag(Class tagClass, PageContext pageContext,
      Tag parent, String output) throws JspException, IOException {
        Tag tag = getTagInstance(tagClass, pageContext, parent);
        doTag(tag, pageContext, output);
    }

    /***************************************************************************
     * Perform a tag's start and end tag evaluation and release
     ***************************************************************************/
    public static void doTag(Tag tag) throws JspException, IOException {
        // Return values of doStartTag and doEndTag are ignored, so the body is never evaluated
        // here. release() runs last so the tag's fields are cleared only after output is complete.
        tag.doStartTag();
        tag.doEndTag();
        tag.release();
    }

    /***************************************************************************
     * Perform a tag's start tag evaluation, print the given String to the page
     * context, perform the component's end tag, and release all resources
     ***************************************************************************/
    public static void doTag(Tag tag, PageContext pageContext, String output)
      throws JspException, IOException {
        // The output is printed between start and end so it lands inside whatever markup
        // doStartTag opened (for example, inside a link before its closing tag).
        tag.doStartTag();
        pageContext.getOut().print(output);
        tag.doEndTag();
        tag.release();
    }

    /***************************************************************************
     * Find the given type of parent tag, similar to TagSupport's method
     * of the same name.  In addition to the typical java tag inheritance,
     * consider also the "including parent" previously set by an EL Tag
     ***************************************************************************/
    public static Tag findAncestorWithClass(Tag from, Class klass,
      PageContext pageContext) {
          
          
        // The real tag hierarchy takes priority. The included parent is used only when no ancestor
        // of the class exists there.
        Tag possibleParent = TagSupport.findAncestorWithClass(from, klass);
        
        if (possibleParent!=null) {
            return possibleParent;
        }
        else {  // if no standard tag hierarchy found, get virtual hierarchy
                // from a tag including this one
            return findIncludingAncestorWithClass(klass, pageContext);
        }

    }
    
    /***************************************************************************
     * Collect all of the superclasses and interfaces of a class, recursively
     ***************************************************************************/
    private static void getAllAncestors(Class klass, Collection col) {
        
        // Superclasses are added before interfaces, depth first. An interface reached through
        // several paths is added once per path unless col is a Set.
        Class superclass = klass.getSuperclass();
        if (superclass!=null) {
            col.add(superclass);
            getAllAncestors(superclass, col);
        }
        
        Class[] interfaces = klass.getInterfaces();
        if (interfaces!=null) {
            for (int i=0; i<interfaces.length; i++) {
                col.add(interfaces[i]);
                getAllAncestors(interfaces[i], col);
            }
        }
        
    }

    /***************************************************************************
     * Find the parent object for this JSP page if it was "include"ed.  This
     * item was set by a previous call to pushIncludingParent
     ***************************************************************************/
    private static Tag findIncludingAncestorWithClass(Class klass,
        PageContext pageContext) {
        Tag possibleParent = getIncludingParent(pageContext);

        if (possibleParent!=null) {
            // The included parent itself can match. Otherwise the search continues through its own
            // ancestors.
            if (klass.isInstance(possibleParent)) {
                return possibleParent;
            } else {
                return TagSupport.findAncestorWithClass(possibleParent, klass);
            }
        } else {
            // Nothing was pushed for this request, so there is no virtual hierarchy to search.
            return null;
        }
    }

    /***************************************************************************
     * Return the requested bean, or throw an Illegal Argument exception
     * if it is not found in the page scope
     * @param pageContext       the page context of the JSP containing the bean
     * @param beanName          the name of the bean to return
     * @param expectedType      the type of bean expected
     * @return                  the requested bean
     ***************************************************************************/
    public static Object getAttribute(PageContext pageContext, String beanName,
        Class expectedType) {

        // Only page scope is searched. An attribute stored in request or session scope counts as
        // missing.
        Object bean = pageContext.getAttribute(beanName, PageContext.PAGE_SCOPE);
        if (bean==null) {
            throw new IllegalArgumentException("required attribute '"+beanName+" not found");
        }

        // A present bean of the wrong type is also rejected, so callers can cast the result
        // without checking.
        if (!expectedType.isInstance(bean)) {
            throw new IllegalArgumentException("attribute '"+beanName+"' is a "+
                bean.getClass()+"; it must be a "+expectedType);
        }

        return bean;
    }
    
    /***************************************************************************
     * Search the application for a tag that implements the BeanContextTag
     * interface
     ***************************************************************************/
    public static Object getContextBean(Tag tag, PageContext pageContext) {
        BeanContextTag beanTag =
            (BeanContextTag) findAncestorWithClass(tag, BeanContextTag.class, pageContext);
        if (beanTag!=null) {
            return beanTag.getBean();
        } else {
            return null;
        }
    }
    
    /***************************************************************************
     * Search the application for a tag that implements the BeanContextTag
     * interface, and return the class of the bean it contains
     ***************************************************************************/
    public static String getContextBeanClass(Tag tag, PageContext pageContext) {
        BeanContextTag beanTag =
            (BeanContextTag) findAncestorWithClass(tag, BeanContextTag.class, pageContext);
        if (beanTag!=null) {
                return beanTag.getBeanClass();
            }
        else {
                return null;
            }
    }

    /***************************************************************************
     * Search the application for a tag that implements the ContextTag
     * interface
     ***************************************************************************/
    public static ContextTag getContextTag(Tag tag, PageContext pageContext) {
        ContextTag contextTag =
            (ContextTag) findAncestorWithClass(tag, ContextTag.class, pageContext);
        return contextTag;
    }

    /***************************************************************************
     * Return the Parent Tag that was set with a previous call to the
     * pushIncludingParent method.  This is used to support custom EL Tags.
     ***************************************************************************/
    private static Tag getIncludingParent(PageContext pageContext) {
        Tag parent = null;
        // The key is the request object, so every page included within one request shares a single
        // slot.
        parent = (Tag) includingParents.get(pageContext.getRequest());
        return parent;
    }

    /***************************************************************************
     * Return the Action of the given class from the action context of the page
     ***************************************************************************/
    public static Action getInheritedAction(Tag tag, Class klass,
      PageContext pageContext) {
        return InternalActionContext.getAction(pageContext, klass);
    }

    /***************************************************************************
     * Return the current Action of the page
     ***************************************************************************/
    public static Action getInheritedAction(Tag tag, PageContext pageContext) {
        return Helpers.action(pageContext);
    }

    /***************************************************************************
     * Return the Action of the nearest enclosing ActionTag if it is an
     * instance of the given class, otherwise null
     ***************************************************************************/
    public static Object getInheritedParams(Tag tag, Class klass,
      PageContext pageContext) {
        // Uses the extended search, so an ActionTag in an including page is found too.
        ActionTag actionTag =
            (ActionTag) findAncestorWithClass(tag, ActionTag.class, pageContext);
        if (actionTag==null) {
            return null;
        }
        Action action = actionTag.getAction();
        // Returns null, rather than throwing, when the action is absent or of another class.
        if (action!=null && klass.isInstance(action)) {
            return action;
        } else {
            return null;
        }
    }

    /***************************************************************************
     * Split a comma or whitespace separated String into a List of Strings;
     * returns null for an empty String
     ***************************************************************************/
    public static List getParamList(String params) {
        // Delimiters are comma, space, newline and tab. Runs of delimiters yield no empty tokens,
        // so ", a,,b" gives [a, b]. A string made only of delimiters yields an empty list, not
        // null.
        if (!StringUtils.isEmptyString(params)) {
            ArrayList list = new ArrayList();
            StringTokenizer tokenizer = new StringTokenizer(params, ", \n\t");
            while (tokenizer.hasMoreTokens()) {
                list.add(tokenizer.nextToken().trim());
            }
            return list;
        } else {
            return null;
        }
    }

    /***************************************************************************
     * Generate a new instance of the given Tag Class
     * @param tagClass      the class of Tag to create
     * @param pageContext   the PageContext to assign the Tag
     * @param parent        the Tag's parent
     ***************************************************************************/
    public static Tag getTagInstance(Class tagClass, PageContext pageContext, Tag parent) {
        try {
            // Needs an accessible no-argument constructor. Any failure, including a class that is
            // not a Tag, is rethrown unchecked.
            Tag tag = (Tag) tagClass.newInstance();
            tag.setPageContext(pageContext);
            tag.setParent(parent);
            return tag;
        } catch (Exception ex) {
            throw new NestedRuntimeException(ex);
        }
    }

    /***************************************************************************
     * Return a type key to describe an MBean type (e.g. EventsLogger) for a
     * class (e.g. EventsLoggerMBean)
     * @param klass     the type or bean to lookup
     * @return          the MBean type found in the MBeans API, or, as a
     *                  last resort, a type string derived from the class name
     ***************************************************************************/
    private static String getTypeKey(Class klass) {
        // Fallback example: "x.y.EventsLoggerMBean" becomes "EventsLoggerMBean", then
        // "EventsLogger". The cut is at the last "MBean", even when it is not a suffix.
        String type = MBeans.getMBeanTypeFor(klass);
            
        if (type==null) {
            int i = -1;
            type = klass.getName();
            i = type.lastIndexOf(".");
            if (i!=-1) {
                type = type.substring(i+1);
            }
            i = type.lastIndexOf("MBean");
            if (i!=-1) {
                type = type.substring(0, i);
            }
        }
        
        return type;
    }

    /***************************************************************************
     * Remove and return the "included parent" for the current page
     * @see "TagUtils.pushIncludingParent"
     ***************************************************************************/
    public static Tag popIncludingParent(PageContext pageContext) {
        Tag parent = null;
        // Reads, then removes. Returns null when nothing was pushed for this request.
        parent = (Tag) includingParents.get(pageContext.getRequest());
        includingParents.remove(pageContext.getRequest());
        return parent;
    }

    /***************************************************************************
     * Push the Parent Tag for the current page
     * @param pageContext
     * @param parent
     ***************************************************************************/
    public static void pushIncludingParent(PageContext pageContext, Tag parent) {
        // A second push in the same request replaces the first, so nesting is not stacked.
        includingParents.put(pageContext.getRequest(), parent);
    }

    /***************************************************************************
     * Print the given Exception and pass it to the nearest enclosing
     * ExceptionHandlingTag
     * @param ex    the Exception to handle
     * @param tag   the Tag that eventually will be printed with the ex's
     *              stack trace
     ***************************************************************************/
    public static void reportException(Exception ex, Tag tag) {
        ex.printStackTrace();

        // Only the standard hierarchy is searched for a handler. The included parent is not
        // considered.
        ExceptionHandlingTag errorTag =
            (ExceptionHandlingTag) TagSupport.findAncestorWithClass(tag,
                ExceptionHandlingTag.class);

        if (errorTag!=null) {
            errorTag.handleException(ex, tag);
        } else {
            ex.printStackTrace();
        }
    }

    /***************************************************************************
     * Same as reportException(Exception, Tag)
     ***************************************************************************/
    public static void reportException(Tag tag, Exception ex) {
        reportException(ex, tag);
    }

    /***************************************************************************
     * Return a unique ID that can be used to create identify HTML frames (e.g.
     * wl_console_frame_1)
     ***************************************************************************/
    public static synchronized String getUniqueFrameId() {
        // Starting from the startup time makes ids differ across restarts. Each call consumes one
        // value.
        return "wl_console_frame_"+(mFrameIdCount++);
    }

    /***************************************************************************
     * Return a Class object from a String
     ***************************************************************************/
    public static Class nameToClass(String expectedClass)
      throws ClassNotFoundException {

        //get rid of extra whitespace
        expectedClass = expectedClass.trim();

        // One array dimension only. For example, "java.lang.String[]" becomes
        // "[Ljava.lang.String;", the name form Class.forName accepts for object arrays.
        if (expectedClass.endsWith("[]")) {
            expectedClass = "[L"+expectedClass.substring(0, expectedClass.length()-2)+";";
        }
        
        try {
            return Class.forName(expectedClass);
        } catch (ClassNotFoundException ex) {
            // Class.forName cannot resolve primitive names, so only int, long and short are mapped
            // here. Other primitives fail.
            if (expectedClass.equals("int")) {
                return Integer.TYPE;
            } else if (expectedClass.equals("long")) {
                return Long.TYPE;        
            } else if (expectedClass.equals("short")) {
                return Short.TYPE;        
            } else {
                throw new ClassNotFoundException("Unknown type "+expectedClass);
            }
        }

    }
    
    /**
     * Weak keys let an entry disappear once its request object is no longer referenced, so a
     * missed pop does not hold the tag.
     */
    private static Map includingParents = Collections.synchronizedMap(new WeakHashMap(10));
    /**
     * Seeded from the clock at class load and incremented by getUniqueFrameId.
     */
    private static long mFrameIdCount = System.currentTimeMillis();

}
