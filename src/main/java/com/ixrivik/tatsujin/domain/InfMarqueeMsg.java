/*
 * Slide entry with id, name, order, a click marker and a click value, all kept as unparsed
 * strings.
 */
package com.ixrivik.tatsujin.domain;

import net.ixrivik.framework.network.NetworkData;

/**
 * 幻灯片列表数据基类
 * 
 */
public class InfMarqueeMsg extends NetworkData
{
	/**  幻灯片id **/
	private String MARQUEE_ID;
	/**  幻灯片名称 **/
	private String MARQUEE_NAME;
	/**  排序 **/
	private String MARQUEE_ORDER;
	/**  是否点击 **/
	private String MARQUEE_ISHIT;
	/**  点击值 **/
	private String MARQUEE_HIT_VALUE;

	public String getMARQUEE_ID()
	{
		return MARQUEE_ID;
	}

	public void setMARQUEE_ID(String marquee_id)
	{
		MARQUEE_ID = marquee_id;
	}

	public String getMARQUEE_NAME()
	{
		return MARQUEE_NAME;
	}

	public void setMARQUEE_NAME(String marquee_name)
	{
		MARQUEE_NAME = marquee_name;
	}

	public String getMARQUEE_ORDER()
	{
		return MARQUEE_ORDER;
	}

	public void setMARQUEE_ORDER(String marquee_order)
	{
		MARQUEE_ORDER = marquee_order;
	}

	/**
	 * The click marker and click value are set separately, and nothing here ties the value's
	 * presence to the marker.
	 */
	public String getMARQUEE_ISHIT()
	{
		return MARQUEE_ISHIT;
	}

	public void setMARQUEE_ISHIT(String marquee_ishit)
	{
		MARQUEE_ISHIT = marquee_ishit;
	}

	public String getMARQUEE_HIT_VALUE()
	{
		return MARQUEE_HIT_VALUE;
	}

	public void setMARQUEE_HIT_VALUE(String marquee_hit_value)
	{
		MARQUEE_HIT_VALUE = marquee_hit_value;
	}

}
