/*
 * Wraps one line of source text. write prints it with a newline, and prints nothing when the text
 * is null, as it is after the no-argument constructor.
 */
package weblogic.soap.wsdl.javagen;

import java.io.PrintStream;

public class SStatement {

    private String statement;


    // CONSTRUCTOR
    SStatement() {
        this( null );
    }

    public SStatement( String statement ) {
        this.statement = statement;
    }

    // PUBLIC
    public void write( PrintStream out ) {
        if( statement != null ) {
            out.println( statement );
        }
    }

}
