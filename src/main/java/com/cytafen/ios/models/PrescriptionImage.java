package com.cytafen.ios.models;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Holds a Bitmap, so Java serialization of this object needs the bitmap itself to be serializable.
 */
public class PrescriptionImage implements Serializable {
    public Bitmap bitmap;

    public PrescriptionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
