package com.example.innovation.common;

/**
 * Permission codes: the server lists those of the logged-in user (stored under "code"), and
 * requests that need one send it as "permissionCode".
 */
public class Constants {
    /**
     * Every value is the same string as its field name. The string, not the field name, is what
     * gets compared with the server's "code" list and sent as "permissionCode", so renaming a
     * field is harmless but changing a value breaks the match.
     */
    public static final String appcomAdditiveBill_delete = "appcomAdditiveBill_delete";
    public static final String appcomBake = "appcomBake";
    public static final String appcomCleanDisinfect = "appcomCleanDisinfect";
    public static final String appcomClean_delete = "appcomClean_delete";
    public static final String appcomClean_select = "appcomClean_select";
    public static final String appcomDailyRecord = "appcomDailyRecord";
    public static final String appcomEnterpriseCertificate_delete = "appcomEnterpriseCertificate_delete";
    public static final String appcomEnterpriseCertificate_select = "appcomEnterpriseCertificate_select";
    public static final String appcomEnterpriseInformation_delete = "appcomEnterpriseInformation_delete";
    public static final String appcomEnterpriseInformation_select = "appcomEnterpriseInformation_select";
    public static final String appcomEnterpriseView_delete = "appcomEnterpriseView_delete";
    public static final String appcomEnterpriseView_select = "appcomEnterpriseView_select";
    public static final String appcomFoodSafety_delete = "appcomFoodSafety_delete";
    public static final String appcomFoodSafety_select = "appcomFoodSafety_select";
    public static final String appcomGoods_delete = "appcomGoods_delete";
    public static final String appcomHomemadeFood_delete = "appcomHomemadeFood_delete";
    public static final String appcomHomemadeFood_select = "appcomHomemadeFood_select";
    public static final String appcomIntelligent_delete = "appcomIntelligent_delete";
    public static final String appcomPartnership_delete = "appcomPartnership_delete";
    public static final String appcomPartnership_select = "appcomPartnership_select";
    public static final String appcomPatrolSelect = "appcomPatrolSelect";
    public static final String appcomPatrolSpot = "appcomPatrolSpot";
    public static final String appcomPeopleManager_delete = "appcomPeopleManager_delete";
    public static final String appcomPurchase_delete = "appcomPurchase_delete";
    public static final String appcomSample_delete = "appcomSample_delete";
    public static final String appcomSample_select = "appcomSample_select";
    public static final String appcomSecurity_delete = "appcomSecurity_delete";
    public static final String appcomSecurity_select = "appcomSecurity_select";
    public static final String appcomTemperature = "appcomTemperature";
    public static final String appcomUltraviolet = "appcomUltraviolet";
    public static final String appcomYeardinner = "appcomYeardinner";
    public static final String appcomYeardinner_delete = "appcomYeardinner_delete";
    public static final String appcomYeardinner_select = "appcomYeardinner_select";
    /**
     * From here the codes use an "appcom_" prefix with an underscore. They are still exact
     * strings, so a lookup must use the spelling exactly as written here.
     */
    public static final String appcom_InspectionSta = "appcom_InspectionSta";
    public static final String appcom_additive = "appcom_additive";
    public static final String appcom_additiveSuper = "appcom_additiveSuper";
    public static final String appcom_cartoon = "appcom_cartoon";
    public static final String appcom_clean = "appcom_clean";
    public static final String appcom_dftionStatist = "appcom_dftionStatist";
    public static final String appcom_ecuritySelfCheck_select = "appcom_ecuritySelfCheck_select";
    public static final String appcom_employee = "appcom_employee";
    public static final String appcom_humiture = "appcom_humiture";
    public static final String appcom_leftovers = "appcom_leftovers";
    public static final String appcom_partnership = "appcom_partnership";
    public static final String appcom_pesticidesBil = "appcom_pesticidesBil";
    public static final String appcom_pj = "appcom_pj";
    public static final String appcom_purchase = "appcom_purchase";
    public static final String appcom_qrcode = "appcom_qrcode";
    public static final String appcom_sample = "appcom_sample";
    public static final String appcom_socket = "appcom_socket";
    public static final String appcom_statEnterpris = "appcom_statEnterpris";
    public static final String appcom_supplyBil = "appcom_supplyBil";
    public static final String appcom_surveillan = "appcom_surveillan";
    public static final String appcom_syntheticalSt = "appcom_syntheticalSt";
    public static final String appcom_user = "appcom_user";
    public static final String appcom_variety = "appcom_variety";
    public static final String appcom_video = "appcom_video";
    public static final String appcom_wanring = "appcom_wanring";
    public static final String appcom_warn = "appcom_warn";
    public static final String appcom_wasteBill = "appcom_wasteBill";
    public static final String appcom_ydjd = "appcom_ydjd";
}
