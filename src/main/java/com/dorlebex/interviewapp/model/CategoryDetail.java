/*
 * Holds one category row with id, code, name, type and path. Since only the default constructor
 * exists, the fields are filled only through setters and start as null or 0.
 */
package com.dorlebex.interviewapp.model;

public class CategoryDetail {

	private int cat_id;
	private String cat_code;
	private String cat_name;
	private String cat_type;
	private String cat_path;

	public String getCat_code() {
		return cat_code;
	}

	public int getCat_id() {
		return cat_id;
	}

	public String getCat_name() {
		return cat_name;
	}

	public String getCat_path() {
		return cat_path;
	}

	public String getCat_type() {
		return cat_type;
	}

	public void setCat_code(String cat_code) {
		this.cat_code = cat_code;
	}

	public void setCat_id(int cat_id) {
		this.cat_id = cat_id;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCat_path(String cat_path) {
		this.cat_path = cat_path;
	}

	public void setCat_type(String cat_type) {
		this.cat_type = cat_type;
	}

}
