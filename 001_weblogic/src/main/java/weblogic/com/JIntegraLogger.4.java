package weblogic.com;

import weblogic.logging.MessageLogger;

// Static helper methods that each log one fixed message code through MessageLogger and return that code.
public class JIntegraLogger {
  
  /**
   * Every method here has the same shape. It logs one fixed key with the caller's text as its only
   * argument, then returns that same key. The method number and the key are not derived from each
   * other. For example, logCOM338 maps to "_1830L" only because this line says so, so a key cannot
   * be worked out from a method name, or the reverse.
   */
  public static String logCOM338(String detail) {
    // The detail is wrapped in a one-element array, so the message gets exactly one parameter, at
    // index 0. A null detail still gives an array of length one holding null, not an empty array,
    // so the parameter count is the same either way.
    MessageLogger.log("_1830L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    // This literal must stay identical to the key logged on the line above. A caller that keeps
    // the return value to tie later handling to this log entry depends on the two matching, so
    // edit both literals together.
    return "_1830L";
  }
  
  /**
   * The class has no fields, so each call depends only on its argument and its own literals, and
   * calls share no state here.
   */
  public static String logCOM339(String detail) {
    MessageLogger.log("_1831L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1831L";
  }
  
  public static String logCOM340(String detail) {
    MessageLogger.log("_1832L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1832L";
  }
  
  public static String logCOM341(String detail) {
    MessageLogger.log("_1898L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1898L";
  }
  
  public static String logCOM342(String detail) {
    MessageLogger.log("_1899L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1899L";
  }
  
  public static String logCOM343(String detail) {
    MessageLogger.log("_1900L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1900L";
  }
  
  public static String logCOM344(String detail) {
    MessageLogger.log("_1901L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1901L";
  }
  
  public static String logCOM345(String detail) {
    MessageLogger.log("_1902L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1902L";
  }
  
  public static String logCOM346(String detail) {
    MessageLogger.log("_1903L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1903L";
  }
  
  public static String logCOM347(String detail) {
    MessageLogger.log("_1904L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1904L";
  }
  
  public static String logCOM348(String detail) {
    MessageLogger.log("_1905L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1905L";
  }
  
  public static String logCOM349(String detail) {
    MessageLogger.log("_1906L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1906L";
  }
  
  public static String logCOM350(String detail) {
    MessageLogger.log("_1907L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1907L";
  }
  
  public static String logCOM351(String detail) {
    MessageLogger.log("_1908L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1908L";
  }
  
  public static String logCOM352(String detail) {
    MessageLogger.log("_1909L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1909L";
  }
  
  public static String logCOM353(String detail) {
    MessageLogger.log("_1910L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1910L";
  }
  
  public static String logCOM354(String detail) {
    MessageLogger.log("_1911L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1911L";
  }
  
  public static String logCOM355(String detail) {
    MessageLogger.log("_1912L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1912L";
  }
  
  public static String logCOM356(String detail) {
    MessageLogger.log("_1913L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1913L";
  }
  
  /**
   * Up to here the keys rise by one per method, with one gap from "_1832L" to "_1898L". At this
   * method they jump to "_6118L". Each key is a literal rather than an index, so inserting or
   * removing a method shifts no other method's key.
   */
  public static String logCOM357(String detail) {
    MessageLogger.log("_6118L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_6118L";
  }
  
  /**
   * From here on, each key wraps hexadecimal digits in a "_0X" prefix and an "L" suffix, in upper
   * case. Keys are plain string literals, so "_0x8000FFFFL" with a lower-case x would be a
   * different key from the one used here.
   */
  public static String logCOM358(String detail) {
    // The localizer class name is repeated as a literal in every method and is not checked at
    // compile time. A misspelling in one method affects only the calls to that method.
    MessageLogger.log("_0X8000FFFFL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000FFFFL";
  }
  
  public static String logCOM359(String detail) {
    MessageLogger.log("_0X80004001L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004001L";
  }
  
  public static String logCOM360(String detail) {
    MessageLogger.log("_0X8007000EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8007000EL";
  }
  
  public static String logCOM361(String detail) {
    MessageLogger.log("_0X80070057L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80070057L";
  }
  
  public static String logCOM362(String detail) {
    MessageLogger.log("_0X80004002L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004002L";
  }
  
  public static String logCOM363(String detail) {
    MessageLogger.log("_0X80004003L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004003L";
  }
  
  public static String logCOM364(String detail) {
    MessageLogger.log("_0X80070006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80070006L";
  }
  
  public static String logCOM365(String detail) {
    MessageLogger.log("_0X80004004L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004004L";
  }
  
  public static String logCOM366(String detail) {
    MessageLogger.log("_0X80004005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004005L";
  }
  
  public static String logCOM367(String detail) {
    MessageLogger.log("_0X80070005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80070005L";
  }
  
  /**
   * Methods logCOM368 to logCOM377 take ten consecutive keys, "_0X80000001L" through
   * "_0X8000000AL". The last digit counts in hexadecimal, so 9 is followed by A.
   */
  public static String logCOM368(String detail) {
    MessageLogger.log("_0X80000001L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000001L";
  }
  
  public static String logCOM369(String detail) {
    MessageLogger.log("_0X80000002L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000002L";
  }
  
  public static String logCOM370(String detail) {
    MessageLogger.log("_0X80000003L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000003L";
  }
  
  public static String logCOM371(String detail) {
    MessageLogger.log("_0X80000004L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000004L";
  }
  
  public static String logCOM372(String detail) {
    MessageLogger.log("_0X80000005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000005L";
  }
  
  public static String logCOM373(String detail) {
    MessageLogger.log("_0X80000006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000006L";
  }
  
  public static String logCOM374(String detail) {
    MessageLogger.log("_0X80000007L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000007L";
  }
  
  public static String logCOM375(String detail) {
    MessageLogger.log("_0X80000008L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000008L";
  }
  
  public static String logCOM376(String detail) {
    MessageLogger.log("_0X80000009L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000009L";
  }
  
  public static String logCOM377(String detail) {
    MessageLogger.log("_0X8000000AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000000AL";
  }
  
  public static String logCOM378(String detail) {
    MessageLogger.log("_0X80004006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004006L";
  }
  
  public static String logCOM379(String detail) {
    MessageLogger.log("_0X80004007L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004007L";
  }
  
  public static String logCOM380(String detail) {
    MessageLogger.log("_0X80004008L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004008L";
  }
  
  public static String logCOM381(String detail) {
    MessageLogger.log("_0X80004009L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004009L";
  }
  
  public static String logCOM382(String detail) {
    MessageLogger.log("_0X8000400AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400AL";
  }
  
  public static String logCOM383(String detail) {
    MessageLogger.log("_0X8000400BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400BL";
  }
  
  public static String logCOM384(String detail) {
    MessageLogger.log("_0X8000400CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400CL";
  }
  
  public static String logCOM385(String detail) {
    MessageLogger.log("_0X8000400DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400DL";
  }
  
  public static String logCOM386(String detail) {
    MessageLogger.log("_0X8000400EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400EL";
  }
  
  public static String logCOM387(String detail) {
    MessageLogger.log("_0X8000400FL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400FL";
  }
  
  /**
   * The key after "_0X8000400FL" is "_0X80004010L", because the digits count in hexadecimal: 0F is
   * followed by 10. Keep this counting when placing a key between neighbours.
   */
  public static String logCOM388(String detail) {
    MessageLogger.log("_0X80004010L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004010L";
  }
  
  public static String logCOM389(String detail) {
    MessageLogger.log("_0X80004011L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004011L";
  }
  
  public static String logCOM390(String detail) {
    MessageLogger.log("_0X80004012L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004012L";
  }
  
  public static String logCOM391(String detail) {
    MessageLogger.log("_0X80004013L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004013L";
  }
  
  public static String logCOM392(String detail) {
    MessageLogger.log("_0X80004014L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004014L";
  }
  
  public static String logCOM393(String detail) {
    MessageLogger.log("_0X80004015L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004015L";
  }
  
  public static String logCOM394(String detail) {
    MessageLogger.log("_0X80004016L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004016L";
  }
  
  public static String logCOM395(String detail) {
    MessageLogger.log("_0X80004017L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004017L";
  }
  
  public static String logCOM396(String detail) {
    MessageLogger.log("_0X80004018L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004018L";
  }
  
  public static String logCOM397(String detail) {
    MessageLogger.log("_0X80004019L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004019L";
  }
  
  public static String logCOM398(String detail) {
    MessageLogger.log("_0X8000401AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401AL";
  }
  
  public static String logCOM399(String detail) {
    MessageLogger.log("_0X8000401BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401BL";
  }
  
  public static String logCOM400(String detail) {
    MessageLogger.log("_0X8000401CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401CL";
  }
  
  public static String logCOM401(String detail) {
    MessageLogger.log("_0X8000401DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401DL";
  }
  
  public static String logCOM402(String detail) {
    MessageLogger.log("_0X8000401EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401EL";
  }
  
  public static String logCOM403(String detail) {
    MessageLogger.log("_0X8000401FL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401FL";
  }
  
  public static String logCOM404(String detail) {
    MessageLogger.log("_0X80004020L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004020L";
  }
  
  public static String logCOM405(String detail) {
    MessageLogger.log("_0X80004021L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004021L";
  }
  
  /**
   * Key order and method order are independent. logCOM405 ends at "_0X80004021L", yet logCOM406
   * starts a new run at "_0X80040000L", so a method's position says nothing about its key's value.
   */
  public static String logCOM406(String detail) {
    MessageLogger.log("_0X80040000L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040000L";
  }
  
  public static String logCOM407(String detail) {
    MessageLogger.log("_0X80040001L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040001L";
  }
  
  public static String logCOM408(String detail) {
    MessageLogger.log("_0X80040002L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040002L";
  }
  
  public static String logCOM409(String detail) {
    MessageLogger.log("_0X80040003L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040003L";
  }
  
  public static String logCOM410(String detail) {
    MessageLogger.log("_0X80040004L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040004L";
  }
  
  public static String logCOM411(String detail) {
    MessageLogger.log("_0X80040005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040005L";
  }
  
  public static String logCOM412(String detail) {
    MessageLogger.log("_0X80040006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040006L";
  }
  
  public static String logCOM413(String detail) {
    MessageLogger.log("_0X80040007L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040007L";
  }
  
  public static String logCOM414(String detail) {
    MessageLogger.log("_0X80040008L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040008L";
  }
  
  public static String logCOM415(String detail) {
    MessageLogger.log("_0X80040009L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040009L";
  }
  
  public static String logCOM416(String detail) {
    MessageLogger.log("_0X8004000AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000AL";
  }
  
  public static String logCOM417(String detail) {
    MessageLogger.log("_0X8004000BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000BL";
  }
  
  public static String logCOM418(String detail) {
    MessageLogger.log("_0X8004000CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000CL";
  }
  
  public static String logCOM419(String detail) {
    MessageLogger.log("_0X8004000DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000DL";
  }
  
  public static String logCOM420(String detail) {
    MessageLogger.log("_0X8004000EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000EL";
  }
  
  public static String logCOM421(String detail) {
    MessageLogger.log("_0X8004000FL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000FL";
  }
  
  public static String logCOM422(String detail) {
    MessageLogger.log("_0X80040010L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040010L";
  }
  
  public static String logCOM423(String detail) {
    MessageLogger.log("_0X80040011L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040011L";
  }
  
  public static String logCOM424(String detail) {
    MessageLogger.log("_0X80040012L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040012L";
  }
  
  /**
   * The keys jump from "_0X80040012L" to "_0X80040064L" between logCOM424 and logCOM425. No method
   * logs a value in between, so such a value needs a new method with its own literal key.
   */
  public static String logCOM425(String detail) {
    MessageLogger.log("_0X80040064L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040064L";
  }
  
  public static String logCOM426(String detail) {
    MessageLogger.log("_0X80040065L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040065L";
  }
  
  public static String logCOM427(String detail) {
    MessageLogger.log("_0X80040066L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040066L";
  }
  
  public static String logCOM428(String detail) {
    MessageLogger.log("_0X80040067L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040067L";
  }
  
  public static String logCOM429(String detail) {
    MessageLogger.log("_0X80040068L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040068L";
  }
  
  public static String logCOM430(String detail) {
    MessageLogger.log("_0X80040069L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040069L";
  }
  
  public static String logCOM431(String detail) {
    MessageLogger.log("_0X8004006AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006AL";
  }
  
  public static String logCOM432(String detail) {
    MessageLogger.log("_0X8004006BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006BL";
  }
  
  public static String logCOM433(String detail) {
    MessageLogger.log("_0X8004006CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006CL";
  }
  
  public static String logCOM434(String detail) {
    MessageLogger.log("_0X8004006DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006DL";
  }
  
  /**
   * Another jump, from "_0X8004006DL" to "_0X80040110L". As above, values in the gap have no
   * method.
   */
  public static String logCOM435(String detail) {
    MessageLogger.log("_0X80040110L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040110L";
  }
  
  public static String logCOM436(String detail) {
    MessageLogger.log("_0X80040111L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040111L";
  }
  
  /**
   * The runs here are short or single: "_0X80040140L" stands alone, then "_0X80040150L" to
   * "_0X80040155L" follow, then "_0X80040170L". A caller must pick the exact method for its key,
   * because nothing maps nearby values to one another.
   */
  public static String logCOM437(String detail) {
    MessageLogger.log("_0X80040140L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040140L";
  }
  
  public static String logCOM438(String detail) {
    MessageLogger.log("_0X80040150L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040150L";
  }
  
  public static String logCOM439(String detail) {
    MessageLogger.log("_0X80040151L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040151L";
  }
  
  public static String logCOM440(String detail) {
    MessageLogger.log("_0X80040152L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040152L";
  }
  
  public static String logCOM441(String detail) {
    MessageLogger.log("_0X80040153L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040153L";
  }
  
  public static String logCOM442(String detail) {
    MessageLogger.log("_0X80040154L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040154L";
  }
  
  public static String logCOM443(String detail) {
    MessageLogger.log("_0X80040155L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040155L";
  }
  
  /**
   * This is the last entry. A new message means a new method with its own literal key that returns
   * that same literal. No method here takes a key as a parameter, so callers cannot log an
   * arbitrary key through this class.
   */
  public static String logCOM444(String detail) {
    MessageLogger.log("_0X80040170L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040170L";
  }
}
