/*
 * Holds the parsed scoring-rule reply: a service id, a result and a description, plus a list of
 * rule items. Each item carries an identity, a category, display text, a value, parent and
 * ordering fields, and update details, all as strings. ScoreRuleHelper builds it from the JSON
 * body and stores it as the adapter's current data.
 */
package com.android.infinit.weddingdressphone.scorecomment;

import java.util.List;

import net.ixrivik.framework.network.NetworkData;

public class ScoreRuleJsonBean extends NetworkData
{

    /**
     * A fixed serial id stops Java serialization from rejecting instances whenever a recompiled
     * class would compute a different id.
     */
    private static final long serialVersionUID = -5817431601130341123L;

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
     * Because the field is named getInfo, its getter reads getGetInfo. It is null when the reply
     * held no list.
     */
    private List<ScorRuleMessageJsonBean> getInfo;

    public List<ScorRuleMessageJsonBean> getGetInfo()
    {
        return getInfo;
    }

    public void setGetInfo(List<ScorRuleMessageJsonBean> getInfo)
    {
        this.getInfo = getInfo;
    }

    /**
     * Unlike the comment record, a rule item extends NetworkData. As a non-static inner class, it
     * still needs an outer ScoreRuleJsonBean instance to be created directly.
     */
    public class ScorRuleMessageJsonBean extends NetworkData
    {

        private static final long serialVersionUID = -2339613134839241391L;

        private String ITEM_ID; // ID

        public String getITEM_ID()
        {
            return ITEM_ID;
        }

        public void setITEM_ID(String iTEM_ID)
        {
            ITEM_ID = iTEM_ID;
        }

        private String ITEM_CATEGORY; // 分类

        public String getITEM_CATEGORY()
        {
            return ITEM_CATEGORY;
        }

        public void setITEM_CATEGORY(String iTEM_CATEGORY)
        {
            ITEM_CATEGORY = iTEM_CATEGORY;
        }

        private String ITEM_DIS; // NAME

        public String getITEM_DIS()
        {
            return ITEM_DIS;
        }

        public void setITEM_DIS(String iTEM_DIS)
        {
            ITEM_DIS = iTEM_DIS;
        }

        private String ITEM_VALUE;// 值

        public String getITEM_VALUE()
        {
            return ITEM_VALUE;
        }

        public void setITEM_VALUE(String iTEM_VALUE)
        {
            ITEM_VALUE = iTEM_VALUE;
        }

        private String ITEM_TEXT_CN;// 说明

        public String getITEM_TEXT_CN()
        {
            return ITEM_TEXT_CN;
        }

        public void setITEM_TEXT_CN(String iTEM_TEXT_CN)
        {
            ITEM_TEXT_CN = iTEM_TEXT_CN;
        }

        /**
         * PARENT_ID and ITEM_ORDER are strings, so building a tree or sorting needs a numeric
         * parse first. Comparing the strings directly would put "10" before "9".
         */
        private String PARENT_ID; // 父ID

        public String getPARENT_ID()
        {
            return PARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID)
        {
            PARENT_ID = pARENT_ID;
        }

        private String ITEM_ORDER; // 排序

        public String getITEM_ORDER()
        {
            return ITEM_ORDER;
        }

        public void setITEM_ORDER(String iTEM_ORDER)
        {
            ITEM_ORDER = iTEM_ORDER;
        }

        /**
         * Items marked as deleted stay in the list. Any filtering on this flag is up to the
         * caller.
         */
        private String DELETE_FLAG; // 删除区分

        public String getDELETE_FLAG()
        {
            return DELETE_FLAG;
        }

        public void setDELETE_FLAG(String dELETE_FLAG)
        {
            DELETE_FLAG = dELETE_FLAG;
        }

        private String REMARK; // 属性

        public String getREMARK()
        {
            return REMARK;
        }

        public void setREMARK(String rEMARK)
        {
            REMARK = rEMARK;
        }

        private String UPDATED_PERSON; // 更新者

        public String getUPDATED_PERSON()
        {
            return UPDATED_PERSON;
        }

        public void setUPDATED_PERSON(String uPDATED_PERSON)
        {
            UPDATED_PERSON = uPDATED_PERSON;
        }

        private String UPDATED_DATE;

        public String getUPDATED_DATE()
        {
            return UPDATED_DATE;
        }

        public void setUPDATED_DATE(String uPDATED_DATE)
        {
            UPDATED_DATE = uPDATED_DATE;
        }

    }

}
