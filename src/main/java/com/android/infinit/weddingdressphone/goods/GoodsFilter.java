/*
 * Paging query for the product list: a theme id, a page number and a page size. All three are
 * Strings that InfGoodsHelper sends unchanged as typeid, pagenum and count.
 */
package com.android.infinit.weddingdressphone.goods;

public class GoodsFilter {

    /*
     * 主题id
     * 第几页
     * 每页多少个商品
     */
    private String typeid;
    private String pagenum;
    private String count;

    /**
     * 构造函数
     * @param _typeid 主题id
     * @param _pagenum 第几页
     * @param _count  每页多少个
     */
    public GoodsFilter(String _typeid, String _pagenum, String _count) {
        // No checks are made; for example, ("3", "1", "20") asks for page 1, with 20 items per
        // page, of theme 3.
        this.typeid = _typeid;
        this.pagenum = _pagenum;
        this.count = _count;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getPagenum() {
        return pagenum;
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
