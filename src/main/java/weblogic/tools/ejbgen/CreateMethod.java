/*
 * Renders a create-method declaration whose throws clause always starts with CreateException and
 * RemoteException, followed by any other declared exceptions.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

public class CreateMethod extends BeanMethod
  {

    public CreateMethod(Bean bean, String intf, String name, Parameter[] params, String[] exceptions, String ejb_doclet_tag, Tag[] doc_tags, String doc_comment, String source)
      {
        super(bean, intf, name, params, exceptions, null, 
              ejb_doclet_tag, doc_tags, doc_comment, source);
      }

    public String toJava()
      {
        String text = super.toJava();

        String[] exceptions = getExceptions();
        text = text + "    throws CreateException, RemoteException";
        for (int i = 0; i < exceptions.length; i++)
          {
            // Matching is by substring, so with exceptions {java.rmi.RemoteException,
            // FooException} the result is "throws CreateException, RemoteException,
            // FooException;". getExceptions must not return null here.
            if (exceptions[i].indexOf("RemoteException") == -1 && exceptions[i].indexOf("CreateException") == -1)
              {
                // Only include exceptions which aren't already on the throws list
                text = text + ", " + exceptions[i];
              }
          }

        text = text + ";\n";

        return text;
      }

    public String toString()
      {
        return "[Create " + getName() + super.toString() + "]";
      }
  }
