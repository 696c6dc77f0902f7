package weblogic.servlet.jsp;

import javax.servlet.jsp.tagext.VariableInfo;

import weblogic.utils.UnsyncStringBuffer;

/** The start of a custom tag as compiled: the code made for it, its handler variables and page variables. */
class ArgHelper {
   final UnsyncStringBuffer sb = new UnsyncStringBuffer();
   VariableInfo[] pageVars;
   MyTagInfo ti;
   String varName;
   String intVarName;
}
