package utils;

import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Prints the Java system properties, one "name = value" a line, sorted by name.
 */
public class system {

  public static void main(String[] args) {
    Properties props = System.getProperties();
    for (Iterator i = new TreeSet(props.keySet()).iterator(); i.hasNext(); ) {
      String name = (String) i.next();
      System.out.println(name + " = " + props.getProperty(name));
    }
  }
}
