/*
 * Keeps keys in a synchronized list beside the table, so keys() returns them in first-insertion
 * order; put, remove, clear and clone keep the list in step with the table.
 */
package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import weblogic.utils.enumerations.IteratorEnumerator;

/**
 * Properties whose keys are enumerated in insertion order.
 */
public class OrderedProperties extends Properties {
   List list = Collections.synchronizedList(new ArrayList());

   public OrderedProperties() {
   }

   public void clear() {
      super.clear();
      this.list.clear();
   }

   public Object clone() {
      OrderedProperties op = (OrderedProperties)super.clone();
      // super.clone would leave both objects sharing one key list, so the copy gets its own.
      op.list = Collections.synchronizedList(new ArrayList(this.list));
      return op;
   }

   public Enumeration keys() {
      return new IteratorEnumerator(this.list.iterator());
   }

   public synchronized Object put(Object key, Object value) {
      // A key already present keeps its original position when its value is replaced.
      if(key != null && !this.list.contains(key)) {
         this.list.add(key);
      }

      return super.put(key, value);
   }

   public Object remove(Object key) {
      Object r = super.remove(key);
      // The list is changed only when a mapping was actually removed.
      if(r != null) {
         this.list.remove(key);
      }

      return r;
   }

   public static void main(String[] args) {
   }
}
