package weblogic.com;

import weblogic.logging.MessageLogger;

/**
 * Every method in this class follows one pattern. It logs a fixed id with the caller's detail as
 * the only argument, through the same localizer class name, and returns that id. The class has no
 * fields, so calls share nothing through it.
 */
public class JIntegraLogger {

  /**
   * This method logs detail under its id and returns that same id. A caller can put the id into
   * its own error or output and match it with the log entry. Nothing here catches exceptions, so
   * if MessageLogger.log throws, the exception passes out and no id is returned.
   */
  public static String logCOM549(String detail) {
    // The same literal is the key handed to MessageLogger and the value returned. Editing it
    // changes both at once, and it breaks any caller that compares the result with the old string.
    // No two methods here share an id. A new method that reused one would log under the same key
    // as an existing method, and the two results could not be told apart.
    String id = "_0X8002802AL";
    
    // detail goes into a new one-element array on each call, so no call shares or keeps the array
    // of another. If detail is null, the array still has one element, holding null; the array
    // itself is never null. The localizer is named by a string literal, so a misspelling is not
    // caught at compile time. Every method repeats that literal, so a rename must edit each copy,
    // and a copy that is missed still points at the old name.
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    // The id is returned after the log call. A caller that gets a value back knows the call to
    // MessageLogger.log returned without throwing.
    return id;
  }

  /**
   * This method works the same as logCOM549; only the id literal differs. The same holds for every
   * logCOM method below, so a change to the pattern must be made in each one.
   */
  public static String logCOM550(String detail) {
    String id = "_0X8002802BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM551(String detail) {
    String id = "_0X8002802CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM552(String detail) {
    String id = "_0X8002802DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM553(String detail) {
    String id = "_0X8002802EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM554(String detail) {
    String id = "_0X8002802FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM555(String detail) {
    // The id breaks from the previous method here. logCOM554 uses "_0X8002802FL", but this method
    // uses "_0X800288BDL". The number in a method name never tells you its id, so read each
    // literal rather than working it out from a neighbour.
    String id = "_0X800288BDL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM556(String detail) {
    String id = "_0X800288C5L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM557(String detail) {
    String id = "_0X800288C6L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM558(String detail) {
    String id = "_0X800288CFL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM559(String detail) {
    // The ids break again here. logCOM559 to logCOM562 take "_0X80028CA0L" to "_0X80028CA3L", one
    // step per method.
    String id = "_0X80028CA0L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM560(String detail) {
    String id = "_0X80028CA1L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM561(String detail) {
    String id = "_0X80028CA2L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM562(String detail) {
    String id = "_0X80028CA3L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM563(String detail) {
    // This id does not follow "_0X80028CA3L". logCOM564 and logCOM565 then continue at
    // "_0X80029C83L" and "_0X80029C84L", not at "_0X80029C4BL".
    String id = "_0X80029C4AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM564(String detail) {
    String id = "_0X80029C83L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM565(String detail) {
    String id = "_0X80029C84L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM566(String detail) {
    // The ids break again here. From logCOM566 ("_0X80010001L") they rise by one per method up to
    // logCOM583 ("_0X80010012L"): 583 - 566 = 17, and 0x12 - 0x01 = 17.
    String id = "_0X80010001L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM567(String detail) {
    String id = "_0X80010002L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM568(String detail) {
    String id = "_0X80010003L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM569(String detail) {
    String id = "_0X80010004L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM570(String detail) {
    String id = "_0X80010005L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM571(String detail) {
    String id = "_0X80010006L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM572(String detail) {
    String id = "_0X80010007L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM573(String detail) {
    String id = "_0X80010008L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM574(String detail) {
    String id = "_0X80010009L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM575(String detail) {
    String id = "_0X8001000AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM576(String detail) {
    String id = "_0X8001000BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM577(String detail) {
    String id = "_0X8001000CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM578(String detail) {
    String id = "_0X8001000DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM579(String detail) {
    String id = "_0X8001000EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM580(String detail) {
    String id = "_0X8001000FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM581(String detail) {
    String id = "_0X80010010L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM582(String detail) {
    String id = "_0X80010011L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM583(String detail) {
    String id = "_0X80010012L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM584(String detail) {
    // After "_0X80010012L", logCOM584 jumps to "_0X80010100L". The ids then rise by one per method
    // through logCOM613 ("_0X8001011DL"): 613 - 584 = 29, and 0x11D - 0x100 = 29.
    String id = "_0X80010100L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM585(String detail) {
    String id = "_0X80010101L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM586(String detail) {
    String id = "_0X80010102L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM587(String detail) {
    String id = "_0X80010103L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM588(String detail) {
    String id = "_0X80010104L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM589(String detail) {
    String id = "_0X80010105L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM590(String detail) {
    String id = "_0X80010106L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM591(String detail) {
    String id = "_0X80010107L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM592(String detail) {
    String id = "_0X80010108L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM593(String detail) {
    String id = "_0X80010109L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM594(String detail) {
    String id = "_0X8001010AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM595(String detail) {
    String id = "_0X8001010BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM596(String detail) {
    String id = "_0X8001010CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM597(String detail) {
    String id = "_0X8001010DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM598(String detail) {
    String id = "_0X8001010EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM599(String detail) {
    String id = "_0X8001010FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM600(String detail) {
    String id = "_0X80010110L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM601(String detail) {
    String id = "_0X80010111L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM602(String detail) {
    String id = "_0X80010112L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM603(String detail) {
    String id = "_0X80010113L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM604(String detail) {
    String id = "_0X80010114L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM605(String detail) {
    String id = "_0X80010115L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM606(String detail) {
    String id = "_0X80010116L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM607(String detail) {
    String id = "_0X80010117L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM608(String detail) {
    String id = "_0X80010118L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM609(String detail) {
    String id = "_0X80010119L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM610(String detail) {
    String id = "_0X8001011AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM611(String detail) {
    String id = "_0X8001011BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM612(String detail) {
    String id = "_0X8001011CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM613(String detail) {
    String id = "_0X8001011DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM614(String detail) {
    // This id breaks the run that ends at "_0X8001011DL" in logCOM613. Nothing on either side
    // continues from "_0X8001FFFFL".
    String id = "_0X8001FFFFL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM615(String detail) {
    // A new series starts here. The ids run by one per method from "_0X80090001L" up to logCOM647
    // ("_0X80090021L"): 647 - 615 = 32, and 0x21 - 0x01 = 32.
    String id = "_0X80090001L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM616(String detail) {
    String id = "_0X80090002L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM617(String detail) {
    String id = "_0X80090003L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM618(String detail) {
    String id = "_0X80090004L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM619(String detail) {
    String id = "_0X80090005L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM620(String detail) {
    String id = "_0X80090006L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM621(String detail) {
    String id = "_0X80090007L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM622(String detail) {
    String id = "_0X80090008L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM623(String detail) {
    String id = "_0X80090009L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM624(String detail) {
    String id = "_0X8009000AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM625(String detail) {
    String id = "_0X8009000BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM626(String detail) {
    String id = "_0X8009000CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM627(String detail) {
    String id = "_0X8009000DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM628(String detail) {
    String id = "_0X8009000EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM629(String detail) {
    String id = "_0X8009000FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM630(String detail) {
    String id = "_0X80090010L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM631(String detail) {
    String id = "_0X80090011L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM632(String detail) {
    String id = "_0X80090012L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM633(String detail) {
    String id = "_0X80090013L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM634(String detail) {
    String id = "_0X80090014L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM635(String detail) {
    String id = "_0X80090015L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM636(String detail) {
    String id = "_0X80090016L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM637(String detail) {
    String id = "_0X80090017L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM638(String detail) {
    String id = "_0X80090018L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM639(String detail) {
    String id = "_0X80090019L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM640(String detail) {
    String id = "_0X8009001AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM641(String detail) {
    String id = "_0X8009001BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM642(String detail) {
    String id = "_0X8009001CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM643(String detail) {
    String id = "_0X8009001DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM644(String detail) {
    String id = "_0X8009001EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM645(String detail) {
    String id = "_0X8009001FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM646(String detail) {
    String id = "_0X80090020L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM647(String detail) {
    String id = "_0X80090021L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM648(String detail) {
    // The last series runs from "_0X800B0001L" here up to "_0X800B0006L" in logCOM653.
    String id = "_0X800B0001L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM649(String detail) {
    String id = "_0X800B0002L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM650(String detail) {
    String id = "_0X800B0003L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM651(String detail) {
    String id = "_0X800B0004L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM652(String detail) {
    String id = "_0X800B0005L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  public static String logCOM653(String detail) {
    String id = "_0X800B0006L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }
}
