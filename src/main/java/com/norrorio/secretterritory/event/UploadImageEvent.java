package com.norrorio.secretterritory.event;

import android.widget.ImageView;

/**
 * Posted when a cell of a multi-image row is tapped: the row position, the cell index and the
 * ImageView that shows the picked image.
 */
public class UploadImageEvent {
    private int position;
    private int pos;
    private ImageView imageView;

    public UploadImageEvent(int position, int pos, ImageView imageView) {
        this.position = position;
        this.pos = pos;
        this.imageView = imageView;
    }

    public int getPosition() {
        return position;
    }

    public int getPos() {
        return pos;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
