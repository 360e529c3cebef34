/*
 * Lazily created single instance that wraps streams with a Conceal Crypto built from
 * H5FileKeyChain and the system native crypto library. decryptInputsStream wraps an encrypted
 * input for reading plain data, and encryptOutputStream wraps an output so writes are encrypted.
 * Both use the same entity and lock on the instance. If wrapping fails, both print the stack trace
 * and return null, so callers must check for null.
 */
package com.renvibex.moldyun.webview.utils;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import com.renvibex.moldyun.app.MyApplication;

import java.io.InputStream;
import java.io.OutputStream;

public class ConcealCryptUtils {
    private static ConcealCryptUtils concealCryptUtils;
    private String TAG = "Conceal";

    private final Crypto crypto;

    private ConcealCryptUtils() {
        crypto = new Crypto(new H5FileKeyChain(MyApplication.getInstance()), new SystemNativeCryptoLibrary());
    }

    /**
     * The instance and its Crypto are created on the first call and reused after.
     */
    public static ConcealCryptUtils getSingleInstance() {
        if(concealCryptUtils == null){
            concealCryptUtils = new ConcealCryptUtils();
        }
        return concealCryptUtils;
    }

    public InputStream decryptInputsStream(InputStream is , String fullFileDir) {
        synchronized(this) {
            InputStream inputStream = null;
            try {
                // wrap the encrypted stream for decrypted reading
                inputStream = crypto.getCipherInputStream(is, new Entity(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inputStream;
        }
    }

    public OutputStream encryptOutputStream(OutputStream os , String fullFileDir) {
        synchronized(this) {
            OutputStream outputStream = null;
            try {
                outputStream = crypto.getCipherOutputStream(os, new Entity(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return outputStream;
        }
    }
}
