/*
 * Mutable pair of typeid and gprid that PhotosHelper reads to fill its request. The no-argument
 * constructor leaves both null until they are set.
 */
package com.android.infinit.weddingdressphone.personphotos;

public class AlbumFilter {

	private String typeid;
	private String gprid;

	public AlbumFilter() {
		super();
	}

	public AlbumFilter(String typeId, String gprId) {
		super();
		this.typeid = typeId;
		this.gprid = gprId;
	}

	public String getGprid() {
		return gprid;
	}

	public void setGprid(String gprid) {
		this.gprid = gprid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

}
