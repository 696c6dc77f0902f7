package weblogic.servlet.jsp;

import javax.servlet.jsp.tagext.VariableInfo;

/** A custom tag open in the page being compiled: its handler and int variables and the page variables it defines. */
class ContextData {
   String tagName;
   String varName;
   String intVarName;
   VariableInfo[] pageVars;
}
