package com.norrorio.secretterritory.event;

import android.widget.ImageView;

/**
 * Posted when an ID card tile is tapped: the row position, the side (1 front, 2 back) and the
 * tile's ImageView that shows the picked image.
 */
public class IdEvent {
    private int position;
    private int type;
    private ImageView imageView;

    public IdEvent(int position, int type, ImageView imageView) {
        this.position = position;
        this.type = type;
        this.imageView = imageView;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
