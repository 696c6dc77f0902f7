package weblogic.management.console.tags.table;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanSetContextTag;

/**
 * Specifies a column that belongs to a table.
 */
public final class ColumnTag
  extends TagSupport {

    /* ------------------------------------------------------------------------
     *                              Constants 
     * ------------------------------------------------------------------------
     */

    /**
     * Whether noisy output is wanted or not.
     */
    private static final boolean VERBOSE = false;

    /* ------------------------------------------------------------------------
     *                              Properties 
     * ------------------------------------------------------------------------
     */

    // Printer used to display the cells of this column.
    private CellPrinter mPrinter = null;

    // Value getter used to obtain the value for a cell in this column.
    private CellValueGetter mValueGetter = null;

    // The label for the column. If mLabelId is non-null then this will be the
    // resolved text for that message, otherwise it is simply the argument to
    // setLabel().
    private String mLabel = null;

    // The label id for this column, or null if setLabelId() was not invoked.
    private String mLabelId = null;

    // The name for this column (its programatic identifier), or null if 
    // setName() was not invoked.
    private String mName = null;

    // Whether this column is rendered by default, or null if setDefault() was
    // not invoked.
    private Boolean mIsDefault = null;

    /* ------------------------------------------------------------------------
     *                         Dynamically Scoped Content
     * ------------------------------------------------------------------------
     */

    // The class for the enclosing table.
    static Class tableTagClass;

    /**
     * Loads the named class at runtime, turning a missing class into a
     * NoClassDefFoundError.
     */
    static Class loadClass(String fullyQualifiedName) {
	// Loading by name defers resolving the class until first use; the result is cached by the
	// callers in the static fields.
	try {
	    return Class.forName(fullyQualifiedName);
	} catch (ClassNotFoundException cnfe) {
	    // A missing class here is a deployment fault, so it surfaces as an Error rather than a
	    // checked exception the tag would have to report.
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }

    // The class for a BeanSetContextTag.
    static Class beanSetContextTagClass;

    // The class for the OptionalColumnsSectionTag.
    static Class optionalColumnsSectionTagClass;

    /**
     * Default constructor.
     */
    public ColumnTag() {
    }

    /**
     * Constructor that sets the page context and parent right away.
     *
     * @param aContext The tag's context.
     * @param aParent The tag's parent.
     */
    public ColumnTag(PageContext aContext, Tag aParent) {
        setPageContext(aContext);
        setParent(aParent);
    }

    /**
     * Lookup the ColumnTag's parent table and register itself.
     *
     * @return EVAL_BODY_INCLUDE.
     */
    public int doStartTag()
 {
        ColumnTag tag = this;

	// The TableTag class is resolved lazily and cached; an unsynchronised race at worst loads the
	// same class twice.
	TableTag tableTag = (TableTag)findAncestorWithClass(this,
	  tableTagClass != null ?
	    tableTagClass : (tableTagClass = 
	     loadClass("weblogic.management.console.tags.table.TableTag"))
	);
        // A column outside any table is silently ignored, and the page still continues.
        if (tableTag != null) {
            tableTag.registerColumnTag(tag);
        }

        return EVAL_BODY_INCLUDE;
    }

    /**
     * @return The printer set on this tag; if none was set but a value getter
     *         was, a default printer for that getter. May be null.
     */
    CellPrinter getCellPrinter() {

       // The default printer is built lazily and then kept, so a getter set after this call has no
       // effect on the printer.
       if ( ( mPrinter == null ) && ( mValueGetter != null ) ) {
         mPrinter = new DefaultCellPrinter(mValueGetter);
       }
       return ( mPrinter );
    }

    /**
     * @return The cell value getter.
     */
    CellValueGetter getCellValueGetter() {

        return ( mValueGetter );
    }

    /**
     * @return Describes the column. If set, the id set on this tag will be
     *         the resolved text for that id, otherwise it is the value set on
     *         via setLabel(). May be null.
     */
    String getLabel() {
        return (mLabel);
    }

    /**
     * @return The label identifier using setLabelId(). May be null.
     */
    String getLabelId() {
        return (mLabelId);
    }

    /**
     * @return The value set using setName(). May be null.
     */
    String getName() {
        return (mName);
    }

    /**
     * @return Whether this column should be rendered by default.
     */
    boolean isDefault() {

        // An explicit setDefault() wins. Otherwise a column is default only when it is not inside
        // an OptionalColumnsSectionTag.
        if (mIsDefault != null) {
            return (mIsDefault.booleanValue());
        }

	return
	  findAncestorWithClass(this,
	    optionalColumnsSectionTagClass != null ?
	      optionalColumnsSectionTagClass :
	      (optionalColumnsSectionTagClass =
	       loadClass("weblogic.management.console.tags.deprecated." +
		 "OptionalColumnsSectionTag"))
	  ) == null;
    }

    /**
     * Release all allocated resources.
     */
    public void release() {

        super.release();

        // mValueGetter is not cleared here, so a pooled tag keeps its previous getter until one is
        // set again.
        mPrinter = null;
        mLabel = null;
        mLabelId = null;
        mName = null;
        mIsDefault = null;
    }

    /**
     * Sets the string that identifies a bean property on the bean class
     * defined by an enclosing TableTag or, failing that, an enclosing
     * BeanSetContextTag. This mechanism supersedes the use of setCellPrinter
     * or setCellValueGetter. Use setAttributeInstance() if your class
     * overrides Attribute.
     *
     * @param aName The bean string property name.
     */
    public void setAttribute(String aName) {


	try {
	    String className = null;
	    // The bean class comes from the enclosing table first; the BeanSetContextTag is consulted
	    // only when the table is absent or has no bean class.
	    TableTag tag = (TableTag)findAncestorWithClass(this,
	      tableTagClass != null ? 
	       tableTagClass :
	       (tableTagClass = 
	        loadClass("weblogic.management.console.tags.table.TableTag"))
	    );
	    if (tag != null) {
		className = tag.getBeanClass();
	    }

	    if (className == null) {
		BeanSetContextTag setTag = (BeanSetContextTag)
		 findAncestorWithClass(this,
		   beanSetContextTagClass != null ?
		     beanSetContextTagClass :
		     (beanSetContextTagClass =
		      loadClass(
		       "weblogic.management.console.tags.deprecated." +
		       "BeanSetContextTag"
		      )
		     )
		);
		if (setTag != null) {
		    className = setTag.getBeanClass();
		}
	    }

	    // className may still be null here if neither ancestor supplies one.
	    Attribute att = Attribute.Factory.getInstance(className, aName);

	    // Hand off to an instance method for easier unit testing.
	    setAttributeInstance(att);

	} catch (Exception e) {

	    // Any failure is reported through the tag and the column is left without an attribute
	    // printer rather than aborting the page.
	    TagUtils.reportException(e, this);
	}
    }

    /**
     * Configure this column's printer, value getter, name and label from the
     * given attribute.
     *
     * @param anAttribute The attribute this column displays.
     */
    public void setAttributeInstance(Attribute anAttribute) {

        // This replaces any printer or getter set earlier, so the attribute takes precedence over
        // setCellPrinter and setCellValueGetter.
        mPrinter = new AttributeCellPrinter(anAttribute);
        mValueGetter = new AttributeCellValueGetter(anAttribute);

        // An explicit name or label set before this call is kept; the attribute only fills in what
        // is still missing.
        if (mName == null) {
            mName = anAttribute.getName();
        }

        if ((mLabel == null) && (mLabelId == null)) {
            setLabelId(anAttribute.getLabelId());
        }
    }

    /**
     * Set the page renderer for this column.  The printer's parent is set to
     * that of this tag's as well as the printer's page context.
     *
     * @param aPrinter The printer for the column.
     */
    public void setCellPrinter(CellPrinter aPrinter) {

        mPrinter = aPrinter;
        // The printer inherits this tag's parent and page context at the moment it is set. A null
        // printer throws NullPointerException here.
        mPrinter.setParent(getParent());
        mPrinter.setPageContext(pageContext);
    }

    /**
     * Sets a hook to obtain the value for a cell in this column.
     *
     * @param aGetter The cell value getter.
     */
    public void setCellValueGetter(CellValueGetter aGetter) {

        mValueGetter = aGetter;
    }

    /**
     * Set whether this column should be rendered by default.
     *
     * @param aFlag Whether the column is rendered by default.
     */
    public void setDefault(boolean aFlag) {
        mIsDefault = new Boolean(aFlag);
    }

    /**
     * Describes the column.
     *
     * @param aLabel The label for the column.
     */
    public void setLabel(String aLabel) {

        mLabel = aLabel;
    }

    /**
     * Identifies the column header.  By default, sets the label for the
     * column.
     *
     * @param aKey The message resource key for the column's within-page
     *        label.
     */
    public void setLabelId(String aKey) {

        mLabelId = aKey;
        // The label is resolved against the current page context, so this must run after
        // setPageContext(); it overwrites any label from setLabel().
        mLabel = Helpers.catalog(pageContext).getText(aKey);
    }

    /**
     * Set the name for the column.
     *
     * @param aName The name for the column.
     */
    public void setName(String aName) {

        mName = aName;
        // The name doubles as the label only when no label or label id has been set yet.
        if (mLabel == null) {
            mLabel = aName;
        }
    }

    /**
     * Record this tag's parent and propagate it's parent to its printer if
     * there is one.
     */
    public void setParent(Tag aParent) {

        super.setParent(aParent);
        // Keeps a printer that was set before the parent in step with the tag tree.
        if (mPrinter != null) {
            mPrinter.setParent(aParent);
        }
    }

}


// end of file
