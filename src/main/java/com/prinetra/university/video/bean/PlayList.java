/*
 * A serializable type with no state beyond its fixed version id.
 */
package com.prinetra.university.video.bean;

import java.io.Serializable;

/**
 * An entry of a video play list; callers only hold it.
 */
public class PlayList implements Serializable {
    private static final long serialVersionUID = 1L;
}
