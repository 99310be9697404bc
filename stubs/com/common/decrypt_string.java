// Stand-in for the app's string hider. NOT a decoder: hidden names stay opaque tokens.
package com.common;

public class decrypt_string {
    /** The encoded values after the first, each as lower-case hex, joined. */
    public static String decrypt(int[] values) {
        StringBuilder token = new StringBuilder();
        for (int i = 1; i < values.length; i++) {
            token.append(Integer.toHexString(values[i]));
        }
        return token.toString();
    }
}
