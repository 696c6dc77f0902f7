/*
 * Renders a breadcrumb-style console title by walking an MBean's containment hierarchy and writing
 * each ancestor, and an optional plural type crumb, as a link or as plain text through nested
 * LinkTag and TextTag instances, joined by "> " separators and optionally ending in free text.
 * Values come from explicit attributes first, then the nearest TitleTagParams, then the page's
 * current Action when no attribute was set. Nested inside an HtmlHeadTag, or with showLinks false,
 * output is plain text wrapped in a title element. doStartTag writes everything except the closing
 * element, which doEndTag adds.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.mbean.CloneMBeanAction;
import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.actions.realm.ListRealmEntitiesAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Adapters;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.servlet.security.Utils;

/**
 * Cloneable lets clone() rely on Object.clone, which copies fields shallowly, so a copy shares the
 * action objects and nested tags with the original.
 */
public final class TitleTag extends TagSupport implements Cloneable
{
	/***************************************************************** Variables */

	private static final boolean 	VERBOSE 	= false;

	public static final String 		LINK_STYLE 	= "title";
	public static final String 		TEXT_STYLE 	= "title";
	
	/**
	 * Labels of 20 or more characters keep their first 16 characters plus ELLIPSES, so a
	 * 25-character name becomes 19 characters long.
	 */
	public static final int			TRUNCATE	= 20;
	public static final String		ELLIPSES	= "...";

	/**
	 * Null means window-title mode is decided by whether an HtmlHeadTag encloses this tag;
	 * otherwise false forces window-title mode and true forces links.
	 */
	private Boolean							mShowLinks			= null;
	private Boolean							mShowTitleTags		= null;
	private Catalog							mCatalog			= null;
	/**
	 * Resolved from mClassName by setClass; a failed lookup leaves the previous value in place.
	 */
	private Class							mClass				= null;
	private String							mClassName			= null;
	/**
	 * Both actions are reconfigured before each link they back, so one instance serves every crumb
	 * of a render.
	 */
	private EditMBeanAction					mEditAction			= new EditMBeanAction();
	private LinkTag							mLinkTag			= null;
	private ListMBeansAction				mListAction			= new ListMBeansAction();
	private String							mText				= null;
	private TextTag							mTextTag			= null;
	private DynamicMBean					mBean				= null;
	private boolean 						mIsWindowTitle		= false;
	/**
	 * Stays true until an explicit setter runs; while true, doStartTag fills bean, class and text
	 * from the page's current action.
	 */
	private boolean							mIsDefault			= true;

	/**
	 * Lazily filled by loadClass the first time each tag class is needed, then reused by all
	 * instances.
	 */
	private static Class htmlHeadTagClass;
	private static Class linkTagClass;
	private static Class textTagClass;
	private static Class titleTagParamsClass;

	/**
	 * Turns the checked ClassNotFoundException into an Error, so doStartTag need not declare or
	 * catch it.
	 */
	static private Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/******************************************************** Public Operations */

	/**
	 * <p>Creates a copy of this TitleTag instance.</p>
	 */
	public Object clone()
	{
		try
		{
			return (TitleTag) super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			// Reports the failure and returns null instead of a copy.
			TagUtils.reportException(this, e);
			return null;
		}
	}

	/**
	 * <p>Generates the element's closing <tt>&lt;/title&gt;</tt> tag.</p>
	 *
	 * @return EVAL_PAGE, per the JSP SPEC.
	 */
	public int doEndTag()
		throws JspException
	{
		try
		{
			JspWriter		out;

			out = pageContext.getOut();

			// Closes the element only when doStartTag opened one, because both read the same
			// mIsWindowTitle.
			if(mIsWindowTitle)
				out.print("</title>");

			return EVAL_PAGE;
		}
		catch(Exception cause)
		{
			throw new NestedJspException(cause);
		}
	}

	/**
	 * <p>Initializes the title options and generates the HTML text output.</p>
	 *
	 * @return EVAL_PAGE, per the JSP SPEC.
	 */
	public int doStartTag()
		throws JspException
	{
		TitleTagParams	tp;

		/*--- If action is not explicitly set, then use default ---*/

		boolean usedDefault = mIsDefault;

		// setAction calls setters that clear mIsDefault, which is why its earlier value is kept in
		// usedDefault to drive the reset at the end.
		if(mIsDefault)
			setAction(Helpers.action(pageContext));

		/*--- By default, the title is generated without links only if nested
		inside the head.tld </head> tag. The following tests for this condition
		and if true disables links and generates the <title> text ---*/

		if(mShowLinks == null)
		{
			mIsWindowTitle = (TagSupport.findAncestorWithClass(this, (htmlHeadTagClass != null ? htmlHeadTagClass : (htmlHeadTagClass = loadClass("weblogic.management.console.tags.HtmlHeadTag")))) != null);
		}
		else
			mIsWindowTitle = !mShowLinks.booleanValue();

		/*--- Initialize subordinate LinkTag and TextTag objects ---*/

		mCatalog	= Helpers.catalog(pageContext);
		// Both nested tags receive this tag as parent; they only receive a style when output is
		// not a window title.
		mLinkTag	= (LinkTag) TagUtils.getTagInstance((linkTagClass != null ? linkTagClass : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag"))), pageContext, this);

		mTextTag	= (TextTag) TagUtils.getTagInstance((textTagClass != null ? textTagClass : (textTagClass = loadClass("weblogic.management.console.tags.TextTag"))), pageContext, this);

		/*--- If window title then disable support for style ---*/

		if(!mIsWindowTitle)
		{
			mLinkTag.setStyle(LINK_STYLE);
			mTextTag.setStyle(TEXT_STYLE);
		}

		/*--- Merge setting from nearest parent TitleTagParams object ---*/

		tp = (TitleTagParams) TagUtils.getInheritedParams(this, (titleTagParamsClass != null ? titleTagParamsClass : (titleTagParamsClass = loadClass("weblogic.management.console.tags.params.TitleTagParams"))), pageContext);

		// Inherited params fill only values still null. setText clears mIsDefault, but usedDefault
		// was captured earlier, so the end-of-render reset is unaffected.
		if(tp != null)
		{
			if(mText == null)
				setText(tp.getTitleText());

			if(mBean == null)
				setMBean(tp.getTitleMBean());

			if(mClassName == null)
				setClass(tp.getTitleClass());
		}

		/*--- Output text ---*/
		
		try
		{
			if(mIsWindowTitle)
				pageContext.getOut().print("<title>");
			
			if(mBean != null)
			{
				// The last MBean crumb is plain text only when no type crumb or text follows it;
				// for example, a bean with a class name prints the bean as a link, then the type
				// crumb.
				printMBeanContext(
					mBean,
					(mClassName == null && mText == null)
				);

				if(mClassName != null)
				{
					printTitleSeparator();
					
					/*--- The mClass field indicates the context is of the mBean's class type.
					Work up the containment hierarchy identifying the list of items. ---*/

					if(mBean != null)
					{
						// When mBean is itself of mClass, the type crumb is scoped to its parent;
						// otherwise mBean is the scope. Singleton classes get no type crumb.
						if(mBean instanceof WebLogicMBean && !MBeans.isSingleton(mClass))
						{
							printMBeanTypeContextElement(
								(mClass.isInstance(mBean) ? ((WebLogicMBean) mBean).getParent() : mBean),
								mClassName,
								mText == null
							);
						}
						else if(mBean instanceof DynamicMBeanWrapper)
							printMBeanTypeContextElement(null, mClassName, true);
					}
				}

				if(mText != null)
					printTitleSeparator();
			}

			if(mText != null) pageContext.getOut().print(mText);

			// Clears values derived from the page action so the next use of this instance derives
			// them again instead of reusing stale ones.
			if(usedDefault)
			{
				mIsDefault	= true;
				mBean		= null;
				mText		= null;
				mClassName	= null;
				mClass		= null;
			}

			return EVAL_PAGE;
		}
		catch(IOException e)
		{
			throw new NestedJspException(e);
		}
	}

	/**
	 * <p>Outputs the mBean's hierarchy directly derived from mBean's containment hierarchy.</p>
	 */
	private void printMBeanContext(DynamicMBean bean, boolean asText)
		throws IOException, JspException
	{
		/*--- Test for top level MBeans not contained by instances of the DomainHierarcyMBean ---*/

		if(bean instanceof TopLevelDescriptorMBean)
		{
			// Top-level descriptor, application descriptor and domain MBeans are printed alone,
			// with no ancestors before them.
			printMBeanContextElement(bean, asText);
			return;
		}
		else if(bean instanceof J2EEApplicationDescriptorMBean)
		{
			printMBeanContextElement(bean, asText);
			return;
		}
		else if(bean instanceof DomainMBean)
		{
			printMBeanContextElement(bean, asText);
			return;
		}

		/*--- Test for live mBean and convert to config mbean ---*/

		if(bean instanceof ServerRuntimeMBean)
			try
			{
				// Replaces a server runtime MBean with the "Server" configuration MBean of the
				// same name and domain; on failure the stack trace is printed and the runtime bean
				// is kept.
				bean =
				MBeans.getMBean(
					new WebLogicObjectName
					(
						MBeans.getNameAttribute(bean),
						"Server",
						((ServerRuntimeMBean) bean).getObjectName().getDomain()
					)
				);
			}
			catch(Exception cause)
			{
				cause.printStackTrace();
			}

		if(bean instanceof WebLogicMBean)
		{
			WebLogicMBean	parent;

			parent 	= ((WebLogicMBean) bean).getParent();

			// An ApplicationMBean parent is skipped, so the crumb before the bean is its
			// grandparent.
			if(parent != null && parent instanceof ApplicationMBean)
				parent = parent.getParent();

			if(parent != null)
			{
				// Computed from this bean before recursing, because the recursion reuses the
				// shared nested tags and actions.
				String tableClass = ConsoleUtils.getTableClass(MBeans.getMBeanClassNameFor(bean));

				// Recursion prints ancestors first, so crumbs run root to leaf, each non-singleton
				// level adding "Parent > Types > Item".
				printMBeanContext(parent, false);

				if(!MBeans.isSingleton(bean))
				{
					printTitleSeparator();
					// Scoped to the bean's direct parent, even when the printed ancestor was the
					// grandparent above an ApplicationMBean.
					printMBeanTypeContextElement(((WebLogicMBean) bean).getParent(), tableClass, false);
				}

				printTitleSeparator();
			}

		}

		printMBeanContextElement(bean, asText);
	}

	private void printMBeanContextElement(DynamicMBean bean, boolean asText)
		throws IOException, JspException
	{
		// Plain text is used when requested, in a window title, or for beans MBeans reports
		// invisible. The truncation limit counts characters of the already encoded name.
		if(asText || mIsWindowTitle || MBeans.isInvisible(bean))
		{
			mTextTag.setText(truncateTitleIfNeeded(Utils.encodeXSS(Adapters.getDisplayName(bean, pageContext))));
			mTextTag.doStartTag();
			mTextTag.doEndTag();
		}
		else
		{
			mEditAction.setMBean(bean);
			mLinkTag.setAction(mEditAction);
			mLinkTag.setLabel(truncateTitleIfNeeded(Utils.encodeXSS(Adapters.getDisplayName(bean, pageContext))));
			mLinkTag.doStartTag();
			mLinkTag.doEndTag();
		}
	}

	private void printMBeanTypeContextElement(DynamicMBean bean, String className, boolean asText)
		throws IOException, JspException
	{
		String text;

		// The plural label comes from the catalog key derived from the class name plus ".plural".
		text = mCatalog.getText(ConsoleUtils.getTextKeyFor(className) + ".plural");

		// The realm MBean type is always written as text, never as a link.
		if(asText || mIsWindowTitle || className.equals("weblogic.management.configuration.RealmMBean"))
		{
			mTextTag.setText(truncateTitleIfNeeded(
					Utils.encodeXSS(text)));

			mTextTag.doStartTag();
			mTextTag.doEndTag();
		}
		else
		{
			if (bean instanceof RealmMBean)
			{
				try
				{
					// A realm scope lists entities through a ListRealmEntitiesAction; a class name
					// that cannot be loaded ends the render with a JspException.
					ListRealmEntitiesAction action = new ListRealmEntitiesAction((RealmMBean)bean,Class.forName(className));
				
					mLinkTag.setAction(action);
					mLinkTag.setLabel(truncateTitleIfNeeded(Utils.encodeXSS(text)));
					mLinkTag.doStartTag();
					mLinkTag.doEndTag();
				}
				catch (ClassNotFoundException cnfe)
				{
					throw new JspException(cnfe);
				}
			}
			else
			{
				mListAction.setScopeMBean(bean);
				mListAction.setMBeanClassName(className);


				mLinkTag.setAction(mListAction);
				mLinkTag.setLabel(truncateTitleIfNeeded(Utils.encodeXSS(text)));
				mLinkTag.doStartTag();
				mLinkTag.doEndTag();
			}
		}
	}

	private final void printTitleSeparator()
		throws IOException
	{
		// Inside title only plain text is valid; in HTML the WBR element lets browsers wrap a long
		// crumb trail after each separator.
		if(mIsWindowTitle)
			pageContext.getOut().print("> ");
		else
			pageContext.getOut().print("> <WBR>");
	}

	public void release()
	{
		super.release();

		mIsDefault		= true;
		mShowLinks 		= null;
		mShowTitleTags	= null;
		mCatalog		= null;
		mBean			= null;
		mClass 			= null;
		mClassName 		= null;
		mText			= null;
		mIsWindowTitle	= false;
		mLinkTag 		= null;
		mTextTag 		= null;

		// The action objects are released rather than recreated because the fields holding them
		// are set only at construction.
		mEditAction.release();
		mListAction.release();
	}

	/******************************************************* Public Attributes */

	private void setAction(Action action)
	{
		// Action types other than these four set nothing, leaving bean, class and text from params
		// or attributes.
		if(action instanceof EditMBeanAction)
			setAction((EditMBeanAction) action);
		else if(action instanceof ListMBeansAction)
			setAction((ListMBeansAction) action);
		else if(action instanceof CloneMBeanAction)
			setAction((CloneMBeanAction) action);
		else if(action instanceof CreateMBeanAction)
			setAction((CreateMBeanAction) action);
	}
	
	private void setAction(CloneMBeanAction action)
	{
		// A clone page shows the source bean followed by the catalog's clone label.
		setBean(action.getMBean());
		setText(Helpers.catalog(pageContext).getText("button.clone"));
	}
	
	private void setAction(CreateMBeanAction action)
	{
		// A create page shows the parent scope, the new type's crumb and the catalog's create
		// title.
		setBean(action.getParentMBean());
		setClass(action.getMBeanClass());
		setText(Helpers.catalog(pageContext).getText("title.create"));
	}
	
	private void setAction(EditMBeanAction action)
	{
		setBean(action.getMBean());
	}
	
	private void setAction(ListMBeansAction action)
	{
		setBean(action.getScopeMBean());
		setClass(action.getMBeanClassName());
	}
	
	/**
	 * Unlike setMBean, this clears mIsDefault, so a bean set here suppresses defaults from the
	 * page action.
	 */
	public void setBean(DynamicMBean bean)
	{
		mBean = bean;
		mIsDefault = false;
	}
	
	protected void setClass(String className)
	{
		mClassName = className;

		try
		{
			// A null name leaves mClass untouched, as does a name that cannot be loaded, whose
			// exception is ignored.
			if(mClassName != null) mClass = Class.forName(mClassName);
		}
		catch(ClassNotFoundException e)
		{
		}

	}
	
	public void setMBean(DynamicMBean bean)
	{
		mBean = bean;
	}

	public void setShowLinks(boolean showLinks)
	{
		mShowLinks 	= new Boolean(showLinks);
		mIsDefault	= false;
	}

	public void setShowTitleTag(boolean showTitleTag)
	{
		mShowTitleTags 	= new Boolean(showTitleTag);
		mIsDefault		= false;
	}

	public void setText(String text)
	{
		mText		= text;
		mIsDefault 	= false;
	}

	public void setTextId(String textId)
	{
		// The catalog is read immediately, so pageContext must already be set when this attribute
		// is applied.
		mText 		= Helpers.catalog(pageContext).getText(textId);
		mIsDefault 	= false;
	}
	
	private String truncateTitleIfNeeded(String text)
	{
		// A null label renders as an empty string rather than failing.
		if(text == null) { return ""; }
		String temp = null;
		if(text.length() >= TRUNCATE)
		{
			// For a 20-character label, the substring keeps characters 0 to 15 and appends "...",
			// yielding 19 characters.
			temp = new String(new StringBuffer(text.substring(0,TRUNCATE-4))
				.append(ELLIPSES).toString());
		}
		else
		{
			temp = text;
		}
		
		return temp;
	}
}
