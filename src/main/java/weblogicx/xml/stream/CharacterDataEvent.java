package weblogicx.xml.stream;

import java.util.Map;

/**
 * Text between tags; whitespace-only text between elements too.
 */
public class CharacterDataEvent extends XMLEvent {

  private final String content;
  private final boolean ignorable;

  public CharacterDataEvent(String content, boolean ignorable, Map prefixMap, int depth) {
    super(prefixMap, depth);
    this.content = content;
    this.ignorable = ignorable;
  }

  public String getContent() {
    return content;
  }

  /** True for whitespace that the document's grammar says is not content. */
  public boolean isIgnorable() {
    return ignorable;
  }

  public String toString() {
    return content;
  }
}
