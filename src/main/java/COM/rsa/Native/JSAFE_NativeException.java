package COM.rsa.Native;

/**
 * Exception of the native package.
 */
public class JSAFE_NativeException extends Exception {

    // constructors

    public JSAFE_NativeException() {
        // Creates the exception with no detail message.
        super();
    }

    public JSAFE_NativeException(String msg) {
        super( msg );
    }


}



// end of file JSAFE_NativeException.java
