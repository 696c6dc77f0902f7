package weblogic.t3.srvr;

/**
 * Thread that delays the real execution of Server exit.
 */
final class ServerExitThread extends Thread {

  private final boolean isNotified;

  /**
   *
   * @param isNotified  Is the server being shutdown normally (true) or
   * from an error condition (false)
   *
   */
  ServerExitThread(boolean isNotified) {
    this.isNotified = isNotified;
  }

  public void run() {
    try {
        // Waits three seconds before exiting. An interrupt cuts the wait short. The exit code is 0
        // for a normal shutdown and 1 otherwise.
        sleep(3000);
    } catch(InterruptedException e) {}

    // Exit the process. All threads will be shut off
    System.exit(isNotified ? 0 : 1);
  }
}
