/*
 * Compresses one image file off the main thread at quality 50 and hands the result to the callback
 * on the main thread via onPostExecute.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.os.AsyncTask;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CompressAsynTask extends AsyncTask<File, Void, File> {

    private Context context;
    private CompressAsynTaskInterface anInterface;

    public CompressAsynTask(Context context, CompressAsynTaskInterface anInterface) {
        this.context = context;
        this.anInterface = anInterface;
    }

    @Override
    protected File doInBackground(File... files) {
        // Only the first argument is used.
        File newImage = files[0];
        try {
            // If compression throws an IOException, the input file is returned unchanged, so the
            // callback still receives a file.
            newImage = new Compressor(context).setQuality(50).compressToFile(newImage);
        } catch (IOException ignored) {

        }
        return newImage;
    }

    @Override
    protected void onPostExecute(File File) {
        anInterface.onImageConverted(File);
    }

    public interface CompressAsynTaskInterface {
        void onImageConverted(File file);
    }
}
