package weblogic.nodemanager;

/**
 * The base listener thread object.
 * The default InputHandler is of no use and the value of `ih' must be
 * set externally to the listener.
 *
 * The default listener implementation is a NULL listener where no
 * requests are handled.
 */
class GenericListener extends Thread {
  // Properties
  InputHandler ih = null;

  /**
   * Sets a new input handler instance.
   */
  public void setInputHandler(InputHandler ih) {
    this.ih = ih;
  }

  /**
   * This method must be invoked to get the listener thread going
   * after an InputHandler instance has been set.
   */
  public void startListener() {
    if (ih == null) {
      NodeManagerHelper.printLog("GenericListener: No input handler - exiting",
				 "Error");
      return;
    }
    // this will start servicing requests
    this.run();
  }
}
