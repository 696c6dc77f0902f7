/*
 * Renders nested JSP tags as a tabbed dialog built from HTML tables, and shows only the body of
 * the selected tab. Each nested tag finds its enclosing tag in setParent and takes a default color
 * set from its depth. In doStartTag it compares its full name with the requested tab to decide
 * whether it is selected, and only selected tags buffer and evaluate their bodies. When a nested
 * tag ends, it hands a clone of itself to its parent, so the tree of finished tabs lives in the
 * parents' mSubTabs lists. When the outermost tag ends, print walks down the selected chain
 * writing each tab strip, then the deepest selected body, then the closing borders back up, all
 * through the outermost tag's writer.
 */
package weblogic.management.console.tags.form;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.RequestParams;
import weblogic.utils.StringUtils;

public final class DialogTag extends BodyTagSupport implements Cloneable {

    /**
     * Names of the two built-in color sets. They are also the keys of PROPERTY_SETS and the
     * entries of DEFAULT_PROPERTY_SETS, so nested tabs alternate between them by depth.
     */
    public static final String BLACK = "black";

    public static final String ORANGE = "orange";

    /**
     * Query parameter read for the requested tab name when no DialogTagParams is found;
     * printOneSubTab writes the same name literally when it builds links.
     */
    private static final String DEFAULT_TABPARAM = "tab";

    private static final String DIALOG_PAGECONTEXT_ATTRIBUTE = "xxx";

    private static final String STANDARD_TABLE =
            "<table border='0' cellpadding='0' cellspacing='0'><tr>";

    /**
     * Opens the table that holds the selected tab's body, with a fixed height of 200.
     */
    private static final String BODY_TABLE =
            "<table height='200' border='0' cellpadding='0' cellspacing='0'><tr>";

    /**
     * Depth reported by the outermost tag. Its children are depth 0 and grandchildren depth 1, and
     * setParent skips the default color only at this depth.
     */
    private static final int TOP_DEPTH = -1;

    /**
     * Width given to the filler cell of each row so that it takes the spare width. printBody
     * leaves it off for browsers whose cells would then break the table bounds.
     */
    private static final String DIALOG_WIDTH = "2000";

    private static final String AVAILABLE = "available_";

    private static final String CHOSEN = "chosen_";

    private static final String HIDDEN = "";

    private static final String ALREADY_DONE = "TabsTagProcessedOK";

    private static final int SPACE_BETWEEN_TABS = 4;

    private static final int SUBMARGIN = SPACE_BETWEEN_TABS;

    /**
     * Image file names are appended to the image folder of the tab's color set; the _behind
     * variants are picked for unselected tabs.
     */
    private static final String IMAGE_LEFT = "tab_left_behind.gif";

    private static final String IMAGE_RIGHT = "tab_right_behind.gif";

    private static final String IMAGE_LEFT_SELECTED = "tab_left.gif";

    private static final String IMAGE_RIGHT_SELECTED = "tab_right.gif";

    private static final String IMAGE_UPPERLEFT = "corner_upper_left.gif";

    private static final String IMAGE_UPPERRIGHT = "corner_upper_right.gif";

    private static final String IMAGE_LOWERRIGHT = "corner_lower_right.gif";

    private static final String IMAGE_LOWERLEFT = "corner_lower_left.gif";

    private static final String IMAGE_CORNERSPACE = "corner_space.gif";

    private static final String IMAGE_LEFT_CORNERSPACE = "corner_left_space.gif";

    private static final String IMAGE_TRANSPARENT = "transparent.gif";

    /**
     * Keys looked up in a tab's property set; getBackgroundColor and getStyle choose between the
     * plain and Selected variants by isSelected.
     */
    private static final String PROP_BACKGROUND_COLOR_SELECTED = "colorSelected";

    private static final String PROP_BACKGROUND_COLOR = "color";

    private static final String PROP_IMAGESPATH = "imagesPath";

    private static final String PROP_STYLE = "style";

    /**
     * Names another color set that printBody uses to paint the body area; only the black set
     * carries this key.
     */
    private static final String PROP_BODY_COLORSET = "bodyColorset";

    private static final String PROP_STYLE_SELECTED = "styleSelected";

    /**
     * Indexed by depth modulo its length in setParent: depth 0 gets black, depth 1 orange, depth 2
     * black again.
     */
    private static final String[] DEFAULT_PROPERTY_SETS =
            {BLACK, ORANGE};



    /**
     * Console-relative folder; each color set's images live in a subfolder named after the set,
     * e.g. /images/dialog/black.
     */
    private static final String IMAGES_PATH = "/images/dialog/";


    /**
     * Filled only in the static block below. setColor wraps an entry as defaults in a new
     * Properties, so writes to a tag's own set would not reach the shared one.
     */
    private static final Map PROPERTY_SETS;

    /**
     * Keys are lower case because setColor lower-cases the requested name before the lookup, so
     * 'Black' and 'BLACK' also match.
     */
    static
        {
            // mini - tab
            Properties blackProperties = new Properties();
            blackProperties.setProperty(PROP_STYLE, "tab");
            blackProperties.setProperty(PROP_STYLE_SELECTED, "tab-selected");
            blackProperties.setProperty(PROP_BACKGROUND_COLOR_SELECTED, "#608c8c");
            blackProperties.setProperty(PROP_BACKGROUND_COLOR, "#b8cece");
            blackProperties.setProperty(PROP_IMAGESPATH, IMAGES_PATH + BLACK);
            // Tabs drawn in black paint their body area with the orange set (see printBody).
            // Orange has no such entry, so its body keeps its own colors.
            blackProperties.setProperty(PROP_BODY_COLORSET, ORANGE);

            // sub-tabs
            Properties orangeProperties = new Properties();
            orangeProperties.setProperty(PROP_STYLE, "subtab");
            orangeProperties.setProperty(PROP_STYLE_SELECTED, "subtab-selected");
            orangeProperties.setProperty(PROP_BACKGROUND_COLOR_SELECTED, "white");
            orangeProperties.setProperty(PROP_BACKGROUND_COLOR, "#b8cece");
            orangeProperties.setProperty(PROP_IMAGESPATH, IMAGES_PATH + ORANGE);

            // create map
            PROPERTY_SETS = new HashMap();
            PROPERTY_SETS.put(ORANGE, orangeProperties);
            PROPERTY_SETS.put(BLACK, blackProperties);
        }
    // parent tab (may be null)
    private DialogTag mParentTab = null;

    /**
     * Writer used by every print method. It is set from the page context, and for children
     * printSubTabs overwrites it with the outermost tag's writer before anything is printed.
     */
    JspWriter out = null;

    // children (may be null)
    private List mSubTabs;

    /**
     * Color set of this tab, with a shared set as its defaults. It stays null until setColor runs,
     * which setParent does for every tag below the top.
     */
    private Properties mProperties;

    //
    // Params
    //
    private DialogTagParams mParams = null;

    //
    // Attributes
    //
    private String mLabel = null;

    /**
     * Catalog key for the label when mLabel is not set; it defaults to 'tab.' plus the name.
     */
    private String mLabelId = null;

    /**
     * Cached console URL of the color set's image folder, filled on first use by getImagesPath.
     */
    private String mImagesPath = null;

    /**
     * One segment of the dotted full name that is matched against the requested tab.
     */
    private String mName = null;

    /**
     * Set in doStartTag when this tab lies on the requested path. Only release clears it, and it
     * is copied into the clone that the parent keeps.
     */
    private boolean mIsSelected = false;

    public DialogTag() {
    }

    /**
     * Keeps a clone rather than the tag itself, so the parent's list still holds this tab's state
     * after the container releases or reuses the instance. The copy is linked back to this parent
     * and appended, so mSubTabs follows the order in which child tags ended, which is their order
     * on the page.
     */
    void addSubTab(DialogTag subtab) {
        // set this tab a parent
        DialogTag copy = (DialogTag) subtab.clone();
        copy.mParentTab = this;

        // do surgery on subtab
        if (mSubTabs == null) {
            mSubTabs = new ArrayList();
        }

        // add
        mSubTabs.add(copy);
    }

    /**
     * Filled lazily through loadClass on first use, then reused by setParent and printBody.
     */
    static Class dialogTagClass;
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the tag methods that
     * call this need no catch.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Cached the same way for the params lookup in doStartTag.
     */
    static Class dialogTagParamsClass;

    
    /**
     * Object.clone makes a shallow copy, so the copy shares the sub-tab list, property set, params
     * and writer references with this instance.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A nested tag only registers with its parent and prints nothing. Printing is left to the
     * outermost tag, which by then holds the whole tree of ended children. Any failure while
     * printing is wrapped in NestedJspException so that it reaches the container as a
     * JspException.
     */
    public int doEndTag() throws JspException {

        if (mParentTab != null) {
            // ask parent to add us to his list of subtabs
            mParentTab.addSubTab(this);
        }
        else {
            //
            // top of tab hierarchy reached;
            // ready to print it out
            //
            try {
                print();
            }
            catch (Exception ex) {
                throw new NestedJspException(ex);
            }
        }

        return EVAL_PAGE;
    }

    /**
     * Selection is decided before the body runs, so only a selected tag's body, and therefore only
     * its nested tags, gets evaluated.
     */
    public int doStartTag() throws JspException {

        // Params given through setParams win. Otherwise they are fetched once through
        // TagUtils.getInheritedParams and kept for later calls.
        if (mParams == null) {
            mParams = (DialogTagParams) TagUtils.getInheritedParams(this,
                    dialogTagParamsClass != null ? dialogTagParamsClass : (dialogTagParamsClass = loadClass("weblogic.management.console.tags.params.DialogTagParams")),
                    pageContext);
        }

        String dialogTab;
        if (mParams != null) {
            dialogTab = mParams.getDialogTab();
        }
        else {
            // whoops!
            // DialogTagParams wasn't inherited
            // check the query string instead
            UrlHelper urlHelper = Helpers.url(pageContext);
            RequestParams queryParams = urlHelper.parseQueryString();
            // A missing query string leaves dialogTab null.
            dialogTab = (queryParams == null) ? null : (String) queryParams.get(DEFAULT_TABPARAM);
        }

        // Determine if this tab should be 'selected'
        // (Note: the 'selected' attribute actually has several
        // different meanings depending on when a dialog tag is
        // being processed.  Tag processing is somewhat complicated.)
        String fullName = getFullName();
        // A tab is selected in three cases. The top tag always is. So is any tab whose full name
        // is a prefix of the request, e.g. request 'a.b.c' selects 'a' and 'a.b'. Finally, when
        // the request is empty or a prefix of the tab's name, the first child is selected, because
        // its parent's mSubTabs stays null until that child's doEndTag. So request 'a' with
        // children 'a.x' and 'a.y' selects only 'a.x'. isTop short-circuits, so mParentTab is
        // non-null when dereferenced.
        if (isTop()
                || (dialogTab != null && dialogTab.startsWith(fullName))
                || ((StringUtils.isEmptyString(dialogTab) || fullName.startsWith(dialogTab))
                    && mParentTab.getSubTabs() == null)) {

            // this tab is selected
            mIsSelected = true;

            // save tab selection (for online help purposes)
            Helpers.preferences(pageContext).setLastTab("HelpContext", fullName);

            // The buffered output stays in this tag's BodyContent and is written later only by
            // printBody.
            return EVAL_BODY_BUFFERED;
        }
        else {
            // Skipping the body means tags nested in an unselected tab never run, so that tab
            // reaches its parent with no sub-tabs.
            return SKIP_BODY;
        }
    }

    /**
     * Returns null when no color set is assigned, and printTableCell then writes no bgcolor
     * attribute. Example: an orange tab gives 'white' when selected and '#b8cece' otherwise.
     */
    String getBackgroundColor() {
        if (mProperties == null) return null;
        String name = (isSelected()) ? PROP_BACKGROUND_COLOR_SELECTED : PROP_BACKGROUND_COLOR;
        return mProperties.getProperty(name);
    }

    /**
     * Unlike getBackgroundColor, an unselected tab gets null here, so its cell carries no bgcolor.
     */
    String getBackgroundColorTall() {
        if (mProperties == null) return null;
        // return transparent for unselected tabs
        String attr = (isSelected()) ? PROP_BACKGROUND_COLOR_SELECTED : null;
        if (attr == null) return null;
        return mProperties.getProperty(attr);
    }

    String getCornerspaceImage() {
        return getImagesPath() + IMAGE_CORNERSPACE;
    }

    /**
     * Recurses up the parent chain: the top is -1, so a tab two levels below it reports 1.
     */
    public int getDepth() {
        return (isTop()) ? TOP_DEPTH : mParentTab.getDepth() + 1;
    }

    //
    // GETTER METHODS
    //

    public String getFullName() {
        // Joins ancestor names with dots, e.g. top 'server' and child 'general' give
        // 'server.general'. A parent whose full name is null adds no prefix.
        if (mParentTab != null) {
            String path = mParentTab.getFullName();
            String separator = (path != null) ? path + "." : "";
            return separator + mName;
        }
        else {
            return mName;
        }
    }

    /**
     * Needs mProperties to be set, because it reads the folder from the color set. The result is
     * cached, so a later setColor does not change it until release clears the cache.
     */
    private String getImagesPath() {
        if (mImagesPath == null) {
            mImagesPath = Helpers.url(pageContext).
                    getConsoleUrl(mProperties.getProperty(PROP_IMAGESPATH) + "/");
        }
        return mImagesPath;
    }

    /**
     * An explicit label wins; otherwise the text comes from the message catalog under getLabelId's
     * key.
     */
    private String getLabel() {
        if (mLabel != null) {
            return mLabel;
        }
        else {
            return Helpers.catalog(pageContext).getText(getLabelId());
        }
    }

    private String getLabelId() {
        if (mLabelId != null) {
            return mLabelId;
        }
        else {
            return "tab." + getName();
        }
    }

    String getLeftCornerspaceImage() {
        return getImagesPath() + IMAGE_LEFT_CORNERSPACE;
    }

    /**
     * Picks the selected or _behind image by isSelected, from this tab's color-set folder.
     */
    String getLeftImage() {
        String imageLeft =
                (isSelected()) ? IMAGE_LEFT_SELECTED : IMAGE_LEFT;
        return getImagesPath() + imageLeft;
    }

    String getLowerLeftImage() {
        return getImagesPath() + IMAGE_LOWERLEFT;
    }

    String getLowerRightImage() {
        return getImagesPath() + IMAGE_LOWERRIGHT;
    }

    public String getName() {
        return mName;
    }

    String getRightImage() {
        String imageRight =
                (isSelected()) ? IMAGE_RIGHT_SELECTED : IMAGE_RIGHT;
        return getImagesPath() + imageRight;
    }

    String getStyle() {
        if (mProperties == null) return null;
        String attr = (isSelected()) ? PROP_STYLE_SELECTED : PROP_STYLE;
        return mProperties.getProperty(attr);
    }

    /**
     * Returns the live list, not a copy, and null until the first child has ended; doStartTag
     * relies on that null to pick a default tab.
     */
    List getSubTabs() {
        return mSubTabs;
    }

    String getTransparentImage() {
        return getImagesPath() + IMAGE_TRANSPARENT;
    }

    String getUpperLeftImage() {
        return getImagesPath() + IMAGE_UPPERLEFT;
    }

    String getUpperRightImage() {
        return getImagesPath() + IMAGE_UPPERRIGHT;
    }

    boolean isSelected() {
        return mIsSelected;
    }

    public boolean isTop() {
        return (mParentTab == null);
    }

    /**
     * printSubTabs writes every tab strip down the selected chain and returns the deepest selected
     * tab. That tab's body and bottom borders come next, so the body sits inside the frames of all
     * its ancestors. A top tag with no children gets itself back.
     */
    void print() throws Exception {
        //
        // Print out the 'bottom' of tabs...
        //
        DialogTag parentTab = printSubTabs();
        parentTab.printBody();
        parentTab.printBottom();
    }

    void printBody()
             throws IOException, JspException {

        // tabStyles supplies the body color and the side borders. It is this tab unless this tab's
        // color set names a separate body set.
        DialogTag tabStyles = this;

        // do 'body' colors
        String bodyColorset = mProperties.getProperty(PROP_BODY_COLORSET);
        // A fresh tag instance carrying the body set and marked selected, so getBackgroundColor
        // returns that set's selected color; e.g. a black tab gets an orange body and so 'white'.
        if (bodyColorset != null) {
            tabStyles = (DialogTag) TagUtils.getTagInstance(
                    dialogTagClass != null ? dialogTagClass : (dialogTagClass = loadClass("weblogic.management.console.tags.form.DialogTag")),
                    pageContext, this);
            tabStyles.setColor(bodyColorset);
            tabStyles.mIsSelected = true;
        }

        out.print(BODY_TABLE);

        // Outer border
        tabStyles.printLeftSide(true);

        // (middle) body of table
        if (Helpers.browser(pageContext).tableCellWidthBreaksTableBounds()) {
            printTableCell(tabStyles.
                    getBackgroundColor(), null, null, null);
        }
        else {
            printTableCell(tabStyles.
                    getBackgroundColor(), null, DIALOG_WIDTH, null);
        }

        // (inner) body content
        // write out body
        BodyContent bodyContent = getBodyContent();
        // BodyContent is present only when the body was evaluated in buffered mode; otherwise the
        // body cell stays empty.
        if (bodyContent != null) {
            bodyContent.writeOut(out);
        }

        out.print("</td>"); // close table cell

        tabStyles.printRightSide(true);
        out.print("</tr></table>");
    }

    /**
     * Closes this tab's frame with one row: the ancestors' left borders, the lower-left corner, a
     * wide bottom edge, the lower-right corner and the ancestors' right borders. It then recurses
     * to the parent, so frames close innermost first and stop at the top tag, which has no frame
     * of its own.
     */
    void printBottom()
                throws IOException {

        // return now if this is the top of hierarchy
        if (isTop()) {
            return;
        }

        out.print(STANDARD_TABLE);

        // recurse to parent
        if (mParentTab != null) {
            mParentTab.printLeftSide(true);
        }

        // spacer
        printTableCell(getBackgroundColor(), "top", null, null);
        printImageTag(getLowerLeftImage(), null, null, null);
        out.print("</td>");

        // bottom border
        printTableCell(getBackgroundColor(), null, DIALOG_WIDTH, null);
        printImageTag(getCornerspaceImage(), null, null, null);
        out.print("</td>");

        // spacer
        printTableCell(getBackgroundColor(), "top", null, null);
        printImageTag(getLowerRightImage(), null, null, null);
        out.print("</td>");

        // recurse to parent
        if (mParentTab != null) {
            mParentTab.printRightSide(true);
        }

        out.print("</tr></table>");

        // Non-null here, because the top tag already returned at the start.
        mParentTab.printBottom();
    }

    /**
     * Writes one img element with the URL passed through getConsoleUrl. Width, height and extra
     * attributes appear only when non-null, and extra attributes are written as given.
     */
    private void printImageTag(String url, String width, String height,
            String extraAttributes)
             throws IOException {
        out.print("<img src='");
        UrlHelper urlHelper = Helpers.url(pageContext);
        out.print(urlHelper.getConsoleUrl(url));
        out.print("'");
        if (width != null) {
            out.print(" width='");
            out.print(width);
            out.print("'");
        }
        if (height != null) {
            out.print(" height='");
            out.print(height);
            out.print("'");
        }
        if (extraAttributes != null) {
            out.print(" ");
            out.print(extraAttributes);
        }
        out.print(">");
    }

    /**
     * Writes one border cell per tab, from the outermost non-top ancestor inward, ending with this
     * tab's own cell; e.g. for C under B under top A it writes B then C. With printParent false
     * only this tab's cell is written, even for the top tag.
     */
    void printLeftSide(boolean printParent)
                throws IOException {

        // return now if this is the top of hierarchy
        if ((printParent) && (isTop())) {
            return;
        }

        // recurse left side of parents first
        if ((printParent) && (mParentTab != null)) {
            mParentTab.printLeftSide(printParent);
        }

        printTableCell(getBackgroundColor(), null, null, null);
        printImageTag(getCornerspaceImage(), null, null, null);
        out.print("</td>");
    }

    /**
     * Writes one label cell and one drop-shadow spacer cell for a tab. These two cells match the
     * two that printOneSubTabTall writes in the row above. Only an unselected tab gets a link, and
     * only when other tabs are enabled, which is always the case when no params are set.
     */
    private void printOneSubTab(DialogTag tab)
                         throws Exception {

        // open table cell
        boolean onClickSupported = Helpers.browser(pageContext).isTableCellClickSupported();
        boolean hasAnchor = true; // default if not using params tag
        String anchorUrl = null;

        if (mParams != null) {
            hasAnchor = mParams.isOtherTabsEnabled();
        }
        // The link comes from the params' dialog action when params exist. Otherwise it is the
        // current URL rebuilt from its query parameters with 'tab' set to the tab's full name.
        if (hasAnchor && !tab.isSelected()) {
            if (mParams != null) {
                // determine anchor by calling method
                weblogic.management.console.actions.RequestableAction dialogAction = mParams.getDialogAction(tab.getFullName());
                UrlHelper urlHelper = Helpers.url(pageContext);
                anchorUrl = urlHelper.getUrl(dialogAction);
            }
            else {
                // determine anchor by adding 'tab' param to url
                UrlHelper urlHelper = Helpers.url(pageContext);
                RequestParams queryParams = urlHelper.parseQueryString();
                if (queryParams == null) queryParams = new RequestParams();
                queryParams.put("tab", tab.getFullName());
                anchorUrl = urlHelper.rebuildUrl(queryParams);
            }
        }

        // anchorUrl doubles as the cell's onclick target. It is null for the selected tab and when
        // links are off, and then no onclick is written.
        printTableCell(tab.getBackgroundColor(), null, null, null,
                anchorUrl, true);

        // open anchor
        out.print("&nbsp;&nbsp;");
        // The a element is used only where the browser cannot handle clicks on table cells;
        // elsewhere the cell's onclick does the navigation.
        if (!hasAnchor || tab.isSelected() || onClickSupported) {
            // do nothing
        }
        else {
            // use anchor
            out.print("<a href='");
            // The URL goes inside a single-quoted href, so it is escaped for an HTML attribute.
            out.print(escapeHtmlAttribute(anchorUrl));
            out.print("'>");
        }

        // write label
        out.print("<span class='");
        out.print(tab.getStyle());
        out.print("'>");
        out.print(tab.getLabel());
        out.print("</span>");

        // The close tag is written under the same conditions as the open tag.
        if (hasAnchor && !tab.isSelected() && !onClickSupported) {
            // close anchor
            out.print("</a>");
        }
        out.print("&nbsp;&nbsp;");
        out.print("</td>");

        // spacer between tabs
        out.print("<td nowrap class='tab-dropshadow'>");
        printImageTag(tab.getTransparentImage(), "1", "3", null);
        out.print("</td>");
    }

    /**
     * Writes the upper part of the strip for one tab as two cells, like printOneSubTab. A selected
     * tab gets its own selected color and a drop-shadow cell. An unselected one gets two cells in
     * the parent's color, so only the selected tab's column takes a different color.
     */
    private void printOneSubTabTall(DialogTag tab)
                             throws Exception {

        //
        // 'tall' is color only;  there are no borders
        //
        if (tab.isSelected()) {
            // selected tab
            printTableCell(tab.getBackgroundColor(), null, null, null, null, true);
            printImageTag(tab.getTransparentImage(), "1", "1", null);
            out.print("</td>");
            out.print("<td nowrap class='tab-dropshadow'>");
            printImageTag(tab.getTransparentImage(), "1", "3", null);
            out.print("</td>");
        }
        else {
            // leftmost (unselected)
            printTableCell(getBackgroundColor(), "bottom", null, null);
            printImageTag(tab.getTransparentImage(), "1", "1", null);
            out.print("</td>");
            // rightmost
            printTableCell(getBackgroundColor(), "bottom", null, null);
            printImageTag(tab.getTransparentImage(), "1", "1", null);
            out.print("</td>");
        }
    }

    /**
     * Mirror of printLeftSide: this tab's cell comes first and the ancestors follow, so for C
     * under B the order is C then B and the outermost border ends the row.
     */
    void printRightSide(boolean printParent)
                 throws IOException {

        // return now if this is the top of hierarchy
        if ((printParent) && (isTop())) {
            return;
        }

        // this is the _right_ side...
        printTableCell(getBackgroundColor(), null, null, null);
        printImageTag(getCornerspaceImage(), null, null, null);
        out.print("</td>");

        // recurse right side of parents afterwards
        if ((printParent) && (mParentTab != null)) {
            mParentTab.printRightSide(printParent);
        }
    }

    private void printSpacer(int width, int height)
                      throws IOException {
        out.print("<img align='top' width='");
        out.print(String.valueOf(width));
        out.print("' height='");
        out.print(String.valueOf(height));
        out.print("' src='");
        out.print("'>");
    }

    /**
     * Writes the strip for this tab's children as a two-row table, then a one-row table with the
     * upper corners of the active child's frame. It then recurses into that child and returns the
     * deepest tab reached, which is this tab when it has no children.
     */
    DialogTag printSubTabs()
                     throws Exception {

        //
        // no subtabs;  do nothing
        //
        if ((mSubTabs == null) || (mSubTabs.size() == 0)) {
            return this;
        }

        //
        // STRATEGY:  on first 'row' of subtabs only
        //   - printout one-pixel border (top, right, left) that is same
        //     color as 'selected' subtab
        //
        DialogTag tabStyles = null;

        out.print(STANDARD_TABLE);

        // choose 'selected' subtab
        int subTabCount = mSubTabs.size();
        // The active child is the last selected one, or the first when none is selected. For
        // example, with three children where the second is selected, index 1 is used. Its images
        // and colors frame the strip.
        for (int i = 0; i < subTabCount; i++) {
            DialogTag tab = (DialogTag) mSubTabs.get(i);
            tab.mParentTab = this;
            // A child took its writer in setPageContext while this tag's body was being buffered,
            // so it held that BodyContent. Pointing it at this tag's writer sends its output to
            // the same stream as the rest of the dialog, and each level is reset before the
            // recursion reaches it.
            tab.out = out;
            if ((i == 0) || (tab.isSelected())) {
                tabStyles = tab;
            }
        }

        //
        // Print tabs
        //
        // - top border
        printLeftSide(true);
        // top border
        printTableCell(getBackgroundColor(), "bottom", null, null);
        printImageTag(tabStyles.getLeftCornerspaceImage(), null, null, null);
        out.print("</td>");

        // tabs
        int count = mSubTabs.size();
        // Each tab contributes two cells plus a spacer cell, the same count as in the label row
        // below, so the columns of both rows line up.
        for (int i = 0; i < count; i++) {
            // print out each tab...
            printOneSubTabTall((DialogTag) mSubTabs.get(i));

            // print out spacer between each tab
            if (i < count) {
                // spacer
                printTableCell(getBackgroundColor(), "bottom", null, null);
                printImageTag(tabStyles.getCornerspaceImage(), null, null, null);
                out.print("</td>");
            }
        }

        // rightmost  of 'tall' part of tabs
        printTableCell(getBackgroundColor(), null, DIALOG_WIDTH, null);
        printImageTag(tabStyles.getCornerspaceImage(), null, null, null);
        out.print("</td>");

        // - top border
        printRightSide(true);

        out.print("</tr>");

        //
        // second row of tabs
        //
        out.print("<tr>");
        // top border
        printLeftSide(true);

        // top border
        printTableCell(getBackgroundColor(), "bottom", null, null);
        printImageTag(tabStyles.getLeftCornerspaceImage(), null, null, null);
        out.print("</td>");

        // tabs
        count = mSubTabs.size();
        for (int i = 0; i < count; i++) {
            // print out each tab...
            printOneSubTab((DialogTag) mSubTabs.get(i));

            // print out spacer between each tab
            if (i < count) {
                // spacer
                printTableCell(getBackgroundColor(), "bottom", null, null);
                printImageTag(tabStyles.getCornerspaceImage(), null, null, null);
                out.print("</td>");
            }
        }

        // rightmost part of the tab row
        printTableCell(getBackgroundColor(), null, DIALOG_WIDTH, null);
        printImageTag(tabStyles.getCornerspaceImage(), null, null, null);
        out.print("</td>");

        // - top border
        printRightSide(true);

        //
        // Close out table
        out.print("</tr></table>");

        //
        // upper corners of the selected subtab's area
        //
        out.print(STANDARD_TABLE);
        // The upper corners use the active child's selected color and open the frame that holds
        // its body or its own strip.
        printLeftSide(true);

        printTableCell(tabStyles.getBackgroundColor(), "bottom", null, null);
        printImageTag(tabStyles.getUpperLeftImage(), null, null, null);
        out.print("</td>");

        printTableCell(tabStyles.getBackgroundColor(), null, DIALOG_WIDTH, null);
        printImageTag(tabStyles.getCornerspaceImage(), null, null, null);
        out.print("</td>");

        printTableCell(tabStyles.getBackgroundColor(), "bottom", null, null);
        printImageTag(tabStyles.getUpperRightImage(), null, null, null);
        out.print("</td>");

        printRightSide(true);
        out.print("</tr></table>");

        // continue with the active tab's own subtabs
        return tabStyles.printSubTabs();
    }


    /**
     * Shorthand with no onclick and no nowrap.
     */
    private void printTableCell(String bgcolor, String valign, String width, String cellheight) throws IOException {
        printTableCell(bgcolor, valign, width, cellheight, null, false);
    }

    private void printTableCell(String bgcolor, String valign, String width, String cellheight,
                                String onclick) throws IOException {
        printTableCell(bgcolor, valign, width, cellheight, onclick, false);
    }

    /**
     * The valign value is written as a "valign" attribute. Each caller must close the opened cell
     * with "</td>".
     */
    private void printTableCell(String bgcolor,
                                    String valign,
                                    String width,
                                    String cellheight,
                                    String onclick,
                                    boolean nowrap) throws IOException {
        // begin cell
        out.print("<td");

        // background color
        if (bgcolor != null) {
            out.print(" bgcolor='");
            out.print(bgcolor);
            out.print("'");
        }

        // width
        if (width != null) {
            out.print(" width='");
            out.print(width);
            out.print("'");
        }

        // align
        if (valign != null) {
            out.print(" valign='");
            out.print(valign);
            out.print("'");
        }

        // nowrap
        if (nowrap) {
            out.print(" nowrap");
        }

        // onclick
        if (onclick != null) {
            // The URL sits inside a JavaScript double-quoted string inside a single-quoted HTML
            // attribute. It is therefore JS-escaped first and HTML-escaped second, and the browser
            // removes the HTML layer before running the script. Example: a"b becomes a\"b and then
            // a\&quot;b.
            out.print(" onclick='window.location=\"");
            out.print(escapeHtmlAttribute(escapeJsString(onclick)));
            out.print("\"'");
        }

        // close cell tag
        out.print(">");
    }

    /**
     * Replaces the five characters that can end or break an HTML attribute value, so the result
     * fits both single- and double-quoted attributes; e.g. x&y='1' becomes x&amp;y=&#39;1&#39;.
     * Null in gives null out.
     */
    private static String escapeHtmlAttribute(String s) {
        if (s == null) return null;
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Escapes backslashes, both quote characters and the line terminators that cannot appear raw
     * in a JavaScript string literal, U+2028 and U+2029 among them; e.g. it's becomes it\'s. Each
     * character is handled once, so an existing backslash is doubled rather than read as an
     * escape. Null in gives null out.
     */
    private static String escapeJsString(String s) {
        if (s == null) return null;
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Clears per-use state so a reused instance starts with no parent, children, colors or
     * selection. Clones already held by parents keep their own references to these values.
     */
    public void release() {
        super.release();
        mSubTabs = null;
        out = null;
        mName = null;
        mImagesPath = null;
        mProperties = null;
        mParentTab = null;

        mLabel = null;
        mLabelId = null;
        mIsSelected = false;
    }

    //
    // SETTER METHODS
    //

    public void setColor(String propertySetName) {
        // The lookup ignores case through toLowerCase, and a null name throws
        // NullPointerException. The new Properties takes the shared set as its defaults. For an
        // unknown name, mProperties already holds an empty set with no defaults when
        // IllegalArgumentException is thrown.
        Properties p = (Properties) PROPERTY_SETS.get(propertySetName.toLowerCase());

        // inherit properties from defaults
        mProperties = new Properties(p);

        if (p == null) {
            throw new IllegalArgumentException(
                    "Unknown color '" + propertySetName + "'");
        }
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setLabelId(String labelId) {
        this.mLabelId = labelId;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * The writer is taken here, before the body runs. For a nested tag this is the enclosing tag's
     * body buffer, which printSubTabs later replaces.
     */
    public void setPageContext(PageContext pageContext) {
        super.setPageContext(pageContext);
        out = this.pageContext.getOut();
    }

    public void setParams(DialogTagParams params) {
        mParams = params;
    }

    /**
     * Uses pageContext, so it relies on the container calling setPageContext first, as JSP does.
     * Default colors alternate by depth (0 black, 1 orange, 2 black), and the top tag gets none. A
     * color attribute set after this call replaces the default.
     */
    public void setParent(Tag parentTag) {
        super.setParent(parentTag);
        mParentTab = (DialogTag)TagUtils.findAncestorWithClass(this,
                dialogTagClass != null ? dialogTagClass : (dialogTagClass = loadClass("weblogic.management.console.tags.form.DialogTag")),
                pageContext);

        // do color defaults
        int depth = getDepth();
        if (depth > TOP_DEPTH) {
            int colorIndex = depth % DEFAULT_PROPERTY_SETS.length;
            setColor(DEFAULT_PROPERTY_SETS[colorIndex]);
        }
    }

    /**
     * Multi-line debug dump of the name, selection, parent name, label and properties. It writes
     * to its own local PrintWriter, not to the tag's out field.
     */
    public String toString() {

        StringWriter stringWriter = new StringWriter();
        PrintWriter out = new PrintWriter(stringWriter);

        out.println("getName()            " + getName());
        out.println("isSelected()       " + isSelected());
        out.println("mParentTab.getName() " +
                ((mParentTab == null) ? "[null parent]" : mParentTab.getName()));
        out.println("mLabel             " + mLabel);
        out.println("mProperies         " + mProperties);

        return stringWriter.toString();
    }
}
