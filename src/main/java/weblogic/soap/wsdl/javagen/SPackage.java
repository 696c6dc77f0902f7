/*
 * Holds a package name and prints it as a package statement, e.g. "package a.b;" followed by a
 * newline.
 */
package weblogic.soap.wsdl.javagen;

import java.io.PrintStream;

public class SPackage {

    private String name;


    //CONSTRUCTOR
    public SPackage( String name ) {
        this.name = name;
    }


    //PUBLIC
    public void write( PrintStream out ) {
        out.print( "package " );
        out.print( name );
        out.println( ";" );
    }

}
