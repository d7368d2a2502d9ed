/*
 * Converts objects to and from byte arrays with Java serialization, logging any failure and
 * returning null instead of throwing.
 */
package com.project.vivareal.core.common;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class SerializationUtils {

    /**
     * Método usado para transformar um objeto em um array de bytes
     *
     * @param object
     * @return array de byte
     */
    public static byte[] toByteArray(Object object) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out;
        // Stays null unless writing succeeds, so an object that is not Serializable yields null.
        byte[] yourBytes = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(object);
            // ObjectOutputStream buffers its output, so without flush the byte array could miss
            // the tail of the object.
            out.flush();
            yourBytes = bos.toByteArray();
        } catch (Exception e) {
            Log.d(SerializationUtils.class.getSimpleName(), e.getMessage());
        } finally {
            try {
                bos.close();
            } catch (IOException ex) {
                Log.d(SerializationUtils.class.getSimpleName(), ex.getMessage());
            }
        }
        return yourBytes;
    }

    /**
     * Metodo usado para transformar um array de bytes em um objeto
     *
     * @param yourBytes
     * @return Object
     */
    public static Object toObject(byte[] yourBytes) {
        ObjectInput in = null;
        try {

            in = new ObjectInputStream(new ByteArrayInputStream(yourBytes));
            // A null or corrupt array raises an exception that is caught below, so null is
            // returned; a stored null object also returns null, so the two cannot be told apart.
            return in.readObject();
        } catch (Exception e) {
            Log.d(SerializationUtils.class.getSimpleName(), e.getMessage() + "");
            return null;
        } finally {
            try {
                // in stays null when the stream header could not be read, so there is nothing to
                // close.
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                Log.d(SerializationUtils.class.getSimpleName(), ex.getMessage());
            }
        }

    }

}
