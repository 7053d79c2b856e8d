// Stand-in for com.linchaolong.android.imagepicker.ImagePicker of linchaolong's ImagePicker (not served here): lets
// the user pick an image with the system picker (gallery, or camera in startChooser) and hands its Uri to the
// Callback. With cropping on, the "crop" keeps the whole image: it is copied into the app's cache and that file's
// Uri goes to onCropImage (the stand-in has no crop screen).
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    private static final int READ_PERMISSION_REQUEST_CODE = 2011;

    private boolean cropImage;
    private Callback callback;
    private Uri cameraUri;
    private Uri waitingUri;

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    /** Offers the gallery and the camera; the camera writes its photo to a new media store entry. */
    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        Intent chooser = Intent.createChooser(galleryIntent(), null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST_CODE);
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        cameraUri = null;
        activity.startActivityForResult(galleryIntent(), PICK_IMAGE_REQUEST_CODE);
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE) return;
        Uri picked = data != null && data.getData() != null ? data.getData() : cameraUri;
        // The camera entry is kept only when the photo came from the camera.
        if (cameraUri != null && (resultCode != Activity.RESULT_OK || !cameraUri.equals(picked))) {
            activity.getContentResolver().delete(cameraUri, null, null);
        }
        if (resultCode != Activity.RESULT_OK || picked == null) return;
        callback.onPickImage(picked);
        if (cropImage) crop(activity, picked);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != READ_PERMISSION_REQUEST_CODE || waitingUri == null) return;
        Uri uri = waitingUri;
        waitingUri = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            crop(activity, uri);
        } else {
            callback.onPermissionDenied(requestCode, permissions, grantResults);
        }
    }

    private void crop(Activity activity, Uri uri) {
        callback.cropConfig(new CropImage.ActivityBuilder());
        File out = new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        } catch (SecurityException e) {
            // An image outside the app that needs the storage permission to be read.
            waitingUri = uri;
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_PERMISSION_REQUEST_CODE);
            return;
        } catch (IOException e) {
            Log.e("ImagePicker", "could not read the picked image " + uri, e);
            return;
        }
        if (uri.equals(cameraUri)) activity.getContentResolver().delete(cameraUri, null, null);
        callback.onCropImage(Uri.fromFile(out));
    }

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
