/*
 * Area-list reply holding desc, serviceid and result strings plus a list of InfAreasMsg entries.
 */
package com.ixrivik.tatsujin.domain;

import java.util.ArrayList;
import java.util.List;

import net.ixrivik.framework.network.NetworkData;

/**
 * 地区列表
 */
public class InfAreasList extends NetworkData
{
	/**  描述 **/
	private String desc;
	/**  服务id **/
	private String serviceid;
	/**  获取结果值 **/
	private String result;
	/**  列表 **/
	private List<InfAreasMsg> arealist;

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

	public List<InfAreasMsg> getArealist()
	{
		return arealist;
	}

	public void setArealist(List<InfAreasMsg> arealist)
	{
		this.arealist = arealist;
	}

	/**
	 * Creates the list on first use, so arealist stays null until the first add or set. After
	 * setArealist, add appends to the caller's own list object, and duplicates are kept.
	 */
	public void add(InfAreasMsg iam)
	{
		if (arealist == null)
		{
			arealist = new ArrayList<InfAreasMsg>();
		}
		arealist.add(iam);
	}

}
