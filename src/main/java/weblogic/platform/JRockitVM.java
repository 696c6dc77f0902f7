package weblogic.platform;

/**
 * These methods are supported by the JRockitVM.
 */
public final class JRockitVM extends VM {

  public boolean isNativeThreads() {
    // Case-insensitive substring test, so any "java.vm.info" value containing "native" in any case
    // counts as native threads.
    return (System.getProperty("java.vm.info").toUpperCase().indexOf("NATIVE") > -1);
  }
}
