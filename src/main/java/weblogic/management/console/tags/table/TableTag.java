/*
 * Renders a list of beans as an HTML table inside a JSP page, with one column per registered
 * column, sortable headers and a customizer form for each table. doStartTag gathers the beans, an
 * iterator or the bean class from an enclosing BeanSetContextTag, then lets the body run so
 * columns can be added through registerColumnTag. doEndTag decides which columns to show and how
 * to sort them, taking request parameters first, then the user's saved preferences, then the
 * defaults. It then prints the customizer form, an embedded help frame for an empty list, or the
 * table itself. Shown and sorted columns travel in URLs and preferences as two hex digits per
 * column, each giving the column's registration index.
 */
package weblogic.management.console.tags.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.actions.common.DoCustomizeTableAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.ReflectingAttribute;
import weblogic.management.console.info.SimpleValid;
import weblogic.management.console.info.Valid;
import weblogic.management.console.info.ValidComparator;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.PopupTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.BeanSetContextTag;
import weblogic.management.console.tags.form.ControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.utils.CompositeComparator;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.RequestParams;

/**
 * The tag keeps per-use state in its fields, so release must clear it before the container can
 * hand the same instance to another page use.
 */
public final class TableTag extends TagSupport {

    private static final boolean VERBOSE = false;

    /**
     * Opening markup written verbatim by printTable; the matching close tag is printed after the
     * last row.
     */
    public static final String TABLE = "<table border='1' cellpadding='4' cellspacing='0' BORDERCOLOR=#608c8c>";

    /**
     * Row backgrounds cycle through this array by row number, so the first row is white, the
     * second grey and the third white again.
     */
    public static final String[] ROW_COLORS = { "white", "#e6e6e6" };

    public static final String HEADER_COLOR = "#b8cece";

    public static final String HEADER_STYLE = "column-header";

    private static final String SORT_ICON = "/images/sortby.gif";

    /**
     * Request parameter whose value names the table being customized; doEndTag shows the form only
     * when it equals getName, and printCustomizeLink is what puts that name there.
     */
    public static final String CUSTOMIZE_QUERYPARAM = "wl_CustomizeTable";

    /**
     * Prefixed to the table name to form the request parameter that carries the hex list of shown
     * columns, e.g. "wl_show_ServerMBean".
     */
    private static final String SHOW_PARAM_PREFIX = "wl_show_";

    private static final String SORT_PARAM_PREFIX = "wl_sort_";

    /**
     * Set once a column with a RowToolsCellPrinter is registered; it stops doEndTag from adding
     * its own tools column.
     */
    private boolean mHaveRowTools = false;
    private Collection mPrinters = null;

    private String mName = null;
    private boolean mIsCustomizable = true;

    /**
     * The bean of the row being printed, overwritten on each pass of the row loop in printTable.
     */
    private Object mBean;

    private String mBeanClass;

    /**
     * Counts printed rows to pick the row color; release resets it to zero.
     */
    private int mRowCount = 0;

    /**
     * Single pass over the rows; printTable drains it, after creating it from mBeans when none was
     * given.
     */
    private Iterator mIterator = null;

    private Collection mBeans = null;
    /**
     * Keyed by column name; each registered column gets an entry in these three maps, and its
     * value getter may be null.
     */
    private Map mName2CellPrinter = new HashMap();
    private Map mName2ValueGetter = new HashMap();
    private Map mName2Label = new HashMap();
    /**
     * Registration order of the columns; a column's index here is the number encoded in the hex
     * lists, so changing the order of registration changes what saved lists mean.
     */
    private ArrayList mColumnNames = new ArrayList();
    private ArrayList mDefaultColumnNames = new ArrayList();
    /**
     * Resolved in doEndTag from the request, preferences or defaults; both arrays hold column
     * names, not hex codes.
     */
    private String[] mShow = null;
    private String[] mSort = null;
    private boolean mDisplayEmptyListHelp = true;
    private String mEmptyListHelpUrl = null;

    // construction ...............................................................

    public TableTag() {
    }

    /**
     * Lets code build the tag outside a JSP page by supplying the context and parent that the
     * container would otherwise set.
     */
    public TableTag(PageContext context, Tag parentTag) {
        setPageContext(context);
        setParent(parentTag);
    }

    // helpers ....................................................................

    /**
     * Loads a class by name, rethrowing a missing class as an error.
     */
    static Class loadClass(String classname) {

        // Turns the checked exception into an error so the lazy class caches can be filled inside
        // expressions.
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException ncdfre) {
            throw new NoClassDefFoundError(ncdfre.getMessage());
        }
    }

    /**
     * Encodes a column as its index in mColumnNames in two hex digits, padding single digits, so
     * index 10 becomes "0a"; an unknown column yields null.
     */
    private String column2Hexlist(String column) {
        int index = mColumnNames.indexOf(column);
        if (index == -1) {
            return null;
        }
        String hex = Integer.toString(index, 16);
        if (hex.length() == 1) {
            hex = new StringBuffer("0").append(hex).toString();
        }
        return hex;
    }

    /**
     * Concatenates the codes of the given columns and drops unknown ones, so columns at indexes 2
     * and 10 become "020a".
     */
    private String columns2Hexlist(String[] columns) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < columns.length; i++) {
            String code = column2Hexlist(columns[i]);
            if (code != null) {
                sb.append(code);
            }
        }
        return sb.toString();
    }

    private final void debug(String message) {
        Helpers.debug(pageContext).debug("[TableTag]");
        Helpers.debug(pageContext).debug(message);
    }

    /**
     * A tools column is appended only for tables that have rows, no row-tools column of their own
     * and a bean class assignable to ConfigurationMBean. If Class.forName cannot find the bean
     * class the exception is ignored, and the table is built without the tools column.
     */
    public int doEndTag() throws JspException {
        if ((mIterator != null || mBeans != null && mBeans.size() > 0) &&
                !mHaveRowTools) {
            try {
                ColumnTag ct = null;
                if (mBeanClass != null) {
                    Class c = Class.forName(mBeanClass);
                    if ((configurationMBeanClass != null
                            ? configurationMBeanClass
                            : (configurationMBeanClass =
                            loadClass("weblogic.management.configuration.ConfigurationMBean")))
                            .isAssignableFrom(c)) {
                        ct = (ColumnTag) TagUtils.getTagInstance(
                                columnTagClass != null
                                ? columnTagClass
                                : (columnTagClass =
                                loadClass("weblogic.management.console.tags.table.ColumnTag")),
                                pageContext, this);
                        ct.setCellPrinter(
                                new MBeanToolsCellPrinter(true, true));
                        registerColumnTag(ct);
                    }
                }
            } catch (ClassNotFoundException cnfe) {
            }
        }

        // For both the shown and the sorted columns, request values override saved preferences,
        // which override the defaults.
        RequestParams rp = new RequestParams(pageContext.getRequest());

        // getName derives the name from mBeanClass when no name was set, so one of the two must be
        // present by this point.
        if (rp.hasParam(getShowParam())) {
            mShow = hexlist2Columns(rp.getValue(getShowParam()));
        } else {
            mShow = getDefaultShowList();
        }

        if (rp.hasParam(getSortParam())) {
            mSort = hexlist2Columns(rp.getValue(getSortParam()));
        } else {
            mSort = getDefaultSortList();
        }

        // print the customizer form if this table is being customized,
        // otherwise the table, or the help page when there is nothing to list

        if (rp.hasParam(CUSTOMIZE_QUERYPARAM) && rp.getValue(CUSTOMIZE_QUERYPARAM).equals(getName())) {
            // The customize link carries this table's name, so only the table whose link was
            // clicked shows its form, and other tables on the page render normally.
            printCustomizerForm();
        } else if (!(mIterator != null || mBeans != null && mBeans.size() > 0)) {
            // With nothing to list, the help frame is printed only when enabled; otherwise the tag
            // prints nothing.
            if (mDisplayEmptyListHelp) {
                printHelp();
            }
        } else {
            printTable();
        }

        return EVAL_PAGE;
    }

    /**
     * Chains one comparator per sort column that has a value getter into a CompositeComparator;
     * columns without a getter are skipped. Rows given only as an iterator are left in their
     * original order.
     */
    private void doSort() {
        if (mBeans == null || mSort == null) {
            return;
        }

        CompositeComparator cc = new CompositeComparator();
        for (int i = 0; i < mSort.length; i++) {
            CellValueGetter cvg =
                    (CellValueGetter) mName2ValueGetter.get(mSort[i]);
            if (cvg != null) {
                cc.add(new CellValueGetterComparator(cvg));
            }
        }

        // A List is sorted in place, so the caller's list is reordered; any other collection is
        // first copied into an ArrayList that replaces mBeans.
        if (!(mBeans instanceof List)) {
            ArrayList a = new ArrayList(mBeans);
            mBeans = a;
        }

        Collections.sort((List) mBeans, cc);
    }

    /**
     * Values already set as attributes win over those of the enclosing BeanSetContextTag, and its
     * iterator is used only when it supplies no bean collection.
     */
    public int doStartTag() throws JspException {
        BeanSetContextTag bsc = (BeanSetContextTag) TagSupport.findAncestorWithClass(this,
                beanSetContextTagClass != null
                ? beanSetContextTagClass
                : (beanSetContextTagClass =
                loadClass("weblogic.management.console.tags.deprecated.BeanSetContextTag")));
        if (bsc != null) {
            if (mBeans == null && mIterator == null) {
                setBeans(bsc.getBeans());
                if (mBeans == null) {
                    setIterator(bsc.getIterator());
                }
            }

            if (mBeanClass == null) {
                mBeanClass = bsc.getBeanClass();
            }
        }

        // With nothing to list, the body, and any column tags in it, is skipped and the table
        // loses its customize link; doEndTag still runs and prints the help frame.
        if (mIterator == null && (mBeans == null || mBeans.size() == 0)) {
            mIsCustomizable = false;
            return SKIP_BODY;
        }


        // Including the body lets nested column tags run before doEndTag prints anything.
        return EVAL_BODY_INCLUDE;
    }

    String getBeanClass() {
        return mBeanClass;
    }

    /**
     * A saved preference, stored as a hex list under the table name, beats the columns registered
     * as default.
     */
    private String[] getDefaultShowList() {
        String pref = Helpers.preferences(pageContext).getShowList(getName());
        if (pref != null) {
            return hexlist2Columns(pref);
        }

        String[] sa = new String[mDefaultColumnNames.size()];
        mDefaultColumnNames.toArray(sa);

        return sa;
    }

    /**
     * Without a saved preference the value from the sort attribute stays; it may be null, which
     * leaves the rows unsorted.
     */
    private String[] getDefaultSortList() {
        String pref = Helpers.preferences(pageContext).getSortList(getName());
        if (pref != null) {
            return hexlist2Columns(pref);
        }

        return mSort;
    }

    /**
     * Falls back to the simple name of the bean class, so "a.b.ServerMBean" gives "ServerMBean";
     * this name keys the request parameters and the preferences.
     */
    private String getName() {
        if (mName == null) {
            mName = getBeanClass().substring(getBeanClass().lastIndexOf(".") + 1);
        }
        return mName;
    }

    /**
     * Moves the clicked column to the front and keeps the rest in their previous order, so with
     * the sort list [name, state, port] a click on port gives [port, name, state].
     */
    private String[] getResortList(String column) {
        if (mSort != null) {
            Collection c = new ArrayList();
            c.add(column);
            for (int i = 0; i < mSort.length; i++) {
                if (!mSort[i].equals(column)) {
                    c.add(mSort[i]);
                }
            }
            String[] sa = new String[c.size()];
            c.toArray(sa);
            return sa;
        } else {
            // no sort list yet, start with the column clicked on ...
            String[] sa = new String[1];
            sa[0] = column;

            return sa;
        }
    }

    private String getShowParam() {
        return getShowParamName(getName());
    }

    /**
     * Public so other code can build the same parameter name for a given table name.
     */
    public static String getShowParamName(String baseName) {
        return new StringBuffer(SHOW_PARAM_PREFIX).append(baseName).toString();
    }

    private String getSortParam() {
        return getSortParamName(getName());
    }

    public static String getSortParamName(String baseName) {
        return new StringBuffer(SORT_PARAM_PREFIX).append(baseName).toString();
    }

    private boolean hasBeans() {

        return mBeans != null && mBeans.size() > 0 || mIterator != null;
    }

    /**
     * Reads two hex digits at a time and maps each index back to a column name, dropping indexes
     * outside mColumnNames. A trailing odd digit is ignored, so "0a03f" yields the columns at 10
     * and 3. A pair that is not hex makes Integer.parseInt throw NumberFormatException.
     */
    private String[] hexlist2Columns(String hexlist) {
        List columns = new ArrayList();
        for (int i = 0; i < hexlist.length() - 1; i += 2) {
            String hex = hexlist.substring(i, i + 2);
            int index = Integer.parseInt(hex, 16);
            if (index >= 0 && index < mColumnNames.size()) {
                columns.add(mColumnNames.get(index));
            }
        }

        String[] colNames = new String[columns.size()];
        columns.toArray(colNames);

        return colNames;
    }

    /**
     * The link points at the current URL with the customize parameter added, which brings the
     * request back to doEndTag with the form selected; the link tag is driven by hand and released
     * afterwards.
     */
    private void printCustomizeLink()
            throws JspException, IOException {
        // non-customizable tables get no customize link
        if (!mIsCustomizable) {
            return;
        }

        RequestParams rp = new RequestParams(pageContext.getRequest());
        rp.set(CUSTOMIZE_QUERYPARAM, getName());

        LinkTag linkTag = (LinkTag) TagUtils.getTagInstance(
                linkTagClass != null
                ? linkTagClass
                : (linkTagClass =
                loadClass("weblogic.management.console.tags.LinkTag")),
                pageContext, this);
        linkTag.setIcon("/images/detail.gif");
        linkTag.setTextId("table.customize");
        linkTag.setUrl(Helpers.url(pageContext).rebuildUrl(rp));

        pageContext.getOut().print("<p>");
        linkTag.doStartTag();
        linkTag.doEndTag();
        linkTag.release();
        pageContext.getOut().print("</p>");
    }

    /**
     * Builds a ThreeColumnFormTag that submits to a DoCustomizeTableAction for this table. The
     * form holds three controls bound by reflection to its ShowList, SortList and SavePreferences
     * properties.
     */
    private void printCustomizerForm() throws JspException {

        ThreeColumnFormTag tcft = (ThreeColumnFormTag) TagUtils.getTagInstance(
                threeColumnFormTagClass != null
                ? threeColumnFormTagClass
                : (threeColumnFormTagClass =
                loadClass("weblogic.management.console.tags.form.ThreeColumnFormTag")),
                pageContext, this);
        // Every registered column is offered; each option's value is the column's hex code, its
        // label is the column label, and the options are ordered through the page's catalog.
        Collection cols = mName2ValueGetter.keySet();
        Valid[] valids = new Valid[cols.size()];
        int i = 0;
        for (Iterator it = cols.iterator(); it.hasNext();) {
            String column = (String) it.next();
            String hex = column2Hexlist(column);
            valids[i++] = new SimpleValid(hex,
                    (String) mName2Label.get(column));
        }
        Arrays.sort(valids, new ValidComparator(Helpers.catalog(pageContext)));

        DoCustomizeTableAction dcta =
                new DoCustomizeTableAction(pageContext, getName());
        tcft.setSubmitAction(dcta);
        tcft.setFormBean(dcta);

        ControlTag lbt = (ControlTag) TagUtils.getTagInstance(
                reflectingControlTagClass != null
                ? reflectingControlTagClass
                : (reflectingControlTagClass =
                loadClass("weblogic.management.console.tags.form.ReflectingControlTag")),
                pageContext,
                tcft);
        // The show and sort controls share one option list, so both submit hex lists in the same
        // encoding that hexlist2Columns reads.
        lbt.setAttributeInstance(new ReflectingAttribute(
                (doCustomizeTableActionClass != null
                ? doCustomizeTableActionClass
                : (doCustomizeTableActionClass =
                loadClass("weblogic.management.console.actions.common.DoCustomizeTableAction")))
                .getName(), "ShowList") {
            public String getLabelId() {
                return "customize-table.columns";
            }

            public Valid[] getValids(Object bean) {
                return valids;
            }

            public boolean isValids() {
                return true;
            }
        });

        ControlTag slt = (ControlTag) TagUtils.getTagInstance(
                reflectingControlTagClass != null
                ? reflectingControlTagClass
                : (reflectingControlTagClass =
                loadClass("weblogic.management.console.tags.form.ReflectingControlTag")),
                pageContext,
                tcft);
        slt.setAttributeInstance(new ReflectingAttribute(
                (doCustomizeTableActionClass != null
                ? doCustomizeTableActionClass
                : (doCustomizeTableActionClass =
                loadClass("weblogic.management.console.actions.common.DoCustomizeTableAction")))
                .getName(), "SortList") {
            public String getLabelId() {
                return "customize-table.sort";
            }

            public Valid[] getValids(Object bean) {
                return valids;
            }

            public boolean isValids() {
                return true;
            }
        });


        ControlTag sst = (ControlTag) TagUtils.getTagInstance(
                reflectingControlTagClass != null
                ? reflectingControlTagClass
                : (reflectingControlTagClass =
                loadClass("weblogic.management.console.tags.form.ReflectingControlTag")),
                pageContext,
                tcft);
        sst.setAttributeInstance(new ReflectingAttribute(
                (doCustomizeTableActionClass != null
                ? doCustomizeTableActionClass
                : (doCustomizeTableActionClass =
                loadClass("weblogic.management.console.actions.common.DoCustomizeTableAction")))
                .getName(), "SavePreferences") {
            public String getLabelId() {
                return "table.savesettings";
            }
        });

        // Start and end calls are made in nesting order so the controls are written inside the
        // form.
        tcft.doStartTag();
        lbt.doStartTag();
        lbt.doEndTag();
        slt.doStartTag();
        slt.doEndTag();
        sst.doStartTag();
        sst.doEndTag();
        tcft.doEndTag();
    }

    /**
     * The help page is looked up by bean class unless set through setEmptyListHelp, and is shown
     * in an iframe under the catalog's help path.
     */
    private void printHelp() throws JspException {
        if (mEmptyListHelpUrl == null) {
            mEmptyListHelpUrl = ActionUtils.getEmbeddedHelpPathForTable(mBeanClass);
        }
        try {
            JspWriter out = pageContext.getOut();
            String helpPath = Helpers.catalog(pageContext).getHelpPath();
            out.print("<iframe SRC='");
            out.print(Helpers.url(pageContext).getUrl(
                    new StringBuffer(String.valueOf(helpPath))
                    .append("/")
                    .append(mEmptyListHelpUrl)
                    .toString()));
            out.print("' WIDTH=70% HEIGHT=80" +
                    "% FRAMEBORDER=0 SCROLLING=no>");
            out.print("</iframe>");
            out.flush();
        } catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    /**
     * Writes the customize link, then a header row of column labels that link to re-sorted views,
     * then one row per bean with a cell from each shown column's printer.
     */
    private void printTable()
            throws JspException {
        try {
            // sort the beans by the requested sort columns
            doSort();

            JspWriter out = pageContext.getOut();

            // fall back to the default columns when none are to be shown
            if (mShow == null || mShow.length == 0) {
                // Without this fallback, an empty show list, such as one decoded from a hex list
                // with no valid codes, would give a table with no columns.
                String[] sa = new String[mDefaultColumnNames.size()];
                mDefaultColumnNames.toArray(sa);
                mShow = sa;
            }

            printCustomizeLink();

            out.print(TABLE);

            out.print("<tr bgcolor='");
            out.print(HEADER_COLOR);
            out.print("'>");
            for (int i = 0; i < mShow.length; i++) {
                String name = mShow[i];
                String label = (String) mName2Label.get(name);
                out.print("<td>");
                if (label == null) {
                    out.print("&nbsp;");
                } else {
                    LinkTag link = (LinkTag) TagUtils.getTagInstance(
                            linkTagClass != null
                            ? linkTagClass
                            : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag")),
                            pageContext, getParent());
                    // A one-column sort list leaves its column clickable, and clicking it rebuilds
                    // the same list.
                    if ((mSort != null && mSort.length > 1 && mSort[0].equals(name)) ||
                            mName2ValueGetter.get(name) == null) {
                        // either this is the current primary sort, or
                        // we can't sort on this column, so don't let the user click on it
                        link.setUrl(null);
                    } else {
                        // The URL keeps all current parameters and replaces the sort list;
                        // clicking port under the sort [name, port], with indexes 0 and 3, gives
                        // "0300".
                        RequestParams rp = new RequestParams(pageContext.getRequest());
                        rp.set(getSortParam(), columns2Hexlist(getResortList(name)));
                        link.setUrl(Helpers.url(pageContext).rebuildUrl(rp));
                    }
                    link.setStyle(HEADER_STYLE);
                    link.setText(label);
                    link.doStartTag();
                    link.doEndTag();
                }
                out.print("</td>");
            }
            out.print("</tr>");

            // the header row is complete, so flush it before printing the cells

            out.flush();

            // One popup tag is reused for each failing cell and released after each use.
            PopupTag popup = (PopupTag) TagUtils.getTagInstance(
                    popupTagClass != null
                    ? popupTagClass
                    : (popupTagClass = loadClass("weblogic.management.console.tags.PopupTag")),
                    pageContext, this);

            // The iterator is created only now, after doSort, so the rows come out in sorted
            // order.
            if (mIterator == null && mBeans != null) {
                mIterator = mBeans.iterator();
            }

            if (mIterator != null) {
                while (mIterator.hasNext()) {
                    mBean = mIterator.next();
                    out.print("<tr bgcolor='");
                    // mRowCount modulo 2 picks the color, so rows alternate white and grey.
                    out.print(ROW_COLORS[mRowCount++ % ROW_COLORS.length]);
                    out.print("'>");

                    // print a cell with each shown column's cell printer
                    for (int i = 0; i < mShow.length; i++) {
                        // Shown columns with no cell printer get no cell in the body rows, though
                        // the header still has a cell for them.
                        CellPrinter cp = (CellPrinter) mName2CellPrinter.get(mShow[i]);
                        if (cp != null) {
                            cp.doCellStart(mBean);

                            // Only the contents are guarded, so a failing cell still gets its
                            // start and end markup and the row stays well formed, with an error
                            // popup in place of the value.
                            try {
                                cp.doCellContents(mBean);
                            } catch (Exception e) {
                                popup.setException(e);
                                popup.setTextId("tablecell.error");
                                popup.doStartTag();
                                popup.doEndTag();
                                popup.release();
                            }

                            cp.doCellEnd(mBean);
                        }
                    }

                    out.print("</tr>");
                }
            }

            out.print("</table>");
        } catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }


    /**
     * Records a column under its name; the order of calls fixes the column indexes used in hex
     * lists. Columns without a cell printer still get a label, a value getter and an index, so
     * they can head and sort the table.
     */
    void registerColumnTag(ColumnTag ct) {

        CellPrinter cp = ct.getCellPrinter();

        if (cp != null) {

            // A row-tools printer stops doEndTag from adding another tools column.
            if (cp instanceof RowToolsCellPrinter) {
                mHaveRowTools = true;
            }

            // give the printer this tag's page context and make this tag its parent

            cp.setPageContext(pageContext);
            cp.setParent(this);


            // map the column name to its cell printer

            mName2CellPrinter.put(ct.getName(), cp);

            cp.setPageContext(pageContext);
            cp.setParent(this);
        }

        // Stored even when null; the column is still listed in the customizer, but its header is
        // not clickable for sorting.
        mName2ValueGetter.put(ct.getName(), ct.getCellValueGetter());
        mName2Label.put(ct.getName(), ct.getLabel());
        mColumnNames.add(ct.getName());

        if (ct.isDefault()) {
            mDefaultColumnNames.add(ct.getName());
        }

    }


    /**
     * Clears per-use state and the column registry and releases every cell printer, so the next
     * use starts with no columns.
     */
    public void release() {
        super.release();

        mBeans = null;
        mName = null;
        mBeanClass = null;
        mIterator = null;
        mEmptyListHelpUrl = null;
        mPrinters = null;
        mHaveRowTools = false;
        mIsCustomizable = true;
        mRowCount = 0;
        mSort = null;
        mShow = null;

        for (Iterator it = mName2CellPrinter.values().iterator(); it.hasNext();) {
            CellPrinter cp = (CellPrinter) it.next();
            cp.release();
        }

        mDefaultColumnNames.clear();
        mColumnNames.clear();
        mName2CellPrinter.clear();
        mName2Label.clear();
        mName2ValueGetter.clear();
    }

// tag attribute setters ..........................................................

    public void setBeanClass(String beanClass) {
        mBeanClass = beanClass;
    }

    /**
     * Beans set here win over a BeanSetContextTag's beans in doStartTag; a null or empty
     * collection with no iterator makes the table print help instead.
     */
    public void setBeans(Collection beans) {
        mBeans = beans;
    }


    public void setClass(String classname)
            throws ClassNotFoundException {
        mBeanClass = classname;
    }

    /**
     * Only the class name is kept; doEndTag loads the class again by name.
     */
    public void setClassObject(Class clasz) {
        mBeanClass = clasz.getName();
    }

    public void setClone(boolean clone) {
    }

    /**
     * Customization is also turned off in doStartTag when there is nothing to list.
     */
    public void setCustomizable(boolean customizable) {
        mIsCustomizable = customizable;
    }

    public void setDelete(boolean delete) {
    }

    public void setDisplayEmptyListHelp(boolean display) {
        mDisplayEmptyListHelp = display;
    }

    /**
     * Path relative to the catalog's help path; when left null, printHelp looks it up by bean
     * class.
     */
    public void setEmptyListHelp(String url) {
        mEmptyListHelpUrl = url;
    }

    /**
     * Used when no bean collection is set; rows then print in iterator order, since doSort only
     * works on collections.
     */
    public void setIterator(Iterator iterator) {
        mIterator = iterator;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Takes column names, not hex codes; a null or empty list leaves any earlier sort untouched.
     * Saved preferences and request parameters override it.
     */
    public void setSort(String sortColumns) {
        Collection c = TagUtils.getParamList(sortColumns);
        if (c != null && c.size() > 0) {
            mSort = new String[c.size()];
            c.toArray(mSort);
        }
    }

    // class caches filled by loadClass

    /**
     * Class cache for the BeanSetContextTag class
     */
    static Class beanSetContextTagClass;

    /**
     * Class cache for the ConfigurationMBean interface
     */
    static Class configurationMBeanClass;

    /**
     * Class cache for the ColumnTag class
     */
    static Class columnTagClass;

    /**
     * Class cache for the ThreeColumnFormTag class
     */
    static Class threeColumnFormTagClass;

    /**
     * Class cache for the ReflectingControlTag class
     */
    static Class reflectingControlTagClass;

    /**
     * Class cache for the DoCustomizeTableAction class
     */
    static Class doCustomizeTableActionClass;

    /**
     * Class cache for the LinkTag class
     */
    static Class linkTagClass;

    /**
     * Class cache for the PopupTag class
     */
    static Class popupTagClass;

}
