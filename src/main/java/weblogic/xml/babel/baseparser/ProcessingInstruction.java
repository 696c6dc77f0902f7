package weblogic.xml.babel.baseparser;

/**
 * A processing instruction (the XML declaration reads as one, named "xml").
 */
public class ProcessingInstruction extends Element {

  private final String data;

  public ProcessingInstruction(String target, String data) {
    super(PROCESSING_INSTRUCTION, target);
    this.data = data;
  }

  public String getTarget() {
    return rawName;
  }

  public String getData() {
    return data;
  }

  public String toString() {
    return "<?" + rawName + (data.length() == 0 ? "" : " " + data) + "?>";
  }
}
