/*
 * Describes one tag attribute together with the bean property it sets: the property's Class, its
 * PropertyDescriptor, and whether a value can be converted from a String or has a property editor.
 * Instances are equal when both attribute name and type name match.
 */
package weblogic.servlet.jsp;

import java.beans.PropertyDescriptor;

import javax.servlet.jsp.tagext.TagAttributeInfo;

class MyAttInfo extends TagAttributeInfo {
   PropertyDescriptor pd;
   Class type;
   boolean isStringConvertible;
   boolean hasAnEditor;

   MyAttInfo(String name, boolean reqt, boolean rttext, Class type,
             PropertyDescriptor pd, boolean isStringConvertible) {
      super(name, reqt, type.getName(), rttext);
      if(type == null) {
         throw new NullPointerException();
      } else {
         this.type = type;
         if(pd == null) {
            throw new NullPointerException();
         } else {
            this.pd = pd;
            this.isStringConvertible = isStringConvertible;
            // hasAnEditor becomes true only when the descriptor names an explicit editor class;
            // otherwise it keeps its default of false.
            if(pd.getPropertyEditorClass() != null) {
               this.hasAnEditor = true;
            }

         }
      }
   }

   public boolean equals(Object o) {
      if(!(o instanceof MyAttInfo)) {
         return false;
      } else {
         MyAttInfo ai = (MyAttInfo)o;
         return this.getName().equals(ai.getName())
                 && this.type.getName().equals(ai.type.getName());
      }
   }

   /**
    * Hashing on the name alone stays consistent with equals, which also requires matching names.
    */
   public int hashCode() {
      return this.getName().hashCode();
   }

   public String toString() {
      return new StringBuffer("[AttInfo: name='").append(this.getName())
              .append("' rq=").append(this.isRequired()).append(" rtvalue=")
              .append(this.canBeRequestTime()).append(" setter=")
              .append(this.pd.getWriteMethod().getName())
              .append("(").append(this.type.getName()).append(")]")
              .toString();

   }
}
