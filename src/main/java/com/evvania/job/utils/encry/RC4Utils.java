/*
 * Implements the RC4 stream cipher: convert XORs data with a key-derived keystream, so it both
 * encrypts and decrypts, while the wrappers add Base64 text and swallow failures.
 */
package com.evvania.job.utils.encry;

public class RC4Utils {

  public static String encryptToBase64(final byte[] data, final String key) {
    try {
      return Base64Utils.encodeToString(convert(data, key));
    } catch (Throwable ex) {
      // Empty data or a blank key ends here as an empty string.
      return "";
    }
  }

  public static byte[] decryptFromBase64(final String data, final String key) {
    try {
      return convert(Base64Utils.decodeFromString(data), key);
    } catch (Throwable ex) {
      // Bad Base64 or an invalid key gives null.
      return null;
    }
  }

  public static byte[] convert(final byte[] input, final String key)
      throws IllegalArgumentException {
    if (input == null || input.length == 0) {
      throw new IllegalArgumentException("data cannot be empty");
    }

    if (key == null || key.trim().length() == 0) {
      throw new IllegalArgumentException("Key cannot be empty");
    }

    // Uses the platform default charset, so non-ASCII keys may give different bytes on different
    // machines.
    byte[] biKey = key.getBytes();

    if (biKey.length == 0 || biKey.length > 256) {
      throw new IllegalArgumentException("Key length must 1-256");
    }

    byte[] s = new byte[256];

    for (int i = 0; i < 256; i++) {
      s[i] = (byte) i;
    }

    int j = 0;

    // Key scheduling: permute the state table using the key bytes
    for (int i = 0, keyPos = 0; i < 256; i++) {
      // Masking with 0xFF reads signed bytes as 0-255 and keeps j a valid index.
      j = ((biKey[keyPos] & 0xFF) + (s[i] & 0xFF) + j) & 0xFF;
      byte temp = s[i];
      s[i] = s[j];
      s[j] = temp;
      keyPos++;
      keyPos %= biKey.length;
    }

    byte[] output = new byte[input.length];

    // Keystream generation: XOR each input byte with the next keystream byte
    for (int inputPos = 0, i = 0, j2 = 0; inputPos < input.length; inputPos++) {
      // Incremented before use, so the first keystream byte starts from index 1.
      i++;
      i &= 0xFF;
      j2 = ((s[i] & 0xFF) + j2) & 0xFF;
      byte temp = s[i];
      s[i] = s[j2];
      s[j2] = temp;
      int t = ((s[i] & 0xFF) + (s[j2] & 0xFF)) & 0xFF;
      byte inByte = input[inputPos];
      output[inputPos] = (byte) (s[t] ^ inByte);
    }

    return output;
  }
}
