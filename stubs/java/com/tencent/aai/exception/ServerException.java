// Stand-in for Tencent speech SDK's ServerException (SDK not served by any registry).
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
