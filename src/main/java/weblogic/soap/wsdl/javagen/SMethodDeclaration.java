/*
 * Prints an SMethod header followed by ";" and a newline, giving a declaration without a body.
 */
package weblogic.soap.wsdl.javagen;

import java.io.PrintStream;

public class SMethodDeclaration extends SMethod {

    //CONSTRUCTORS
    public SMethodDeclaration(String name, Class returnType) {
        super(name, returnType);
    }


    // PUBLIC
    public void write(PrintStream printer) {
        super.write( printer );
        printer.println(";");
    }

}
