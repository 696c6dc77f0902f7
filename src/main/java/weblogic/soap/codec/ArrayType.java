/*
 * Describes an array of a base Type: it copies the base's URI and type name, keeps the base itself
 * and an element count that package code can reset.
 */
package weblogic.soap.codec;

public class ArrayType
    extends Type
{
    private int   number = 0;
    private Type  base   = null;

    public ArrayType(Type baseType, int number)
    {
	super(baseType.getURI(), baseType.getType());
	this.number = number;
	base        = baseType;
    }

    public boolean equals (Object o)
    {
	if (o instanceof ArrayType)
	    return super.equals(o);
	return false;
    }

    public Type getBase()
    {
	return base;
    }

    public int getNumber()
    {
	return number;
    }

    void setNumber (int n)
    {
	number = n;
    }
}
