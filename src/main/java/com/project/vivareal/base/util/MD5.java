/*
 * Hashes a string with MD5 after removing all whitespace and lower-casing it, so inputs differing
 * only in spacing or letter case give the same 32-character lowercase hex digest.
 */
package com.project.vivareal.base.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class MD5 {

  /**
   * Method to generate a MD5 hash
   * @param value <code>String</code> to be hashed
   * @return <code>String</code> with the generated value
   */
  public static String md5(final String value) {
    // Stays null and is returned as such if the platform offers no MD5 algorithm.
    String s = null;
    try {

      final MessageDigest digest = MessageDigest.getInstance("MD5");
      // The value must not be null; the helpers pass null through, and getBytes would then throw.
      String useToHash = stripWhitespace(value);
      useToHash = toLower(useToHash);
      final byte[] bytes = useToHash.getBytes(Charset.forName("UTF-8"));
      digest.update(bytes, 0, bytes.length);
      final byte[] md5hash = digest.digest();
      final BigInteger bi = new BigInteger(1, md5hash);
      // The width is the digest length doubled, 16 << 1 = 32, so a hash starting with a zero byte
      // keeps its leading "00" instead of being shortened by BigInteger.
      s = String.format("%0" + (md5hash.length << 1) + "x", bi);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return s;
  }

  public static String stripWhitespace(String str)
  {
    return str != null ? str.replaceAll("\\s", "") : str;
  }

  public static String toLower(String email)
  {
    return email != null ? email.toLowerCase() : email;
  }
}
