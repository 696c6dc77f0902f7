package weblogic.xml.babel.baseparser;

/**
 * Text of blanks only.
 */
public class Space extends CharDataElement {

  public Space(char[] chars) {
    super(SPACE, chars);
  }
}
