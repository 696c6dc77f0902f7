package weblogic.servlet.jsp;

import java.beans.BeanInfo;

/** A variable declared in a page being compiled: its type, its bean description, where it was declared. */
class WLVarInfo {
   final String name;
   final String type;
   final BeanInfo info;
   final int scope;
   final String uri;
   final int line;

   WLVarInfo(String name, String type, BeanInfo info, int scope, String uri, int line) {
      this.name = name;
      this.type = type;
      this.info = info;
      this.scope = scope;
      this.uri = uri;
      this.line = line;
   }
}
