/*
 * Models one method signature (name, return type, ordered parameters and thrown exceptions) and
 * prints it as Java source text. It can be filled by hand through the add methods or by read from
 * a class-file method entry. write builds the header from writeParameters and writeExceptions, so
 * parameters and exceptions appear in the order they were added.
 */
package weblogic.soap.wsdl.javagen;

import java.io.DataInput;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

public class SMethod {
    private String name;
    private Class returnType;
    private ArrayList parameters = new ArrayList();
    private ArrayList exceptions = new ArrayList();

    public SMethod() {
        this(null, null);
    }

    public SMethod(String name, Class returnType) {
        this.name = name;
        this.returnType = returnType;
    }

    public void addException(Class exception) {
        exceptions.add(exception);
    }

    public void addParameter(SParameter parameter) {
        parameters.add(parameter);
    }

    public String getName() {
        return name;
    }

    public SParameter getParameterAt(int index) {
        return (SParameter) parameters.get(index);
    }

    /**
     * Consumes one method_info entry of the class-file format in order: access flags (discarded),
     * the name index resolved through cPool, the descriptor index (looked up, result not kept),
     * then attributesCount attribute entries. Each parameter found is given Void.TYPE, so write
     * prints it as "void name".
     */
    public void read(DataInput input, ConstantPool cPool)
                throws IOException {

        int attributesCount;

        // skip access_flags
        input.readShort();
        name = cPool.getValue(input.readShort());

        // descriptor index
        cPool.getValue(input.readShort());

        attributesCount = input.readShort();

        System.out.println("attributesCount " + attributesCount);

        for (int i = 0; i< attributesCount; i++) {
            // A fresh list is made for each attribute and handed to AttributeInfo; whatever names
            // it holds after read becomes a parameter, in list order.
            ArrayList parameterNames = new ArrayList();
            AttributeInfo attribute = new AttributeInfo(parameterNames);
            attribute.read(input,cPool);
            
            for (Iterator iter = parameterNames.iterator();
                 iter.hasNext();) {
                String paramName = (String)iter.next();
                System.out.println("paramName " + paramName);
                // Entries named "this" are left out, so only the remaining names are added as
                // parameters.
                if (!"this".equals(paramName)) {
                    addParameter(new SParameter(paramName, Void.TYPE));
                }
            }
        }
    }

    public void write(PrintStream printer) {


        printer.print("  public ");

        // A null return type prints nothing here, so the header reads "  public  name(...)".
        if (returnType != null) {
            printer.print(returnType.getName());
        }

        printer.print(" ");
        printer.print(name);

        printer.print("(");

        writeParameters(printer);

        printer.print(")");

        writeExceptions(printer);
    }

    public void writeExceptions(PrintStream printer) {
        // Commas go only between entries: exceptions A and B print " throws A, B", and an empty
        // list prints nothing at all.
        if (exceptions.size() != 0) {
            printer.print(" throws");
        }

        for (int i=0; i< exceptions.size(); i++) {
            Class exception = (Class) exceptions.get(i);
            printer.print(" ");
            printer.print(exception.getName());
                if (i<(exceptions.size()-1)) {
                    printer.print(",");
                }
        }
    }

    public void writeParameters(PrintStream printer) {
        // SParameter.write adds its own leading space, so two int parameters p and q print "  int
        // p,  int q" with a comma only between them.
        for (int i=0; i<parameters.size(); i++) {
            SParameter parameter = (SParameter) parameters.get(i);
            printer.print(" ");
            parameter.write(printer);
            if (i<(parameters.size()-1)) {
                printer.print(",");
            }
        }
    }


}
