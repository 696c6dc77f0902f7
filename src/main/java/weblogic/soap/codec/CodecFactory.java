/*
 * Routes conversion, decoding and encoding requests to registered Codec instances, grouped under
 * string keys. Each public operation trims a space-separated key list, walks the keys left to
 * right and each key's codecs in registration order, and returns the first answer that is not null
 * (or, for encode, the first true). The codecs' Codec.NULL sentinel is turned into a Java null
 * here. A key with no codecs, or a search where no codec answers, ends in a SAXException whose
 * message includes this registry's toString. The key map is the only shared state; every lookup
 * and codec call runs while holding its lock.
 */
package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class CodecFactory
{
    /**
     * Key to a List of Codec in registration order; all reads and writes of the lists synchronize
     * on this map.
     */
    private Map  codecs = new HashMap();

    /**
     * Private, so instances come only from newInstance.
     */
    private
	CodecFactory()
    {
    }

    /**
     * Example: p " soap xsd " trims to tokens "soap" then "xsd"; the first codec under "soap" that
     * returns a Type wins, and "xsd" is tried only if none does.
     */
    public Type convert (String p, Class clz)
	throws SAXException
    {
	p = p.trim();
	StringTokenizer tokens = new StringTokenizer(p, " ");

	while (tokens.hasMoreTokens())
	{
	    String token = tokens.nextToken();

	    List codecs = null;

	    synchronized (this.codecs)
	    {
		codecs = (List) this.codecs.get (token);
		// An unknown key stops the whole search at once instead of being skipped, even when a
		// later key could have answered.
		if (codecs == null)
		    throw new SAXException("No codec for decoding " + token + ": " + this);

		for (Iterator codecIter = codecs.iterator(); codecIter.hasNext(); )
		{
		    Codec codec = (Codec) codecIter.next();
		    Type  type = codec.convert(clz);
		    if (type != null)
			return type;
		}
	    }
	}

	// A blank p yields no tokens, so it comes straight here.
	throw new SAXException("Could not find a codec that understood how to convert " + clz + " using " + p + ": " + this);
    }

    /**
     * Turns a string value into an object of the given Type; a codec returning null means "not
     * mine", so the next codec is tried.
     */
    public Object convert (String parents, String uri, Type type)
	throws SAXException
    {
	parents = parents.trim();
	StringTokenizer tokens = new StringTokenizer(parents, " ");

	while (tokens.hasMoreTokens())
	{
	    String token = tokens.nextToken();

	    List codecs = null;

	    synchronized (this.codecs)
	    {
		codecs = (List) this.codecs.get (token);
		if (codecs == null)
		    throw new SAXException("No codec for decoding " + token + ": " + this);

		for (Iterator codecIter = codecs.iterator(); codecIter.hasNext(); )
		{
		    Codec codec = (Codec) codecIter.next();
		    Object o = null;
		    o = codec.convert (uri, type);
		    // Codec.NULL means a codec handled the value and it is null, which must not be
		    // confused with the null that means "try the next codec".
		    if (o != null)
			return (o == Codec.NULL) ? null : o;
		}
	    }
	}

	throw new SAXException("Could not find a codec that understood how to convert " + type + " using " + parents + ": " + this);
    }

    /**
     * Maps a schema Type to the Java class the first willing codec reports.
     */
    public Class convert (String parents, Type type)
	throws SAXException
    {
	parents = parents.trim();
	StringTokenizer tokens = new StringTokenizer(parents, " ");

	while (tokens.hasMoreTokens())
	{
	    String token = tokens.nextToken();

	    List codecs = null;

	    synchronized (this.codecs)
	    {
		codecs = (List) this.codecs.get (token);
		if (codecs == null)
		    throw new SAXException("No codec for decoding " + token + ": " + this);

		for (Iterator codecIter = codecs.iterator(); codecIter.hasNext(); )
		{
		    Codec codec = (Codec) codecIter.next();
		    Class clz = codec.convert(type);
		    if (clz != null)
			return clz;
		}
	    }
	}

	throw new SAXException("Could not find a codec that understood how to convert " + type + " using " + parents + ": " + this);
    }

    /**
     * Passes the expected class through so a codec can build that class instead of its own
     * representation.
     */
    public Object decode (XMLEventStream es, StartElementEvent event, Class expectedClass, String parents)
	throws SAXException
    {
	parents = parents.trim();
	StringTokenizer tokens = new StringTokenizer(parents, " ");

	while (tokens.hasMoreTokens())
	{
	    String token = tokens.nextToken();

	    List codecs = null;

	    synchronized (this.codecs)
	    {
		codecs = (List) this.codecs.get (token);
		if (codecs == null)
		    throw new SAXException("No codec for decoding " + token + ": " + this);

		for (Iterator codecIter = codecs.iterator(); codecIter.hasNext(); )
		{
		    Codec codec = (Codec) codecIter.next();
		    Object o = codec.decode (es, event, expectedClass);
		    if (o != null)
			return (o == Codec.NULL) ? null : o;
		}
	    }
	}

	throw new SAXException("Could not find a codec that understood how to decode " + event + " using " + parents + ": " + this);
    }

    /**
     * Same search as the other decode, but codecs pick the result class themselves.
     */
    public Object decode (XMLEventStream es, StartElementEvent event, String parents)
	throws SAXException
    {
	parents = parents.trim();
	StringTokenizer tokens = new StringTokenizer(parents, " ");

	while (tokens.hasMoreTokens())
	{
	    String token = tokens.nextToken();

	    List codecs = null;

	    synchronized (this.codecs)
	    {
		codecs = (List) this.codecs.get (token);
		if (codecs == null)
		    throw new SAXException("No codec for decoding " + token + ": " + this);

		for (Iterator codecIter = codecs.iterator(); codecIter.hasNext(); )
		{
		    Codec codec = (Codec) codecIter.next();
		    Object o = codec.decode (es, event);
		    if (o != null)
			return (o == Codec.NULL) ? null : o;
		}
	    }
	}

	throw new SAXException("Could not find a codec that understood how to decode " + event + " using " + parents + ": " + this);
    }

    /**
     * Stops after the first codec that reports it wrote the object; earlier codecs that return
     * false are assumed to have written nothing.
     */
    public void encode (Writer out, String parents, String ns, Object o)
	throws SAXException, IOException
    {
	parents = parents.trim();
	StringTokenizer tokens = new StringTokenizer(parents, " ");

	while (tokens.hasMoreTokens())
	{
	    String token = tokens.nextToken();

	    List codecs = null;

	    synchronized (this.codecs)
	    {
		codecs = (List) this.codecs.get (token);
		if (codecs == null)
		    throw new SAXException("No codec for decoding " + token + ": " + this);

		for (Iterator codecIter = codecs.iterator(); codecIter.hasNext(); )
		{
		    Codec codec = (Codec) codecIter.next();
		    if (codec.encode (out, ns, o))
			return;
		}
	    }
	}

	throw new SAXException("Could not find a codec that understood how to encode " + o.getClass() + " using " + parents + ": " + this);
    }

    public static CodecFactory
	newInstance()
    {
	return new CodecFactory();
    }

    /**
     * Appends, never replaces: registering the same codec twice makes it appear, and be asked,
     * twice.
     */
    public void
        register (String uri, Codec codec)
    {
	synchronized (codecs)
	{
	    List list = (List) codecs.get(uri);
	    if (list != null)
		list.add(codec);
	    else
	    {
		list = new ArrayList();
		list.add(codec);
		codecs.put(uri, list);
	    }
	}
    }

    /**
     * Hands this factory to the codec's own register method, so the keys it ends up under depend
     * on that codec.
     */
    public void
        register (Codec codec)
    {
        codec.register(this);
    }

    public String toString()
    {
	StringBuffer out = new StringBuffer();
	out.append("[ CodecFactory: ");
	// Key order follows HashMap iteration, not registration order.
	for (Iterator it = codecs.keySet().iterator(); it.hasNext(); )
	{
	    Object key = it.next();
	    Object val = codecs.get(key);
	    out.append("" + key + "=" + val);
	    if (it.hasNext())
		out.append(", ");
	}
	out.append ("]");
	return out.toString();
    }
}
