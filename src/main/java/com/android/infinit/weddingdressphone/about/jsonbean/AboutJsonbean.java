package com.android.infinit.weddingdressphone.about.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * Target class for the about response. AboutHelper has HttpJsonAdapter fill it by class, so
 * renaming fields or accessors can change what gets bound.
 */
public class AboutJsonbean extends NetworkData {
	private static final long serialVersionUID = -4178296419492045256L;
	private String serviceid;
	private String result;
	private String desc;
	
	/**
	 * Named like serviceid=getInfo in the request. Under JavaBeans naming, getGetInfo maps back to
	 * property getInfo.
	 */
	private List<AboutValueJsonbean> getInfo;

	/**
	 * @return the serviceid
	 */
	public String getServiceid() {
		return serviceid;
	}

	/**
	 * @return the getInfo
	 */
	public List<AboutValueJsonbean> getGetInfo() {
		return getInfo;
	}

	/**
	 * @param getInfo
	 *            the getInfo to set
	 */
	public void setGetInfo(List<AboutValueJsonbean> getInfo) {
		this.getInfo = getInfo;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @param serviceid
	 *            the serviceid to set
	 */
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

}
