/*
 * Holds the profile fields of three quick-login sources, Sina, QQ and renren, in one mutable
 * object that a caller fills and hands to QuickLoginManager. Each login helper reads only its own
 * group of fields and sends each under a shorter form key. The QQ and Sina fields start as null.
 * The renren fields start as empty strings, so an unset renren field is sent as "" rather than
 * null.
 */
package com.android.infinit.weddingdressphone.quicklogin;

/**
 * @Description: 快捷登录 参数
 */

public class QuickLoginFilter  {
	private String softid;
	public String getSoftid() {
		return softid;
	}

	public void setSoftid(String softid) {
		this.softid = softid;
	}
	

		// 新浪微博登录
		private String sinauid;
		/**
		 * These Sina fields, together with sinauid above, start as null. SinaLoginHelper sends
		 * each under its name without the sina prefix, for example sinaweihao as weihao and
		 * sinabighead as bighead.
		 */
		private String sinanickname;
		private String sinaname;
		private String sinaheadurl;
		private String sinasex;
		private String sinabighead;
		private String sinaweihao;
		public String getSinauid() {
			return sinauid;
		}

		public void setSinauid(String sinauid) {
			this.sinauid = sinauid;
		}

		public String getSinanickname() {
			return sinanickname;
		}

		public void setSinanickname(String sinanickname) {
			this.sinanickname = sinanickname;
		}

		public String getSinaname() {
			return sinaname;
		}

		public void setSinaname(String sinaname) {
			this.sinaname = sinaname;
		}

		public String getSinaheadurl() {
			return sinaheadurl;
		}

		public void setSinaheadurl(String sinaheadurl) {
			this.sinaheadurl = sinaheadurl;
		}

		public String getSinasex() {
			return sinasex;
		}

		public void setSinasex(String sinasex) {
			this.sinasex = sinasex;
		}

		public String getSinabighead() {
			return sinabighead;
		}

		public void setSinabighead(String sinabighead) {
			this.sinabighead = sinabighead;
		}

		public String getSinaweihao() {
			return sinaweihao;
		}

		public void setSinaweihao(String sinaweihao) {
			this.sinaweihao = sinaweihao;
		}

		// qq登录
		private String qqopenid;

		
		/**
		 * QQLoginHelper sends this value under the key openid. It is the only QQ field declared in
		 * this block; the other three are declared at the end of the class.
		 */
		public String getQqopenid() {
			return qqopenid;
		}

		public void setQqopenid(String qqopenid) {
			this.qqopenid = qqopenid;
		}

		// renren登录
		private String RRuid = "";
		/**
		 * All renren fields, RRuid above included, default to "". RRLoginHelper sends each under
		 * its lowercase name without the RR prefix, for example RRtinyurl as tinyurl.
		 */
		private String RRname = "";
		private String RRsex = "";
		private String RRbirthday = "";
		private String RRtinyurl = "";
		private String RRheadurl = "";
		private String RRmainurl = "";
		private String RRhome = "";
		private String RRprovince = "";
		private String RRcity = "";
		private String RRcompany = "";
		private String RRschool = "";
		
		

		public String getRRuid() {
			return RRuid;
		}

		/**
		 * The renren setters assign the field directly. A null argument replaces the "" default,
		 * and null is then what gets sent.
		 */
		public void setRRuid(String rRuid) {
			RRuid = rRuid;
		}

		public String getRRname() {
			return RRname;
		}

		public void setRRname(String rRname) {
			RRname = rRname;
		}

		public String getRRsex() {
			return RRsex;
		}

		public void setRRsex(String rRsex) {
			RRsex = rRsex;
		}

		public String getRRbirthday() {
			return RRbirthday;
		}

		public void setRRbirthday(String rRbirthday) {
			RRbirthday = rRbirthday;
		}

		public String getRRtinyurl() {
			return RRtinyurl;
		}

		public void setRRtinyurl(String rRtinyurl) {
			RRtinyurl = rRtinyurl;
		}

		public String getRRheadurl() {
			return RRheadurl;
		}

		public void setRRheadurl(String rRheadurl) {
			RRheadurl = rRheadurl;
		}

		public String getRRmainurl() {
			return RRmainurl;
		}

		public void setRRmainurl(String rRmainurl) {
			RRmainurl = rRmainurl;
		}

		public String getRRhome() {
			return RRhome;
		}

		public void setRRhome(String rRhome) {
			RRhome = rRhome;
		}

		public String getRRprovince() {
			return RRprovince;
		}

		public void setRRprovince(String rRprovince) {
			RRprovince = rRprovince;
		}

		public String getRRcity() {
			return RRcity;
		}

		public void setRRcity(String rRcity) {
			RRcity = rRcity;
		}

		public String getRRcompany() {
			return RRcompany;
		}

		public void setRRcompany(String rRcompany) {
			RRcompany = rRcompany;
		}

		public String getRRschool() {
			return RRschool;
		}

		public void setRRschool(String rRschool) {
			RRschool = rRschool;
		}

		/**
		 * The QQ getters and setters refer to fields declared further down the class, which Java
		 * allows inside method bodies.
		 */
		public String getQqnickname() {
			return qqnickname;
		}

		public void setQqnickname(String qqnickname) {
			this.qqnickname = qqnickname;
		}

		public String getQqsex() {
			return qqsex;
		}

		public void setQqsex(String qqsex) {
			this.qqsex = qqsex;
		}

		public String getQqheadurl() {
			return qqheadurl;
		}

		public void setQqheadurl(String qqheadurl) {
			this.qqheadurl = qqheadurl;
		}

		/**
		 * These QQ fields start as null. QQLoginHelper sends them as nickname, sex and headurl,
		 * alongside qqopenid.
		 */
		private String qqnickname;
		private String qqsex;
		private String qqheadurl;
		

	

	
}
