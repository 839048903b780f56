/*
 * Carries a map from name to int under "selected" and a map from int to a name-to-name map under
 * "albums". The setters store the map references they are given, so later changes the caller makes
 * to those maps show through the getters.
 */
package com.project.easyUploaderTrial;

import java.util.HashMap;

public class MyObject {
	private HashMap<String, Integer> selected;
	private HashMap<Integer, HashMap<String, String>> albums;

	public HashMap<String, Integer> getSelected() {
		return selected;
	}
	public void setSelected(HashMap<String, Integer> selected) {
		this.selected = selected;
	}
	public HashMap<Integer, HashMap<String, String>> getAlbums() {
		return albums;
	}
	public void setAlbums(HashMap<Integer, HashMap<String, String>> albums) {
		this.albums = albums;
	}

}
