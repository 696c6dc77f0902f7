package weblogic.management.console.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletRequest;

import weblogic.utils.StringUtils;

/**
 * A convenience class for producing and parsing HTTP query strings.
 * Simply construct an instance of the class in one of several ways:
 * <ul>
 * <li>Default constructor.
 * <li>{@linkplain String constructor}.
 * <li>{@linkplain ServletRequest} constructor.
 * </ul>
 *
 * For example, to parse the following query string:
 * <pre>
 *   a=1&b=2&a=2.1&a=2.2
 * </pre>
 * <p>
 * Construct an instance of the class passing in the query string:
 * <pre>
 *   RequestParams params = new RequestParams("a=1&b=2&a=2.1&a=2.2");
 * </pre>
 * <p>
 * The resulting interface contains the following:
 * <pre>
 *   params.get("b")       ==> Returns "2"
 *   params.get("a")       ==> Returns "1,2.1,2.2"
 *   params.getValues("a") ==> Returns {"1", "2.1", "2.2"}
 * </pre>
 *
 * After parsing, write the RequestParams instance out using several different
 * modifiers:
 * <ul>
 * <li>{@linkplain #toFormValues ...} returns a String containing
 *     hidden &lt;input&gt; tags.
 * <li>{@linkplain #toQueryString ...} returns a String containing a URL
 *     Query String.
 * </ul>
 *
 * The RequestParams class implements <i>java.util.Map</i> as its underlying
 * data structure.  The following behavior is implemented:
 * <ul>
 * <li>Null keys and values are not allowed.
 * <li>Null keys will result in an IllegalArgumentException{@linkplain RuntimeException}.
 * <li>Null values will result in an IllegalArgumentException{@linkplain RuntimeException}.
 * </ul>
 *
 * Also, because HTTP does not guarantee single values for each parameter (aka multiValued),
 * each value must be treated as an array.  So, you have the following get methods:
 * <ul>
 * <li>{@linkplain #get ...} gets the value, as a comma-delimited list, or null if the value doesn't exist.
 * <li>{@linkplain #getValue ...} gets the value, as a comma-delimited list, or null if the value doesn't exist.
 * <li>{@linkplain #getValues ...} gets the values, as an array, or null if the values doesn't exist.
 * <li>{@linkplain #hasParam ...} gets whether the parameter exists.
 * </ul>
 *
 * To <b>put</b> and <b>add</b> values use the following methods:
 * <ul>
 * <li>{@linkplain #add(String, String) ...add(key, value)} adds a value, as a String, to a key.
 * <li>{@linkplain #add(String, String[]) ...add(key, value)} adds values, as a String array, to a key.
 * <li>{@linkplain #set(String, String) ...set(key, value)} sets a single value as a String to a key.
 * <li>{@linkplain #set(String, String[]) ...set(key, value)} sets values as a String array to a key.
 * <li>{@linkplain #put(Object, Object) ...put(key, value)} sets a single value.
 * <li>{@linkplain #putAll(java.util.Map) ...} puts all entries of a map into this instance.
 * </ul>
 *
 * To <b>remove</b> values use the following methods:
 * <ul>
 * <li>{@linkplain #clear ...} clears every value.
 * <li>{@linkplain #isEmpty ...} returns whether the entire map is empty.
 * <li>{@linkplain #remove(java.lang.Object) ...} removes a key/value pair.
 * </ul>
 */
public final class RequestParams extends AbstractMap implements Serializable
{
    /**
     * Serialized form depends on this value and on the mParams field. Changing either breaks
     * reading instances written earlier.
     */
    private static final long serialVersionUID = 6918472304342539942L;

    private static final boolean DEBUG = false;

    /**
     * Maps each key to the list of its values.
     */
    private HashMap mParams;


    // ----------------------- Constructors, Static Helpers and Encoders

    /**
     * The default constructor for the RequestParams class.  This constructor
     * simply initializes the internal data structure
     */
    public RequestParams()
    {
        mParams = new HashMap();
    }

     /**
     * Parses a query string into this instance.  The query-string argument
     * must not include the leading "<i>?</i>".
     * <p>
     * E.g. given the following query-string:
     * <pre>
     *    a=1&b=2&a=3&not_checked=0&a=4
     * </pre>
     * You will produce the following results
     * <pre>
     *    params.get("b")         returns "2"
     *    params.get("a")         returns "1,3,4"
     * </pre>
     *
     * @see #RequestParams(ServletRequest)
     *
     * @param queryString Of the format, a=b&c=d...
     */
    public RequestParams(String queryString)
    {
        this();
        parse(queryString);
    }

    /**
     * Convenience constructor that parses the parameters of a servlet request into this instance.
     *
     * @see #RequestParams(String)
     */
    public RequestParams(ServletRequest request)
    {
        this();
        parse(request);
    }


    // ----------------------- Map Interface

    /**
     * @see Map#put(Object, Object)
     */
    public Object put(Object key, Object value)
    {
        if (key == null)       throw new IllegalArgumentException("key cannot be null.");
        if (!(key instanceof String))
            throw new IllegalArgumentException("key must be a string.");
        if (!(value instanceof String))
            throw new IllegalArgumentException("value must be a string.");

        List valuesList = (List)mParams.get(key);

        if (valuesList == null)
        {
            valuesList = new ArrayList();
            mParams.put(key, valuesList);
        }
        else
        {
            valuesList.clear();
        }

        valuesList.add(value);
        return valuesList.get(valuesList.size() - 1);
    }

    /**
     * @see Map#putAll(java.util.Map)
     */
    public void putAll(Map t)
    {
        for (Iterator entries = t.entrySet().iterator(); entries.hasNext();)
        {
            Map.Entry entry = (Map.Entry)entries.next();
            if (entry.getValue() instanceof List)
                mParams.put(entry.getKey(), entry.getValue());
            else
                put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * @see Map#remove(Object)
     */
    public Object remove(Object key)
    {
        // Returns the removed List of values, not a String, or null if the key was absent.
        return mParams.remove(key);
    }

    /**
     * @see Map#entrySet()
     */
    public Set entrySet()
    {
        // Live view of the backing map, so each entry's value is a List. Removing through the view
        // removes from this instance.
        return mParams.entrySet();
    }

    /**
     * @see Map#keySet()
     */
    public Set keySet()
    {
        return mParams.keySet();
    }

    /**
     * Adds a value from the query string to the map.
     *
     * @param key The key to associate the value too.
     * @param value The value from this key (do not decode).
     * @return The value added at the key.
     */
    public Object add(String key, String value)
    {
        if (key == null)
            throw new IllegalArgumentException("key cannot be null.");
        if (value == null)
            throw new IllegalArgumentException("value cannot be null.");

        List valuesList = (List)mParams.get(key);

        if (valuesList == null)
        {
            valuesList = new ArrayList();
            mParams.put(key, valuesList);
        }

        valuesList.add(value);
        return valuesList.get(valuesList.size() - 1);
    }

    /**
     * Adds a set of values for a single key to the map.
     *
     * @param key The key to associate the value too.
     * @param values The values for this key.
     * @return The value added at the key.
     */
    public Object add(String key, String[] values)
    {
        if (key == null)
            throw new IllegalArgumentException("key cannot be null.");
        if (values == null)
            throw new IllegalArgumentException("values cannot be null.");

        List valuesList = (List)mParams.get(key);

        if (valuesList == null)
        {
            valuesList = new ArrayList();
            mParams.put(key, valuesList);
        }

        for (int i=0; i < values.length; i++)
            valuesList.add(values[i]);

        if (valuesList.size() == 0)
            return null;
        else
            return valuesList.get(valuesList.size() - 1);
    }

    /**
     * Gets the values for a key as a comma-delimited list.
     * @see Map#get(Object)
     */
    public Object get(Object key)
    {
        if (key == null)
            throw new IllegalArgumentException("key cannot be null.");
        if (!(key instanceof String))
            throw new IllegalArgumentException("key must be a string.");

        Object value = null;
        List valuesList = (List)mParams.get(key);

        if (valuesList == null)
            return null;
        else
            return StringUtils.join((String[])valuesList.toArray(new String[valuesList.size()]), ",");
    }

    /**
     * Gets the values for a key as a comma-delimited list.
     * @see Map#get(Object)
     */
    public String getValue(String key)
    {
        String[] values = getValues(key);

        if (values == null)
            return null;
        else
            return StringUtils.join(values, ",");
    }

    /**
     * Gets the list of values for a key.
     * @see Map#get(Object) 
     */
    public String[] getValues(String key)
    {
        if (key == null)
            throw new IllegalArgumentException("key cannot be null.");

        String[] values = null;
        List valuesList = null;

        if ((valuesList = (List)mParams.get(key)) == null)
            return null;

        return (String[])valuesList.toArray(new String[valuesList.size()]);
    }

    /**
     * @see Map#isEmpty
     */
    public boolean isEmpty()
    {
        return mParams.isEmpty();
    }

    /**
     * Gets whether the named param exists.
     * 
     * @param paramName The name of the param.
     * @return true if the param exists.
     */
    public boolean hasParam(String paramName)
    {
        return (mParams.get(paramName) != null);
    }

    /**
     * @see Map#size
     */
    public int size()
    {
        return mParams.size();
    }

    /**
     * @see Object#hashCode
     */
    public int hashCode()
    {
        return mParams.hashCode();
    }

    /**
     * '+' becomes a space before decoding, so an encoded %2B still decodes to '+'. For example
     * "x=a+b%2Bc" stores x -> "a b+c". StringTokenizer skips empty tokens, so "a=1&&b=2" gives two
     * parameters. Single-argument URLDecoder.decode uses the platform default charset.
     */
    private void parse(String queryString)
    {
        StringTokenizer st = new StringTokenizer(queryString.replace('+', ' '), "&");
        String param = null;
        String [] keyValue = null;

        while (st.hasMoreTokens())
        {
            param = st.nextToken();
            keyValue = StringUtils.split(param, '=');
            add(URLDecoder.decode(keyValue[0]),
                    URLDecoder.decode(keyValue[1]));
        }
    }

    private void parse(ServletRequest request)
    {
        Enumeration paramNames = request.getParameterNames();
        String paramName = null;

        while (paramNames.hasMoreElements())
        {
            paramName = (String)paramNames.nextElement();
            // Every value of a multi-valued parameter is kept, in the order the request returns
            // them.
            add(paramName, request.getParameterValues(paramName));
        }
    }

    /**
     * Sets or adds a value to the parameter list.
     * 
     * @param key The key to associate the value too.
     * @param value The value from this key (do not encode).
     * @return The value added at the key.
     */
    public Object set(String key, String value)
    {
        // Removing first makes the new value replace, not join, the existing ones.
        remove(key);
        return add(key, value);
    }
    
    /**
     * Sets or adds a value to the parameter list.
     * 
     * @param key The key to associate the value too.
     * @param values The values for this key.
     * @return The value added at the key.
     */    
    public Object set(String key, String[] values)
    {
        remove(key);
        return add(key, values);
    }
    
    /**
     * Writes out the information as hidden form inputs, one per value, with
     * URL-encoded names and values:
     * <pre>
     *    &lt;input type='hidden' name='...' value='...'/&gt;
     *    &lt;input type='hidden' name='...' value='...'/&gt;
     * </pre>
     *
     * @return The string buffer containing the output.
     */
    public String toFormValues()
    {
        StringWriter buffer = new StringWriter();
        PrintWriter out = new PrintWriter(buffer);
        String paramName = null;
        String[] paramValues = null;

        for (Iterator keys = mParams.keySet().iterator(); keys.hasNext();)
        {
            paramName = (String)keys.next();
            paramValues = getValues(paramName);

            if (paramValues != null)
            {
                for (int j=0; j < paramValues.length; j++)
                {
                    out.print("<input type='hidden' name='");
                    writeEncoded(paramName, out);
                    out.print("' value='");
                    writeEncoded(paramValues[j], out);
                    out.println("'/>");
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Writes out the information as a URL query string of the form
     * <pre>
     *    name1=value1&name1=value2&name2=value3
     * </pre>
     * with URL-encoded names and values.
     *
     * @return The string buffer containing the output.
     */
    public String toQueryString()
    {
        StringWriter buffer = new StringWriter();
        String paramName = null;
        String[] paramValues = null;

        for (Iterator keys = mParams.keySet().iterator(); keys.hasNext();)
        {
            paramName = (String)keys.next();
            paramValues = getValues(paramName);

            for (int i=0; i < paramValues.length; i++)
            {
                writeEncoded(paramName, buffer);
                buffer.write("=");
                writeEncoded(paramValues[i], buffer);
                if (i < paramValues.length - 1) buffer.write("&");
            }

            if (keys.hasNext()) buffer.write("&");
        }

        return buffer.toString();
    }

    /**
     * Returns a string representation of the map.
     *
     * @see java.util.AbstractMap#toString
     *
     * @return String the representation of the map.
     */
    public String toString()
    {
        return mParams.toString();
    }

    /**
     * @see Object#equals
     */
    public boolean equals(Object compareTo)
    {
        if (!(compareTo instanceof RequestParams)) return false;
        return mParams.equals(((RequestParams)compareTo).mParams);
    }

    /**
     * Writes out a value URL-encoded.
     *
     * @param text The text to encode.
     * @param writer The Writer to write too.
     *
     * @see #encode(String)
     */
    public void writeEncoded(String text, Writer writer)
    {
        try
        {
            writer.write(this.encode(text));
        }
        catch (IOException e)
        {
            // Writing to the StringWriters used here does not throw IOException, so reaching this
            // is treated as an assertion failure.
            throw new weblogic.utils.AssertionError(e);
        }
    }



    // ----------------------- Private Static Members

    static BitSet dontNeedEncoding;
    /**
     * Equals 32, the distance from a lowercase letter to its uppercase form.
     */
    static final int caseDiff = ('a' - 'A');

    /**
     * Holds the set of characters that are written out unencoded.
     */
    static
    {
        // Chars above 255 lie beyond this set and read as false, so they are always
        // percent-encoded.
        dontNeedEncoding = new BitSet(256);
        int i;
        for (i = 'a'; i <= 'z'; i++)
        {
            dontNeedEncoding.set(i);
        }
        for (i = 'A'; i <= 'Z'; i++)
        {
            dontNeedEncoding.set(i);
        }
        for (i = '0'; i <= '9'; i++)
        {
            dontNeedEncoding.set(i);
        }
        // Space is marked so it skips percent-encoding; encode() writes it as '+'.
        dontNeedEncoding.set(' '); // encoding a space to a + is done
        // in the encode() method
        dontNeedEncoding.set('-');
        dontNeedEncoding.set('_');
        dontNeedEncoding.set('.');
        dontNeedEncoding.set('*');
    }

    /**
     * URL-encodes the text, writing spaces as '+' and other special
     * characters as uppercase %XX escapes of their bytes.
     * 
     * @param text The text to encode.
     * @return String The encoded String.
     */
    private String encode(String text)
    {
        StringBuffer out = new StringBuffer(text.length());
        ByteArrayOutputStream buf = new ByteArrayOutputStream(10);
        // Uses the platform default charset, so the same char can encode differently per JVM. 'é'
        // is "%C3%A9" under UTF-8 but "%E9" under ISO-8859-1.
        OutputStreamWriter writer = new OutputStreamWriter(buf);

        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (dontNeedEncoding.get(c))
            {
                if (c == ' ')
                {
                    c = '+';
                }
                out.append(c);
            }
            else
            {
                // convert to external encoding before hex conversion
                try
                {
                    // Flushing after each char makes buf hold exactly that char's bytes.
                    writer.write(c);
                    writer.flush();
                }
                catch (IOException e)
                {
                    // A char that can't be written is dropped from the output, and the buffer is
                    // cleared so it doesn't leak into the next char.
                    buf.reset();
                    continue;
                }
                byte[] ba = buf.toByteArray();
                for (int j = 0; j < ba.length; j++)
                {

                    out.append('%');
                    // Masking with 0xF undoes sign extension of negative bytes. Byte 0xC3 gives
                    // digits C and 3, not a negative shift.
                    char ch = Character.forDigit(
                            (ba[j] >> 4) & 0xF, 16);
                    // converting to use uppercase letter as part of
                    // the hex value if ch is a letter.
                    if (Character.isLetter(ch))
                    {
                        // forDigit returns 'a'-'f'; subtracting 32 makes "%2f" into "%2F".
                        ch -= caseDiff;
                    }
                    out.append(ch);
                    ch = Character.forDigit(ba[j] & 0xF, 16);
                    if (Character.isLetter(ch))
                    {
                        ch -= caseDiff;
                    }
                    out.append(ch);
                }
                // Clearing here keeps each char's bytes separate from the next.
                buf.reset();
            }
        }

        return out.toString();

    }
}
