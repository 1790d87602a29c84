/*
 * Serializable record of one gallery image, with its thumbnail and full paths, an id, and a
 * selected flag that the grid screen toggles.
 */
package com.prinetra.university.find.picture;

import java.io.Serializable;

public class ImageItem implements Serializable {
	public String thumbnail;
	public String path;
	public boolean selected = false;
	public String id;

	public void setSelected(boolean flag){
		selected = flag;
	}
}
