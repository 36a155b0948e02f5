/*
 * Plain holder for a gas reading: carbon monoxide concentration, methane concentration and a work
 * status. All three are kept as strings exactly as they were set. The class has only getter and
 * setter pairs, with no unit conversion, parsing or range checks.
 */
package com.example.innovation.bean.pingan;

public class JinKaGasDetailModel {


    private String carbonMonoxideConcentration;

    private String methaneConcentration;

    private String workStatus;

    public String getCarbonMonoxideConcentration ()
    {
        return carbonMonoxideConcentration;
    }

    public void setCarbonMonoxideConcentration (String carbonMonoxideConcentration)
    {
        this.carbonMonoxideConcentration = carbonMonoxideConcentration;
    }

    public String getMethaneConcentration ()
    {
        return methaneConcentration;
    }

    public void setMethaneConcentration (String methaneConcentration)
    {
        this.methaneConcentration = methaneConcentration;
    }

    public String getWorkStatus ()
    {
        return workStatus;
    }

    public void setWorkStatus (String workStatus)
    {
        this.workStatus = workStatus;
    }


}
