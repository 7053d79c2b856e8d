// Stand-in for com.linchaolong.android.imagepicker.cropper.CropImageView of linchaolong's ImagePicker (not served
// here): only the crop shape type the app names.
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {
    private CropImageView() {
    }

    /**
     * Only RECTANGLE is defined here; the cropper's CropShape also has OVAL.
     */
    public enum CropShape { RECTANGLE }
}
