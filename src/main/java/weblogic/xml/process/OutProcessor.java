package weblogic.xml.process;

/**
 * A writer of documents generated from objects: its generate methods make an element through a
 * GeneratingContext for each object. (A marker: the generated writers call their own methods.)
 */
public interface OutProcessor {
}
