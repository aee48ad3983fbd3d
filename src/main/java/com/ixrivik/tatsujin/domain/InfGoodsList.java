/*
 * Goods-list reply holding desc, serviceid and result strings plus a list of InfGoodsMsg products.
 */
package com.ixrivik.tatsujin.domain;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 商品列表
 */
public class InfGoodsList extends NetworkData
{
	/**  描述 **/
	private String desc;
	/**  服务ID **/
	private String serviceid;
	/**  获取结果 **/
	private String result;
	/**  产品列表 **/
	private List<InfGoodsMsg> productlist;

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getServiceid()
	{
		return serviceid;
	}

	public void setServiceid(String serviceid)
	{
		this.serviceid = serviceid;
	}

	public String getResult()
	{
		return result;
	}

	public void setResult(String result)
	{
		this.result = result;
	}

	public List<InfGoodsMsg> getProductlist()
	{
		return productlist;
	}

	public void setProductlist(List<InfGoodsMsg> productlist)
	{
		this.productlist = productlist;
	}

	/**
	 * Creates the list on the first add, so productlist stays null until then. After
	 * setProductlist, products are appended to the passed-in list object itself, and duplicates or
	 * null entries are kept.
	 */
	public void add(InfGoodsMsg igm)
	{
		if (productlist == null)
		{
			productlist = new ArrayList<InfGoodsMsg>();
		}
		productlist.add(igm);
	}
}
