/*
 * Holds one parsed reply to the score-comment request: a service id, a result and a description at
 * the top, plus a list of comment records. Every value, including scores and dates, is kept as a
 * String. Callers must convert scores and dates themselves, and must expect null where the reply
 * left a value out. It extends NetworkData, the type that the helpers in this package return from
 * their parsing step.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

public class ScoreCommentJsonBean extends NetworkData
{
    
    /**
     * A fixed serial id stops Java serialization from rejecting instances whenever a recompiled
     * class would compute a different id.
     */
    private static final long serialVersionUID = -8722664261098479912L;
    
    private String serviceid;
    
    public String getServiceid()
    {
        return serviceid;
    }
    
    public void setServiceid(String serviceid)
    {
        this.serviceid = serviceid;
    }
    
    private String result;
    
    public String getResult()
    {
        return result;
    }
    
    public void setResult(String result)
    {
        this.result = result;
    }
    
    private String desc;
    
    public String getDesc()
    {
        return desc;
    }
    
    public void setDesc(String desc)
    {
        this.desc = desc;
    }
    
    /**
     * The list of comment records is null when the reply carried none, so check for null before
     * iterating. The field starts with a capital letter, while its getter and setter use the usual
     * bean casing.
     */
    private List<ScoreCommentMessageJsonBean> ShopScoreList;
    
    public List<ScoreCommentMessageJsonBean> getShopScoreList()
    {
        return ShopScoreList;
    }
    
    public void setShopScoreList(List<ScoreCommentMessageJsonBean> shopScoreList)
    {
        ShopScoreList = shopScoreList;
    }
    
    /**
     * This is a non-static inner class, so each record is bound to an enclosing
     * ScoreCommentJsonBean. Creating one directly needs an outer instance, written as outer.new
     * ScoreCommentMessageJsonBean().
     */
    public class ScoreCommentMessageJsonBean
    {
        private String UPDATED_DATE;
        
        public String getUPDATED_DATE()
        {
            return UPDATED_DATE;
        }
        
        public void setUPDATED_DATE(String uPDATED_DATE)
        {
            UPDATED_DATE = uPDATED_DATE;
        }
        
        /**
         * The paging values sit on each record, not on the outer bean, so a reader takes them from
         * an element such as the first and parses them. An empty list yields no paging values at
         * all.
         */
        private String PageNow;
        
        public String getPageNow()
        {
            return PageNow;
        }
        
        public void setPageNow(String pageNow)
        {
            PageNow = pageNow;
        }
        
        private String pageAll;
        
        public String getPageAll()
        {
            return pageAll;
        }
        
        public void setPageAll(String pageAll)
        {
            this.pageAll = pageAll;
        }
        
        // 评论者用户名
        private String COMMENT_USER_NAME;
        
        public String getCOMMENT_USER_NAME()
        {
            return COMMENT_USER_NAME;
        }
        
        public void setCOMMENT_USER_NAME(String cOMMENT_USER_NAME)
        {
            COMMENT_USER_NAME = cOMMENT_USER_NAME;
        }
        
        // 评论 ID
        private String ID;
        
        // 店铺 ID
        private String SHOP_ID;
        
        // 评论者 ID
        private String USER_ID;
        
        // 服务质量打分
        private String SCORE_NO1;
        
        // 环境质量打分
        private String SCORE_NO2;
        
        // 商品质量打分
        private String SCORE_NO3;
        
        // 总分
        private String SCORE_ALL;
        
        // 评论描述
        private String SCORE_DESC;
        
        // CHECK PLACE
        private String SCORE_CHECK;
        
        // 平台
        private String PLATFORM;
        
        // 删除区分（删除默认为-1）
        private String DELETE_FLAG;
        
        // 创建时间
        private String CREATED_DATE;
        
        public String getID()
        {
            return ID;
        }
        
        public void setID(String iD)
        {
            ID = iD;
        }
        
        public String getSHOP_ID()
        {
            return SHOP_ID;
        }
        
        public void setSHOP_ID(String sHOP_ID)
        {
            SHOP_ID = sHOP_ID;
        }
        
        public String getUSER_ID()
        {
            return USER_ID;
        }
        
        public void setUSER_ID(String uSER_ID)
        {
            USER_ID = uSER_ID;
        }
        
        /**
         * The three part scores and SCORE_ALL are separate strings, and nothing here derives one
         * from the others. A screen that shows both should display each as it was sent, or parse
         * them to numbers before doing any arithmetic.
         */
        public String getSCORE_NO1()
        {
            return SCORE_NO1;
        }
        
        public void setSCORE_NO1(String sCORE_NO1)
        {
            SCORE_NO1 = sCORE_NO1;
        }
        
        public String getSCORE_NO2()
        {
            return SCORE_NO2;
        }
        
        public void setSCORE_NO2(String sCORE_NO2)
        {
            SCORE_NO2 = sCORE_NO2;
        }
        
        public String getSCORE_NO3()
        {
            return SCORE_NO3;
        }
        
        public void setSCORE_NO3(String sCORE_NO3)
        {
            SCORE_NO3 = sCORE_NO3;
        }
        
        public String getSCORE_ALL()
        {
            return SCORE_ALL;
        }
        
        public void setSCORE_ALL(String sCORE_ALL)
        {
            SCORE_ALL = sCORE_ALL;
        }
        
        public String getSCORE_DESC()
        {
            return SCORE_DESC;
        }
        
        public void setSCORE_DESC(String sCORE_DESC)
        {
            SCORE_DESC = sCORE_DESC;
        }
        
        public String getSCORE_CHECK()
        {
            return SCORE_CHECK;
        }
        
        public void setSCORE_CHECK(String sCORE_CHECK)
        {
            SCORE_CHECK = sCORE_CHECK;
        }
        
        public String getPLATFORM()
        {
            return PLATFORM;
        }
        
        public void setPLATFORM(String pLATFORM)
        {
            PLATFORM = pLATFORM;
        }
        
        /**
         * Deleted records are not filtered out here. A caller that must hide deleted comments has
         * to check this value itself.
         */
        public String getDELETE_FLAG()
        {
            return DELETE_FLAG;
        }
        
        public void setDELETE_FLAG(String dELETE_FLAG)
        {
            DELETE_FLAG = dELETE_FLAG;
        }
        
        public String getCREATED_DATE()
        {
            return CREATED_DATE;
        }
        
        public void setCREATED_DATE(String cREATED_DATE)
        {
            CREATED_DATE = cREATED_DATE;
        }
        
    }
    
}
