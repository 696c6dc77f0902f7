package weblogic.ejb20.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Several errors gathered in one pass (over the beans of a jar, the pages of a web application) and
 * thrown together once the pass is over.
 */
public class ErrorCollectionException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Collection exceptions = new ArrayList();

    public ErrorCollectionException() {
        super();
    }

    public ErrorCollectionException(String message) {
        super(message);
    }

    public void add(Throwable t) {
        exceptions.add(t);
    }

    /** The errors gathered, in the order they were added; callers may clear it. */
    public Collection getExceptions() {
        return exceptions;
    }

    /** The message the collection was made with, without the gathered errors. */
    public String getBaseMessage() {
        return super.getMessage();
    }

    public String getMessage() {
        StringBuffer sb = new StringBuffer();
        if (super.getMessage() != null) sb.append(super.getMessage());
        for (Iterator i = exceptions.iterator(); i.hasNext();) {
            Throwable t = (Throwable) i.next();
            if (sb.length() > 0) sb.append('\n');
            sb.append(t.getMessage() != null ? t.getMessage() : t.toString());
        }
        return sb.toString();
    }
}
