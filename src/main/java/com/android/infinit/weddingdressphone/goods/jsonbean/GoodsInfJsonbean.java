/*
 * Carries the theme-works response: a result code and three lists, product entries, type info and
 * type intros, each returned by its getter as the stored list, not a copy.
 */
package com.android.infinit.weddingdressphone.goods.jsonbean;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 主题作品列表接口返回数据
 */
public class GoodsInfJsonbean extends NetworkData {
	private static final long serialVersionUID = 1L;
	private String serviceid;
	private String result;
	private String desc;
	private List<GoodsInfMsgJsonbean> productlist;
	private List<TypeInfoJson> typeinfo;
	private List<Typeintro> typeintro;

	public String getResult() {
		return result;
	}

	public List<GoodsInfMsgJsonbean> getProductlist() {
		return productlist;
	}

	public List<TypeInfoJson> getTypeinfo() {
		return typeinfo;
	}

	public List<Typeintro> getTypeintro() {
		return typeintro;
	}
}
