package com.ixmezo;

/**
 * One stored push message: the name is its title, the date its message and the code its emotion.
 */
public class News {

	int id;
	String name;
	String date;
	String link;
	String code;
	String seen = "";

	public News(String name, String date, String link, String code) {
		this.name = name;
		this.date = date;
		this.link = link;
		this.code = code;
	}

	public int getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDate() {
		return date;
	}

	public String getLink() {
		return link;
	}

	public String getCode() {
		return code;
	}

	public String getSeen() {
		return seen;
	}

}
