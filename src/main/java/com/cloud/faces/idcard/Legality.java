/*
 * Holds five integer values for how a card image was produced: edited, photocopy, ID photo, screen
 * and temporary ID photo. Each starts at zero, and two use underscore accessor names that differ
 * from their field names.
 */
package com.cloud.faces.idcard;

public class Legality {

	private int edited = 0;
	private int photocopy = 0;
	private int idPhoto = 0;
	private int screen = 0;
	private int temporaryIdPhoto = 0;

	public int getEdited() {
		return edited;
	}

	public int getID_Photo() {
		return idPhoto;
	}

	public int getPhotocopy() {
		return photocopy;
	}

	public int getScreen() {
		return screen;
	}

	public int getTemporary_ID_Photo() {
		return temporaryIdPhoto;
	}

	public void setEdited(int edited) {
		this.edited = edited;
	}

	public void setID_Photo(int iDPhoto) {
		idPhoto = iDPhoto;
	}

	public void setPhotocopy(int photocopy) {
		this.photocopy = photocopy;
	}

	public void setScreen(int screen) {
		this.screen = screen;
	}

	public void setTemporary_ID_Photo(int temporaryIDPhoto) {
		temporaryIdPhoto = temporaryIDPhoto;
	}

}
