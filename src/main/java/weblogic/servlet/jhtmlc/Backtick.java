package weblogic.servlet.jhtmlc;

/**
 * A backquoted Java expression in a page: where it starts and ends in the page's buffer (the
 * backticks included) and the expression between them, which the page prints.
 */
class Backtick {
   final int start;
   final int end;
   final String value;

   Backtick(int start, int end, String value) {
      this.start = start;
      this.end = end;
      this.value = value;
   }
}
