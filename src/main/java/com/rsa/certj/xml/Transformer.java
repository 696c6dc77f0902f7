package com.rsa.certj.xml;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.NodeList;

/**
 * This clas defines a superclass for the Transform classes.
 * Each child of this class needs to implement the abstract methods.
 * 
 */

public abstract class Transformer implements Cloneable, Serializable {
  /**
   * list of all base64 algorithms supported
   */
  public static final String[] BASE64_LIST = {
      "http://www.w3.org/2000/09/xmldsig#base64",
      "http://www.w3.org/2000/07/xmldsig#base64" };

  /**
   * list of all c14n algorithms supported
   */
  public static final String[] C14N_LIST = {
      "http://www.w3.org/TR/2001/REC-xml-c14n-20010315",
      "http://www.w3.org/TR/2001/PR-xml-c14n-20010119",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20001212",
      "http://www.w3.org/TR/2000/CR-xml-c14n-20001026",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20001011",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000907",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000710",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000613",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000601" };

  /**
   * list of all c14n with comments algoritms supported
   */
  public static final String[] C14N_WITH_COMMENTS_LIST = {
      "http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments",
      "http://www.w3.org/TR/2001/PR-xml-c14n-20010119#WithComments",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20001212#WithComments",
      "http://www.w3.org/TR/2000/CR-xml-c14n-20001026#WithComments",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20001011#WithComments",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000907#WithComments",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000710#WithComments",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000613#WithComments",
      "http://www.w3.org/TR/2000/WD-xml-c14n-20000601#WithComments" };

  /**
   * list of all XPath algorithms supported
   */
  public static final String[] XPATH_LIST = {
      "http://www.w3.org/TR/1999/REC-xpath-19991116" };

  /**
   * list of all Enveloped Signature algorithms supported
   */
  public static final String[] ENVELOPED_SIGNATURE_LIST = {
      "http://www.w3.org/2000/09/xmldsig#enveloped-signature",
      "http://www.w3.org/2000/07/xmldsig#enveloped-signature" };

  /**
   * base64 Transform
   */
  private static Transformer base64Transformer = new Base64Transformer();

  /**
   * c14n Tranasform
   */
  private static Transformer c14nr = new C14NTransformer();

  /**
   * evelopeSignature transform
   */
  private static Transformer envelopedTransformer = new EnvelopedTransformer();

  /**
   * xpath transform
   */
  private static Transformer xpathTransformer = new XPATHTransformer();

  private static Hashtable transformsInfo = new Hashtable();
  // This hashtable contains all the supported algorithms so far
  // Transform Algorithm name as String , Transform algorithm instance

  static {
    // Keyed by algorithm, the transformer instance in the value part.
    for (int i = 0; i < BASE64_LIST.length; i++) {
      transformsInfo.put(BASE64_LIST[i], base64Transformer);
    }
    for (int i = 0; i < C14N_LIST.length; i++) {
      transformsInfo.put(C14N_LIST[i], c14nr);
    }
    for (int i = 0; i < C14N_WITH_COMMENTS_LIST.length; i++) {
      transformsInfo.put(C14N_WITH_COMMENTS_LIST[i], c14nr);
    }
    for (int i = 0; i < XPATH_LIST.length; i++) {
      transformsInfo.put(XPATH_LIST[i], xpathTransformer);
    }
    for (int i = 0; i < ENVELOPED_SIGNATURE_LIST.length; i++) {
      transformsInfo.put(ENVELOPED_SIGNATURE_LIST[i], envelopedTransformer);
    }
  }

  /**
   * @return an Hashtable giving information about all supported Transforms.
   */
  public static Hashtable getAllTransformsInfo() {
    return transformsInfo;
  }

  /**
   * @return the transform algorithm
   */
  public abstract String getTransformAlgorithm();

  protected abstract void setTransformAlgorithm(String transformAlgName)
      throws com.rsa.certj.xml.XMLException;

  /**
   * @param transformAlgName
   *          Transform Algorithm name
   * @return a Transfstrom object for the input algorithm.
   * @exception com.rsa.certj.xml.XMLException
   */
  public static Transformer getInstance(String transformAlgName)
      throws com.rsa.certj.xml.XMLException {
    Transformer ret = null;

    if (transformAlgName == null) {

      throw new XMLException("Input transform algorithm is null");
    }

    Enumeration list = transformsInfo.keys();
    while (list.hasMoreElements()) {

      String key = (String) list.nextElement();
      if (key.equals(transformAlgName)) {
        ret = (Transformer) transformsInfo.get(transformAlgName);
        try {
          ret = (Transformer) ret.clone();
        } catch (CloneNotSupportedException e) {

          throw new XMLException("Can't generate a Transformer on"
              + transformAlgName);
        }
        ret.setTransformAlgorithm(transformAlgName);
        return ret;
      }
    }

    throw new XMLException("Not supported transform: " + transformAlgName);
  }

  /**
   * This method transforms the input data. Transformes such as Base64 will call
   * this method.
   * 
   * @param input
   *          input buffer
   * @param inputLen
   *          input buffer length
   * @param inputOffset
   *          data offset
   * @return input buffer after applying the transform.
   * @exception com.rsa.certj.xml.XMLException
   */
  public abstract byte[] performTransformation(byte[] input, int inputLen,
      int inputOffset) throws com.rsa.certj.xml.XMLException;

  /**
   * This method transforms a list of nodeSet. Transforms such as c14n will call
   * this method.
   * 
   * @param input
   *          input nodeSet
   * @return transformed nodeSet
   * @exception com.rsa.certj.xml.XMLException
   */
  public abstract NodeList performTransformation(NodeList input)
      throws com.rsa.certj.xml.XMLException;
}
