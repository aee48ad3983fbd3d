/*
 * Plain holder for three strings, code, codedec and codeflag, with unchecked getters and setters;
 * unlike the other beans it does not extend NetworkData.
 */
package com.ixrivik.tatsujin.domain;

public class CodeMsg {
	private String code;
	private String codedec;
	private String codeflag;
	public String getCodeflag() {
		return codeflag;
	}
	public void setCodeflag(String codeflag) {
		this.codeflag = codeflag;
	}
	public String getCodedec() {
		return codedec;
	}
	public void setCodedec(String codedec) {
		this.codedec = codedec;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}
