// Working replacement for Walle (com.meituan.android.walle), which no registry serves: own code, only what
// this app uses.
package com.meituan.android.walle;

/** Thrown when an APK has no APK Signing Block to read channel values from. */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }

    public SignatureNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
