package weblogic.utils;

import java.util.ArrayList;

/**
 * The base of hand-written backtracking parsers over a character buffer. A rule calls
 * startMatch() first, then tries its parts with the match primitives, and ends with success()
 * (keeping what it read, whose text it hands on in sval) or failure() (putting the position
 * back to where the rule started).
 * peek is the position reached; idx is the position a rule may step on by hand (the primitives
 * go on from the further of the two). With skipWhiteSpace set, the match primitives skip blanks
 * before what they look for.
 */
public abstract class RecursiveDescentParser {

  /** The input. */
  protected char[] buf = new char[0];
  /** The position reached. */
  protected int peek;
  /** The position a rule steps on by hand. */
  protected int idx;
  protected boolean skipWhiteSpace;
  /** Text a rule found, for its caller. */
  protected String sval;
  /** An object a rule made, for its caller. */
  protected Object oval;

  private final ArrayList marks = new ArrayList();

  public void setSkipWhiteSpace(boolean skip) {
    skipWhiteSpace = skip;
  }

  /** Brings peek and idx together at the further one. */
  private int sync() {
    int p = Math.max(peek, idx);
    if (p > buf.length) {
      throw new ArrayIndexOutOfBoundsException("Parsing ran past the end of the input (" + p + ")");
    }
    peek = idx = p;
    return p;
  }

  /** Starts a rule: remembers the position to go back to on failure. */
  protected void startMatch() {
    marks.add(Integer.valueOf(sync()));
  }

  /** Ends a rule that matched; the text it read, from its start to here, goes to sval. */
  protected boolean success() {
    if (!marks.isEmpty()) {
      int start = ((Integer) marks.remove(marks.size() - 1)).intValue();
      sval = capture(start, Math.max(peek, idx));
    }
    return true;
  }

  /** Ends a rule that matched, handing the text given to its caller (sval). */
  protected boolean success(String value) {
    if (!marks.isEmpty()) marks.remove(marks.size() - 1);
    sval = value;
    return true;
  }

  /** Ends a rule that did not match: back to where it started. */
  protected boolean failure() {
    if (!marks.isEmpty()) {
      peek = idx = ((Integer) marks.remove(marks.size() - 1)).intValue();
    }
    return false;
  }

  /** Whether the input is used up. */
  protected boolean eof() {
    return sync() >= buf.length;
  }

  private int skipBlanks(int p) {
    if (skipWhiteSpace) {
      while (p < buf.length && Character.isWhitespace(buf[p])) p++;
    }
    return p;
  }

  /** Reads the character if it comes next. */
  protected boolean match(char c) {
    int p = skipBlanks(sync());
    if (p < buf.length && buf[p] == c) {
      peek = idx = p + 1;
      return true;
    }
    return false;
  }

  /** Reads the text if it comes next. */
  protected boolean match(String s) {
    return match(s, false);
  }

  /** Reads the text, in any case, if it comes next. */
  protected boolean matchIgnoreCase(String s) {
    return match(s, true);
  }

  private boolean match(String s, boolean ignoreCase) {
    int p = skipBlanks(sync());
    if (p + s.length() > buf.length) return false;
    if (!new String(buf, p, s.length()).regionMatches(ignoreCase, 0, s, 0, s.length())) return false;
    peek = idx = p + s.length();
    return true;
  }

  /** Reads the next character unless it is c (or the input is used up). */
  protected boolean notMatch(char c) {
    int p = sync();
    if (p < buf.length && buf[p] != c) {
      peek = idx = p + 1;
      return true;
    }
    return false;
  }

  /** Whether the text, in any case, comes next; nothing is read. */
  protected boolean lookingAtIgnoreCase(String s) {
    int p = sync();
    return p + s.length() <= buf.length
      && new String(buf, p, s.length()).equalsIgnoreCase(s);
  }

  /** The input from begin to end. */
  protected String capture(int begin, int end) {
    return new String(buf, begin, end - begin);
  }
}
