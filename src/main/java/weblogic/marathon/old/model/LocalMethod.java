/*
 * A BeanMethod whose generated Java source ends in a semicolon, giving a declaration without a
 * body.
 */
package weblogic.marathon.old.model;

public class LocalMethod extends BeanMethod
{
    public LocalMethod(
        String ejbName,
        String returnType,
        String name,
        Parameter[] parameters,
        String[] exceptions,
        String attribute,
        String levelIsolation)
    {
        super(ejbName, returnType, name, parameters,
                  exceptions, attribute, levelIsolation);
    }


    public String toJava() {
        // BeanMethod.toJava ends with a newline, so the semicolon lands on the next line.
        return super.toJava() + ";";
    }


    public String toString()
    {
        // The name appears twice, since the parent string repeats it.
        return "[" + "Local" + " " + getName() + super.toString()+"]";
    }
}
