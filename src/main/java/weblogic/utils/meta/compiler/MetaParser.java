package weblogic.utils.meta.compiler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import weblogic.utils.meta.Attribute;
import weblogic.utils.meta.MetaType;
import weblogic.utils.meta.util.TypeUtil;

/**
 * The MetaParser parsers the text between the beginning and ending []
 * that is contained in a Javadoc comment.    It then creates the 
 * corresponding Attribute object.
 * <p>
 * MetaParser parsers text using this EBNF
 * <p>
 * Note:  It does not support arrays
 * 
 * <code>
 *   java-doc         :     java-doc-tags 
 *                    |     additional-javadoc
 *                    |     java-doc-tags java-doc
 *                    |     java-doc-tags additional-javadoc
 * 
 *   java-doc-tags    :     @tag value description
 * 
 *   value            :     constant
 *                    |     attribute
 *                    
 *   attribute        :     [ attribute-arguments ]
 *   
 *   attribute-arguments : name parameter-list
 * 
 *   parameter-list   :     ( value , value , value ...)
 *                    |     ( property , property , property ...)
 * 
 * 
 *   property         :     name = value
 * 
 * 
 *   constant         :     string
 *                    |     counting-number
 * 
 * 
 *   name             :     name-letter
 *                    |     name-letter name
 * 
 *   name-letter      :     a-b
 *   
 *   name-letter      :     A-Z
 *                    
 *   name-letter      :     _
 * 
 * 
 *   counting-number  :     +-
 *                    |     +
 *                    |     -
 *                    +     0-9
 * 
 * 
 *   string           :     " characters "
 * 
 * 
 *   characters       :     character
 *                    |     character characters
 * 
 *   character        :     all unicode characters except ] + "
 * 
 * </code>
 *
 */
public class MetaParser {

    /**
     * Matches a generic attribute
     * 
     * @param tokenizer the string tokenizer to get data from
     *
     * @return true if the tokenizer contains an attribute
     */                         
    private boolean hasAttribute(StringTokenizer tokenizer) {
        // Consumes all text up to and including the next "[". Any "[" in a comment, even in prose,
        // starts an attribute whose name must resolve to a class.
        while (tokenizer.hasMoreTokens()) {
            if ("[".equals(tokenizer.nextToken())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns true if the strings matches white space
     *
     * @param token a string that might be white space
     *
     * @return true if token is a white space character,e.g. \n, \s, \t
     */
    private boolean isWhiteSpace(String token) {
        return whiteSpace.indexOf(token) != -1;
    }

    /**
     * Creates a parser.
     */    
    public MetaParser() {}
    
    /**
     * Parses the attributes in the comment text and adds them to the type
     * 
     * @param src javadoc comment text
     * @param type annotate this meta data type
     * @param finder resolves the attribute class names
     */     
    public void parse(String src, MetaType type, ClassFinder finder) 
        throws ClassNotFoundException {
        // With delimiters returned, whitespace, brackets, quotes, commas, parentheses and "=" each
        // arrive as single-character tokens.
        StringTokenizer tokenizer = new StringTokenizer(src,delimiter, true);
        while (hasAttribute(tokenizer)) {
            type.addAttribute(parseAttribute(tokenizer, finder));
        }
    }
    
    /**
     * Parses an attribute using the grammar specified above.
     *
     * @param tokenizer - the stream of tokens to parser
     *
     * @return the Attribute object that was parsed
     */    
    private Attribute parseAttribute(StringTokenizer tokenizer, ClassFinder finder) 
        throws ClassNotFoundException {
        // The first non-whitespace token after "[" is the attribute class name.
        String name = getIdentifier(tokenizer).trim();
        
        Class attCls = finder.findClass(name);
        
        // split consumes tokens through the closing "]", so the next search for "[" starts after
        // this attribute.
        ArrayList[] args = split(tokenizer);
        Attribute att = createAttribute(attCls,args[0]);
        // Properties are set after construction, in the order written, with their values still as
        // strings.
        setProperties(att,args[1]);
        return att;
    }
    
    /**
     * Set the property using the corresponding Member in the passed in att.
     *
     * @param att - Set properties on this attribute
     * @param properties - List of properties to set on this att.
     */    
    private void setProperties(Attribute att, ArrayList properties) {
        Iterator i = properties.iterator();
        while (i.hasNext()) {
            String[] property = (String[]) i.next();
            att.set(property[0], property[1]);
        }
    }
    
    /**
     * Splits the attribute arguments into constructor and property list
     * <p>
     * Returns two cell array of ArrayList, where:
     * <li>ArrayList[0] is the parameter list of constructor args</li>
     * <li>ArrayList[1] is the property list, of name value pairs</li>
     */    
    private ArrayList[] split(StringTokenizer tokenizer) {
        // Example: [Foo(1, name="x y")] gives args ["1"] and pairs [{"name","x y"}]. Both [Foo]
        // and [Foo()] give two empty lists and so need a no-argument constructor.
        ArrayList pairs = new ArrayList();
        ArrayList args = new ArrayList();
        String name=null;
        String value=null;
        boolean hasEqual = false;        
        while (tokenizer.hasMoreTokens()) {         
            
            //get the token
            String token = tokenizer.nextToken();
            
            //a quoted value becomes a single token
            boolean quoted = "\"".equals(token);
            if (quoted) {
                // Inner whitespace is kept and the quotes dropped, so "x y" stays one value.
                token = getTokensUpTo("\"", tokenizer);
            }
            
            if (!quoted && ("(".equals(token) || ")".equals(token)||isWhiteSpace(token))) {
                //skip 
            } else if (!quoted && "=".equals(token)) {
                hasEqual = true;
                if (name==null) {
                    throw new RuntimeException("= before name");
                }    
            } else if (!quoted && (",".equals(token) || "]".equals(token))) {
                
                // Each item between separators is either one bare token, taken as a constructor
                // argument, or name = value. Two bare tokens such as "a b" are rejected.
                if (!hasEqual && null!=value) {
                    throw new RuntimeException("more than one value");
                }                                
                if (hasEqual && (name==null || value==null)) {
                    throw new RuntimeException("no value found");
                }                
                if (hasEqual) {
                    String[] pair = { name, value };
                    pairs.add(pair);
                } else if (name!=null) {
                    // Positional arguments keep their order and may be mixed freely with
                    // properties.
                    args.add(name);
                }
                // Resets for the next item, so an empty item such as "()" adds nothing.
                name=null;value=null;hasEqual=false;
                if ("]".equals(token)) {
                    return new ArrayList[] { args, pairs };
                }
            } else {
                if (name==null) {
                    name = token;
                } else if (value!=null) {
                    throw new RuntimeException("more than one value, use \"");
                } else {
                      value = token;
                }
            }
        }
        // Running out of comment text before "]" is an error.
        throw new RuntimeException("] never found");
    }


    /**
     * Creates the attribute using the passed args.    It creates the
     * attribute by tries to find a matching constructor.
     *
     * @param attributeClass - make this type of class
     * @param args - use these arguments to create the attribute
     */    
    private Attribute createAttribute (Class attributeClass, ArrayList args) {
        Constructor[] methods = attributeClass.getConstructors();
        Exception evt =null;
        // getConstructors returns constructors in no particular order. When several take the same
        // number of arguments, which is tried first is not fixed, and the first one that converts
        // and constructs wins.
        for (int i=0;i<methods.length;i++) {
            Constructor method = methods[i];
            if (Modifier.isPublic(method.getModifiers())) {
                Class[] params = method.getParameterTypes();
                if (params.length == args.size()) {
                    try {
                        Object[] argObjs = castTo(params, args).toArray();
                        return (Attribute) method.newInstance(argObjs);
                    } catch (Exception exception) {
                        // Only the last failure is kept, and it is reported if no constructor
                        // succeeds.
                        evt = exception;
                    }
                }
            }
        }
        // No recorded failure means no constructor had a matching parameter count.
        if (null==evt) {
            throw new RuntimeException("matching constructor not found:"+attributeClass);
        } else {
            throw new RuntimeException("construction failed:"+evt);
        }
    }
    
    private ArrayList castTo(Class[] clz, ArrayList instances) {
        ArrayList objects = new ArrayList();
        for (int i=0;i<clz.length;i++) {
           // Each string is converted to its parameter's type by TypeUtil. The sizes match because
           // the caller compared them.
           objects.add(TypeUtil.castTo(clz[i], (String)instances.get(i)));
        }
        return objects;
    }        
   
   /*
     * Loops through the tokenizer returning the next token that is not 
     * whitespace, i.e. "\n\r\t "    Throws RuntimeException if there are
     * no non white space tokens.
     */
    private String getIdentifier(StringTokenizer tokenizer) {
        while (true) {
            if (!tokenizer.hasMoreTokens()) {
                throw new RuntimeException("parser failed");
            }
            String token = tokenizer.nextToken();
            if (isWhiteSpace(token)==false) {
                return token;
            }
        }       
    }
    
    /**
     * Stops at the ending token and creates a string using all of the 
     * tokens between the ending token.
     */    
    private String getTokensUpTo(String end, StringTokenizer tokenizer){
        // The closing token is consumed but not added, and running out of tokens before it is an
        // error.
        StringBuffer buffer = new StringBuffer();
        while (true) {
            if (!tokenizer.hasMoreTokens()) {
                throw new RuntimeException("found non ending \" ");
            }
            String token = tokenizer.nextToken();
            if (token.equals(end)) {
                return buffer.toString();
            } else {
                buffer.append(token);
            }
        }
    }
    
    /**
     * The characters treated as white space
     */    
    private String whiteSpace = " \n\t\r";

    /**
     * The set of special symbols that is part of the java doc grammar and is 
     * used as a delimiter.
     */    
    private String delimiter = whiteSpace + "[]\",()=";

}
