package weblogic.tools.ui;

/**
 * Gives the texts an XTextField completes what is typed with.
 */
public interface XCompletionItemGetter {
  String[] getCompletionItems();
}
