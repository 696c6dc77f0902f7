package weblogic.i18n.tools;

/**
 * A catalog message that a generated method logs or formats: its method's name and arguments.
 */
public interface MessageWithMethod {

  /** The method's signature as the catalog gives it ("logFoo(String name)"). */
  String getMethod();

  String getMethodName();

  String[] getArguments();
}
