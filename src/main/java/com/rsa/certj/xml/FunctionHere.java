package com.rsa.certj.xml;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathContext;
import org.apache.xpath.functions.Function;
import org.apache.xpath.functions.WrongNumberArgsException;
import org.apache.xpath.objects.XNodeSet;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Node;

/**
 * An XPath function with no arguments. It returns a node set holding the context's owner object,
 * which must be a Node or the cast fails.
 */
public class FunctionHere extends Function {

      /**
       * Tell the user of the expected signature.
       *
       * @throws WrongNumberArgsException
       */
      public void checkNumberArgs(int argNum) throws WrongNumberArgsException
      {
            // Any argument count other than zero is rejected. The "0" message gives the expected
            // count.
            if (argNum != 0)
                  throw new WrongNumberArgsException("0");
      }

      /**
       * Execute the function.  The function must return
       * a valid object.
       * @param xctxt The current execution context.
       * @return A valid XObject, or null if xctxt is null.
       *
       * @throws TransformerException
       */
      public XObject execute(XPathContext xctxt) throws TransformerException
      {
            if (xctxt != null) {
                  return new XNodeSet((Node) xctxt.getOwnerObject());
            }
            else {
                  return null;
            }
      }
}
