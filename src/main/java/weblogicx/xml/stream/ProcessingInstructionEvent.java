package weblogicx.xml.stream;

import java.util.Map;

/**
 * A processing instruction (&lt;?target data?&gt;).
 */
public class ProcessingInstructionEvent extends XMLEvent {

  private final String target;
  private final String data;

  public ProcessingInstructionEvent(String target, String data, Map prefixMap, int depth) {
    super(prefixMap, depth);
    this.target = target;
    this.data = data;
  }

  public String getTarget() {
    return target;
  }

  public String getData() {
    return data;
  }

  public String toString() {
    return "<?" + target + (data == null || data.length() == 0 ? "" : " " + data) + "?>";
  }
}
