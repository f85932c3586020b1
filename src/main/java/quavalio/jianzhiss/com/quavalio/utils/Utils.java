/*
 * Holds a check that text is made of letters and digits, a streamed SHA-1 of a file and an MD5 of
 * text. Both hashes are written as lowercase hex through JZMessageDigestUtils.toHex().
 */
package quavalio.jianzhiss.com.quavalio.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * True when text holds only letters and digits, and at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        // Three checks: the whole string is ASCII letters or digits, a letter appears, and a digit
        // appears. "abc123" passes, "abc" and "123" fail, and "ab_12" fails the first check.
        return text != null && text.matches("^[a-zA-Z0-9]+$") && text.matches(".*[a-zA-Z].*") && text.matches(".*[0-9].*");
    }

    /**
     * Lowercase hex SHA-1 of the file's bytes, or "" when it cannot be read.
     */
    public static String getFileSha1(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            in = new FileInputStream(file);
            // Reading in 8 KB blocks keeps memory use flat for large files, and only the n bytes
            // actually read are hashed, since the last block is usually only partly filled.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return JZMessageDigestUtils.toHex(digest.digest());
        } catch (IOException e) {
            // A missing or unreadable file gives "", which cannot be mistaken for a 40-digit hash.
            return "";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5s(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The result is always 32 hex digits; a null text throws at getBytes.
            return JZMessageDigestUtils.toHex(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
