/*
 * A FinderMethod built the same way, except that two constructor arguments are always null; it
 * overrides nothing, so select methods share all finder behaviour.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

/**
 * @exclude
 */
public class SelectMethod extends FinderMethod 
{
  public SelectMethod (Bean parent, 
    String name,
    String type,
    Parameter[] params,
    String[] exceptions,
    EJBQL ejbql, 
    WeblogicEJBQL weblogicEjbql, 
    String containsStart, 
    Tag[] comments, 
    String clsName,
    String clsNameNoPkgs,
    String targetName)
  {
    super(parent, name, type, params, exceptions, ejbql, weblogicEjbql, 
      null, null, containsStart, comments, clsName, clsNameNoPkgs, targetName);
  }
}
