// Stand-in for Xalan's older org.apache.xpath.DOM2Helper (the DOM level 2 helper of XPath): the
// served Xalan has the same class as org.apache.xml.utils.DOM2Helper.
package org.apache.xpath;

public class DOM2Helper extends org.apache.xml.utils.DOM2Helper {

  public DOM2Helper() {
    super();
  }
}
