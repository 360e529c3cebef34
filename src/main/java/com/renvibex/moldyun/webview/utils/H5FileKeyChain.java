package com.renvibex.moldyun.webview.utils;

import android.content.Context;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.CryptoConfig;

/**
 * Stand-in key chain for the offline H5 files: the key of the packages the vendor ships is not in
 * this code, so this chain holds keys made on the device (kept by Conceal in SharedPreferences).
 * Files encrypted with it decrypt again; packages encrypted elsewhere do not.
 */
public class H5FileKeyChain extends SharedPrefsBackedKeyChain {

    public H5FileKeyChain(Context context) {
        super(context, CryptoConfig.KEY_128);
    }
}
