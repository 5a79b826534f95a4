/*
 * Carries the fields read from an identity card (name, gender, race, number, address, side,
 * validity, issuer), along with the source image as a path or File and a request id. The birthday,
 * legality and data getters create an empty object on first call when the field is null, so
 * callers can chain into them without null checks. Setting one of them to null makes the next get
 * call create a fresh object again.
 */
package com.cloud.faces.idcard;

import com.cloud.core.beans.BaseBean;

import java.io.File;

public class IdCardInfo extends BaseBean{
	private String race = "";
	private String name = "";
	private String gender = "";
	private String id_card_number = "";
	private Birthday birthday = null;
	private Legality legality = null;
	private String address = "";
	private String side ="";
	private String valid_date ="";
	private String issued_by ="";
	/**
	 * The image can be given as a path string, a File, or both, and nothing here keeps the two in
	 * step.
	 */
	private String imageFilePath = "";
	private File imageFile = null;//文件
	
	/**
	 * Nested instance of the same type, so one IdCardInfo can hold another. Each level creates its
	 * own child only when getData is called, so the chain never grows on its own.
	 */
	private IdCardInfo data = null;
	
	private String request_id = "";
	public String getAddress() {
		return address;
	}

	public Birthday getBirthday() {
		if(null == birthday){
			birthday = new Birthday();
		}
		return birthday;
	}

	
	public IdCardInfo getData() {
		if(null == data){
			data = new IdCardInfo();
		}
		return data;
	}

	public String getGender() {
		return gender;
	}

	public String getId_card_number() {
		return id_card_number;
	}

	public File getImageFile() {
		return imageFile;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}

	public String getIssued_by() {
		return issued_by;
	}

	public Legality getLegality() {
		if(null == legality){
			legality = new Legality();
		}
		return legality;
	}

	public String getName() {
		return name;
	}

	public String getRace() {
		return race;
	}

	public String getRequest_id() {
		return request_id;
	}

	public String getSide() {
		return side;
	}

	public String getValid_date() {
		return valid_date;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBirthday(Birthday birthday) {
		this.birthday = birthday;
	}

	public void setData(IdCardInfo data) {
		this.data = data;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId_card_number(String id_card_number) {
		this.id_card_number = id_card_number;
	}

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	public void setIssued_by(String issued_by) {
		this.issued_by = issued_by;
	}

	public void setLegality(Legality legality) {
		this.legality = legality;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRace(String race) {
		this.race = race;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public void setValid_date(String valid_date) {
		this.valid_date = valid_date;
	}
	
	
}
