package weblogic.ejb20.cmp.rdbms;

import java.util.ArrayList;
import java.util.List;

import weblogic.management.descriptors.cmp20.CachingElementMBean;
import weblogic.management.descriptors.cmp20.RelationshipCachingMBean;

/**
 * A relationship-caching of weblogic-cmp-rdbms-jar.xml: the related beans that a finder naming
 * it loads with its own results, as a tree of caching elements (cmr-field, field group).
 */
public class RelationshipCaching {
   private final String cachingName;
   private final List cachingElements = new ArrayList();

   public RelationshipCaching(RelationshipCachingMBean mbean) {
      cachingName = mbean.getCachingName();
      addElements(cachingElements, mbean.getCachingElements());
   }

   static void addElements(List into, CachingElementMBean[] elements) {
      for (int i = 0; elements != null && i < elements.length; i++) {
         into.add(new CachingElement(elements[i]));
      }
   }

   public String getCachingName() {
      return cachingName;
   }

   /** The top-level caching elements, in descriptor order. */
   public List getCachingElements() {
      return cachingElements;
   }

   /** One cmr-field to load, the field group to load it with, and what to load under it. */
   public static class CachingElement {
      private final String cmrField;
      private final String groupName;
      private final List cachingElements = new ArrayList();

      CachingElement(CachingElementMBean mbean) {
         cmrField = mbean.getCmrField();
         groupName = mbean.getGroupName();
         addElements(cachingElements, mbean.getCachingElements());
      }

      public String getCmrField() {
         return cmrField;
      }

      public String getGroupName() {
         return groupName;
      }

      public List getCachingElements() {
         return cachingElements;
      }
   }
}
