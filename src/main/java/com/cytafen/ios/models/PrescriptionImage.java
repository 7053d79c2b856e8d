/*
 * Custom serialization writes the default fields first, then one extra object: the PNG bytes, or
 * null. readObject must read in that same order.
 */
package com.cytafen.ios.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds a Bitmap. Bitmap is not serializable, so Java serialization writes it as PNG bytes and
 * reads it back from them.
 */
public class PrescriptionImage implements Serializable {
    /**
     * Marked transient, so defaultWriteObject skips it; its bytes are written separately by
     * writeObject.
     */
    public transient Bitmap bitmap;

    public PrescriptionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        ByteArrayOutputStream png = null;
        if (bitmap != null) {
            png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Writing null when there is no bitmap keeps the stream layout fixed, and readObject
        // restores a null bitmap.
        out.writeObject(png == null ? null : png.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] png = (byte[]) in.readObject();
        // decodeByteArray returns null if the bytes cannot be decoded, which leaves bitmap null.
        bitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
