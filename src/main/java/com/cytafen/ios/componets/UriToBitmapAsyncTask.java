/*
 * Converts an image Uri off the main thread. doInBackground opens the Uri through the content
 * resolver, decodes it to a Bitmap and encodes it as JPEG; onPostExecute passes the string and the
 * stored flag to the callback. The task holds the context and the callback until it finishes.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the image at a Uri off the main thread and hands it, JPEG-compressed and base64-encoded
 * without a data-URI prefix, to the callback on the main thread. The flag is passed through
 * unchanged; the result is null if the Uri cannot be read.
 */
public class UriToBitmapAsyncTask extends AsyncTask<Uri, Void, String> {

    private Context mContext;
    private ConvertToBase64 mConvertToBase64;
    private boolean isSocialEdit;

    public UriToBitmapAsyncTask(Context context, ConvertToBase64 convertToBase64, boolean isSocialEdit) {
        mContext = context;
        mConvertToBase64 = convertToBase64;
        this.isSocialEdit = isSocialEdit;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        // Only the first Uri is read, and an empty array throws. try-with-resources closes the
        // stream on every exit, including the early null return.
        try (InputStream inputStream = mContext.getContentResolver().openInputStream(uris[0])) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // decodeStream returns null for data it cannot decode as an image, and that ends the
            // task with a null result.
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Same quality as FileToBitmap, to keep the upload small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            // Base64.DEFAULT inserts line breaks every 76 characters, so the receiver must accept
            // wrapped base64.
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            // A read error becomes a null result instead of a crash, and the callback still runs.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String base64Image) {
        // Runs on the main thread for null results too, so the callback must handle null.
        mConvertToBase64.onImageConverted(base64Image, isSocialEdit);
    }

    public interface ConvertToBase64 {
        void onImageConverted(String base64Image, boolean isSocialEdit);
    }
}
