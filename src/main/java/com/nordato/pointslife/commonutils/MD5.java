/*
 * Computes MD5 digests, either as the raw 16 bytes or as a lowercase 32-character hex string.
 */
package com.nordato.pointslife.commonutils;

import java.security.MessageDigest;

public class MD5 {
	public static byte[] encryptMD5(byte[] data) throws Exception{
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(data);
		return digest.digest();
	}
	public static String encryptMD5(String data) throws Exception{
		MessageDigest digest = MessageDigest.getInstance("MD5");
		// The text is turned into bytes with the platform default charset.
		digest.update(data.getBytes());
		byte[] encryption=digest.digest();
		StringBuffer strBuf = new StringBuffer("");
	    for (int i = 0; i < encryption.length; i++) { 
	    	int value = encryption[i];
	    	// Maps a signed byte to 0..255, e.g. -1 becomes 255, which prints as "ff".
	    	if (value < 0) {
	    		value += 256;
	    	}
		    // Pads single hex digits so that each byte gives two characters, e.g. 10 gives "0a".
		    if (value < 16) {
		    	strBuf.append("0");
		    }
		    strBuf.append(Integer.toHexString(value));
	    }
	    return strBuf.toString();
	}
}
