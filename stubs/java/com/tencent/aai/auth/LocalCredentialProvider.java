// Stand-in for Tencent speech SDK's LocalCredentialProvider (SDK not served by any registry): holds the key it is given.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
