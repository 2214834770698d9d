/*
 * Plain data holder for one category: its id, name and image URL are kept in mutable fields and
 * read or written through getter and setter pairs, with no validation.
 */
package com.ixmezo.item;

public class ItemAllVideos {
	
	private int CategoryId;
	private String CategoryImageUrl;
	private String CategoryName;
	
	
	public int getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(int categoryid) {
		this.CategoryId = categoryid;
	}
	public String getCategoryName() {
		return CategoryName;
	}
	public void setCategoryName(String categoryname) {
		this.CategoryName = categoryname;
	}
	
	/**
	 * Both strings stay null until their setters are called.
	 */
	public String getCategoryImageurl() {
		return CategoryImageUrl;
	}
	public void setCategoryImageurl(String catimageurl) {
		this.CategoryImageUrl = catimageurl;
	}

}
