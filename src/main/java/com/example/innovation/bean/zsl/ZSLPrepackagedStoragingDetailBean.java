/*
 * Describes one outbound order detail for prepackaged goods. Its id, outbound number, stock-out
 * time and confirmed value are strings. Two nested objects hang off it: outCompany, with a uniform
 * code and company name, and page, which wraps the list of sub-order rows. Both nested types are
 * inner classes declared here.
 */
package com.example.innovation.bean.zsl;

import java.util.List;

public class ZSLPrepackagedStoragingDetailBean {

    private String id;
    private String outOrderNo;
    private String stockOutTime;
    /**
     * confirmed is kept as raw text, not a boolean, so callers compare strings.
     */
    private String confirmed;
    /**
     * outCompany and page stay null until they are set. Reading the rows through
     * getPage().getList() therefore needs a null check at each step.
     */
    private ZSLPrepackagedStoragingDetailOutCompanyBean outCompany;
    private ZSLPrepackagedStoragingDetailPageBean page;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getStockOutTime() {
        return stockOutTime;
    }

    public void setStockOutTime(String stockOutTime) {
        this.stockOutTime = stockOutTime;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public ZSLPrepackagedStoragingDetailOutCompanyBean getOutCompany() {
        return outCompany;
    }

    public void setOutCompany(ZSLPrepackagedStoragingDetailOutCompanyBean outCompany) {
        this.outCompany = outCompany;
    }

    public ZSLPrepackagedStoragingDetailPageBean getPage() {
        return page;
    }

    public void setPage(ZSLPrepackagedStoragingDetailPageBean page) {
        this.page = page;
    }

    /**
     * Exists only to hold the row list, so the rows are reached through page and then list, one
     * level below the detail itself.
     */
    public class ZSLPrepackagedStoragingDetailPageBean {

        private List<ZSLPrepackagedStoragingDetailSubOrderBean> list;

        public List<ZSLPrepackagedStoragingDetailSubOrderBean> getList() {
            return list;
        }

        public void setList(List<ZSLPrepackagedStoragingDetailSubOrderBean> list) {
            this.list = list;
        }
    }

    /**
     * A non-static inner class like the page wrapper: creating one in code needs an enclosing
     * detail instance.
     */
    public class ZSLPrepackagedStoragingDetailOutCompanyBean{

        private String uniformCode;
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUniformCode() {
            return uniformCode;
        }

        public void setUniformCode(String uniformCode) {
            this.uniformCode = uniformCode;
        }
    }
}
