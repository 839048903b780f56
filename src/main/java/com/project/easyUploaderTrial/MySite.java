/*
 * Holds one site's display name, icon resource id, number and an optional message that can be set
 * later.
 */
package com.project.easyUploaderTrial;

public class MySite {
	private String site;
	private int icon;
	private int num;
	private String message;
	
	public MySite(String site, int icon, int num) {
		this.site = site;
		this.icon = icon;
		this.num = num;
	}
	
	public String getSite() {
		return site;
	}
	
	public int getNum() {
		return num;
	}
	
	/**
	 * Ignores the instance's fields and looks the argument up in Constants.INT_TO_STRING, so it
	 * returns null for numbers that were never registered, such as 5.
	 */
	public String getString(int num) {
		return Constants.INT_TO_STRING.get(num);
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public int getImage() {
		return icon;
	}
}
