package com.renvibex.moldyun.view.lockpatter.util;

import com.renvibex.moldyun.view.lockpatter.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * Turns a gesture pattern into the hash that is stored instead of the pattern, and checks a drawn
 * pattern against a stored hash.
 */
public class LockPatternUtil {

    /**
     * SHA-1 of the cells' indexes (0 to 8) in drawing order; null for no pattern.
     */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) return null;
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) bytes[i] = (byte) pattern.get(i).getIndex();
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            return bytes;
        }
    }

    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] password) {
        return pattern != null && password != null && Arrays.equals(password, patternToHash(pattern));
    }
}
