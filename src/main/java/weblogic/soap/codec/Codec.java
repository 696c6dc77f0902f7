package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public interface Codec
{
    /**
     * A sentinel distinct from null. A codec returns it for an explicit null value, while plain
     * null means the codec cannot handle the input. CodecFactory then tries the next codec and
     * unwraps this sentinel to a real null.
     */
    public static final Object NULL = new Object();

    /**
     * Called from CodecFactory.register(Codec) with the factory itself.
     */
    public void
	register (CodecFactory cf);

    // @return null if the type is not supported
    public Class
	convert (Type type);

    // @return null if the class is not supported
    public Type
	convert (Class clz);

    // Return decoded object, NULL for a null value, or null if it is not readable in this codec.
    public Object
	decode (XMLEventStream es, StartElementEvent event)
        throws SAXException;

    /*
     * Return decoded object, NULL for a null value, or null if it is not
     * readable in this codec.
     * 3rd arg is clzz expected so codec can make that instance rather
     * then use internal representation
     */
    public Object
        decode (XMLEventStream es, StartElementEvent event, Class expectedClass)
        throws SAXException;

    // @return false if the object could not be handled by this codec.
    public boolean
	encode (Writer out, String ns, Object o)
	throws SAXException, java.io.IOException;

    // @return object for the given string and type, NULL for a null value, or null if it is not supported
    public Object
	convert (String ns, Type type)
	throws SAXException;
};
