// Stand-in for com.linchaolong.android.imagepicker.cropper.CropImage of linchaolong's ImagePicker (not served
// here): the crop settings handed to ImagePicker.Callback.cropConfig. The stand-in has no crop screen: the image is
// passed through whole, so these screen settings (shape, title, touch, guidelines, zoom) change nothing.
package com.linchaolong.android.imagepicker.cropper;

public class CropImage {
    private CropImage() {
    }

    public static class ActivityBuilder {
        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setGuidelinesColor(int color) {
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
            return this;
        }
    }
}
