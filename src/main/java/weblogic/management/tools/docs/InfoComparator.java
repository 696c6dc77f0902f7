/*
 * Orders attribute infos by attribute name and MBean infos by class name, for the sorted TreeSets
 * built in ConfigDocGenerator. Any other pairing, including one attribute info with one MBean
 * info, throws a RuntimeException.
 */
package weblogic.management.tools.docs;

import java.util.Comparator;

import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;

public class InfoComparator
  implements Comparator {

  public int compare(Object o1, Object o2) {
    if (o1 instanceof ExtendedAttributeInfo &&
	o2 instanceof ExtendedAttributeInfo) {
      return ((ExtendedAttributeInfo)o1).getName().compareTo(((ExtendedAttributeInfo)o2).getName());
    } else if (o1 instanceof ExtendedInfo &&
	       o2 instanceof ExtendedInfo) {
      return ((ExtendedInfo)o1).getClassName().compareTo(((ExtendedInfo)o2).getClassName());
    } else {
      throw new RuntimeException("internal error: not info?");
    }
  }
}
