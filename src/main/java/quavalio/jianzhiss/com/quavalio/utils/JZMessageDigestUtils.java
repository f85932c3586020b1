/*
 * Hashes text with SHA-1 and writes digests as lowercase hex; Utils also uses toHex() for its file
 * SHA-1 and its MD5 strings.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JZMessageDigestUtils {

    /**
     * Lowercase hex SHA-1 of the UTF-8 bytes of text.
     */
    public static String sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHex(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-1, and the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. The masks drop sign extension, so
            // byte -1 gives "ff" and never a negative digit.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
