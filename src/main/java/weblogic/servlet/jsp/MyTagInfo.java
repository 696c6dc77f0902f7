/*
 * Extends the standard tag description with the values it was built from, flags for body,
 * iteration and try/catch tags, and a pool of generated Java variable names. The constructor
 * derives a name prefix from the tag library prefix and the tag name. getAvailableVariableName
 * then hands out names made of that prefix plus a counter, reusing a name returned through
 * releaseAvailableVariableName when its attribute set matches. getCopy rebuilds the description
 * for another tag library.
 */
package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.jsp.tagext.TagAttributeInfo;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagInfo;
import javax.servlet.jsp.tagext.TagLibraryInfo;

import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.utils.UnsyncStringBuffer;

class MyTagInfo extends TagInfo {
   /**
    * Suffix for the next generated name; it only grows, so fresh names never repeat within one
    * instance.
    */
   private int varCount;
   private String varNamePrefix;
   List allVariableNames = new ArrayList();
   boolean isBodyTag = false;
   boolean isIterationTag = false;
   boolean isTryCatch = false;
   /**
    * Released holders waiting to be reused by a request with the same attribute set.
    */
   private List availableVariableNames = new ArrayList();
   TagMBean dd;
   String tagName;
   String tagClassName;
   String bodycontent;
   String infoString;
   TagExtraInfo extraInfo;
   TagAttributeInfo[] attrInfo;

   MyTagInfo(String tagName, String tagClassName, String bodycontent,
             String infoString, TagLibraryInfo taglibInfo,
             TagExtraInfo exinfo, TagAttributeInfo[] attrInfo,
             TagMBean descriptor) {
      super(tagName, tagClassName, bodycontent, infoString, taglibInfo,
              exinfo, attrInfo);
      this.dd = descriptor;
      this.tagName = tagName;
      this.tagClassName = tagClassName;
      this.bodycontent = bodycontent;
      this.infoString = infoString;
      this.extraInfo = exinfo;
      this.attrInfo = attrInfo;
      this.calculateVarNamePrefix(taglibInfo.getPrefixString(), tagName);
   }

   /**
    * Builds an identifier-safe prefix: '_', the library prefix, '_', then the tag name. Each
    * character that cannot appear in a Java identifier is replaced by '_', its decimal code and
    * '_', so prefix "my-lib" with name "loop" gives "_my_45_lib_loop".
    */
   private void calculateVarNamePrefix(String pre, String name) {
      UnsyncStringBuffer usb = new UnsyncStringBuffer();
      usb.append('_');

      int y;
      char l;
      for(y = 0; y < pre.length(); ++y) {
         l = pre.charAt(y);
         if(Character.isJavaIdentifierPart(l)) {
            usb.append(l);
         } else {
            usb.append('_');
            usb.append((int)l);
            usb.append('_');
         }
      }

      usb.append('_');

      for(y = 0; y < name.length(); ++y) {
         l = name.charAt(y);
         if(Character.isJavaIdentifierPart(l)) {
            usb.append(l);
         } else {
            usb.append('_');
            usb.append((int)l);
            usb.append('_');
         }
      }

      this.varNamePrefix = usb.toString();
   }

   public boolean equals(Object o) {
      if(!(o instanceof MyTagInfo)) {
         return false;
      } else {
         TagInfo t = (MyTagInfo)o;
         return this.getTagName().equals(t.getTagName())
                 && this.getTagClassName().equals(t.getTagClassName());
      }
   }

   /**
    * Matches names case-insensitively and casts the hit, so the attributes must be MyAttInfo
    * instances; returns null when there is no match or no attribute array.
    */
   MyAttInfo getAttInfo(String name) {
      TagAttributeInfo[] allAtts = this.getAttributes();

      for(int i = 0; allAtts != null && i < allAtts.length; ++i) {
         if(name.equalsIgnoreCase(allAtts[i].getName())) {
            return (MyAttInfo)allAtts[i];
         }
      }

      return null;
   }

   public String getAvailableVariableName(Properties props) {
      TagDataHolder dh = null;

      for(int i = 0; i < this.availableVariableNames.size(); ++i) {
         dh = (TagDataHolder)this.availableVariableNames.get(i);
         if(dh.isSameAttSet(props)) {
            this.availableVariableNames.remove(i);
            break;
         }

         // Cleared on each pass so that, when no holder matches, dh is null after the loop and the
         // test below creates a new holder.
         dh = null;
      }

      if(dh == null) {
         String name = new StringBuffer(String.valueOf(this.varNamePrefix))
                 .append(this.varCount++).toString();
         dh = new TagDataHolder(props, name);
         this.allVariableNames.add(dh);
      }

      return dh.getVarName();
   }

   /**
    * The copy recomputes its prefix from the new library's prefix and starts with an empty name
    * pool and a counter of zero; the descriptor, attribute array and extra info are the same
    * objects, not copies.
    */
   MyTagInfo getCopy(TagLibraryInfo taglibInfo) {
      MyTagInfo cpy = new MyTagInfo(this.tagName, this.tagClassName,
              this.bodycontent, this.infoString,
              taglibInfo, this.extraInfo, this.attrInfo, this.dd);
      cpy.isTryCatch = this.isTryCatch;
      cpy.isBodyTag = this.isBodyTag;
      cpy.isIterationTag = this.isIterationTag;
      return cpy;
   }

   public int hashCode() {
      return this.getTagName().hashCode();
   }

   /**
    * Marks the holder with this name as reusable; a name not found in allVariableNames is ignored.
    */
   public void releaseAvailableVariableName(String var) {
      for(int i = 0; i < this.allVariableNames.size(); ++i) {
         TagDataHolder ai = (TagDataHolder)this.allVariableNames.get(i);
         if(var.equals(ai.getVarName())) {
            this.availableVariableNames.add(ai);
            break;
         }
      }

   }
}
