package weblogic.html;

/**
 * An HtmlException is thrown whenever a condition is encountered
 * while formatting an HTML file that should not normally occur. Such
 * conditions typically result from the misuse of an HtmlContainer-based method.
 */
public final class HtmlException extends Exception {
    private static final long serialVersionUID = -3494801069151677532L;

    public HtmlException (String message){
        // The message is wrapped in brackets, e.g. "Invalid HtmlContainer index: 5" becomes
        // "[Invalid HtmlContainer index: 5]".
        super("[" + message + "]");
    }

} /*** end of class HtmlException ***/
