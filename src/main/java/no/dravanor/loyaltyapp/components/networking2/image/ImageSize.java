/*
 * Gson-exposed image descriptor holding a URL and optional pixel dimensions.
 */
package no.dravanor.loyaltyapp.components.networking2.image;

import android.graphics.Rect;

import com.google.gson.annotations.Expose;

public class ImageSize {
	@Expose
	private String url;
	@Expose
	private Integer width;
	@Expose
	private Integer height;

	public ImageSize(String url, Integer width, Integer height) {
		this.url = url;
		this.width = width;
		this.height = height;
	}

	/**
	 * Returns a rect anchored at the origin, so width 300 and height 200 give (0, 0, 300, 200); if
	 * either dimension is missing it returns null, so callers must check for null.
	 */
	public Rect toRect() {
		if (width != null && height != null) {
			return new Rect(0, 0, width, height);
		} else {
			return null;
		}
	}

	public String getUrl() {
		return url;
	}
}
