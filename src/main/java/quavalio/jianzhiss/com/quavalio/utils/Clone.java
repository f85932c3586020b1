/*
 * Copies an object graph by writing it into a byte array and then reading it back as new objects.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Clone {

    /**
     * A deep copy made by Java serialization, so object and all it holds must be Serializable;
     * null when they are not.
     */
    public static Object deepCopyObject(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing the stream before toByteArray flushes any buffered data, so the read sees
            // the whole stream.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Failures are printed, not thrown, and a null argument also comes back as null, so a null
        // result alone cannot tell a failure from a success.
        return null;
    }
}
