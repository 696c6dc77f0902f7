/*
 * Maps JavaBeans to and from XML elements on top of SimpleSoapEncodingCodec. Reading walks each
 * child element, finds the bean property whose name equals the element name and decodes the child
 * into the setter's parameter type before invoking the setter. Writing emits every readable
 * property as an element named after that property through the inherited encode. Both directions
 * take property lists from Introspector, stopping at Object, and cache them per class.
 */
package weblogic.soap.codec;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class ComplexSoapEncodingCodec
    extends SimpleSoapEncodingCodec
{
    /**
     * Class to BeanInfo; the lock covers only get and put, so two threads may introspect the same
     * class and one put overwrites the other.
     */
    private Map beanInfoCache = new HashMap();
    public ComplexSoapEncodingCodec()
    {
        if (debug)
          System.err.println("<Info> SoapEncodingCodec debug enabled");
    }

    /**
     * Lazily filled by getBeanInfo; classForName reports a missing class as NoClassDefFoundError.
     */
    static Class objectClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }

    private BeanInfo getBeanInfo(Class clz)
        throws IntrospectionException
    {
        BeanInfo bi = null;
        synchronized(beanInfoCache)
        {
            bi = (BeanInfo) beanInfoCache.get(clz);
        }
        if (bi == null)
        {
            // Using Object as the stop class leaves out Object's own properties, such as "class"
            // from getClass.
            bi = Introspector.getBeanInfo(clz, (objectClass != null) ?
                                          objectClass : (objectClass = classForName("java.lang.Object")));
            synchronized (beanInfoCache)
            {
                beanInfoCache.put(clz, bi);
            }
        }
        return bi;
    }

    /**
     * Populate a java bean with the values given in the XML stream.
     */
    protected void populateBean (Object bean, XMLEventStream mainStream, StartElementEvent event)
        throws SAXException
    {
        while (mainStream.hasStartElement())
        {
            // The child's own stream is what decode reads the value from; the outer stream is then
            // advanced past the start event.
            XMLEventStream elementsStream = mainStream.getSubElementStream();
            StartElementEvent subEvent = mainStream.startElement();
            String propName = null;
            try {
                String name = ((ElementEvent) subEvent).getName();
                PropertyDescriptor[] pDescs = getBeanInfo(bean.getClass()).getPropertyDescriptors();
                for (int i = 0; i < pDescs.length; i++)
                {
                    PropertyDescriptor cpd = pDescs[i];
                    propName = cpd.getName();
                    // Exact, case-sensitive match; a child naming no property is passed over with
                    // nothing set.
                    if (name.equals(propName))
                    {
                        Method setMethod = cpd.getWriteMethod();
                        // A read-only property has no write method, so this throws and the catch
                        // below skips the child.
                        Class[] args = setMethod.getParameterTypes();
                        if (args.length == 1)
                        {

                            // The setter's parameter type is the expected class, so the codec
                            // builds the right type; Codec.NULL becomes a null argument.
                            Object convertedObject = decode(elementsStream, subEvent, args[0]);
                            if (convertedObject == Codec.NULL) {
                              convertedObject = null;
                            }
                            setMethod.invoke(bean, convertedObject);
                        }
                        else
                        {
                            // This exception is caught by the handler below like any other, so it
                            // does not leave the method.
                            throw new SAXException("can not set bean value: set method got more than one agrument");
                        }
                    }
                }
            }
            catch (Exception e) {
                // Any failure here, including a failing setter or decode, is only reported when
                // debug is on; the property stays unset and reading continues.
                if (debug)
                    System.err.println ("<Info> Did not find property " + propName + " in " + bean.getClass().getName() + ": " + e);
            }
            // Always reached, even after a failure, so the outer stream moves past each child.
            mainStream.endElement(((ElementEvent) subEvent).getName(), ((ElementEvent) subEvent).getNamespaceURI());
        }
    }

    /**
     * Given a class, read every property that has a 'get' method and
     * write it out as an element.
     */
    protected void writeBean (Class beanClass, Object bean, Writer out)
        throws Exception
    {
        // beanClass, not the runtime class of bean, decides which properties are written; those
        // without a getter are skipped and getter exceptions propagate to the caller.
        PropertyDescriptor[] pDescs = getBeanInfo(beanClass).getPropertyDescriptors();
        for (int i = 0; i < pDescs.length; i++)
        {
            PropertyDescriptor cpd = pDescs[i];
            String pName = cpd.getName();
            Class pType = cpd.getPropertyType();

            Method getMethod = cpd.getReadMethod();
            if (getMethod != null) {
                Object arg = getMethod.invoke(bean);
                encode (out, pName, arg);
            }
        }
    }
}
