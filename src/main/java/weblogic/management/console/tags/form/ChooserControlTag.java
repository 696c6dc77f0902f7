/*
 * Renders an HTML two-list chooser: a multi-select of available values, a multi-select of chosen
 * values, and arrow buttons that move selected options between them, plus up/down buttons that
 * reorder the chosen list when the attribute is ordered. doStartTag drives printIt. printIt
 * includes a shared JavaScript page, writes nested tables, fills the available list from the
 * attribute's valids minus the current value, and fills the chosen list from the current value. It
 * also writes a hidden field holding the chosen values joined by newlines. Each button's generated
 * handler ends with an updateHiddenChooserField call, so the hidden field named after the control
 * follows the chosen list. Select names are the prefix "available_" or "chosen_" followed by the
 * control name.
 */
package weblogic.management.console.tags.form;

public final class ChooserControlTag extends weblogic.management.console.tags.form.ControlTag {
    /* ========================================================================
     * Finals
     * ======================================================================== */
    static private final boolean VERBOSE = false;
    /**
     * Console-relative page that printJavascriptFunctions includes at the start of each rendering,
     * before any markup that calls script functions by name.
     */
    static private final String JAVASCRIPT_PAGE = "/common/ChooserControlTag_javascript.jsp";
    /**
     * Console-relative image directory; printImageUrl appends "/" and one of the file names below.
     */
    static private final String IMAGES_PATH = "/images/chooser/orange";
    static private final String BACKGROUND_COLOR = "#DDDDDD";
    static private final String LABEL_COLOR = "#DDDDDD";
    /**
     * Prefixes placed before getName() to name the two select elements, for example
     * "available_Targets" and "chosen_Targets" for a control named "Targets"; they also form part
     * of the button image names.
     */
    static private final String AVAILABLE = "available_";
    static private final String CHOSEN = "chosen_";
    static private final String HIDDEN = "";
    static private final String SPACER = "transparent.gif";
    static private final String UPPERLEFT = "upperLeft.gif";
    static private final String UPPERRIGHT = "upperRight.gif";
    static private final String LOWERRIGHT = "lowerRight.gif";
    static private final String LOWERLEFT = "lowerLeft.gif";
    static private final String ARROW_UP = "arrowUp.gif";
    static private final String ARROW_DOWN = "arrowDown.gif";
    static private final String ARROW_LEFT = "arrowLeft.gif";
    static private final String ARROW_RIGHT = "arrowRight.gif";
    static private final String ARROW_UP_CLICKED = "arrowUp_clicked.gif";
    static private final String ARROW_DOWN_CLICKED = "arrowDown_clicked.gif";
    static private final String ARROW_LEFT_CLICKED = "arrowLeft_clicked.gif";
    static private final String ARROW_RIGHT_CLICKED = "arrowRight_clicked.gif";
    /**
     * The *_DISABLED images are the ones written as each button's initial src.
     */
    static private final String ARROW_UP_DISABLED = "arrowUp_disabled.gif";
    static private final String ARROW_DOWN_DISABLED = "arrowDown_disabled.gif";
    static private final String ARROW_LEFT_DISABLED = "arrowLeft_disabled.gif";
    static private final String ARROW_RIGHT_DISABLED = "arrowRight_disabled.gif";

    /* ========================================================================
     * Members
     * ======================================================================== */
    private javax.servlet.jsp.JspWriter out = null;

    /**
     * Tooltips for the add, remove, up and down buttons; when one is null, its button gets no
     * title or alt text.
     */
    private String mAddTooltip = null;
    private String mRemoveTooltip = null;
    private String mUpTooltip = null;
    private String mDownTooltip = null;
    private String mIcon = null;
    /**
     * Column header texts; if still null when printIt runs, they are filled from the catalog keys
     * chooser.available and chooser.chosen.
     */
    private String mAvailableLabel = null;
    private String mChosenLabel = null;
    /**
     * Set to false by setPageContext when an earlier instance of this class already marked the
     * current request; reset to true by release.
     */
    private boolean mIsFirst = true;

    /* ========================================================================
     * Public methods called by the tag controller
     * ======================================================================== */
    public int doStartTag() throws javax.servlet.jsp.JspException {
      // The superclass start runs first so getValue, getInfo, getBean and getName are ready for
      // printIt.
      super.doStartTag();
      try {
        // The whole control is written here, so the tag body is always skipped; any failure,
        // including an unsupported browser or a non-collection value, is rethrown wrapped as a
        // JspException.
        printIt();
          return(javax.servlet.jsp.tagext.Tag.SKIP_BODY);
      }
      catch (Exception exc) {
        throw(new weblogic.management.console.utils.NestedJspException(exc));
      }
    }

    /**
     * Parse the current value, if any, into a list.
     */
    private java.util.Collection getCurrentValueAsCollection() throws Exception {
       // Returns null when there is no value, so callers print an empty chosen list and an empty
       // hidden field.
       java.util.Collection c = null;
       Object o = getValue();

       if (o == null) {
         return null;
       }

       if (o instanceof java.util.Collection) {
         c = (java.util.Collection)o;
       }
       else if (o.getClass().isArray()) {
         // An object array is viewed as a list so both input shapes are handled by the same copy
         // loop below.
         c = java.util.Arrays.asList((Object[])o);
       }
       else {
          // Any other value type cannot be split into chosen items, so rendering stops and
          // doStartTag wraps this exception.
          throw new IllegalArgumentException("Chooser for an attribute that is not a collection or array.");
       }

       // The items are copied into a new list in iteration order, and printIt then uses that one
       // list for the available filter, the chosen options and the hidden field.
       java.util.List <Object> l = new java.util.ArrayList<Object>();
       for (Object v : c) {
         l.add(v);
       }

       return(l);
    }

    /* ========================================================================
     * Methods called to populate the multi-selects
     * ======================================================================== */

    /**
     * Return the label for a value
     */
    private static String getLabel(weblogic.management.console.info.Valid[] valids,
                                   Object value, weblogic.management.console.catalog.Catalog catalog) {
      // Linear search that returns the catalog label of the first valid whose value equals the
      // given one, with a null valid matching only a null value. It returns null when there are no
      // valids or no match, and the caller then falls back to the value's toString. Example: for
      // valids with values "A" and "B", a value of "B" yields the second valid's label.
      if (valids == null) {
        return(null);
      }
      for (int i=0; i<valids.length; i++) {
        Object v = valids[i].getValue();
        if (v == null) {
          if (value == null) {
            return(valids[i].getLabel(catalog));
          }
        }
        else {
          if (v.equals(value)) {
            return(valids[i].getLabel(catalog));
          }
        }
      }
      return(null);
    }

    /* ========================================================================
     * Methods to print the different parts
     * ======================================================================== */
    private void printButtons() throws java.io.IOException {
      //0. Get the writer
      javax.servlet.jsp.JspWriter out = pageContext.getOut();

      //1. Print the Add Button
      printOneButton(ARROW_RIGHT_DISABLED, AVAILABLE, CHOSEN, "movefrom_" + AVAILABLE);

      //2. Print the line break
      out.println("<br><br>");

      //3. Print the Remove Button
     printOneButton(ARROW_LEFT_DISABLED, CHOSEN, AVAILABLE, "movefrom_" + CHOSEN);
    }

    /**
     * Construct the expression to get a reference to a form element with a given name
     * @param formName
     */
     private void printFormElementReference(String formName) throws java.io.IOException {
       // Writes a script expression for a named element of the first form on the page, for example
       // document.forms["0"].elements["chosen_Targets"] followed by a newline.
       javax.servlet.jsp.JspWriter out = pageContext.getOut();
       out.print("document.forms[\"");
       out.print("0");
       out.print("\"].elements[\"");
       out.print(formName);
       out.println("\"]");
     }

     /**
     * Construct the URL for an image
     * @param urlPath
     */
     private void printImageUrl(String urlPath) throws java.io.IOException {
       javax.servlet.jsp.JspWriter out = pageContext.getOut();
       // The image file name is appended unquoted after the console URL of the image directory and
       // a slash.
       out.print(weblogic.management.console.helpers.Helpers.url(pageContext).getConsoleUrl(IMAGES_PATH));
       out.print("/");
       out.print(urlPath);
     }

    /**
     * Print the chooser table layout with both multi-selects and their buttons.
     */
    private void printIt() throws Exception {
      //0. Make sure that we have labels
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      // Browser capabilities decide table widths, placeholder cells and whether buttons use image
      // onclick or a javascript: link.
      weblogic.management.console.helpers.BrowserHelper browser = weblogic.management.console.helpers.Helpers.browser(pageContext);

      // Labels are only defaulted here if no setter or release has already supplied them.
      if (mAvailableLabel == null) {
        mAvailableLabel = weblogic.management.console.helpers.Helpers.catalog(pageContext).getText("chooser.available");
      }
      if (mChosenLabel == null) {
        mChosenLabel = weblogic.management.console.helpers.Helpers.catalog(pageContext).getText("chooser.chosen");
      }

      //1. Make sure that we have javascript
      printJavascriptFunctions();

      //2. Make the tables
      String backgroundColor = BACKGROUND_COLOR;
      // Outer table; the 90% width is added only when the browser can stretch dropdowns, and the
      // inner table and selects then use 100%.
      out.print("<table ");
      if (browser.isDropdownStretchable()) {
        out.print("width='90%' ");
      }
      out.print("border='1' cellpadding='7' cellspacing='1' bgcolor='");
      out.print(backgroundColor);
      out.println("'>");
      out.print("<tr><td bgcolor='");
      out.print(backgroundColor);
      out.print("' bordercolor='");
      out.print(backgroundColor);
      out.println("'>");

      // Inner cells use the background colour as their border colour, so cell borders blend into
      // the background.
      String color = backgroundColor;
      out.print("<table ");
      if (browser.isDropdownStretchable()) {
        out.print("width='100%' ");
      }
      out.print("border='0' cellpadding='0' cellspacing='1' bgcolor='");
      out.print(backgroundColor);
      out.print("'>");

      //3. Print the labels
      out.println("<tr>");
      //a. Available
      String label = mAvailableLabel;
      out.print("<td class='column-header'>");
      out.print("<span class='column-header'>");
      String icon = mIcon;
      if (icon != null) {
        out.print("<img src='");
        out.print(icon);
        out.print("'>");
      }
      out.print("&nbsp;");
      out.print(label);
      out.println("</span></td>");

      //b. Buttons
      out.print("<td bordercolor='");
      out.print(color);
      out.print("'>");
      // A non-breaking space is written into the empty column only when the browser shows empty
      // cells and cell spacing as blank.
      if (browser.isEmptyCellBlank() && browser.isCellSpacingBlank()) {
        out.print("&nbsp;");
      }
      out.println("</td>");

      //c. Selected
      out.println("<td class='column-header'>");
      out.print("<span class='column-header'>");
      icon = mIcon;
      if (icon != null) {
        out.print("<img src='");
        out.print(icon);
        out.print("'>");
      }
      out.print("&nbsp;");
      label = mChosenLabel;
      out.print(label);
      out.print("</span></td>");

      //d. Ordering Buttons
      if (getInfo().getAttribute().isOrdered()) {
        out.print("<td>");
        if (browser.isEmptyCellBlank() && browser.isCellSpacingBlank()) {
          out.print("&nbsp;");
        }
        out.print("</td>");
      }
      out.println("</tr>");

      //4. Print the available select
      out.print("<tr><td align='center'");
      out.print(" bordercolor='");
      out.print(color);
      out.print("'>");
      // Read once, then used for three outputs: filtering the available list, filling the chosen
      // list and filling the hidden field.
      java.util.Collection chosenValue = getCurrentValueAsCollection();
      // The available select lists every valid whose value is not already chosen.
      printSelect(AVAILABLE, CHOSEN,getInfo().getAttribute().getValids(getBean()), chosenValue);
      out.print("</td>");

      //5. Print the buttons
      out.print("<td align='center' valign='middle'  bordercolor='");
      out.print(color);
      out.print("'>");
      printButtons();
      out.print("</td>");

      //6. Print the chosen select
      out.print("<td align='center'");
      out.print(" bordercolor='");
      out.print(color);
      out.print("'>");
      // The chosen select lists the current value in its own order, labelled through the valids.
      printSelect(CHOSEN, AVAILABLE, chosenValue);

      //Hidden field to persist the value
      out.print("<input type='hidden' name='");
      out.print(getName());
      out.print("' value='");
      if (chosenValue != null) {
        java.util.Iterator i = chosenValue.iterator();
        while (i.hasNext()) {
          out.print(weblogic.html.EntityEscape.escapeString(i.next().toString()));
          if (i.hasNext()) {
            out.print("\n");
          }
        }
      }
      out.print("'>");
      out.print("</td>");

      //7. Order the chosen table
      if (getInfo().getAttribute().isOrdered()) {
        out.print("<td  width='1' align='center' valign='middle' bordercolor='");
        out.print(color);
       out.print("'>");
        printOrderButtons();
        out.print("</td>");
      }

      //8. Close the table
      out.println("</tr>");
      // With stretchable dropdowns an empty full-width row is added, spanning 4 columns when order
      // buttons exist and 3 otherwise, matching the rows above.
      if (browser.isDropdownStretchable()) {
        out.print("<tr><td bordercolor='");
        out.print(color);
        int colspan = getInfo().getAttribute().isOrdered() ? 4 : 3;
        out.print("' colspan='");
        out.print(colspan);
        out.print("'>");
        out.println("</td></tr>");
      }
      out.println("</table>");

      //9. Close the outer table
      out.println("</td></tr></table>");

      //10. Print the updating javascript
      javax.servlet.jsp.tagext.Tag scriptTag = weblogic.management.console.tags.TagUtils.getTagInstance(weblogic.management.console.tags.ScriptTag.class, pageContext, this);
      scriptTag.doStartTag();
      printUpdateHiddenChooserFunction();
      scriptTag.doEndTag();
      scriptTag.release();
    }

    /**
     * Include the Javascript page that holds the chooser functions
     */
    private void printJavascriptFunctions() throws javax.servlet.jsp.JspException {
      // The include helper is started, ended and released in that order, the same sequence used
      // for the script helper in printIt.
      weblogic.management.console.tags.IncludeTag imageTag = (weblogic.management.console.tags.IncludeTag)weblogic.management.console.tags.TagUtils.getTagInstance(weblogic.management.console.tags.IncludeTag.class, pageContext, this);
      imageTag.setConsolePath(JAVASCRIPT_PAGE);
      imageTag.doStartTag();
      imageTag.doEndTag();
      imageTag.release();
    }

    /**
     * Write the onselect handler for a button
     * @param image - Image of the button
     * @param select - Select box that has the new values
     * @param other - Other select box
     */
    private void printMoveFunction(String image, String select, String other, String hiddenName)
                                   throws java.io.IOException {

      // Produces the click script for add or remove: moveSelected with the source select, then the
      // destination select, then a hidden-field update. For example, with select "available_" and
      // name "Targets", options move from available_Targets to chosen_Targets. The image and
      // hiddenName arguments do not affect the output.
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      out.print("moveSelected(");
      printFormElementReference(select + getName());
      out.print(",");
      printFormElementReference(other + getName());
      out.print("); ");

      printUpdateHiddenChooserFunction();
    }

    /**
     * Print one button
     * @param image - Image to use
     * @param select - Prefix of the select box that has the new values
     * @param other - Prefix of the other select box
     * @param hidden - Prefix of the name of the button image
     */
    private void printOneButton(String image, String select, String other, String hidden)
                                                                 throws java.io.IOException {
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      // The tooltip is chosen by direction: moving out of the available list is an add, anything
      // else is a remove.
      String tooltip = select.equals(AVAILABLE) ? mAddTooltip : mRemoveTooltip;

      //0. Make sure that image onclick is supported
      weblogic.management.console.helpers.BrowserHelper browser = weblogic.management.console.helpers.Helpers.browser(pageContext);
      // Without image onclick support, the action needs a javascript: link; if neither is
      // supported, an IOException is thrown and doStartTag wraps it.
      boolean isImgSupported = browser.isImgOnclickSupported();
      if (!isImgSupported && !browser.isJavascriptHrefSupported()) {
        throw(new java.io.IOException("Browser not supported"));
      }
      //1. Print spacing
      out.print("&nbsp;&nbsp;");

      //2. Print the A elemnt to setup the onclick
      if (!isImgSupported) {
        // Fallback path: the move script becomes the anchor's href, and the tooltip becomes the
        // anchor title.
        out.print("<a href='javascript:");
        printMoveFunction(image, select, other, hidden);
        if (tooltip != null) {
          out.print("' title='");
          out.print(tooltip);
        }
        out.print("'>");
      }

      //3. Print the image elemet
      String imageName = hidden + getName();
      out.print("<img border='0' src='");
      printImageUrl(image);
      out.print("'");
      if (tooltip != null) {
        out.print("alt='");
        out.print(tooltip);
        out.print("'");
      }

      //Add onmousedown and onmouseup to callback to the js function that toggles the image
      out.print(" onmousedown='pushButton(\"");
      out.print(imageName);
      out.print("\",true);' ");
      out.print(" onmouseup='pushButton(\"");
      out.print(imageName);
      out.print("\",false);' ");
      out.print(" onmouseout='pushButton(\"");
      out.print(imageName);
      out.print("\",false);' ");

      //Browsers without image onclick support use the anchor instead
      if (isImgSupported) {
        out.print(" onclick='");
        printMoveFunction(image, select, other, hidden);
        out.print("'");
      }

      //Print the name
      out.print(" name='");
      out.print(imageName);
      out.print("' />");

      //5. Close the A
      if (!isImgSupported) {
        out.print("</a>");
      }
      out.println("&nbsp;");
    }

    private void printOneOrderButton(String image, String hidden, int dir)
                throws java.io.IOException {
      javax.servlet.jsp.JspWriter out = pageContext.getOut();

      // A negative direction is the up button and uses the up tooltip; any other direction uses
      // the down tooltip.
      String tooltip = dir < 0 ? mUpTooltip : mDownTooltip;

      // Same browser check as printOneButton: prefer image onclick, fall back to a javascript:
      // href, and otherwise throw.
      boolean isImgSupported = weblogic.management.console.helpers.Helpers.browser(pageContext).isImgOnclickSupported();
      if (!isImgSupported && !weblogic.management.console.helpers.Helpers.browser(pageContext).isJavascriptHrefSupported()) {
        throw(new java.io.IOException("Browser not supported"));
      }

      //1. Print the A elemnt to setup the onclick
      if (!isImgSupported) {
        out.print("<a href='javascript:");
        printShiftFunction(image, hidden, dir);
        if (tooltip != null) {
          out.print("' title='");
          out.print(tooltip);
        }
        out.println("'>");
      }


      //2. Setup the image
      String imageName = hidden + getName();
      out.print("<img border='0' src='");
      printImageUrl(image);
      if (tooltip != null) {
        out.print("' alt='");
        out.print(tooltip);
      }
      out.print("' name='");
      out.print(imageName);
      out.print("'");
      //Add onmousedown and onmouseup to callback to the js function that toggles the image
      out.print(" onmousedown='pushButton(\"");
      out.print(imageName);
      out.print("\",true);' ");
      out.print(" onmouseup='pushButton(\"");
      out.print(imageName);
      out.print("\",false);' ");
      out.print(" onmouseout='pushButton(\"");
      out.print(imageName);
      out.print("\",false);' ");

      // As with the move buttons, the shift script goes either on the image's onclick or on the
      // anchor's href, never on both.
      if (isImgSupported) {
        out.print(" onclick='");
        printShiftFunction(image, hidden, dir);
        out.print("'");
      }
      out.println(" />");

      if (!isImgSupported) {
        out.println("</a>");
      }
    }

    private void printOrderButtons() throws java.io.IOException {
      // Direction -1 moves selected chosen options up and 1 moves them down; printShiftFunction
      // writes the value into the shiftSelected call.
      printOneOrderButton(ARROW_UP_DISABLED, HIDDEN + "shiftup_" + CHOSEN, -1);
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      out.println("<br><br>");
      printOneOrderButton(ARROW_DOWN_DISABLED, HIDDEN + "shiftdown_" + CHOSEN, 1);
    }

    
    /**
     * Write the multi select
     */
    private void printSelect(String select, String other, java.util.Collection chosenValue) throws Exception {
      // Builds the chosen-list select. Its onchange passes this list first and the opposite list
      // second to selectionChanged.
      javax.servlet.jsp.JspWriter out = pageContext.getOut();

      out.println("");
      out.print("<select name='");
      out.print(select);
      out.print(getName());
      out.print("' onchange='selectionChanged(");
      printFormElementReference(select + getName());
      out.print(",");
      printFormElementReference(other + getName());
      out.print("); ");
      out.print("' size='");
      // The visible row count comes from the control info's height.
      out.print(getInfo().getHeight());
      out.print("' ");
      out.print(" style='width:100%;' width='100%'");
      out.print(" multiple='true' > ");


      if (chosenValue != null) {
        //Set the value in an option and print out the readable label
        weblogic.management.console.info.Valid[] valids = getInfo().getAttribute().getValids(getBean());
        // Options follow the current value's order; each label comes from the matching valid or
        // falls back to the value's toString.
        for (Object value : chosenValue) {
          String label = getLabel(valids, value, weblogic.management.console.helpers.Helpers.catalog(pageContext));
          if (label == null && value != null) {
            label = value.toString();
          }
          out.print("<option value='");
          // The option value is converted with the shared form-value conversion and then
          // entity-escaped, which keeps it consistent with the available list's options.
          out.print(weblogic.html.EntityEscape.escapeString(
          weblogic.management.console.tags.form.ControlTag.convertToFormValue(value)));
          out.println("'>");
          out.print(weblogic.html.EntityEscape.escapeString(label));
          out.println("</option>");
        }
      }
      out.print("</select>");
    }


    /**
     * Write the multi select
     */
    private void printSelect(String select, String other, weblogic.management.console.info.Valid[] valids, java.util.Collection chosenValue) throws java.io.IOException {
      // Builds the available-list select with the same name pattern and onchange wiring as the
      // chosen list.
      javax.servlet.jsp.JspWriter out = pageContext.getOut();

      //Start the select
      out.print("<select name='");
      out.print(select);
      out.print(getName());
      out.print("' onchange='selectionChanged(");
      printFormElementReference(select + getName());
      out.print(",");
      printFormElementReference(other + getName());
      out.print("); ");
      out.print("' size='");
      out.print(getInfo().getHeight());
      out.print("' ");
      out.print(" style='width:100%;' width='100%'");
      out.println(" multiple='true' > ");

      //Add all of the options
      if (valids != null) {
        for (int i=0; i<valids.length; i++) {
          String label = valids[i].getLabel(weblogic.management.console.helpers.Helpers.catalog(pageContext));
          Object value = valids[i].getValue();

          //Check to see if the value is not in the chosen list
          if (chosenValue == null || !chosenValue.contains(value)) {
            out.print("<option value='");
            out.print(weblogic.html.EntityEscape.escapeString(
            weblogic.management.console.tags.form.ControlTag.convertToFormValue(value)));
            out.println("'>");
            out.println(weblogic.html.EntityEscape.escapeString(label));
            out.println("</option>");
          }
        }
      }

      //Close the tag
      out.print("</select>");
    }

    private void printShiftFunction(String image, String hidden, int dir) throws java.io.IOException {
      
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      // Writes shiftSelected on the chosen select with the numeric direction, for example
      // shiftSelected(chosen reference,-1); then writes a hidden-field update so a reorder also
      // changes the submitted value.
      out.print("shiftSelected(");
      printFormElementReference(CHOSEN + getName());
      out.print(",");
      out.print(dir);
      out.print("); ");

      out.print("updateHiddenChooserField(");
      printFormElementReference(CHOSEN + getName());
      out.print(",");
      printFormElementReference("" + getName());
      out.print(");");
    }

    /**
     * Call updateHiddenChooserField
     */
    private void printUpdateHiddenChooserFunction() throws java.io.IOException {
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      // Arguments are the chosen select first and the hidden field named by the control name
      // second; move buttons, shift buttons and the closing script all use this same pair.
      out.print("updateHiddenChooserField(");
      printFormElementReference(CHOSEN + getName());
      out.print(",");
      printFormElementReference("" + getName());
      out.print("); ");
    }

    /**
     * Besides clearing tooltips and the icon, release resets the labels to the catalog defaults
     * rather than null, using the page context the tag still holds.
     */
    public void release() {
      super.release();

      out = null;

      mAddTooltip = null;
      mRemoveTooltip = null;
      mUpTooltip = null;
      mDownTooltip = null;
      mIcon = null;
      mAvailableLabel = weblogic.management.console.helpers.Helpers.catalog(pageContext).getText("chooser.available");
      mChosenLabel = weblogic.management.console.helpers.Helpers.catalog(pageContext).getText("chooser.chosen");
      mIsFirst = true;
    }

    public void setAddTooltip(String text) { mAddTooltip = text;}
    public void setAvailableLabelId(String id) {
        // The id is resolved through the catalog immediately, so the page context must already be
        // set; JSP sets it before calling attribute setters.
        mAvailableLabel = weblogic.management.console.helpers.Helpers.catalog(pageContext).getText(id);

    }
    public void setAvailablelabel(String text) { mAvailableLabel = text;}
    public void setChosenLabelId(String id) {
        mChosenLabel = weblogic.management.console.helpers.Helpers.catalog(pageContext).getText(id);

    }
    public void setChosenlabel(String text) { mChosenLabel = text;}
    public void setDownTooltip(String text) { mDownTooltip = text;}
    public void setIcon(String path) { mIcon = path;}

    /**
     * The writer is cached, and a marker object keyed by this class name is stored in request
     * scope. The first instance in a request stores the marker; each later instance in that
     * request sees it and clears mIsFirst.
     */
    public void setPageContext(javax.servlet.jsp.PageContext pageContext) {
      super.setPageContext(pageContext);

      out = pageContext.getOut();

      String name = this.getClass().getName();
      Object o = pageContext.getAttribute(name, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      if (o == null) {
        pageContext.setAttribute(name, new Object(), javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      else {
        mIsFirst = false;
      }
    }
    public void setRemoveTooltip(String text) { mRemoveTooltip = text;}
    public void setUpTooltip(String text) { mUpTooltip = text;}
}
