package weblogic.entitlement.parser;

/**
 *  This exception is thrown when parse errors are encountered.
 */
public class ParseException extends Exception {

    /*
     * index in the expression the line containing the exception
     */
    private int exprIndex = -1;

    /**
     * Constructs a <code>ParseException</code> with null
     * as its error message string.
     */
    public ParseException() {
        super();
    }

    /**
     * Constructs a <code>ParseException</code> with the specified detail message.
     * A detail message is a String that describes this particular exception.
     * @param s the detail message
     */
    public ParseException(String s) {
        super(s);
    }

    /**
     * Records where in the expression parsing failed; the other constructors leave the index at
     * -1.
     */
    public ParseException(String s, int index) {
        super(s);
        this.exprIndex = index;
    }

    /**
     * @return the location in the expression where the error occurred
     */
    public int getExprIndex() {
        // Returns -1 when the exception was built without an index.
        return exprIndex;
    }
}
