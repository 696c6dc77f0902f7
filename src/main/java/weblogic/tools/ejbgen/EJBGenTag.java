/*
 * Describes one tag the generator recognizes: its name, its frequency, whether it sits on a class,
 * method or field, which bean kinds accept it, and its attributes. All three constructors funnel
 * into init, which fills the mandatory, optional and combined attribute maps and the per-attribute
 * documentation from parallel arrays, and splits the key and inheritance strings on whitespace.
 * Callers then query it through the is* tests, which read the level by equality and the bean kinds
 * as bit flags, and through getters that return the internal maps.
 */
package weblogic.tools.ejbgen;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

public class EJBGenTag {
   
   public static final int ZERO_OR_MORE = 0x01;
   public static final int EXACTLY_ONE = 0x02;
   public static final int ZERO_OR_ONE = 0x04;

   /**
    * Level values: isMethod, isClass and isField compare with ==, so a level that ORs two of these
    * bits matches none of them.
    */
   public static final int METHOD = 0x08;
   public static final int CLASS = 0x10;
   public static final int FIELD = 0x20;

   /**
    * Bean-kind flags are tested with &, so they may be combined; ALL is 0x40 | 0x80 | 0x100 =
    * 0x1c0, which makes isEntity, isSession and isMessageDriven all true.
    */
   public static final int ENTITY         = 0x40;
   public static final int SESSION        = 0x80;
   public static final int MESSAGE_DRIVEN = 0x100;
   public static final int ALL            = 0x1c0; //ENTITY | SESSION | MESSAGE_DRIVEN;
   
   public static String DO_NOT_DISPLAY = "do-not-display";
   
   /**
    * Each attribute map uses the attribute name as both key and value, so values() yields the
    * names themselves.
    */
   private HashMap m_mandatoryAttributes = new HashMap();
   private HashMap m_optionalAttributes = new HashMap();
   private HashMap m_allAttributes = new HashMap();
   /**
    * Documentation text per attribute name; a name listed as both mandatory and optional ends up
    * with the optional text because that loop runs second.
    */
   private HashMap m_documentationTags = new HashMap();
   private String m_name = null;
   private int m_frequency = 0;
   /**
    * Whitespace-split key attribute names; null, when no key string was given, marks the tag as
    * single-valued.
    */
   private String[] m_keyAttributes = null;
   private int m_level = 0;
   private String[] m_inheritanceRequiredAttributes = null;
   private int m_ejbTypes = 0;
   
   public EJBGenTag(String name, int frequency, int level, int ejbTypes,
      String[] mandatoryAttributes, String[] optionalAttributes, 
      String[] mandatoryDocs, String[] optionalDocs) {
      init(name, frequency, level, ejbTypes, mandatoryAttributes,
        optionalAttributes, mandatoryDocs, optionalDocs, null, null);
   }
   
   public EJBGenTag(String name, int frequency, int level, int ejbTypes,
      String[] mandatoryAttributes,  String[] optionalAttributes, 
      String[] mandatoryDocs, String[] optionalDocs, String keyAttributes) {
      init(name, frequency, level, ejbTypes, mandatoryAttributes,
        optionalAttributes, mandatoryDocs, optionalDocs, keyAttributes, null);
   }
   
   public EJBGenTag(String name, int frequency, int level, int ejbTypes,
      String[] mandatoryAttributes,  String[] optionalAttributes, 
      String[] mandatoryDocs, String[] optionalDocs, String keyAttributes,
      String inheritanceRequired) {
      init(name, frequency, level, ejbTypes, mandatoryAttributes,
        optionalAttributes, mandatoryDocs, optionalDocs, keyAttributes, 
        inheritanceRequired);
   }
   
   /**
    * Scans the optional attribute names and returns true as soon as one contains DO_NOT_DISPLAY
    * anywhere in it; mandatory attributes are not checked, and an empty optional map yields false.
    */
   public boolean doNotDisplay() {
       boolean returnVal = false;
       Iterator it = getOptionalAttributes().values().iterator();
       while (it.hasNext()) {
          String key = (String)it.next();
          if (key.indexOf(DO_NOT_DISPLAY) == -1) {
             continue;
          } else {
             returnVal = true;
             break;
          }
       }
       return returnVal;
   }
   
   /**
    * Returns the internal map itself, so changes made by a caller alter this tag.
    */
   public HashMap getAllAttributes() {
      return m_allAttributes;
   }

   public String getDocumentation(String attribute) {
      return (String)m_documentationTags.get(attribute);
   }

   public int getFrequency() {
      return m_frequency;
   }

   public String[] getInheritanceRequiredAttributes() {
      return m_inheritanceRequiredAttributes;
   }

   public String[] getKeyAttributes() {
      return m_keyAttributes;
   }

   public HashMap getMandatoryAttributes() {
      return m_mandatoryAttributes;
   }
   
   public String getName() {
      return m_name;
   }
   
   public HashMap getOptionalAttributes() {
      return m_optionalAttributes;
   }

   /**
    * Copies the mandatory names into a list and sorts them in natural String order, e.g.
    * {"type","name"} comes back as name, type; later changes to the map don't affect the returned
    * iterator.
    */
   public Iterator getSortedMandatoryAttributes() {
      LinkedList sortedMandatoryAttributes = new LinkedList();
      Iterator values = m_mandatoryAttributes.values().iterator();
      while (values.hasNext()) {
         sortedMandatoryAttributes.add(values.next());
      }
      Collections.sort(sortedMandatoryAttributes);
      return sortedMandatoryAttributes.iterator();
   }

   public Iterator getSortedOptionalAttributes() {
      LinkedList sortedOptionalAttributes = new LinkedList();
      Iterator values = m_optionalAttributes.values().iterator();
      while (values.hasNext()) {
         sortedOptionalAttributes.add(values.next());
      }
      Collections.sort(sortedOptionalAttributes);
      return sortedOptionalAttributes.iterator();
   }

   /**
    * Shared by all three constructors; a null attribute or doc array is skipped, leaving the
    * matching maps empty.
    */
   private void init(String name, int frequency, int level, int ejbTypes,
      String[] mandatoryAttributes,  String[] optionalAttributes, 
      String[] mandatoryDocs, String[] optionalDocs, String keyAttributes,
      String inheritanceRequired) {
      this.m_name = name;
      this.m_frequency = frequency;
      this.m_inheritanceRequiredAttributes = 
         parseInheritanceRequiredAttribute(inheritanceRequired);
      this.m_ejbTypes = ejbTypes;
      if (keyAttributes != null) {
         LinkedList list = new LinkedList();
         // Default delimiters are space, tab, newline, carriage return and form feed, so "a b"
         // gives {"a","b"}; a blank string gives a zero-length array, which still counts as
         // multi-value.
         StringTokenizer tokens = new StringTokenizer(keyAttributes);
         while (tokens.hasMoreElements()) {
            list.add(tokens.nextElement());
         }
         this.m_keyAttributes = new String[list.size()];
         Iterator it = list.iterator();
         for (int i = 0;i < m_keyAttributes.length;i++) {
            this.m_keyAttributes[i] = (String)it.next();
         }
      }
      this.m_level = level;
      if (mandatoryAttributes != null) {
         for (int i = 0; i < mandatoryAttributes.length; i++) {
            this.m_mandatoryAttributes.put(mandatoryAttributes[i],
               mandatoryAttributes[i]);
            m_allAttributes.put(mandatoryAttributes[i], mandatoryAttributes[i]);
            // Docs pair with attributes by index; if the docs array is shorter, the remaining
            // attributes get no entry and getDocumentation returns null for them.
            if (mandatoryDocs != null && i < mandatoryDocs.length) {
               m_documentationTags.put(mandatoryAttributes[i],mandatoryDocs[i]);
            }
         }
      }
      if (optionalAttributes != null) {
         for (int i = 0; i < optionalAttributes.length; i++) {
            this.m_optionalAttributes.put(optionalAttributes[i],
               optionalAttributes[i]);
            m_allAttributes.put(optionalAttributes[i], optionalAttributes[i]);
            if (optionalDocs != null && i < optionalDocs.length) {
               m_documentationTags.put(optionalAttributes[i],optionalDocs[i]);
            }
         }
      }
   }
   
   public boolean isClass() {
      return m_level == CLASS;
   }
   
   public boolean isEntity() {
      return (m_ejbTypes & ENTITY) != 0;
   }

   public boolean isField() {
      return m_level == FIELD;
   }

   /**
    * True only when no inheritance string was supplied; any supplied string, even a blank one,
    * yields an array and makes this false.
    */
   public boolean isInheritable() {
      return m_inheritanceRequiredAttributes == null; 
   }

   public boolean isMessageDriven() {
      return (m_ejbTypes & MESSAGE_DRIVEN) != 0;
   }

   public boolean isMethod() {
      return m_level == METHOD;
   }

   public boolean isMultiValue() {
      return m_keyAttributes != null;
   }
   
   public boolean isSession() {
      return (m_ejbTypes & SESSION) != 0;
   }
   
   public boolean isSingleValue() {
      return m_keyAttributes == null;
   }

   /**
    * Splits on whitespace like the key parsing in init, returning null for null input so
    * isInheritable can tell a missing string from a given one.
    */
   private static String[] parseInheritanceRequiredAttribute(
      String inheritanceRequired) {
      
      String[] retMe = null;
      if (inheritanceRequired != null) {
         Vector values = new Vector();
         StringTokenizer tokens = new StringTokenizer(inheritanceRequired);
         while (tokens.hasMoreTokens()) {
            values.add(tokens.nextToken());
         }
         retMe = new String[values.size()];
         values.copyInto(retMe);
      }
      return retMe;
   }
   
   static void ppp(String str) {
      System.out.println("[EJBGenTag] " + str);
   }

   public void setName(String string) {
      m_name = string;
   }
   
   /**
    * Any level other than METHOD or CLASS, including zero, is labelled (field); a method tag named
    * finder prints "[Tag:finder (method) ]".
    */
   public String toString() {
      String retMe = new String("[Tag:" + getName());
      if (isMethod()) {
         retMe += " (method) ";
      } else if (isClass()) {
         retMe += " (class) ";
      } else {
         retMe += " (field) ";
      }
      return retMe + "]";
   }
	
}
