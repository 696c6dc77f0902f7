package weblogic.html;

/**
 * The Menu list.
 */
public final class MenuList extends ListElement {
    /**
     * Returns the main HTML tag for this element.
     */
    protected String getHtmlCode() { return "MENU"; }
}
