package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.List;

/** The int variables that hold tag results in a compiled page: every one made, and those free for reuse. */
class IntVariableState {
   final List allIntNames = new ArrayList();
   final List availableIntNames = new ArrayList();
   int intVarCount = 0;
}
