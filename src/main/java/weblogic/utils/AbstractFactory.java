package weblogic.utils;

/**
 * Makes new objects of one kind.
 */
public interface AbstractFactory {

  Object newInstance() throws InstantiationException;
}
