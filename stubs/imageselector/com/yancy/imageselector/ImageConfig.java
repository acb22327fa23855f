// Stand-in for the ImageSelector library: how one picker opens (colours, single or multiple choice).
// It travels to ImageSelectorActivity inside the Intent, so it is Serializable.
package com.yancy.imageselector;

import android.graphics.Color;

import java.io.Serializable;

public class ImageConfig implements Serializable {
    final ImageLoader imageLoader;
    final int steepToolBarColor;
    final int titleBgColor;
    final int titleSubmitTextColor;
    final int titleTextColor;
    final boolean multiSelect;
    final int maxSize;

    private ImageConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        steepToolBarColor = builder.steepToolBarColor;
        titleBgColor = builder.titleBgColor;
        titleSubmitTextColor = builder.titleSubmitTextColor;
        titleTextColor = builder.titleTextColor;
        multiSelect = builder.multiSelect;
        maxSize = builder.maxSize;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private int steepToolBarColor = Color.BLACK;
        private int titleBgColor = Color.DKGRAY;
        private int titleSubmitTextColor = Color.WHITE;
        private int titleTextColor = Color.WHITE;
        private boolean multiSelect = true;
        private int maxSize = 9;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        /** Status bar colour. */
        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** The stand-in does not crop: the chosen file comes back as it is. */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        /** The stand-in offers no camera: it picks from the pictures already on the device. */
        public Builder showCamera() {
            return this;
        }

        /** Where camera photos would be saved; unused without a camera. */
        public Builder filePath(String path) {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
