/*
 * Wraps a failure to load one file from an FS, keeping the FS and the file path so callers can
 * report where loading failed. The exception-taking constructor walks NestedException links down
 * to the innermost cause and keeps it, plus that cause as a SAXParseException when it is one.
 */
package weblogic.marathon.model;

import org.xml.sax.SAXParseException;

import weblogic.marathon.fs.FS;
import weblogic.utils.NestedException;

public class LoadFailureException extends Exception {
    Throwable root;
    SAXParseException spx;
    FS fs;
    String file;

    public LoadFailureException(Exception namingException, FS fs, String file) {

        super(namingException.getMessage());

        // Only NestedException chains are unwrapped; if the innermost link reports no nested
        // exception, root ends up null.
        if(namingException instanceof NestedException)
            root = getNestedException((NestedException)namingException);
        else
            root = namingException;        

        // spx stays null unless the innermost cause is a SAX parse error.
        if(root instanceof SAXParseException)
            spx = (SAXParseException)root;

        this.fs = fs;
        this.file = file;
    }

    /**
     * Message-only form: root and spx stay null.
     */
    public LoadFailureException(String msg, FS fs, String file) {
        super(msg);
        this.fs = fs;
        this.file = file;
    }

    public FS getFS() {
        return fs;
    }

    public String getFile() {
        return file;
    }

    private Throwable getNestedException(NestedException ne) {

        Throwable t = ne.getNestedException();
        while(t != null && t instanceof NestedException)
            t = ((NestedException)t).getNestedException();

        return t;
    }
            
    public Throwable getRootThrowable() {
        return root;
    }

    public SAXParseException getSAXParseException() {
        return spx;
    }
}
