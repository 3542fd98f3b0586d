/*
 * Hashes a string with SHA-1 over its UTF-8 bytes and returns the 20-byte digest as 40 lowercase
 * hex characters. encode computes the digest and convertToHex turns it into text.
 */
package com.bellenor.obdenia.lib.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1 {
    
	private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // Each byte yields two digits, high nibble first. The unsigned shift plus mask keeps
            // the value in 0..15 even for negative bytes, and the loop then runs once more with
            // the low nibble, so byte 0xA7 becomes "a7".
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((halfbyte >= 0) && (halfbyte <= 9))
                        buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while(two_halfs++ < 1);
        }
        return buf.toString();
    }
    
    public static String encode(String pass) throws NoSuchAlgorithmException, UnsupportedEncodingException  {
    	MessageDigest md;
    	md = MessageDigest.getInstance("SHA-1");
    	md.update(pass.getBytes("utf-8"));
    	byte[] sha1hash = md.digest();
    	return convertToHex(sha1hash);
    }
}
