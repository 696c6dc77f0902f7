package weblogic.common;

/**
 * A pool of resources, made by its factory and known by its name.
 */
public interface T3ResourceDef {

  String getResourceName();

  T3ResourceFactory getResourceFactory();

  void setResourceFactory(T3ResourceFactory factory);
}
