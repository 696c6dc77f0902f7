/*
 * Base for schema nodes: it holds an optional name, maps Java classes to XML Schema simple type
 * names, and supplies helpers shared by subclasses. writeAttribute prints XML attributes. castType
 * and newInstance build Java expressions as strings, and writeField, writeGetMethod and
 * writeSetMethod print fields and accessors for generated classes. getJavaType turns a schema type
 * into a Java class name through a TypeMapper, and getNamespace resolves a prefixed type name
 * against an element's prefix map.
 */
package weblogic.soap.wsdl.schemagen;

import java.io.PrintWriter;
import java.util.HashMap;

import org.xml.sax.SAXException;

import weblogic.soap.util.StrUtil;
import weblogic.soap.util.TypeUtil;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEvent;

public class SchemaNode {
        /**
         * May stay null; output then writes no name attribute, because writeAttribute skips null
         * values.
         */
        protected String name;

    /**
     * Keyed by Class. A primitive and its wrapper map to the same schema name, and char and
     * Character both map to string.
     */
    private static HashMap supportedTypes = new HashMap();
    /**
     * Set once by the static block through classForName.
     */
    static Class stringClass;
    static Class integerClass;
    static Class byteClass;
    static Class shortClass;
    static Class longClass;
    static Class floatClass;
    static Class doubleClass;
    static Class booleanClass;
    static Class characterClass;
    static {
        supportedTypes.put((stringClass = (stringClass==null)?classForName("java.lang.String"):stringClass),"string");
        supportedTypes.put(Integer.TYPE,"int");
        supportedTypes.put(Byte.TYPE,"byte");
        supportedTypes.put(Short.TYPE,"short");
        supportedTypes.put(Long.TYPE,"long");
        supportedTypes.put(Float.TYPE,"float");
        supportedTypes.put(Double.TYPE,"double");
        supportedTypes.put(Boolean.TYPE,"boolean");
        supportedTypes.put(Character.TYPE,"string");
        //wrapper classes.
        supportedTypes.put((integerClass = (integerClass==null)?classForName("java.lang.Integer"):integerClass),"int");
        supportedTypes.put((byteClass = (byteClass==null)?classForName("java.lang.Byte"):byteClass),"byte");
        supportedTypes.put((shortClass = (shortClass==null)?classForName("java.lang.Short"):shortClass),"short");
        supportedTypes.put((longClass = (longClass==null)?classForName("java.lang.Long"):longClass),"long");
        supportedTypes.put((floatClass = (floatClass==null)?classForName("java.lang.Float"):floatClass),"float");
        supportedTypes.put((doubleClass = (doubleClass==null)?classForName("java.lang.Double"):doubleClass),"double");
        supportedTypes.put((booleanClass = (booleanClass==null)?classForName("java.lang.Boolean"):booleanClass),"boolean");
        supportedTypes.put((characterClass = (characterClass==null)?classForName("java.lang.Character"):characterClass),"string");

    }

    public SchemaNode() {
        this(null);
    }

    public SchemaNode(String name) {
        this.name = name;
    }

    /*
     * builds source text that converts str to the given type.
     */
    protected String castType(String str,String type)
    {
        // Builds a whole statement. For str "s", type "int" gives "Integer.parseInt( s);", "float"
        // gives "Float.parseFloat( s);", and type Foo gives "((Foo)s);".
        String body;
        if ("int".equals(type)){
            body = "Integer.parseInt( "+str;
        }
        else if ("float".equals(type)){
            body = "Float.parseFloat( "+str;
        }
        else{
            body = "(("+type+")"+str;
        }
        return body+");";
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError, so the static block can call this without
     * handling a checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected String getJavaStyleName(String name) {
        // Upper-cases only the first character, so "count" becomes "Count". An empty name throws
        // from charAt.
        char ch = name.charAt(0);
        ch = Character.toUpperCase(ch);
        name = ch + name.substring(1,name.length());
        return name;
    }

    protected String getJavaType(String ns, String type,TypeMapper mapper) {
        java.lang.Class in = null;
        try {
            in = mapper.convert(ns,type);
            // A class that TypeUtil reports type info for is replaced by that info's
            // primitiveClass before its name is taken.
            TypeUtil.TypeInfo ti = TypeUtil.forWraperClass(in);
            if (ti != null)
                in = ti.primitiveClass;
        } catch (SAXException e) {
        }
        if (in != null)
            type = in.getName();
        else
            type = null;
        return type;
    }

    public String getName() {
        return name;
    }

    protected String getNamespace(StartElementEvent ev,String type) throws SAXException {
        // For "xsd:int" the part before ':' is looked up in the event's prefix map; an unmapped
        // prefix raises SAXException, and null is returned when split yields no prefix.
        String[] bits = StrUtil.split(type,":");
        if (bits[0] != null) {
            String ns = (String) ((XMLEvent)ev).getPrefixMap().get(bits[0].trim());
            if (ns == null)
                throw new SAXException("unable to find namesapce for prefix:"+bits[0]);
            return ns;
        }
        return null;
    }

    public String getSchemaType(Class clz) {
        // Returns null for any class not in supportedTypes, such as arrays or bean classes.
        return (String) supportedTypes.get(clz);
    }

    public boolean isSimpleType(Class clz) {
        return (supportedTypes.get(clz) != null);
    }


    protected String newInstance(String p,String type)
    {
        // Builds an expression with no trailing semicolon, unlike castType. For p "x", "int" gives
        // "new Integer( x)", "float" gives "new Float( x)", and Foo gives "((Foo)x)".
        String in;
        if ("int".equals(type)){
         in = "new Integer( "+p+")";
        }
        else if ("float".equals(type)){
         in = "new Float( "+p+")";
        }
        else {
            in = "(("+type+")"+p+")";
        }

       return in;
    }

    public void output(PrintWriter pw){
        // Base output writes only the name attribute; subclasses override it to write their whole
        // element.
        writeAttribute("name",name,pw);
    }

    protected void setName(String name) {
        this.name = name;
    }

     /**
     * Uses the attributes value if its not null.
     */
    protected void writeAttribute(String name,String value,PrintWriter pw) {
        if (value != null)
            pw.print(" "+name+"=\""+value+"\"");
    }

    protected void writeField(String name,String type,boolean init,PrintWriter pw) {
        pw.print("  private "+type+" "+name);
        // With init set, the field gets a no-argument constructor, for example "  private Foo bar
        // = new Foo();".
        if (init)
            pw.print(" = new "+type+"()");
        pw.println(";");
    }

    protected void writeGetMethod(String name,String type, PrintWriter pw) {
        pw.print("  public ");
        pw.print(type);
        // For name "count" and type "int" this writes getCount(), which returns count.
        pw.print(" get"+getJavaStyleName(name));
        pw.println("(){");
        pw.println("    return "+name+";");
        pw.println("  }");
    }

    protected void writeSetMethod(String name,String type, PrintWriter pw) {
        pw.print("  public void ");
        // For name "count" and type "int" this writes setCount( int count ), which assigns
        // this.count.
        pw.print("set"+getJavaStyleName(name)+"( ");
        pw.print(type);
        pw.print(" "+name);
        pw.println( " ){");
        pw.println("    this."+name+" = "+name+";");
        pw.println("  }");
    }

}
