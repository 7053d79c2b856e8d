/*
 * Converts a map of image files into base64 JPEG data URIs off the main thread, keeping the same
 * integer keys. It then hands the result and the autoAccept flag to the callback on the main
 * thread. Each converted entry is removed from the caller's input map, so after the task that map
 * holds only the files that failed to decode. The output map is a public field filled in place,
 * and that same map object reaches the callback.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FileToBitmap extends AsyncTask<HashMap<Integer, File>, Void, HashMap<Integer, String>> {

    private Context mContext;
    private ConvertToBase64 mConvertToBase64;
    public HashMap<Integer , String> integerStringHashMap;
    private boolean autoAccept;

    public FileToBitmap(Context context, ConvertToBase64 convertToBase64, boolean autoAccept) {
        mContext = context;
        mConvertToBase64 = convertToBase64;
        integerStringHashMap = new HashMap<>();
        this.autoAccept = autoAccept;
    }

    @Override
    protected HashMap<Integer, String> doInBackground(HashMap<Integer, File>[] hashMaps) {
        // only the first map passed in is processed
        int index;
        for (Iterator<Map.Entry<Integer, File>> iterator = hashMaps[0].entrySet().iterator(); iterator.hasNext();){
            Map.Entry<Integer, File> entry =  iterator.next();
            index = entry.getKey();
            // decodeFile returns null for a missing or undecodable file; such entries are skipped.
            Bitmap bitmap = BitmapFactory.decodeFile(entry.getValue().getPath());
            if (bitmap == null) {
                continue;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 50 out of 100 keeps the string smaller, and the image is re-encoded as JPEG
            // whatever its source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            // Base64.DEFAULT inserts line breaks into the encoded text, so the resulting data URI
            // contains newline characters.
            String encodedImage = "data:image/jpeg;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            integerStringHashMap.put(index , encodedImage);
            iterator.remove();
        }

        return integerStringHashMap;
    }

    @Override
    protected void onPostExecute(HashMap<Integer, String> encodedImage) {
        mConvertToBase64.onFileConvertedToBitmap(encodedImage , autoAccept);
    }

    public interface ConvertToBase64 {

        void onFileConvertedToBitmap(HashMap<Integer, String> image , boolean autoAccept);
    }

}
