/*
 * Holds one parameter's name and Class type. write prints " typeName name" with a leading space
 * and leaves the commas to SMethod.writeParameters.
 */
package weblogic.soap.wsdl.javagen;

import java.io.PrintStream;

public class SParameter {

    private String name;
    private Class type;


    // CONSTRUCTOR
    public SParameter(String name, Class type) {
        this.name = name;
        this.type = type;
    }


    // PUBLIC
    public String getName() {
        return name.toString();
    }

    public void write(PrintStream printer) {
        printer.print(" ");
        printer.print(type.getName());
        printer.print(" ");
        printer.print(name);
    }
}
