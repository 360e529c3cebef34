// Stand-in for Tencent speech SDK's ClientException (SDK not served by any registry).
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
