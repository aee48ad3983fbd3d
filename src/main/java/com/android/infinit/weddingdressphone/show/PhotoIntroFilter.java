/*
 * Holds the picture id that is sent as the gphid request parameter.
 */
package com.android.infinit.weddingdressphone.show;

/**
 * 图片详情传入参
 * 
 *
 */
public class PhotoIntroFilter {
  //图片id
	private String gphid;

	public String getGphid() {
		return gphid;
	}

	public void setGphid(String gphid) {
		this.gphid = gphid;
	}
	
}
