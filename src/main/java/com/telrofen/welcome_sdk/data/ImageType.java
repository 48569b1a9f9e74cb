package com.telrofen.welcome_sdk.data;

/**
 * The image kinds the server returns for a session, keyed by their names in its JSON
 * (ResponseGetImages.parse). No file names a kind, so none is declared.
 */
public enum ImageType {
    ;

    /** The file name an image of this kind is saved under in the images directory. */
    public static String getImagePath(ImageType type) {
        return type.name() + ".png";
    }
}
