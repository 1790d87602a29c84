/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked (or shown) picture.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;
    private int width;
    private int height;
    private int mimeType = 1;
    private String pictureType = "image/jpeg";

    public LocalMedia() {
    }

    /** A picked file; compressPath is null when it was not compressed. */
    public LocalMedia(String path, String compressPath, int width, int height, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
        this.width = width;
        this.height = height;
        this.pictureType = pictureType;
        this.mimeType = com.luck.picture.lib.config.PictureMimeType.pictureToVideo(pictureType);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The media kind, as PictureMimeType gives it. */
    public int getMimeType() {
        return mimeType;
    }

    /** The MIME type, such as "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }
}
