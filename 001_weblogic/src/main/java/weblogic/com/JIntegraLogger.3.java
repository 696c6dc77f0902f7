package weblogic.com;

import weblogic.logging.MessageLogger;

// Static helpers that each log a fixed message id with a single string argument
// and return that id.
public class JIntegraLogger {
  /**
   * From logCOM224 through logCOM240 the id is the method number plus 1488 (224 + 1488 = 1712, 240
   * + 1488 = 1728). Ids rise strictly from method to method, so no two methods share an id. Each
   * method writes its literal id twice: once for logging and once as the return value.
   */
  public static String logCOM224(String arg) {
    // The argument goes into a one-element array unchanged, so a null arg is passed on as a null
    // element rather than rejected here. How it is rendered is up to MessageLogger and the named
    // localizer. The localizer is named by a fully qualified class name in a string, so the
    // compiler does not check it: a typo, or a rename of that class, is not caught at build time.
    MessageLogger.log("_1712L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    // This must be the same literal as the id logged just above. If only one is edited, callers
    // get an id that differs from the message actually written. The id is returned only after log
    // returns normally; if log throws, the exception propagates and nothing is returned.
    return "_1712L";
  }

  public static String logCOM225(String arg) {
    MessageLogger.log("_1713L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1713L";
  }

  public static String logCOM226(String arg) {
    MessageLogger.log("_1714L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1714L";
  }

  public static String logCOM227(String arg) {
    MessageLogger.log("_1715L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1715L";
  }

  public static String logCOM228(String arg) {
    MessageLogger.log("_1716L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1716L";
  }

  public static String logCOM229(String arg) {
    MessageLogger.log("_1717L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1717L";
  }

  public static String logCOM230(String arg) {
    MessageLogger.log("_1718L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1718L";
  }

  public static String logCOM231(String arg) {
    MessageLogger.log("_1719L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1719L";
  }

  public static String logCOM232(String arg) {
    MessageLogger.log("_1720L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1720L";
  }

  public static String logCOM233(String arg) {
    MessageLogger.log("_1721L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1721L";
  }

  public static String logCOM234(String arg) {
    MessageLogger.log("_1722L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1722L";
  }

  public static String logCOM235(String arg) {
    MessageLogger.log("_1723L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1723L";
  }

  public static String logCOM236(String arg) {
    MessageLogger.log("_1724L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1724L";
  }

  public static String logCOM237(String arg) {
    MessageLogger.log("_1725L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1725L";
  }

  public static String logCOM238(String arg) {
    MessageLogger.log("_1726L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1726L";
  }

  public static String logCOM239(String arg) {
    MessageLogger.log("_1727L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1727L";
  }

  public static String logCOM240(String arg) {
    MessageLogger.log("_1728L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1728L";
  }

  /**
   * The id is not a fixed offset from the method number. logCOM240 logs "_1728L" but this method
   * logs "_1730L", so "_1729L" is never used by this class. Adding 1488 to the method number gives
   * the id only up to logCOM240; from here the offset is 1489 (241 + 1489 = 1730).
   */
  public static String logCOM241(String arg) {
    MessageLogger.log("_1730L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1730L";
  }

  /**
   * A second gap: "_1731L" is skipped. From logCOM242 through logCOM247 the id is the method
   * number plus 1490 (242 + 1490 = 1732, 247 + 1490 = 1737).
   */
  public static String logCOM242(String arg) {
    MessageLogger.log("_1732L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1732L";
  }

  public static String logCOM243(String arg) {
    MessageLogger.log("_1733L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1733L";
  }

  public static String logCOM244(String arg) {
    MessageLogger.log("_1734L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1734L";
  }

  public static String logCOM245(String arg) {
    MessageLogger.log("_1735L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1735L";
  }

  public static String logCOM246(String arg) {
    MessageLogger.log("_1736L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1736L";
  }

  public static String logCOM247(String arg) {
    MessageLogger.log("_1737L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1737L";
  }

  /**
   * "_1738L" is skipped here. From logCOM248 through logCOM284 the id is the method number plus
   * 1491 (248 + 1491 = 1739, 284 + 1491 = 1775).
   */
  public static String logCOM248(String arg) {
    MessageLogger.log("_1739L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1739L";
  }

  public static String logCOM249(String arg) {
    MessageLogger.log("_1740L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1740L";
  }

  public static String logCOM250(String arg) {
    MessageLogger.log("_1741L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1741L";
  }

  public static String logCOM251(String arg) {
    MessageLogger.log("_1742L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1742L";
  }

  public static String logCOM252(String arg) {
    MessageLogger.log("_1743L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1743L";
  }

  public static String logCOM253(String arg) {
    MessageLogger.log("_1744L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1744L";
  }

  public static String logCOM254(String arg) {
    MessageLogger.log("_1745L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1745L";
  }

  public static String logCOM255(String arg) {
    MessageLogger.log("_1746L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1746L";
  }

  public static String logCOM256(String arg) {
    MessageLogger.log("_1747L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1747L";
  }

  public static String logCOM257(String arg) {
    MessageLogger.log("_1748L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1748L";
  }

  public static String logCOM258(String arg) {
    MessageLogger.log("_1749L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1749L";
  }

  public static String logCOM259(String arg) {
    MessageLogger.log("_1750L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1750L";
  }

  public static String logCOM260(String arg) {
    MessageLogger.log("_1751L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1751L";
  }

  public static String logCOM261(String arg) {
    MessageLogger.log("_1752L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1752L";
  }

  public static String logCOM262(String arg) {
    MessageLogger.log("_1753L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1753L";
  }

  public static String logCOM263(String arg) {
    MessageLogger.log("_1754L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1754L";
  }

  public static String logCOM264(String arg) {
    MessageLogger.log("_1755L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1755L";
  }

  public static String logCOM265(String arg) {
    MessageLogger.log("_1756L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1756L";
  }

  public static String logCOM266(String arg) {
    MessageLogger.log("_1757L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1757L";
  }

  public static String logCOM267(String arg) {
    MessageLogger.log("_1758L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1758L";
  }

  public static String logCOM268(String arg) {
    MessageLogger.log("_1759L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1759L";
  }

  public static String logCOM269(String arg) {
    MessageLogger.log("_1760L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1760L";
  }

  public static String logCOM270(String arg) {
    MessageLogger.log("_1761L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1761L";
  }

  public static String logCOM271(String arg) {
    MessageLogger.log("_1762L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1762L";
  }

  public static String logCOM272(String arg) {
    MessageLogger.log("_1763L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1763L";
  }

  public static String logCOM273(String arg) {
    MessageLogger.log("_1764L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1764L";
  }

  public static String logCOM274(String arg) {
    MessageLogger.log("_1765L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1765L";
  }

  public static String logCOM275(String arg) {
    MessageLogger.log("_1766L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1766L";
  }

  public static String logCOM276(String arg) {
    MessageLogger.log("_1767L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1767L";
  }

  public static String logCOM277(String arg) {
    MessageLogger.log("_1768L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1768L";
  }

  public static String logCOM278(String arg) {
    MessageLogger.log("_1769L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1769L";
  }

  public static String logCOM279(String arg) {
    MessageLogger.log("_1770L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1770L";
  }

  public static String logCOM280(String arg) {
    MessageLogger.log("_1771L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1771L";
  }

  public static String logCOM281(String arg) {
    MessageLogger.log("_1772L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1772L";
  }

  public static String logCOM282(String arg) {
    MessageLogger.log("_1773L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1773L";
  }

  public static String logCOM283(String arg) {
    MessageLogger.log("_1774L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1774L";
  }

  public static String logCOM284(String arg) {
    MessageLogger.log("_1775L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1775L";
  }

  /**
   * "_1776L" is skipped here. From this method to the last one, logCOM337, the id is the method
   * number plus 1492 (285 + 1492 = 1777, 337 + 1492 = 1829). The gaps show that ids in this class
   * are not contiguous, so a method added after logCOM337 cannot take its id from the method
   * number without checking.
   */
  public static String logCOM285(String arg) {
    MessageLogger.log("_1777L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1777L";
  }

  public static String logCOM286(String arg) {
    MessageLogger.log("_1778L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1778L";
  }

  public static String logCOM287(String arg) {
    MessageLogger.log("_1779L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1779L";
  }

  public static String logCOM288(String arg) {
    MessageLogger.log("_1780L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1780L";
  }

  public static String logCOM289(String arg) {
    MessageLogger.log("_1781L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1781L";
  }

  public static String logCOM290(String arg) {
    MessageLogger.log("_1782L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1782L";
  }

  public static String logCOM291(String arg) {
    MessageLogger.log("_1783L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1783L";
  }

  public static String logCOM292(String arg) {
    MessageLogger.log("_1784L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1784L";
  }

  public static String logCOM293(String arg) {
    MessageLogger.log("_1785L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1785L";
  }

  public static String logCOM294(String arg) {
    MessageLogger.log("_1786L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1786L";
  }

  public static String logCOM295(String arg) {
    MessageLogger.log("_1787L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1787L";
  }

  public static String logCOM296(String arg) {
    MessageLogger.log("_1788L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1788L";
  }

  public static String logCOM297(String arg) {
    MessageLogger.log("_1789L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1789L";
  }

  public static String logCOM298(String arg) {
    MessageLogger.log("_1790L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1790L";
  }

  public static String logCOM299(String arg) {
    MessageLogger.log("_1791L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1791L";
  }

  public static String logCOM300(String arg) {
    MessageLogger.log("_1792L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1792L";
  }

  public static String logCOM301(String arg) {
    MessageLogger.log("_1793L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1793L";
  }

  public static String logCOM302(String arg) {
    MessageLogger.log("_1794L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1794L";
  }

  public static String logCOM303(String arg) {
    MessageLogger.log("_1795L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1795L";
  }

  public static String logCOM304(String arg) {
    MessageLogger.log("_1796L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1796L";
  }

  public static String logCOM305(String arg) {
    MessageLogger.log("_1797L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1797L";
  }

  public static String logCOM306(String arg) {
    MessageLogger.log("_1798L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1798L";
  }

  public static String logCOM307(String arg) {
    MessageLogger.log("_1799L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1799L";
  }

  public static String logCOM308(String arg) {
    MessageLogger.log("_1800L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1800L";
  }

  public static String logCOM309(String arg) {
    MessageLogger.log("_1801L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1801L";
  }

  public static String logCOM310(String arg) {
    MessageLogger.log("_1802L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1802L";
  }

  public static String logCOM311(String arg) {
    MessageLogger.log("_1803L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1803L";
  }

  public static String logCOM312(String arg) {
    MessageLogger.log("_1804L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1804L";
  }

  public static String logCOM313(String arg) {
    MessageLogger.log("_1805L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1805L";
  }

  public static String logCOM314(String arg) {
    MessageLogger.log("_1806L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1806L";
  }

  public static String logCOM315(String arg) {
    MessageLogger.log("_1807L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1807L";
  }

  public static String logCOM316(String arg) {
    MessageLogger.log("_1808L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1808L";
  }

  public static String logCOM317(String arg) {
    MessageLogger.log("_1809L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1809L";
  }

  public static String logCOM318(String arg) {
    MessageLogger.log("_1810L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1810L";
  }

  public static String logCOM319(String arg) {
    MessageLogger.log("_1811L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1811L";
  }

  public static String logCOM320(String arg) {
    MessageLogger.log("_1812L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1812L";
  }

  public static String logCOM321(String arg) {
    MessageLogger.log("_1813L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1813L";
  }

  public static String logCOM322(String arg) {
    MessageLogger.log("_1814L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1814L";
  }

  public static String logCOM323(String arg) {
    MessageLogger.log("_1815L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1815L";
  }

  public static String logCOM324(String arg) {
    MessageLogger.log("_1816L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1816L";
  }

  public static String logCOM325(String arg) {
    MessageLogger.log("_1817L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1817L";
  }

  public static String logCOM326(String arg) {
    MessageLogger.log("_1818L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1818L";
  }

  public static String logCOM327(String arg) {
    MessageLogger.log("_1819L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1819L";
  }

  public static String logCOM328(String arg) {
    MessageLogger.log("_1820L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1820L";
  }

  public static String logCOM329(String arg) {
    MessageLogger.log("_1821L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1821L";
  }

  public static String logCOM330(String arg) {
    MessageLogger.log("_1822L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1822L";
  }

  public static String logCOM331(String arg) {
    MessageLogger.log("_1823L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1823L";
  }

  public static String logCOM332(String arg) {
    MessageLogger.log("_1824L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1824L";
  }

  public static String logCOM333(String arg) {
    MessageLogger.log("_1825L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1825L";
  }

  public static String logCOM334(String arg) {
    MessageLogger.log("_1826L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1826L";
  }

  public static String logCOM335(String arg) {
    MessageLogger.log("_1827L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1827L";
  }

  public static String logCOM336(String arg) {
    MessageLogger.log("_1828L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1828L";
  }

  public static String logCOM337(String arg) {
    MessageLogger.log("_1829L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1829L";
  }
}
