/*
 * Models one catalog message: its id, dates, body and either an argument list or a method
 * signature from which the arguments are parsed. Parsers fill it through set(), keyed by attribute
 * name. validate() reports errors and fills in an empty body. toXML() then writes the element,
 * supplying a change date and recomputing the date hash on each call.
 */
package weblogic.i18n.tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 *
 * C L A S S  Message
 * Represents a message
 */

public final class Message extends BasicMessage  implements MessageWithMethod {
 
    /**
     * Taken once, in the constructor, from MessageCatalogParser; used only for debug and inform
     * output.
     */
    private Config cfg;
    
    
    public static final String attr_arguments="???";
    public static final String attr_methodName="methodName";
    public static final String attr_method="method";

    //
    // Attributes
    //

    private String [] arguments   = null;
    private String methodName = null;
    private String method = null;
    
    
  /**
   *
   * C O N S T R U C T O R     Message
   *
   */

  public Message()   {
      cfg = MessageCatalogParser.getConfig ();
  }
  
    /**
     * 
     * A C C E S S O R S
     *
     */
    public String get(String attrName) {
        // Attributes the superclass knows take priority; only when it yields null is "method"
        // answered from this class.
        String value = super.get(attrName);
        if(value==null) {
            if(attrName.equals(attr_method)) {
                return method;
            }
            else
                return null;
        }
        else
            return value;
    }
    
    public String[] getArguments()      { 
        return arguments;
    }
    
    public String getMethod() {
        return method;
    }
    
    public String getMethodName() {
        return methodName;
    }

    protected String makeDateHash() {
        // The hash covers the change date and the body text, so editing either gives a new value;
        // String.hashCode is written in decimal.
        return  String.valueOf((String.valueOf(getDateLastChanged()) + messageBody.getCdata()).hashCode());
    }
    
    /**
     * Names matching none of these branches are ignored silently.
     */
    public void set(String attrName, String value) {
        if(attrName.equals("messageid"))
            messageid=value;
        else if (attrName.equals(attr_arguments)) {
            setArguments (value);
        }
        else if (attrName.equals("datelastchanged")) {
            datelastchanged = value;
        }
        else if (attrName.equals("datehash")) {
            datehash = value;
        }
        else if (attrName.equals(attr_methodName))
            setMethodName(value);
        else if (attrName.equals(attr_method)) {
            setMethod (value);
        }
    }
            
    // Splits a comma-separated argument list
    public void setArguments(String arguments_) {
        // StringTokenizer skips empty fields, so "a,,b" gives the two arguments a and b; the array
        // is sized from countTokens so it is filled exactly.
        StringTokenizer st = new StringTokenizer(arguments_, ",");
        arguments = new String [st.countTokens()];
        int i=0;

        while (st.hasMoreTokens())
            arguments [i++] = st.nextToken(); 
    }
    public void setArguments(String[] o) {
        arguments=o;
    }
    public void setMethod(String methodName) {
        method = methodName;
        cfg.debug("processing method, " + method);
        List logArgs=new ArrayList();
        
        // First token is the method name; the rest come in pairs, of which the first is kept
        StringTokenizer st=new StringTokenizer (methodName, "() ," );
        // For "log(String s, int n)" the tokens are log, String, s, int, n, giving the name log
        // and the arguments String and int.
        if (st.hasMoreTokens()) {
            setUserMethodName(st.nextToken());
            while (st.hasMoreTokens()) {
                String s = st.nextToken();
                cfg.debug("Adding arg, " + s);
                logArgs.add(s);
                // Drops the second token of each pair.
                s = st.nextToken();
            }
            // Replaces any arguments set earlier, but only when the signature has at least one
            // token.
            arguments = new String[logArgs.size()];
            arguments = (String[]) logArgs.toArray(arguments);
            
        }
    }

    public void setMethodName(String methodName_) {methodName = methodName_;}

    private void setUserMethodName(String methodName_) {
        cfg.debug("Setting method name, " + methodName_);
        methodName = methodName_;
    }

    public String toXML () {

	StringBuffer b = new StringBuffer(100);
    

    //Comment
    addCommentToXML(b);

    //Element
    startXML (b, "message");

    //Optional attributes
    if (messageid!=null)
      addAttributeToXML (b, "messageid", messageid);
    
    // The date must be set before the hash is made, since the hash includes it; an unset date
    // becomes the current time in milliseconds.
    if(datelastchanged==null)
        datelastchanged=Long.toString(new Date().getTime());
    
    datehash = makeDateHash();
    addAttributeToXML (b, "datehash", datehash);
    addAttributeToXML (b, "datelastchanged", datelastchanged);
    if(method!=null) {
        addAttributeToXML (b, attr_method, method);
    }
    endAttributeToXML (b);

    if (messageBody!=null) {
      addSubElementToXML (b, "messagebody", messageBody.getCdata());
    }

    endXML (b, "message");

    return b.toString();

  }

  /**
   * 
   * M E T H O D S 
   *
   */
  public String validate () {

    // Each failed check overwrites this, so only the last error is returned, and null means none.
    String ret=null;

    cfg.debug ("Validating message...");

    if (messageid==null) {
        ret= "Error(): messageid must be non null";
        cfg.inform (ret);
    }
    // Placeholders take a single digit, 0 to 9, so more than ten arguments cannot be referenced.
    if (arguments != null && arguments.length > 10) {
        ret= "Error: only 10 arguments (0 thru 9) are manageable in text areas. " +
            "Method, " + methodName + ", defines " + arguments.length + " arguments";
        cfg.inform (ret);
    }

    if (messageBody==null) {
      cfg.inform ("Warning(" + messageid + "): null messagebody");
      // Ensures a body exists for later calls that read its text.
      messageBody=new MessageBody ("");
    }

    return ret;
  }
}
