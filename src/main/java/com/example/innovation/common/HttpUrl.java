/*
 * Collects the network addresses the app uses. There are a few base prefixes, endpoint URLs formed
 * by appending a path to one of those prefixes, bare paths with no host that the sending code must
 * join to a base, and full web page addresses. Many of the page addresses end in a query key whose
 * value the caller appends. Apart from two int values every field is a String, and the only work
 * done is string concatenation, which the compiler folds because its operands are constants. Most
 * fields are static final compile-time constants, so javac copies their text into each class that
 * reads them, and an edit here reaches a reader only when that reader is recompiled. The fields
 * declared static but not final can be reassigned while the app runs, and each read sees the value
 * stored last.
 */
package com.example.innovation.common;

/**
 * Declares only static fields and no constructor, so Java supplies a public no-argument one. An
 * instance would carry no state, and every field is reachable through the class name, as in
 * HttpUrl.BASE_URL.
 */
public class HttpUrl {
    public static final String BASE_URL = "https://www.foodsafety-app.example/zsacom/app/";
    public static final String BASE_URL_SX = "https://www.foodsafety-app.example/zsacanteen/app/";
    public static final String BASE_URL_CAMPUS = "https://cloud.foodsafety-app.example/pro-school-api/";
    /**
     * HTML_API_URL and HTML_API_URL_HTTP on the next line hold identical https text. They are
     * still two constants, so editing one leaves the other, and every class compiled against it,
     * unchanged.
     */
    public static final String HTML_API_URL = "https://www.foodsafety-app.example/htmlApi/app/";
    public static final String HTML_API_URL_HTTP = "https://www.foodsafety-app.example/htmlApi/app/";

    /**
     * Service root without the app/ segment that BASE_URL carries. GET_TOKEN_BY_APPID and
     * INFORMATION_URL are the two fields built on it.
     */
    public static final String ZSA_COM_URL = "https://www.foodsafety-app.example/zsacom/";
    public static final String ZSA_GOV_URL = "https://www.foodsafety-app.example/zsagov/";
    public static final String ZSA_USER_URL = "https://www.foodsafety-app.example/zsauser/";
    /**
     * Equals ZSA_GOV_URL followed by app/, but it is spelled out rather than built from
     * ZSA_GOV_URL. A change to the host in one of them therefore does not carry over to the other.
     */
    public static final String ZSA_GOV_APP_URL = "https://www.foodsafety-app.example/zsagov/app/";
    /**
     * Root for the three fields built on it: JKZ_CAMERA, QUERYMONITOR_5010_RTSP and
     * SELECT_MONITOR_USER_BY_ORGANIZATION_ID.
     */
    public static final String ZSA_OP_URL = "https://www.foodsafety-app.example/zsaop/";

    /**
     * Holds the same text as WFW_BASE_URL on the next line. The two are separate constants, so an
     * edit to one leaves the other as it was.
     */
    public static final String WFW_BASE_URL_2 = "https://cloud.foodsafety-app.example/pro-api/";
    public static final String WFW_BASE_URL = "https://cloud.foodsafety-app.example/pro-api/";

    /**
     * Separate domain, used in this class only by UPLOAD_FILE and UPLOAD_FILE_NEW, which append
     * zsaImg/fastDfs/ paths to it. Those two are not final, so they can be replaced at run time
     * without touching this prefix.
     */
    public static final String RESOURCE_PREFIX = "https://www.media-cdn.example/";

    /**
     * Each additive endpoint ending in _SCHOOL in this block is built on BASE_URL just like its
     * unsuffixed twin. A pair such as ADDITIVE_DELETE and ADDITIVE_DELETE_SCHOOL therefore
     * resolves to one address, and repointing one member changes only the callers that read that
     * member.
     */
    public static final String ADDITIVE_DELETE = BASE_URL + "additiveCount/delete";
    public static final String ADDITIVE_DELETE_SCHOOL = BASE_URL + "additiveCount/delete";
    public static final String ADDITIVE_DETAIL = BASE_URL + "additiveCount/getDetail";
    public static final String ADDITIVE_DETAIL_SCHOOL = BASE_URL + "additiveCount/getDetail";
    public static final String ADDITIVE_LIST = BASE_URL + "additiveCount/getList";
    public static final String ADDITIVE_LIST_SCHOOL = BASE_URL + "additiveCount/getList";
    /**
     * The ADDITIVE_MANAGEMENT_ group calls differently named additiveCount methods
     * (insertAdditive, deleteAdditive, getAdditiveList, getAdditiveDetail) than the ADDITIVE_
     * group above (insert, delete, getList, getDetail). The two groups are distinct endpoints even
     * though both sit under additiveCount/ on BASE_URL.
     */
    public static final String ADDITIVE_MANAGEMENT = BASE_URL + "additiveCount/getModelByProductName";
    public static final String ADDITIVE_MANAGEMENT_ADD = BASE_URL + "additiveCount/insertAdditive";
    public static final String ADDITIVE_MANAGEMENT_DELETE = BASE_URL + "additiveCount/deleteAdditive";
    public static final String ADDITIVE_MANAGEMENT_DETAIL = BASE_URL + "additiveCount/getAdditiveDetail";
    public static final String ADDITIVE_MANAGEMENT_LIST = BASE_URL + "additiveCount/getAdditiveList";
    public static final String ADDITIVE_MANAGEMENT_PRODUCT = BASE_URL + "additiveCount/getProductNameBySupplier";
    public static final String ADDITIVE_MANAGEMENT_STATUS = BASE_URL + "additiveCount/editAdditiveStatus";
    public static final String ADDITIVE_MANAGEMENT_SUPPLIER = BASE_URL + "additiveCount/getSupplierByTypeAndOId";
    /**
     * Despite the additive name, the path is goods/getGoodsByOrgId on BASE_URL. That is the same
     * address as GOODS_LIST further down and as ADDITIVE_NAME_LIST_SCHOOL on the next line.
     */
    public static final String ADDITIVE_NAME_LIST = BASE_URL + "goods/getGoodsByOrgId";
    public static final String ADDITIVE_NAME_LIST_SCHOOL = BASE_URL + "goods/getGoodsByOrgId";
    public static final String ADDITIVE_ORGANIZATION_LIST = BASE_URL + "additiveCount/getSupplierByAId";
    public static final String ADDITIVE_ORGANIZATION_LIST_SCHOOL = BASE_URL + "additiveCount/getSupplierByAId";
    /**
     * Holds only a path, with no scheme or host, so it cannot be requested as it stands. The
     * sending code must put a base in front, and because the path has no leading slash, that base
     * has to end with '/'.
     */
    public static final String ADDITIVE_ORGANIZATION_LIST_SCHOOL_NEW = "ledgerServer/additiveLedger/getLedgerPartnerList";
    public static final String ADDITIVE_PRODUCT_NAME_LIST = BASE_URL + "additiveCount/getAdditiveByType";
    public static final String ADDITIVE_PRODUCT_NAME_LIST_SCHOOL = BASE_URL + "additiveCount/getAdditiveByType";
    /**
     * Like the _NEW entry three lines up, this is a bare ledgerServer/ path, whereas
     * ADDITIVE_PRODUCT_NAME_LIST_SCHOOL is a complete BASE_URL address. The two therefore depend
     * on different host settings.
     */
    public static final String ADDITIVE_PRODUCT_NAME_LIST_SCHOOL_NEW = "ledgerServer/additiveLedger/getLedgerProductList";
    public static final String ADDITIVE_SUMBIT = BASE_URL + "additiveCount/insert";
    public static final String ADDITIVE_SUMBIT_SCHOOL = BASE_URL + "additiveCount/insert";
    public static final String ADD_ADMIN = BASE_URL + "securityPersonne/insertSecurityPersonne";
    /**
     * One of four host-less zsaai/ paths, together with GET_AI_DEVICE, GET_AI_FACE and
     * VIDEO_OFFLINE_WARN. A base has to be joined to each before it can be requested.
     */
    public static final String ADD_AI_FACE = "zsaai/ai/person/image/add";
    /**
     * Every billBake endpoint here is built on BASE_URL_SX, with no BASE_URL counterpart: this
     * one, DELETE_BAKE_BILL, GET_BAKE_BILL_DETAIL and GET_BAKE_BILL_LIST.
     */
    public static final String ADD_BAKE_BILL_LIST = BASE_URL_SX + "billBake/insertSelective";
    public static final String ADD_CHECK_TO_DRAFT = BASE_URL + "selfCheck/saveDraft";
    /**
     * A bare school-canteen-base/ path for sysPartner/addForApp. ADD_COOPERATIVE_FIRM_NEXT on the
     * next line targets canteenCooperateContent/addForApp instead, a separate resource under the
     * same root.
     */
    public static final String ADD_COOPERATIVE_FIRM = "school-canteen-base/partner/sysPartner/addForApp";
    public static final String ADD_COOPERATIVE_FIRM_NEXT = "school-canteen-base/partner/canteenCooperateContent/addForApp";
    public static final String ADD_COURSE_ASSIGN = BASE_URL + "employeeCourse/addEmployeeUserAssign";
    /**
     * Device paths under stock/ on BASE_URL differ only in the last segment: addWifiWkNode here,
     * addNBWkNode and addNBStock next, addSimWkNode a few lines down, and addDoorStock for
     * ASSOCIATED_GATE_SUBMIT.
     */
    public static final String ADD_CQ_NL_DEVICE = BASE_URL + "stock/addWifiWkNode";
    public static final String ADD_NB_TEMPERATURE_AND_HUMIDITY_DEV = BASE_URL + "stock/addNBWkNode";
    public static final String ADD_NV_GATE_MAGNETISM = BASE_URL + "stock/addNBStock";
    /**
     * ADD_NYCL_HISTORY, GET_NYCL_HISTORY and DELETE_NYCL_HISTORY share the searchRecord/ root on
     * BASE_URL, ending in add, list and removeAll respectively.
     */
    public static final String ADD_NYCL_HISTORY = BASE_URL + "searchRecord/add";
    public static final String ADD_RELEASE = BASE_URL + "foodSafety/insertSelective";
    public static final String ADD_SHARE_COUNT = BASE_URL + "foodSafety/shareTopic";
    public static final String ADD_SIM_DEVICE = BASE_URL + "stock/addSimWkNode";
    public static final String ADD_TASK_DETAIL = BASE_URL_SX + "patrolSpot/insertAction";
    /**
     * A bare zsastatistics/ path that shares the systemIdentify/ resource with
     * GET_CERTIFICATE_IMG. The two differ only in the final segment, insertOrUpdate versus
     * getIdentifyImgByCondition.
     */
    public static final String ADD_UPDATE_CERTIFICATE = "zsastatistics/systemIdentify/insertOrUpdate";
    public static final String ADD_VIEW_COUNT = BASE_URL + "foodSafety/insertView";
    /**
     * Ends in addDeviceV2, while DELETE_XM_DEVICE and SELECT_XM_DEVICE_LIST use the same xmDevice/
     * root with no V2 suffix.
     */
    public static final String ADD_XM_DEVICE = BASE_URL + "xmDevice/addDeviceV2";
    public static final String ADD_YEAR_DINNER_FEEDBACK = BASE_URL + "yearDinner/insertFeedBack";
    public static final String ADMIN_DELETE = BASE_URL + "securityPersonne/deleteSecurityPersonne";
    public static final String ADMIN_DETAIL = BASE_URL + "securityPersonne/selectSecurityPersonneById";
    public static final String ADMIN_EDIT = BASE_URL + "securityPersonne/updateSecurityPersonne";
    public static final String ADMIN_LIST = BASE_URL + "securityPersonne/selectSecurityPersonneList";
    /**
     * Full page address whose query already carries resource and isZsaApp and ends with userId=,
     * so the caller appends the raw id. Everything after '#' is a fragment that browsers do not
     * send to the server, so these parameters are read by the page's own script.
     */
    public static final String AICZ = "https://www.foodsafety-app.example/statusweb/zhonshianH5/#/pages/VideoAnalysisWarn/VideoAnalysisWarn?resource=zheshian&isZsaApp=1&userId=";
    public static final String ALIPAY = BASE_URL + "pay/alipay";
    public static final String AREA_ADD = BASE_URL + "daily/insertSpace";
    public static final String AREA_GET = BASE_URL + "daily/getDailySpaceList";
    /**
     * Not final, so it can be reassigned while the app runs, and each read sees the current value
     * rather than a copy fixed at compile time. It starts with the same text as Y_BASE_URL, but
     * the two are independent fields, and reassigning one leaves the other unchanged.
     */
    public static String ASIAN_GAME = "https://cloud.foodsafety-app.example/pro-asian-game-api/";
    public static final String ASSOCIATED_GATE_SUBMIT = BASE_URL + "stock/addDoorStock";
    public static final String AUTHORIZE_CODE_URL = BASE_URL + "stock/validDeviceAuthCode";
    public static final String AUTHORIZE_CODE_URL_V2 = BASE_URL + "stock/validDeviceAuthCodeV2";
    /**
     * AVURL and RTSP_URL both sit under applyTokenController/ on BASE_URL, ending in getToken and
     * getRtspUrl.
     */
    public static final String AVURL = BASE_URL + "applyTokenController/getToken";
    public static final String AV_DAIL_URL = BASE_URL + "cartoon/selectCartoonDetail";
    public static final String BANNER = ZSA_GOV_APP_URL + "article/selectBanners";
    /**
     * Ends with "#/", the root of a hash-routed page. A route appended to it stays in the
     * fragment, so the page's script reads it and the server never sees it.
     */
    public static final String BANNER_SHARE = "https://www.foodsafety-app.example/statusweb/h5/hyzx/#/";
    public static final String BANZUINSERT = BASE_URL + "teamGroup/insert";
    public static final String BANZUINSERT_SCHOOL = BASE_URL_SX + "teamGroup/insert";
    public static final String BANZUSELECT = BASE_URL + "teamGroup/selectById";
    public static final String BANZUUPDATE = BASE_URL + "teamGroup/update";
    public static final String BANZUUPDATE_SCHOOL = BASE_URL_SX + "teamGroup/update";
    public static final String BANZU_DELETE = BASE_URL + "teamGroup/delete";
    public static final String BANZU_DELETE_SCHOOL = BASE_URL_SX + "teamGroup/delete";
    /**
     * Ends with '?', so the caller appends key=value pairs joined by '&'. A value containing '&',
     * '=' or '#' would cut its parameter short unless it is percent-encoded. The query follows the
     * fragment marker, so only the page's script receives it.
     */
    public static final String BASELINE_DELIVERY = "https://www.foodsafety-app.example/statusweb/h5/schoolStandingDeliveryH5/#/delivery?";
    public static final String BATCH_WARN_COMPLETE = BASE_URL + "messageData/updateWarningBatch";
    /**
     * Not final, like CHANGE_BIND_DATA, CHECK_ACCOUT, CODE_LOGIN and the other non-final fields in
     * this class. The value shown holds until some code assigns a new one, and readers see
     * whichever value was stored last.
     */
    public static String BIND_DATA = BASE_URL + "system/bindingCellPhone";
    public static final String BIND_TO_TASK = BASE_URL + "exam/updateExamData";
    public static final String BIND_XDF = "zsabasedata/sysOrganization/dealXdfUser";
    public static final String BUMENINSERT = BASE_URL + "department/insert";
    public static final String BUMENINSERT_SCHOOL = BASE_URL_SX + "department/insert";
    public static final String BUMENUPDATE = BASE_URL + "department/update";
    public static final String BUMENUPDATE_SCHOOL = BASE_URL_SX + "department/update";
    public static final String CAN_DISCERN = BASE_URL + "user/isPermission";
    public static final String CATERING_COMMITMENT = "https://www.foodsafety-app.example/statusweb/h5/yhyd/#/letterList";
    public static String CHANGE_BIND_DATA = BASE_URL + "system/untieThePhone";
    public static String CHECK_ACCOUT = BASE_URL + "system/forceLogout";
    /**
     * Written out in full even though it begins with the text of DATA_MASKING_URL. Changing that
     * prefix does not move this address, nor GET_IMG_CODE_USING or REQUEST_LIMIT_USING, which
     * share the same log-collect-server/log/accessLog/ path.
     */
    public static final String CHECK_IMG_CODE_USING = "https://cloud.foodsafety-app.example/pro-access-collect/log-collect-server/log/accessLog/checkImgCode";
    public static final String CHECK_LHPJ_BATCH = BASE_URL + "selfCheck/getBatch";
    public static final String CHECK_LHPJ_DELETE = BASE_URL + "selfCheck/deleteResult";
    public static final String CHECK_LHPJ_DETAIL = BASE_URL + "selfCheck/getResult";
    public static final String CHECK_LHPJ_PUBLICITY_LIST = BASE_URL + "selfCheck/getMyResultList";
    public static final String CHECK_LHPJ_QUESTION_LIST = BASE_URL + "educateModule/list2";
    public static final String CHECK_LHPJ_QUESTION_REVIEW = BASE_URL + "selfCheck/getResultReserve";
    public static final String CHECK_LHPJ_SUBMIT_ANSWER = BASE_URL + "educateModule/publicitySave";
    public static final String CHECK_SPECIAL_DETAIL = BASE_URL + "check/getResultForSpecial";
    public static final String CHECK_TABLE = BASE_URL + "check/getResultRecord";
    public static final String CHOSE_TABLE = BASE_URL + "kbOrder/choseTable";
    /**
     * A ningboBillboard page ending with '?', like NB_BILLBOARD_DETAIL and NB_BLACK_BOARD_ZG
     * further down. The caller supplies the whole query as key=value pairs, which the page's
     * script reads from the fragment.
     */
    public static final String CITY_BRAIN = "https://cloud.foodsafety-app.example/ningboBillboard/#/smartEye/index?";
    public static final String CITY_CODE = "";
    public static String CODE_LOGIN = BASE_URL + "scanCode/appScanner";
    /**
     * An int, not a URL. As a compile-time constant its value is copied into each reading class,
     * so changing it takes effect there only after recompiling.
     */
    public static final int COMPRESS_QUALITY = 75;
    public static final String COM_INFO_WARNING = "https://www.foodsafety-app.example/statusweb/h5/com-info-warning/index.html#/";
    public static final String CONTENT_ADD_SCHOOL = BASE_URL_SX + "cleanLedger/addCleanContent";
    public static final String CONTENT_GET_SCHOOL = BASE_URL_SX + "cleanLedger/listContent";
    public static final String COOPERATIVE_DETAIL_UPDATE = "school-canteen-base/partner/canteenCooperateContent/update";
    public static final String COOPERATIVE_DETAIL_UPDATE_TYPE84 = "school-common-base/data/sysDictData/getListByDictType";
    public static final String COOPERATIVE_MANAGE = "https://foodsafety-app.example/statusweb/h5/schoolstandingh5/#/partnerList?";
    /**
     * Ends with userId=, so appending an id completes it: with an id of 42 the result ends in
     * accountManageTemperature?userId=42, inside the fragment.
     */
    public static final String CORE_TEMPER_DEVICE_H5 = "https://www.foodsafety-app.example/statusweb/h5/foodManage/#/accountManageTemperature?userId=";
    public static final String CORRECTION_DETAIL = BASE_URL_SX + "patrolSpot/getCodes";
    public static final String COURSE_ASSIGN_DETAIL = BASE_URL + "employeeCourse/assignInfo";
    public static final String COURSE_ASSIGN_LIST = BASE_URL + "employeeCourse/assignCertList";
    public static final String COURSE_ASSIGN_PERSON = BASE_URL + "employeeCourse/insertUserAssign";
    public static final String COURSE_TYPE_LIST = BASE_URL + "employeeCourse/chooseCertList";
    public static final String CQ_NL_DEVICE_DEL = BASE_URL + "stock/delWkNode";
    public static final String CUISINE_DETAIL = BASE_URL + "goods/getDetail";
    public static final String CUISINE_UPDATE = BASE_URL + "goods/updateGood";
    public static final String DAILYCLEAN_ADD = BASE_URL + "daily/addDaily";
    public static final String DAILYCLEAN_ADD_SCHOOL = BASE_URL_SX + "cleanLedger/addCleanLedger";
    public static final String DAILYCLEAN_DETAIL = BASE_URL + "daily/getDailyDetail";
    public static final String DAILYCLEAN_DETAIL_SCHOOL = BASE_URL_SX + "cleanLedger/listDetail";
    public static final String DAILYCLEAN_LIST = BASE_URL + "daily/getDailyList";
    public static final String DAILYCLEAN_LIST_SCHOOL = BASE_URL_SX + "cleanLedger/list";
    /**
     * Prefix ending in pro-access-collect/. The three log-collect-server addresses that begin with
     * this text are full literals, not concatenations, so they keep their hosts if this value
     * changes.
     */
    public static final String DATA_MASKING_URL = "https://cloud.foodsafety-app.example/pro-access-collect/";
    public static final String DDZG = "https://cloud.foodsafety-app.example/statusweb/h5/foodInspectionProd/#/supervision/index";
    public static final String DELETE_BAKE_BILL = BASE_URL_SX + "billBake/delete";
    public static final String DELETE_FOOD_LIST = "school-canteen-base/app/foodDish/deleteById";
    public static final String DELETE_NYCL_HISTORY = BASE_URL + "searchRecord/removeAll";
    public static final String DELETE_XM_DEVICE = BASE_URL + "xmDevice/deleteDevice";
    public static final String DELETE_YEAR_DINNER = BASE_URL + "yearDinner/deleteByPrimaryKey";
    public static final String DELET_RELEASE_MY = BASE_URL + "foodSafety/deleteTopic";
    /**
     * One of six bare activity-server/organizationAsianGames/ paths: DEL_COOKER,
     * DEL_RESPONSIBLE_PEOPLE, GET_PEOPLE_INFO_BY_ORGANIZATION_ID, GET_TYPE_BY_ID,
     * SAVE_OR_UPDATE_COOKER and SAVE_OR_UPDATE_RESPONSIBLE_PEOPLE.
     */
    public static final String DEL_COOKER = "activity-server/organizationAsianGames/delCooker";
    /**
     * Bare zsaledger/ledger/warehousOutCg/ path ending in deleteById. DEL_RK_JL_DETAIL shares the
     * root but ends in selectDetailById, and GET_RK_JL_LIST ends in selectRecordList.
     */
    public static final String DEL_INFO = "zsaledger/ledger/warehousOutCg/deleteById";
    public static final String DEL_RESPONSIBLE_PEOPLE = "activity-server/organizationAsianGames/delResponsiblePeople";
    public static final String DEL_RK_JL_DETAIL = "zsaledger/ledger/warehousOutCg/selectDetailById";
    /**
     * One of the bare zsa-iot-bind-server/app/stock/ paths, along with EDIT_DB_NAME, INSERT_ZN_DB
     * and the battery/ endpoints GET_ZN_DB_HISTORY, TODAY_NHL and ZN_DB_DETAIL_LINE_SELECT.
     */
    public static final String DEL_ZN_DB = "zsa-iot-bind-server/app/stock/delete";
    public static final String DEPARTMENT_DELETE = BASE_URL + "department/delete";
    public static final String DEPARTMENT_DELETE_SCHOOL = BASE_URL_SX + "department/delete";
    /**
     * The path selects by organization id, whatever the name says. The _SX twin on the next line
     * calls the same method on BASE_URL_SX.
     */
    public static final String DEPARTMENT_SELECTDELISTBYUSERID = BASE_URL + "department/selectListByOrganizationId";
    public static final String DEPARTMENT_SELECTDELISTBYUSERID_SX = BASE_URL_SX + "department/selectListByOrganizationId";
    public static final String DEVICE_REGISTER = BASE_URL + "pos/deviceRegister";
    public static final String DFTION_DETIL = BASE_URL + "dftionStatistics/selectDftionDetail";
    public static final String DFTION_DETIL_SCHOOL = BASE_URL_SX + "dftionStatistics/selectDftionDetail";
    public static final String DFTION_LIST = BASE_URL + "dftionStatistics/selectDftionList";
    public static final String DFTION_LIST_SCHOOL = BASE_URL_SX + "dftionStatistics/selectDftionList";
    /**
     * Same address as STOCK_TYPE further down, both BASE_URL + "dictionary/getDictionaryByType".
     * DICTIONARY_DICTIONARY_SX calls that method on BASE_URL_SX.
     */
    public static final String DICTIONARY_DICTIONARY = BASE_URL + "dictionary/getDictionaryByType";
    public static final String DICTIONARY_DICTIONARY_HEALTH = BASE_URL + "/health/getDictionaryByType";
    public static final String DICTIONARY_DICTIONARY_SX = BASE_URL_SX + "dictionary/getDictionaryByType";
    /**
     * Holds the same text as GZBT_DATA, BASE_URL + "dictionary/getItemByParentId"; they are
     * separate constants, so each can be changed alone.
     */
    public static final String DICTIONARY_GET_ITEM = BASE_URL + "dictionary/getItemByParentId";
    public static final String DICTIONARY_MODIY = BASE_URL + "dictionary/getDictionary";
    /**
     * Despite the SX suffix this is a bare baseServer/ path, not built on BASE_URL_SX, so its host
     * comes from the code that sends it. GET_BASELINE_LARGE_SCREEN is the other baseServer/ entry.
     */
    public static final String DICTIONARY_SCHOOL_DICTIONARY_SX = "baseServer/dict/sysDictData/getList";
    public static final String DICTIONARY_SELECT_GROUO_LIST = BASE_URL + "dictionary/selectGroupList";
    public static final String DICTIONARY_SELECT_GROUP_BY_TYPE = BASE_URL + "dictionary/selectGroupByType";
    public static final String DICTIONARY_SELECT_SAVEIMAGE = BASE_URL + "organization/saveImg";
    public static final String DISINFECTION_LEDGER_ADD = BASE_URL + "dftionStatistics/save";
    public static final String DISINFECTION_LEDGER_ADD_SCHOOL = BASE_URL_SX + "dftionStatistics/save";
    public static final String DISINFECTION_LEDGER_DELETE = BASE_URL + "dftionStatistics/deleteById";
    public static final String DISINFECTION_LEDGER_DELETE_SCHOOL = BASE_URL_SX + "dftionStatistics/deleteById";
    public static final String DISTRIBUTE_MANAGE_DETAIL = BASE_URL + "warehous/selectorderDetail";
    public static final String DISTRIBUTE_MANAGE_DETAIL_SCHOOL = BASE_URL_SX + "warehous/selectorderDetail";
    public static final String DISTRIBUTE_MANAGE_LIST = BASE_URL + "warehous/selectorderType";
    public static final String DISTRIBUTE_MANAGE_LIST_SCHOOL = BASE_URL_SX + "warehous/selectorderType";
    public static final String DISTRIBUTE_MANAGE_OPERATION = BASE_URL + "warehous/updateStatus";
    public static final String DISTRIBUTE_MANAGE_OPERATION_SCHOOL = BASE_URL_SX + "warehous/updateStatus";
    /**
     * One of several cartoon roots on BASE_URL: cartoon/ for AV_DAIL_URL and DMPX_LIST_URL,
     * cartoonViewHistory/ for PLAY_RECORDER, cartoonCheck/ for PX_TEST_URL, cartoonExam/ for
     * SUBMIT_TEST_ANSWERURL, and cartoonExamHistory/ here.
     */
    public static final String DMGKTTIMEURL = BASE_URL + "cartoonExamHistory/getTotalTime";
    public static final String DMPX_LIST_URL = BASE_URL + "cartoon/list";
    public static final String DSB_YJ = "https://www.foodsafety-app.example/statusweb/h5/iot/#/mouseBaffleWarning?plaform=iot";
    public static final String DSF_CHECK_TABLE = BASE_URL + "checkDsf/getResultRecord";
    public static final String DUTY_LIST = BASE_URL + "duty/list";
    public static final String DUTY_LIST_SX = BASE_URL_SX + "duty/list";
    /**
     * Not final and named in mixed case unlike its neighbours; it can be reassigned at run time
     * like the other non-final fields.
     */
    public static String DoIT = BASE_URL + "feedback/isPass";
    public static final String EDIT_DB_NAME = "zsa-iot-bind-server/app/stock/editName";
    /**
     * Ends with sysUserId=, so the caller appends the id. The parameter lives inside the fragment
     * and is read by the page's script.
     */
    public static final String EDUCATION_TRAININFG = "https://www.foodsafety-app.example/statusweb/comwebEduTraining/#/EducTraining?sysUserId=";
    public static final String EXISTS_APPOINTMENT_DOCUMENT = BASE_URL + "userOrganization/existsAppointmentDocument";
    public static final String EXISTS_SAFETY_USER = BASE_URL + "userOrganization/existsSafetyUser";
    public static final String FEEDBACK_NEW = BASE_URL + "feedback/save";
    public static final String FEEDBACK_SPECIAL_NEW = BASE_URL + "feedbackSpecial/save";
    public static final String FEEDBACK_SPECIAL_NEW_LIST = BASE_URL + "feedbackSpecial/getListByResultId";
    public static final String FINISH_CHECK_TASK = BASE_URL + "randomTask/finishTask";
    public static final String FOOD_DETAIL = "school-canteen-base/app/foodDish/getDetailById";
    public static final String FOOD_INPUT = BASE_URL + "goods/insertGood";
    public static final String FOOD_INSERT = "school-canteen-base/app/foodDish/insert";
    public static final String FOOD_MX_DETAIL = "school-canteen-base/app/foodSysDish/getDetailByMealType";
    public static final String FOOD_TYPE_MANAGE_OLD = "https://www.foodsafety-app.example/statusweb/h5/foodManage/#/foodManageOld?userId=";
    public static final String FOOD_UPDATE = "school-canteen-base/app/foodDish/updateById";
    /**
     * Unlike most bare paths here it starts with '/'. Whatever joins it to a host has to take that
     * leading separator into account; JP_CAR_WARN is the other path that starts this way.
     */
    public static final String FOUR_COLOR_LEVEL = "/zsastatistics/xyzzStatiscs/getOrgDetail";
    /**
     * Ends with organizationId= inside the fragment, so appending an id selects the organization
     * for the page's script.
     */
    public static final String FYBZ = "https://cloud.foodsafety-app.example/statusweb/h5/epidemic/#/?organizationId=";
    public static final String GETSYSPERMISSIONSNEW = BASE_URL + "permission/getSysPermissionsNew";
    /**
     * GETURL_BY_BRANCHID and GETURL_BY_BRANCHID_HLS differ only in the Hls suffix of the method
     * name, giving two separate endpoints under the same BASE_URL root.
     */
    public static final String GETURL_BY_BRANCHID = BASE_URL + "taishun7906/getUrlByBranchId";
    public static final String GETURL_BY_BRANCHID_HLS = BASE_URL + "taishun7906/getUrlByBranchIdHls";
    public static final String GET_ACTIVITY_DETAIL = BASE_URL + "foodSafety/getActivityByOrgId";
    public static final String GET_AIR_SWITCH_INFO_BY_STOCK_ID = BASE_URL + "ledgerSceneSet/getAirSwitchInfoByStockId";
    public static final String GET_AI_DEVICE = "zsaai/ai/person/image/stranger/device/list";
    public static final String GET_AI_FACE = "zsaai/ai/person/image/get";
    public static final String GET_APP_PHONE = BASE_URL + "userOrganization/getAppInfo";
    /**
     * Bare zsastatistics/appWhite/ path. IS_PERTAIN_APP_WHITE and SELECT_APP_WHITE_INFO share the
     * same root.
     */
    public static final String GET_APP_WHITE_COLUMNS_BY_ORG_ID = "zsastatistics/appWhite/getAppWhiteColumnsByOrgId";
    public static final String GET_ASSIGN_PEOPLE = BASE_URL + "employeeCourse/assignPeopleList";
    /**
     * The digits in selectDetails1, 4, 7, 8 and 20 are part of the path text, so those five fields
     * name five distinct stock/ endpoints on BASE_URL.
     */
    public static final String GET_BAFFLE_PLATE_DETAIL = BASE_URL + "stock/selectDetails7";
    public static final String GET_BAFFLE_PLATE_WARNING_TIMES = BASE_URL + "stock/selectWarningTimeList";
    public static final String GET_BAKE_BILL_DETAIL = BASE_URL_SX + "billBake/selectByPrimaryKey";
    public static final String GET_BAKE_BILL_LIST = BASE_URL_SX + "billBake/list";
    public static final String GET_BASELINE_LARGE_SCREEN = "baseServer/moduleConfig/moduleConfig/getModuleConfigList";
    public static final String GET_BILL_WARNING_COUNT = BASE_URL_SX + "schoolLedgerWarn/getAllBillCount";
    public static final String GET_BILL_WARNING_LIST = BASE_URL_SX + "schoolLedgerWarn/getWarnBillList";
    /**
     * Rooted at schoolCanteenBase/, not school-canteen-base/, so these three class-statistics
     * paths form a different path root from the other canteen entries.
     */
    public static final String GET_BJ_DC_BT = "schoolCanteenBase/meal/order/classStatisticsHead";
    public static final String GET_BJ_DC_TJ_CC = "schoolCanteenBase/meal/order/classOrderStatistics";
    public static final String GET_BJ_DC_TJ_ZJ = "schoolCanteenBase/meal/order/classOrderStatisticsTotal";
    /**
     * GET_CALENDAR_DATA and SET_CALENDAR_DATA share the bare
     * zsadatamanage/orgOperatingStatusCalendar/ root, ending in getCalendars and setCalendar.
     */
    public static final String GET_CALENDAR_DATA = "zsadatamanage/orgOperatingStatusCalendar/getCalendars";
    public static final String GET_CANTEEN_BY_ID = "school-canteen-base/school/canteen/getCanteenById";
    public static final String GET_CANTEEN_COOPERATE_CONTENT_LIST = "school-canteen-base/partner/canteenCooperateContent/getCanteenCooperateListForApp";
    public static final String GET_CANTEEN_COOPERATE_CONTENT_LIST_FOR_APP = "school-canteen-base/partner/canteenCooperateContent/getCanteenCooperateContentListForApp";
    public static final String GET_CERTIFICATE_IMG = "zsastatistics/systemIdentify/getIdentifyImgByCondition";
    public static final String GET_CG_LIST = "zsaledger/warehous/selectWarehousCgByRegionList";
    public static final String GET_CQ_ITEM_DEVICE = BASE_URL + "stock/queryCqDevice";
    /**
     * A complete address on pro-dm-api, not built on any prefix constant. The related
     * GET_NB_TIMING_LIST further down is instead a BASE_URL endpoint.
     */
    public static final String GET_CQ_TIMING_LIST = "https://cloud.foodsafety-app.example/pro-dm-api/device-data-server/open/third/api/cqTimerInfo";
    public static final String GET_CUISINE_LIST = BASE_URL + "searchRecord/vegetableList";
    public static final String GET_CUSTOM_LIST = "school-canteen-base//app/foodDish/getSimpleCustomListNoPage";
    public static final String GET_DEVICE_OFTEN = BASE_URL + "stockType/selectList";
    public static final String GET_DEVICE_SCENE = BASE_URL + "StockScene/selectList";
    public static final String GET_DEVICE_TEMP = BASE_URL + "wkNode/selectByPrimaryKey";
    public static final String GET_DEVICE_ULTRAVIOLET_LAMP_DETAIL = BASE_URL + "stock/selectDetails4";
    public static final String GET_DEVICE_WARINING_HIS = BASE_URL + "stock/selectStockHistoryStament";
    /**
     * Reads sysDictType/getListByParentType under school-common-base/.
     * COOPERATIVE_DETAIL_UPDATE_TYPE84 calls sysDictData/getListByDictType under the same root.
     */
    public static final String GET_DICTIONARY_LIST = "school-common-base/data/sysDictType/getListByParentType";
    public static final String GET_DISINFECTION_DETAIL = BASE_URL + "stock/selectDetails1";
    public static final String GET_EXAMIMRECORD = BASE_URL + "exam/getExamImRecord";
    public static final String GET_EXAMINATION_SITE_LIST = BASE_URL + "exam/selectExamImRecord";
    public static final String GET_FOOD_LIST = "school-canteen-base/app/foodDish/getCustomList";
    /**
     * GET_FOOD_TYPE and GET_FOOD_TYPE_LIST hold identical school-common-base/ paths.
     * GET_FOOD_TYPE_ZL_TYPE1 calls the same method under school-canteen-base/ instead.
     */
    public static final String GET_FOOD_TYPE = "school-common-base/foodCategory/getCommonChildrenCategoryByCodeAndType";
    public static final String GET_FOOD_TYPE_LIST = "school-common-base/foodCategory/getCommonChildrenCategoryByCodeAndType";
    public static final String GET_FOOD_TYPE_ZL_TYPE1 = "school-canteen-base/foodCategory/getCommonChildrenCategoryByCodeAndType";
    public static final String GET_GATE_MAGNETISM_LIST = BASE_URL + "stock/getDoorStock";
    public static final String GET_GROUP_WINDOW_LIST_BY_USER = "school-canteen-base/canteen/window/getGroupWindowListByUser";
    public static final String GET_HAND_DISINFECTION_WARNING_LIST = BASE_URL + "stock/getDisinfectWarnPage";
    public static final String GET_HEALTH_CERTIFICATE = BASE_URL + "healthCertificate/getHealthCertificate";
    public static final String GET_HEALTH_CERTIFICATE_SCHOOL = BASE_URL_SX + "healthCertificate/getHealthCertificate";
    /**
     * The bare zsabasedata/ variant of the health-certificate lookup. GET_HEALTH_CERTIFICATE and
     * GET_HEALTH_CERTIFICATE_SCHOOL above are full addresses on BASE_URL and BASE_URL_SX.
     */
    public static final String GET_HEALTH_CERTIFICATE_WFW = "zsabasedata/healthCertificate/getHealthCertificate";
    public static final String GET_HEALTH_CODE_BY_ORGANIZATION = BASE_URL + "organization/getHealthCodeByOrganization";
    public static final String GET_HIGH_POWER_DEVICE_DETAIL = BASE_URL + "dftionStatistics/wkDetailList";
    public static final String GET_HIGH_POWER_DEVICE_LIST = BASE_URL + "stock/getCqListByUser";
    public static final String GET_HIGH_POWER_DEVICE_TEMP_DATA = BASE_URL + "wkNode/selectMinuteStatLine";
    public static final String GET_IMG_CODE_USING = "https://cloud.foodsafety-app.example/pro-access-collect/log-collect-server/log/accessLog/getImgCode";
    public static final String GET_INFOMATION = BASE_URL + "informationConfig/findInformationOrg";
    public static final String GET_INFRARED_GRATING_DETAIL = BASE_URL + "stock/selectDetails20";
    public static final String GET_IS_JJ = BASE_URL + "checkDsf/getIsJj";
    public static final String GET_JF_JL_RESULT = BASE_URL + "checkDsf/getJfjlResult";
    public static final String GET_JF_JL_RESULT_LIST = BASE_URL + "checkDsf/getJfjlResultList";
    public static final String GET_LIKES_LIST = BASE_URL + "foodSafety/getLikesList";
    public static final String GET_LOGIN_NAME = BASE_URL + "userOrganization/getLoginName";
    public static final String GET_MAX_NUMBER = BASE_URL + "employeeCourse/isAssign";
    public static final String GET_MONITOR_BRANCHS = BASE_URL + "stock/getMonitorBranchs";
    public static final String GET_NB_ITEM_DEVICE = BASE_URL + "stock/queryLhDevice";
    /**
     * Built on BASE_URL, whereas GET_CQ_TIMING_LIST is a full pro-dm-api address; SET_NB_TIMING
     * and SET_CQ_TIMING are both BASE_URL paths.
     */
    public static final String GET_NB_TIMING_LIST = BASE_URL + "stock/queryLhDeviceTimeConfigure";
    public static final String GET_NYCL_HISTORY = BASE_URL + "searchRecord/list";
    public static final String GET_ONE_BY_LICENSE_NO = "school-canteen-base/partner/sysPartner/getOneByLicenseNo";
    public static final String GET_PARTNER_DETAIL = "school-canteen-base/partner/sysPartner/getPartnerDetail";
    public static final String GET_PARTNER_DETAIL2 = "school-canteen-base/partner/canteenCooperateContent/detail";
    public static final String GET_PEOPLE_INFO = "zsabasedata/food/peopleInfo/getPeopleInfo";
    public static final String GET_PEOPLE_INFO_BY_ORGANIZATION_ID = "activity-server/organizationAsianGames/getPeopleInfoByOrganizationId";
    public static final String GET_PERSON_LIST = BASE_URL + "userOrganization/getPersonList";
    public static final String GET_PHONE_CODE = BASE_URL + "system/getPhoneCode";
    /**
     * Bare zsabasedata/systemUser/login/ path. A base must be prefixed before it can be requested,
     * unlike the BASE_URL-based SYSTEM_LOGIN.
     */
    public static final String GET_PUBLIC_TOKEN = "zsabasedata/systemUser/login/getToken";
    public static final String GET_PURCHASE_FOOD_FILE = "school-canteen-base/app/purchaseSend/getPurchaseFoodFile";
    public static final String GET_QIYE_WARN_LIST = BASE_URL + "assignment/selectAssignment";
    public static final String GET_RASTER_WARN_LIST = BASE_URL + "stock/getRasterWarnList";
    /**
     * Each _MN field swaps the exam/ root for examTest/ and keeps the method name.
     * GET_RECORDBYID_MN, GET_SUPERVISION_EXAMINATION_LIST_MN, GET_TEST_LIST_MN and
     * SUBMIT_TEST_RESULT_MN mirror their exam/ counterparts.
     */
    public static final String GET_RECORDBYID = BASE_URL + "exam/getRecordById";
    public static final String GET_RECORDBYID_MN = BASE_URL + "examTest/getRecordById";
    public static final String GET_RELEASE_DETAIL = BASE_URL + "foodSafety/getTopicById";
    public static final String GET_RELEASE_LIST = BASE_URL + "foodSafety/getTopicList";
    public static final String GET_REPLY_DETAIL = BASE_URL + "foodSafety/getCommentList";
    public static final String GET_RESULT_LIST_BY_DAY_INTERVAL = "school-canteen-base/foodRecipeTemperatureResult/getResultListByDayInterval";
    public static final String GET_RESULT_LIST_FOR_SPECIAL = BASE_URL + "check/getResultListForSpecial";
    public static final String GET_RESULT_RECORD_FOR_SPECIAL = BASE_URL + "check/getResultRecordForSpecial";
    public static final String GET_RK_JL_LIST = "zsaledger/ledger/warehousOutCg/selectRecordList";
    public static final String GET_SELF_CHECK_LIST_CONCLUSIONSAVE = BASE_URL + "selfCheck/newConclusionSave";
    public static final String GET_SELF_CHECK_LIST_GETRESULTLIST = BASE_URL + "check/getResultList";
    public static final String GET_SELF_CHECK_LIST_GETSTATISTICS = BASE_URL + "selfCheck/getStatistics";
    public static final String GET_SELF_CHECK_LIST_PUBLICITYRESULT = BASE_URL + "check/publicityResult";
    public static final String GET_SELF_CHECK_LIST_TEMPLATE = BASE_URL + "educateModule/getTemplatelist";
    public static final String GET_SEND_DETAIL = "school-canteen-base/app/purchaseSend/getSendDetail";
    public static final String GET_SEND_LIST_BY_PAGE = "school-canteen-base/app/purchaseSend/getSendListByPage";
    public static final String GET_SET_INFO = BASE_URL + "ledgerSceneSet/getSetInfo";
    public static final String GET_SIGN_IMAGE_SCHOOL = BASE_URL_SX + "cleanLedger/getSignPic";
    public static final String GET_STEP_CHART_INFO = BASE_URL + "dftionStatistics/getStepChartInfo";
    public static final String GET_STERILLIZER_DETAIl = BASE_URL + "stock/selectDetails8";
    public static final String GET_STREET_BY_ORG_ID = BASE_URL + "organization/getStreetByOrgId";
    public static final String GET_SUPERVISION_EXAMINATION_LIST = BASE_URL + "exam/getCheckTasks";
    public static final String GET_SUPERVISION_EXAMINATION_LIST_MN = BASE_URL + "examTest/getCheckTasks";
    public static final String GET_SYS_FOOD_LIST = "school-canteen-base/app/foodSysDish/getList";
    public static final String GET_TABLE_WARE_ACCOUNT = BASE_URL + "dftionStatistics/cjDetailList";
    public static final String GET_TABLE_WARE_ACCOUNT_DETAIL = BASE_URL + "dftionStatistics/infoDetailList";
    public static final String GET_TAILOR_URL = BASE_URL + "aiFace/aiFaceImageInfo";
    public static final String GET_TASK_DETAIL = BASE_URL + "assignment/selectAssignmentById";
    public static final String GET_TEMPERATURE_LIST = BASE_URL + "wkNode/getTemperatureWarnPage";
    public static final String GET_TEMPERATURE_RECORD_LIST = BASE_URL_SX + "wkRecord/getTemperatureRecord";
    public static final String GET_TEMPERATURE_WARNING_SET = BASE_URL + "wkNode/selectWarningTimeList";
    public static final String GET_TEST_LIST = BASE_URL + "exam/getCheckExams";
    public static final String GET_TEST_LIST_MN = BASE_URL + "examTest/getCheckExams";
    public static final String GET_TJJ_FOOD_LIST = "school-canteen-base/foodAdditive/getCommonAdditiveList";
    public static final String GET_TODO_TASK_LIST = "zsadatamanage/riskRuleScore/zheShiAnTask/queryList";
    public static final String GET_TOKEN_BY_APPID = ZSA_COM_URL + "authentication/getTokenByAppId";
    /**
     * Bare school-canteen-base/user/login/ path. It needs a host joined in front, as the other
     * school-canteen-base/ entries do.
     */
    public static final String GET_TOKEN_BY_USER_ID = "school-canteen-base/user/login/getTokenByUserId";
    public static final String GET_TYPE_BY_ID = "activity-server/organizationAsianGames/getTypeById";
    public static final String GET_ULTRAVIOLET_RECORD_LIST = BASE_URL_SX + "stock/getUltravioletRecord";
    public static final String GET_ULTRAVIOLET_STOCK_LIST = BASE_URL + "stock/getUltravioletStockList";
    /**
     * A complete address on pro-asian-api, a different root from the pro-asian-game-api text in
     * ASIAN_GAME and Y_BASE_URL.
     */
    public static final String GET_UPLOAD_IMG_URL = "https://cloud.foodsafety-app.example/pro-asian-api/file-upload/file/getUrl";
    /**
     * Full address via WFW_BASE_URL ending in loginGetUrlByNode. LOGIN_GET_NEW_URL_BY_NODE further
     * down ends in loginGetNewUrlByNode on the same prefix.
     */
    public static final String GET_WFW_PUBLIC_URL = WFW_BASE_URL + "zsabasedata/userLogin/loginGetUrlByNode";
    public static final String GET_WK_LIST = BASE_URL + "wkNode/getAllList";
    public static final String GET_WL_DZ_JKZ = "zsabasedata/userOrganization/getEmployeeNewHealthCertificate";
    public static final String GET_WQR_RESULT = BASE_URL + "purchaseCount/selectUnconfirmedRequireBill";
    public static final String GET_WQR_RESULT_SX = BASE_URL_SX + "purchaseCount/selectUnconfirmedRequireBill";
    public static final String GET_YEAR_DINNER_DETAIL = BASE_URL + "yearDinner/findById";
    public static final String GET_YEAR_DINNER_LIST = BASE_URL + "yearDinner/getList";
    public static final String GET_ZJ_BQ = "school-canteen-base/app/foodDish/getLastUseLabel";
    public static final String GET_ZL_FOOD_LIST = "school-canteen-base/foodMaterial/sys/getListByDishAndMealType";
    public static final String GET_ZN_DB_HISTORY = "zsa-iot-bind-server/app/stock/battery/lossBatteryDetail";
    /**
     * The ZSL entries are bare zsaledger/third/ paths split between a zsl/ root and a produceData/
     * root, so each is joined to a host by the sending code.
     */
    public static final String GET_ZSL_ACTIVATION_ACTIVATE = "zsaledger/third/zsl/activeZsl";
    public static final String GET_ZSL_ACTIVATION_REFUSE = "zsaledger/third/zsl/refuseZsl";
    public static final String GET_ZSL_ACTIVATION_STATUS = "zsaledger/third/zsl/getZslByOrganizationId";
    public static final String GET_ZSL_AGRICULTURAL_ACTION = "zsaledger/third/zsl/confirmStatus";
    public static final String GET_ZSL_AGRICULTURAL_DETAIL = "zsaledger/third/zsl/getOutOrderDetail";
    public static final String GET_ZSL_AGRICULTURAL_LIST = "zsaledger/third/zsl/getOutOrderList";
    /**
     * Although named like the bare ZSL paths around it, this and GET_ZSL_ENTER are complete
     * BASE_URL addresses under purchaseCount/.
     */
    public static final String GET_ZSL_DETAIL = BASE_URL + "purchaseCount/selectBanyunRequireBillInfo";
    public static final String GET_ZSL_ENTER = BASE_URL + "purchaseCount/updateUnconfirmedStatus";
    public static final String GET_ZSL_FARM_INFO = "zsaledger/third/produceData/farmInfo";
    public static final String GET_ZSL_PREPACKAGED_RECEIPT = "zsaledger/third/zsl/confirmStorage";
    public static final String GET_ZSL_PREPACKAGED_STORAGED_DETAIL = "zsaledger/third/zsl/getCirculationInDetail";
    public static final String GET_ZSL_PREPACKAGED_STORAGED_LIST = "zsaledger/third/zsl/getOrderList";
    public static final String GET_ZSL_PREPACKAGED_STORAGING_DETAIL = "zsaledger/third/zsl/getOutRegisterDetail";
    public static final String GET_ZSL_PREPACKAGED_STORAGING_LIST = "zsaledger/third/zsl/pendingOrderList";
    public static final String GET_ZSL_PREPACK_INFO = "zsaledger/third/produceData/prepackInfo";
    public static final String GET_ZSL_PURCHASE_LIST = "zsaledger/third/produceData/dataPage";
    public static final String GET_ZSL_SUPPLIER_AGRICULTURAL_ADD = "zsaledger/third/zsl/companyCustomer";
    public static final String GET_ZSL_SUPPLIER_INIT = "zsaledger/third/zsl/initGys";
    public static final String GET_ZSL_SUPPLIER_PREPACKAGED_ADD = "zsaledger/third/zsl/companyRecordAdd";
    public static final String GET_ZSL_UPDATE_ACCOUNT = "zsaledger/third/zsl/updateAdminPassword";
    public static final String GOLD_CARD_GAS_ALARM = "zsaiot/stock/getFuelGasStock";
    public static final String GOLD_CARD_GAS_HISTORY = "zsaiot/stockwarningstat/api/selectBypage";
    /**
     * Same address as ADDITIVE_NAME_LIST and ADDITIVE_NAME_LIST_SCHOOL. GOODS_LIST_SX calls the
     * method on BASE_URL_SX.
     */
    public static final String GOODS_LIST = BASE_URL + "goods/getGoodsByOrgId";
    public static final String GOODS_LIST_DELETE = BASE_URL + "goods/deleteGood";
    public static final String GOODS_LIST_INFO = BASE_URL + "goods/selectGoodsPage";
    public static final String GOODS_LIST_SX = BASE_URL_SX + "goods/getGoodsByOrgId";
    /**
     * Shares the foodInspectionProd page with DDZG; the two differ only in the route after '#'.
     */
    public static final String GRADING_INSPECTION = "https://cloud.foodsafety-app.example/statusweb/h5/foodInspectionProd/#/index";
    public static final String GROUP_SELECTDELISTBYUSERID = BASE_URL + "teamGroup/select";
    public static final String GROUP_SELECTDELISTBYUSERID_SCHOOL = BASE_URL_SX + "teamGroup/select";
    public static final String GZBT_DATA = BASE_URL + "dictionary/getItemByParentId";
    public static final String H5_ADDITIVE_MANAGE_URL = "https://foodsafety-app.example/statusweb/h5/schoolstandingh5/#/additiveManage";
    /**
     * Not final, like H5_DISINFECTION_OF_TABLEWARE_URL and H5_PURCHASE_LEDGER_URL. All three use
     * the http scheme, the bare host and the schoolstandingh5Test page, and can be replaced at run
     * time.
     */
    public static String H5_DISINFECTION_OF_AIR = "http://foodsafety-app.example/statusweb/h5/schoolstandingh5Test/#/airDisinfect";
    public static String H5_DISINFECTION_OF_TABLEWARE_URL = "http://foodsafety-app.example/statusweb/h5/schoolstandingh5Test/#/dishwareDisinfect";
    /**
     * Points to a separate domain, province-portal.example, not the app's own hosts.
     */
    public static final String H5_HOST_FOURCOLORLEVEL = "https://province-portal.example/zzdH5/#/loadingPageEnt";
    public static String H5_PURCHASE_LEDGER_URL = "http://foodsafety-app.example/statusweb/h5/schoolstandingh5Test/#/PurchaseList";
    public static final String H5_URL_DEVICE_MODIFY = "https://cloud.foodsafety-app.example/statusweb/h5/erpH5/#/deviceReportRepair/index";
    public static final String HAND_DISINFECTION_WARNING_HANNLDE = BASE_URL + "stock/updateWarnHandle";
    public static final String HAS_UNREAD_WARN = BASE_URL + "qucikWarning/selectState";
    public static final String HEALTH_CODE_URL = "https://www.foodsafety-app.example/statusweb/h5/healthCode/jumpbox.html?orgId=";
    public static final String IF_HAS_NEW_TASK = BASE_URL + "exam/getExamMessage";
    public static final String INFOMATION_NEW = "https://www.foodsafety-app.example/statusweb/h5/hyzx/#/home";
    public static final String INFORMATION_URL = ZSA_COM_URL + "html/";
    /**
     * Not final, so it can be reassigned at run time; reads see the latest stored value.
     */
    public static String INITIALIZATION = BASE_URL + "system/initialization";                 /* 初始化  */
    public static final String INSERT_DFTION_AIR = BASE_URL + "dftionAir/insertDftionAir";
    public static final String INSERT_XDF = "zsaiot/stock/xdf/insertXDF";
    public static final String INSERT_YEAR_DINNER_LIST = BASE_URL + "yearDinner/insert";
    public static final String INSERT_ZN_DB = "zsa-iot-bind-server/app/stock/add";
    public static final String INSPECTIONSELECTLIST = BASE_URL + "InspectionStatistics/selectInspectionList";
    public static final String INSPECTIONSELECTLIST_SCHOOL = BASE_URL_SX + "InspectionStatistics/selectInspectionList";
    public static final String INSPECTIONSELECT_SECOND_DELETE = BASE_URL + "InspectionStatistics/deleteById";
    public static final String INSPECTIONSELECT_SECOND_DELETE_SCHOOL = BASE_URL_SX + "InspectionStatistics/deleteById";
    public static final String INSPECTIONSELECT_SECOND_LIST = BASE_URL + "InspectionStatistics/selectInspectionDetail";
    public static final String INSPECTIONSELECT_SECOND_LIST_SCHOOL = BASE_URL_SX + "InspectionStatistics/selectInspectionDetail";
    public static final String INSPECTIONSELECT_SECOND_SAVE = BASE_URL + "InspectionStatistics/save";
    public static final String INSPECTIONSELECT_SECOND_SAVE_SCHOOL = BASE_URL_SX + "InspectionStatistics/save";
    public static final String IS_AUTHORIZE_CODE_URL = BASE_URL + "stock/whetherAuthCode";
    public static String IS_BIND_PHONE = BASE_URL + "system/phones";
    public static final String IS_EXIST_ICARD = BASE_URL + "userOrganization/isExistIcard";
    public static final String IS_EXIST_TEL = BASE_URL + "userOrganization/isExistTel";
    public static final String IS_NEED_CHECK_IMG = BASE_URL_SX + "patrolSpot/isCheck";
    public static final String IS_PERTAIN_APP_WHITE = "zsastatistics/appWhite/isPertainAppWhite";
    public static final String IS_SAFETY_USER = BASE_URL + "exam/isSafetyUser";
    public static final String IS_SHOW_SHIAN_TEAM = BASE_URL + "safetyGroup/safetyCount";
    public static final String IS_SUPER = BASE_URL + "kbShop/isSuper";
    public static final String JDJC_SET_CHECK_CLOSE = BASE_URL + "selfCheck/checkClose";
    public static final String JKZ_CAMERA = ZSA_OP_URL + "picturedistinguish/getPictureWord";
    /**
     * Ends with '?' inside the fragment, so the caller appends key=value pairs. JP_CAR_MANMAGE and
     * JP_MICROWAVE_MANMAGE open other routes of the same jxphH5 page and end with organizationId=.
     */
    public static final String JPGL = "https://foodsafety-app.example/statusweb/h5/jxphH5/#/index?";
    public static final String JP_CAR_MANMAGE = "https://foodsafety-app.example/statusweb/h5/jxphH5/#/vehiclemanagement/warning?organizationId=";
    /**
     * Begins with '/', so a base ending in '/' would produce two separators unless the joining
     * code handles it.
     */
    public static final String JP_CAR_WARN = "/zsatzcode/jipei/jpCarWarn/statistics";
    public static final String JP_MICROWAVE_MANMAGE = "https://foodsafety-app.example/statusweb/h5/jxphH5/#/microwaveChannel/list?organizationId=";
    public static final String JUDGE_USER_IS_ADMIN = BASE_URL + "employeeCourse/isSuper";
    /**
     * KCPD_MANAGER, RUKR_MANAGER and USE_MANAGER open the same qtxqSafekitchen page on different
     * routes, and each ends with userId= for the caller to complete.
     */
    public static final String KCPD_MANAGER = "https://cloud.foodsafety-app.example/statusweb/h5/qtxqSafekitchen/#/kuChunPanDian/index?userId=";
    public static final String KITCHEN_DETAIL = BASE_URL + "yearDinner/selectKitchenDetail";
    public static final String KITCHEN_ORG_INFO = BASE_URL + "organization/selectEnterpriseOrganizationDetail";
    public static final String LABEL_ITEM_GET_BY_ORGANIZATION = BASE_URL + "labelItem/getByOrganizationId";
    public static final String LABEL_ITEM_GET_UPDATE_ORGANIZATION_LABEL = BASE_URL + "labelItem/updateOrganizationLabel";
    public static final String LABEL_ITEM_SELECT_LIST = BASE_URL + "labelItem/selectList";
    public static final String LEFTOVER_LETTUCE_DELETE = BASE_URL + "billLeftovers/deleteByPrimaryKey";
    public static final String LEFTOVER_LETTUCE_DELETE_SX = BASE_URL_SX + "billLeftovers/deleteByPrimaryKey";
    public static final String LEFTOVER_LETTUCE_DETAIL = BASE_URL + "billLeftovers/selectByPrimaryKey";
    public static final String LEFTOVER_LETTUCE_DETAIL_SX = BASE_URL_SX + "billLeftovers/selectByPrimaryKey";
    public static final String LEFTOVER_LETTUCE_GET_FOOD_LIST = BASE_URL + "billLeftovers/getFoodList";
    public static final String LEFTOVER_LETTUCE_GET_FOOD_LIST_SX = BASE_URL_SX + "billLeftovers/getFoodList";
    public static final String LEFTOVER_LETTUCE_LIST = BASE_URL + "billLeftovers/list";
    public static final String LEFTOVER_LETTUCE_LIST_SX = BASE_URL_SX + "billLeftovers/list";
    public static final String LEFTOVER_LETTUCE_SUBMIT = BASE_URL + "billLeftovers/insertSelective";
    public static final String LEFTOVER_LETTUCE_SUBMIT_SX = BASE_URL_SX + "billLeftovers/insertSelective";
    public static final String LHFJ_CHECK_LIST = BASE_URL + "check/getResultListForLhfj";
    public static final String LHFJ_CHECK_PUBLICITY_DETAIL = BASE_URL + "check/getResultForLhfj";
    public static final String LHFJ_CHECK_TABLE = BASE_URL + "check/getResultRecordForLhfj";
    public static final String LIGHT_ADD = BASE_URL + "light/addLight";
    public static final String LIGHT_LIST = BASE_URL + "light/getLightList";
    public static final String LNG_LAT_CORRECTION = BASE_URL_SX + "patrolSpot/adjust";
    public static final String LOGIN_BEFORE = BASE_URL + "system/getUrl";
    /**
     * Full pro-api address through WFW_BASE_URL, differing from GET_WFW_PUBLIC_URL only by New in
     * the method name.
     */
    public static final String LOGIN_GET_NEW_URL_BY_NODE = WFW_BASE_URL + "zsabasedata/userLogin/loginGetNewUrlByNode";
    public static final String LOGOFF_ACCOUNT = BASE_URL + "system/insertLogoutMessage";
    /**
     * Ends with '?' after the fragment marker on the zlb page, which WEB_VIDEO_URL also uses with
     * a receiveOrgId= route.
     */
    public static final String MC_HANDS = "https://www.foodsafety-app.example/statusweb/zlb/index.html#/morningCheck?";
    /**
     * An int compile-time constant; a changed value reaches other classes only once they are
     * recompiled.
     */
    public static final int MINI_SIZE = 500;
    public static final String MODIY_PWD = BASE_URL + "user/updatePassword";
    public static final String MSG_LIST_NUM = BASE_URL + "informationConfig/selectUnread";
    public static final String MSG_SELECT_DETAIL = BASE_URL + "informationConfig/selectAppDetails";
    public static final String MSG_SELECT_LIST = BASE_URL + "informationConfig/selectAppPage";
    public static final String NB_BILLBOARD_DETAIL = "https://cloud.foodsafety-app.example/ningboBillboard/#/detail/index?";
    public static final String NB_BLACK_BOARD_ZG = "https://cloud.foodsafety-app.example/ningboBillboard/#/blackWarn/index?";
    public static final String NO_ENTRY_PEOPLE = "https://www.foodsafety-app.example/statusweb/h5/iot/#/orgWarning?";
    public static final String ONLINE_MALL = "https://www.foodsafety-app.example/yq-mall/#/pages/index/index";
    /**
     * Same address as ORGANIZATION_SELECTER_PARTNERSHIP_DETAIL, BASE_URL +
     * "partnership/selectPartnershipOrganizationDetail".
     */
    public static final String ORGANIZATION_DETAIL = BASE_URL + "partnership/selectPartnershipOrganizationDetail";
    public static final String ORGANIZATION_ELSECTPEOPLE_LIST = BASE_URL + "userOrganization/selectPeopleList";
    public static final String ORGANIZATION_ELSECTPEOPLE_LIST_SCHOOL = BASE_URL_SX + "userOrganization/selectPeopleList";
    public static final String ORGANIZATION_EMPLOYEEDATA = BASE_URL + "kitchen/appEmployeeData";
    public static final String ORGANIZATION_EMPLOYEEDATA_WFW = "zsabasedata/userOrganization/selectCertificateList";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP = BASE_URL + "partnership/insertPartnership";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP_DETAIL = BASE_URL + "partnership/insertPartnershipOranizationDetail";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP_SELECT_BYLICENSENO = BASE_URL + "partnership/selectOrganizationDetailByLicenseno";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP_SELECT_ISRELATIONSHIP = BASE_URL + "partnership/selectIsRelationship";
    /**
     * Ends in ...ByOrganizationIdNew, whereas ORGANIZATION_SELECTER_PARTNERSHIP_LIST calls
     * ...ByOrganizationId without the suffix, so they are separate endpoints.
     */
    public static final String ORGANIZATION_LIST = BASE_URL + "partnership/selectPartnershipOrganizationListByOrganizationIdNew";
    public static final String ORGANIZATION_LIST_SCHOOL = BASE_URL_SX + "partnership/selectPartnershipOrganizationListByOrganizationIdNew";
    public static final String ORGANIZATION_RESUMPTION_WORK_LIST = BASE_URL + "kitchen/appEmployeeWork";
    public static final String ORGANIZATION_RESUMPTION_WORK_SUBMIT = BASE_URL + "kitchen/updateEmployeeWork";
    public static final String ORGANIZATION_SELECTER_PARTNERSHIP_DETAIL = BASE_URL + "partnership/selectPartnershipOrganizationDetail";
    public static final String ORGANIZATION_SELECTER_PARTNERSHIP_LIST = BASE_URL + "partnership/selectPartnershipOrganizationListByOrganizationId";
    /**
     * Holds the same text as ORGANIZATION_SELECT_ORGANIZATION_MESSAGE,
     * organization/selectOrganizationMessage on BASE_URL.
     */
    public static final String ORGANIZATION_SELECTORGNIZATION_EDITOR_NESSAGE = BASE_URL + "organization/selectOrganizationMessage";
    public static final String ORGANIZATION_SELECTORGNIZATION_LICENSE = BASE_URL + "organization/selectOrganizationLicense";
    public static final String ORGANIZATION_SELECTORGNIZATION_SAFETY = BASE_URL + "organization/selectOrganizationSafety";
    public static final String ORGANIZATION_SELECTREGIONBYID = BASE_URL + "region/selectRegionById";
    public static final String ORGANIZATION_SELECT_BASE_ORGANIZATION_MESSAGE = BASE_URL + "organization/selectBaseOrganizationDetail";
    public static final String ORGANIZATION_SELECT_ORGANIZATION_MESSAGE = BASE_URL + "organization/selectOrganizationMessage";
    public static final String ORGANIZATION_UPDATEORGANIZATION_DETAIL = BASE_URL + "organization/updateOrganizationDetail";
    public static final String ORGANIZATION_UPDATEORGANIZATION_HOME_MADEFOOD = BASE_URL + "organization/updateOrganizationHomeMadeFood";
    public static final String ORGANIZATION_UPDATEORGANIZATION_HOME_SELECT_HOME_FOOD = BASE_URL + "organization/selectOrganizationHomeMadeFood";
    public static final String ORGANIZATION_UPDATEORGANIZATION_SAFETY = BASE_URL + "organization/updateOrganizationSafety";
    public static final String ORGANIZATION_UPDATE_GETIMGBYTYPE = BASE_URL + "organization/getImgByType";
    public static final String ORGANIZATION_UPDATE_LICENSE = BASE_URL + "organization/updateOrganizationLicense";
    public static final String ORGANIZATION_UPLOAD_RULES_IMGS = BASE_URL + "organization/uploadRulesImgs";
    public static final String PART_UPDATE = BASE_URL + "partnership/update";
    public static final String PATORL_RECORD_DETAIL = BASE_URL_SX + "patrolSpot/detailAction";
    public static final String PATORL_RECORD_LIST = BASE_URL_SX + "patrolSpot/selectAction";
    public static final String PATORL_TASK_DETAIL = BASE_URL_SX + "patrolSpot/getCode";
    public static final String PATROL_ADDR_DETAIL = BASE_URL_SX + "patrolSpot/detail";
    public static final String PATROL_LIST = BASE_URL_SX + "patrolSpot/select";
    public static final String PCGL = "https://www.foodsafety-app.example/statusweb/h5/educationH5/#/pages/accompany/AccompanyNative";
    /**
     * Same address as STOCK_MODIY_NAME, BASE_URL + "stock/syncStock".
     */
    public static final String PERSON_CHARGE_UPDATE = BASE_URL + "stock/syncStock";
    public static final String PESTICIDESBILL_DETAIL = BASE_URL + "pesticidesBill/selectPesticidesBillDetail";
    public static final String PESTICIDESBILL_LIST = BASE_URL + "pesticidesBill/selectPesticidesBillList";
    public static final String PESTICIDE_ADD = BASE_URL + "pesticidesBill/insert";
    public static final String PESTICIDE_DELETE = BASE_URL + "pesticidesBill/del";
    public static final String PETICIDE_DISHES_ADD = BASE_URL + "vegetable/addVegetable";
    public static final String PETICIDE_DISHES_LIST = BASE_URL + "vegetable/getVegetableList";
    public static final String PLAY_RECORDER = BASE_URL + "cartoonViewHistory/insert";
    public static final String PM25_CURRENT_DETAIL = BASE_URL + "stockPm/getLatestDetail";
    public static final String PM25_RECORD = BASE_URL + "stockPm/getStockPmList";
    public static final String PM25_STAT_LINE = BASE_URL + "stockPm/selectStatLine";
    /**
     * No '#', so organizationId travels to the server in the query. Appending 42 ends the URL in
     * index.html?organizationId=42.
     */
    public static final String PREFIX_SHIPIN = "https://www.foodsafety-app.example/statusweb/h5/comWebappnew/index.html?organizationId=";
    public static final String PRIVACY_PROTOCOL = "https://www.foodsafety-app.example/statusweb/h5/agreement/privacy.html";              /*隐私协议*/
    public static final String PRIVACY_PROTOCOL_USER = "https://www.foodsafety-app.example/statusweb/h5/agreement/index.html";              /*用户协议网址*/
    public static final String PUBLICITY_DETAIL = BASE_URL + "check/getResult";
    public static final String PUBLICITY_FEEDBACK = BASE_URL + "feedback/getListByResultId";
    public static final String PURCHASE_DELETE = BASE_URL + "purchaseCount/delete";
    public static final String PURCHASE_DELETE_SCHOOL = BASE_URL_SX + "purchaseCount/delete";
    public static final String PURCHASE_DETAIL = BASE_URL + "purchaseCount/getDetail";
    public static final String PURCHASE_DETAIL_LIST = BASE_URL + "warehousDetail/selectSelective";
    public static final String PURCHASE_DETAIL_SCHOOL = BASE_URL_SX + "purchaseCount/getDetail";
    public static final String PURCHASE_INSERT = BASE_URL + "purchaseCount/insert";
    public static final String PURCHASE_INSERT_SCHOOL = BASE_URL_SX + "purchaseCount/insert";
    public static final String PURCHASE_LIST = BASE_URL + "purchaseCount/getPurchaseOrganizationLst";
    public static final String PURCHASE_LIST_SCHOOL = BASE_URL_SX + "purchaseCount/getPurchaseOrganizationLst";
    public static final String PURCHASE_SUPPLERS = BASE_URL + "warehousDetail/selectSupplier";
    /**
     * Ends with a hyphen, so a value appended to it stays separated from the zsa text: PUSH_ALIAS
     * + "42" is "zsa-42".
     */
    public static final String PUSH_ALIAS = "zsa-";
    public static final String PX_TEST_URL = BASE_URL + "cartoonCheck/getCartoonCheck";
    public static final String QIYE_CHANGE = BASE_URL + "sysColumn/select";
    public static final String QUERYMONITOR_5010_RTSP = ZSA_OP_URL + "hikmessMonitor/queryMonitor5010Rtsp";
    public static final String RAN_QI_WARNING_H5_URL = "https://www.foodsafety-app.example/statusweb/h5/iot/#/ranqiWarning?";
    public static final String RECEIPT_SET_DETAIL = BASE_URL + "kbOrderConfig/getOrderRole";
    public static final String RECEIPT_SET_SAVE = BASE_URL + "kbOrderConfig/saveOrderRole";
    public static final String REPLACE_LAMP_UPDATE = BASE_URL + "stock/updateInitial";
    public static final String REQUEST_LIMIT_USING = "https://cloud.foodsafety-app.example/pro-access-collect/log-collect-server/log/accessLog/requestLimit";
    public static final String RESERVE_TABLE_SET_DETAIL = BASE_URL + "kbOrderConfig/getOrderTable";
    public static final String RESERVE_TABLE_SET_SAVE = BASE_URL + "kbOrderConfig/saveOrderTable";
    public static final String RESERVE_TIME_SET_DETAIL = BASE_URL + "kbOrderConfig/getOrderTime";
    public static final String RESERVE_TIME_SET_SAVE = BASE_URL + "kbOrderConfig/saveOrderTime";
    public static final String RTSP_URL = BASE_URL + "applyTokenController/getRtspUrl";
    public static final String RUKR_MANAGER = "https://cloud.foodsafety-app.example/statusweb/h5/qtxqSafekitchen/#/ruKuGuanLi/index?userId=";
    public static final String SAMPLE_ADD = BASE_URL + "enSample/insert";
    public static final String SAMPLE_ADD_SX = BASE_URL_SX + "enSample/insert";
    public static final String SAMPLE_DELETE = BASE_URL + "enSample/delete";
    public static final String SAMPLE_DELETE_SX = BASE_URL_SX + "enSample/delete";
    public static final String SAMPLE_UPDATE = BASE_URL + "enSample/update";
    public static final String SAMPLE_UPDATE_SX = BASE_URL_SX + "enSample/update";
    public static final String SAMPLING_RATIO = BASE_URL + "warningCenter/getWarningInspectionPage";
    public static final String SAVE_APPOINTMENT_DOCUMENT = BASE_URL + "userOrganization/saveAppointmentDocument";
    public static final String SAVE_LOGIN_NAME = BASE_URL + "userOrganization/allotAccount";
    public static final String SAVE_OR_UPDATE_COOKER = "activity-server/organizationAsianGames/saveOrUpdateCooker";
    public static final String SAVE_OR_UPDATE_RESPONSIBLE_PEOPLE = "activity-server/organizationAsianGames/saveOrUpdateResponsiblePeople";
    public static final String SCAN_QRCODE = BASE_URL + "QRCode/scanQRCode";           /* 扫码  */
    public static final String SELECT_APP_WHITE_INFO = "zsastatistics/appWhite/selectAppWhiteInfo";
    public static final String SELECT_BY_CODER = BASE_URL + "pos/selectByCode";
    public static final String SELECT_CONFIG_LIST = BASE_URL + "safetyGroup/selectConfigList";
    public static final String SELECT_DFTION_AIR_LIST = BASE_URL + "dftionAir/selectDftionAirList";
    public static final String SELECT_DFTION_AIR_LIST_BY_DAY = BASE_URL + "dftionAir/selectDftionAirListByDay";
    public static final String SELECT_FILE_DETAIL = BASE_URL + "warehous/selectFile";
    public static final String SELECT_MONITOR_BY_ORG_ID = BASE_URL + "monitor/selectMonitorByOrganizationId";
    /**
     * Built on ZSA_OP_URL, whereas SELECT_MONITOR_BY_ORG_ID just above uses BASE_URL with a
     * monitor/ root.
     */
    public static final String SELECT_MONITOR_USER_BY_ORGANIZATION_ID = ZSA_OP_URL + "monitor/selectMonitorUserByOrganizationId";
    public static final String SELECT_ORDER_INFO = BASE_URL + "kbOrder/selectOrderInfo";
    public static final String SELECT_ORDER_LIST = BASE_URL + "kbOrder/selectOrderList";
    public static final String SELECT_ORDER_READ = BASE_URL + "kbOrder/selectOrderRead";
    public static final String SELECT_STEP_LENGTH_BY_DAY = BASE_URL + "dftionAir/selectStepLengthByDay";
    public static final String SELECT_TABLE_BY_ORDER = BASE_URL + "kbOrder/selectTableByOrder";
    public static final String SELECT_TEAM_GROUP_WARN_DETAIL = BASE_URL + "morningInspectionWarn/getPeopleWarnDetailByWarnId";
    public static final String SELECT_TEAM_GROUP_WARN_LIST = BASE_URL + "morningInspectionWarn/selectTeamGroupWarnList";
    public static final String SELECT_WASTE_BILL_DETAIL = BASE_URL + "wasteBill/selectWasteDetail";
    public static final String SELECT_WASTE_BILL_DETAIL_SCHOOL = BASE_URL_SX + "wasteBill/selectWasteDetail";
    public static final String SELECT_WASTE_BILL_LIST = BASE_URL + "wasteBill/select";
    public static final String SELECT_WASTE_BILL_LIST_SCHOOL = BASE_URL_SX + "wasteBill/select";
    public static final String SELECT_XM_DEVICE_LIST = BASE_URL + "xmDevice/getDeviceList";
    public static final String SELF_CHECK_TASK_DETAIL = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/querySelfCheckInfo";
    public static final String SELLER_COUNTLEVEL = BASE_URL + "publicJudge/countJudgeLevel";
    public static final String SELLER_GETJUDGELIST = BASE_URL + "publicJudge/getJudgeList";
    public static final String SET_BAFFLE_PLATE_WARNING = BASE_URL + "stock/insertWarningTime";
    public static final String SET_CALENDAR_DATA = "zsadatamanage/orgOperatingStatusCalendar/setCalendar";
    public static final String SET_CQ_SWITCH_STATUS = BASE_URL + "stock/operationCqSwitch";
    public static final String SET_CQ_TIMING = BASE_URL + "stock/saveCqLoop";
    public static final String SET_NB_SWITCH_STATUS = BASE_URL + "stock/operationSwitch";
    public static final String SET_NB_TIMING = BASE_URL + "stock/updateTimeConfigure";
    public static final String SET_READ_WARN = BASE_URL + "qucikWarning/updateMessageStatus";
    public static final String SET_STOCK_POWER = BASE_URL + "stock/updateStockConfigPower";
    /**
     * The query sits after '#', so topicId is read by the page's script and is not sent in the
     * HTTP request.
     */
    public static final String SHARE_RELEASE = "https://www.foodsafety-app.example/statusweb/h5/foodshare/index.html#/home?topicId=";
    /**
     * Not final and able to be reassigned at run time. Like the other prefixes it ends with '/'.
     */
    public static String SHENGYUN_GAME = "https://cloud.foodsafety-app.example/pro-major-activity-asiangame-city/";
    public static final String SHIAN_MONTH_REPORT = BASE_URL + "organizationReportData/list";
    /**
     * Plain query with no fragment, so id is sent to the server: appending 7 yields
     * report/index.html?id=7.
     */
    public static final String SHIAN_REPORT_H5 = "https://www.foodsafety-app.example/statusweb/h5/report/index.html?id=";
    /**
     * SHIAN_TEAM_ADD and SHIAN_TEAM_ADD_NEW call insert and insertGroup on safetyGroup/;
     * SHIAN_TEAM_UPDATE and SHIAN_TEAM_UPDATE_NEW pair update with updateGroup in the same way.
     */
    public static final String SHIAN_TEAM_ADD = BASE_URL + "safetyGroup/insert";
    public static final String SHIAN_TEAM_ADD_NEW = BASE_URL + "safetyGroup/insertGroup";
    public static final String SHIAN_TEAM_DELETE = BASE_URL + "safetyGroup/delete";
    public static final String SHIAN_TEAM_DETAIL = BASE_URL + "safetyGroup/selectGroupDetails";
    public static final String SHIAN_TEAM_LIST = BASE_URL + "safetyGroup/selectGroupList";
    public static final String SHIAN_TEAM_PERSON = BASE_URL + "safetyGroup/selectUserList";
    public static final String SHIAN_TEAM_PERSON_DELETE = BASE_URL + "safetyGroup/deleteUser";
    public static final String SHIAN_TEAM_UPDATE = BASE_URL + "safetyGroup/update";
    public static final String SHIAN_TEAM_UPDATE_NEW = BASE_URL + "safetyGroup/updateGroup";
    public static final String SHOP_INFO = BASE_URL + "kbShop/shopInfo";
    public static final String SIMPLE_PRINT = "https://www.foodsafety-app.example/statusweb/h5/sampleDetail/index.html#/FoodSafety?id=";
    public static final String STICK_DEVICE_RATED_POWER = BASE_URL + "stock/selectByPrimaryKey";
    public static final String STICK_MORE_DEVICE_LIST = BASE_URL + "stockItem/selectList";
    public static final String STICK_MORE_DEVICE_MODIY_NAME = BASE_URL + "stockItem/insertOrUpdate";
    public static final String STOCK_HISTORY = BASE_URL + "stock/getStockHistory";
    public static final String STOCK_INSERT = BASE_URL + "stock/insertStock";
    public static final String STOCK_LIST_DELETE = BASE_URL + "stock/delete";
    public static final String STOCK_LIST_MODIY = BASE_URL + "stock/updateStockType";
    public static final String STOCK_LIST_NEW = BASE_URL + "stock/getListByUser";
    public static final String STOCK_MODIY_NAME = BASE_URL + "stock/syncStock";
    public static final String STOCK_TYPE = BASE_URL + "dictionary/getDictionaryByType";
    public static final String SUBMIT_FEEDBACK = BASE_URL + "assignment/submitAssignment";
    public static final String SUBMIT_REPLY_COMMENT = BASE_URL + "foodSafety/insertReply";
    public static final String SUBMIT_TAILOR_URL = BASE_URL + "aiFace/addAiFace";
    public static final String SUBMIT_TEST_ANSWERURL = BASE_URL + "cartoonExam/save";
    public static final String SUBMIT_TEST_RESULT = BASE_URL + "exam/getExamResult";
    public static final String SUBMIT_TEST_RESULT_MN = BASE_URL + "examTest/getExamResult";
    public static final String SUQUCIKWARNING_CONFIG_LIST = BASE_URL + "warningConfigure/select";
    public static final String SUQUCIKWARNING_DELETE = BASE_URL + "qucikWarning/delete";
    public static final String SUQUCIKWARNING_DETAIL = BASE_URL + "qucikWarning/selectById";
    public static final String SUQUCIKWARNING_MY = BASE_URL + "qucikWarning/selectListByOrganizationId";
    public static final String SUQUCIKWARNING_SUBMIT = BASE_URL + "warningFeedback/save";
    /**
     * Exists only on BASE_URL_SX, with no BASE_URL twin, unlike the other enSample/ endpoints.
     */
    public static final String SUSAMPLE_RECORDBYID = BASE_URL_SX + "enSample/recordById";
    public static final String SUSAMPLE_SELECT = BASE_URL + "enSample/select";
    public static final String SUSAMPLE_SELECT_SX = BASE_URL_SX + "enSample/select";
    /**
     * SX_BANZUINSERT and SX_BANZUUPDATE hold the same text as BANZUINSERT_SCHOOL and
     * BANZUUPDATE_SCHOOL. SX_BANZUSELECT is the BASE_URL_SX form of BANZUSELECT.
     */
    public static final String SX_BANZUINSERT = BASE_URL_SX + "teamGroup/insert";
    public static final String SX_BANZUSELECT = BASE_URL_SX + "teamGroup/selectById";
    public static final String SX_BANZUUPDATE = BASE_URL_SX + "teamGroup/update";
    public static final String SYNTHETICAL_BILL = BASE_URL + "syntheticalBill/insertTrain";
    public static final String SYNTHETICAL_DELETEBYID = BASE_URL + "syntheticalBill/deleteById";
    public static final String SYNTHETICAL_DELETEBYID_SCHOOL = BASE_URL_SX + "syntheticalBill/deleteById";
    public static final String SYNTHETICAL_INSERT = BASE_URL + "syntheticalBill/insert";
    public static final String SYNTHETICAL_INSERT_SCHOOL = BASE_URL_SX + "syntheticalBill/insert";
    public static final String SYNTHETICAL_LIST = BASE_URL + "syntheticalBill/selectSyntheticalList";
    public static final String SYNTHETICAL_LIST_SCHOOL = BASE_URL + "syntheticalBill/selectSyntheticalList";
    public static final String SYNTHETICAL_SETAIL = BASE_URL + "syntheticalBill/selectSyntheticalDetail";
    public static final String SYNTHETICAL_SETAIL_SCHOOL = BASE_URL_SX + "syntheticalBill/selectSyntheticalDetail";
    /**
     * SYSTEM_ADDCOLUM and SYSTEM_DELETECOLUM are full BASE_URL addresses, while their _NEW forms
     * are bare zsastatistics/appColumn/ paths needing a host from the sending code.
     */
    public static final String SYSTEM_ADDCOLUM = BASE_URL + "system/addAppColumn";
    public static final String SYSTEM_ADDCOLUM_NEW = "zsastatistics/appColumn/addAppColumn";
    public static final String SYSTEM_DELETECOLUM = BASE_URL + "system/deleteColumn";
    public static final String SYSTEM_DELETECOLUM_NEW = "zsastatistics/appColumn/deleteColumn";
    public static final String SYSTEM_LOGIN = BASE_URL + "system/logins";
    public static final String SYSTEM_LOGIN_UPLOAD_URL = BASE_URL + "version/getLastVersion";
    public static final String TASK_PUSH_NUM = "zsadatamanage/riskRuleScore/zheShiAnTask/queryOrgTaskNumber";
    public static final String TASK_UNDO_NUM = "zsadatamanage/riskRuleScore/zheShiAnTask/queryOrgNotEndTaskNumber";
    public static final String TEMPERATURE_DETAIL_LINE_SELECT = BASE_URL + "wkNode/selectStatLine";
    public static final String TEMPERATURE_DETAIL_LIST = BASE_URL + "wkNode/wkDetailList";
    public static final String TEMPERATURE_HANDLE = BASE_URL + "wkNode/updateWarnHandle";
    public static final String TEMPERATURE_UPDATE_NAME = BASE_URL + "wkNode/updateName";
    public static final String TEMPERATURE_WARNING_SET_SUBMIY = BASE_URL + "wkNode/insertWarningTime";
    public static final String THIRD_CHECK_FEEDBACK = BASE_URL + "feedbackDsf/save";
    public static final String THIRD_CHECK_LIST = BASE_URL + "checkDsf/getResultList";
    public static final String THIRD_CHECK_PUBLICITY_DETAIL = BASE_URL + "checkDsf/getResult";
    public static final String THIRD_CHECK_PUBLICITY_FEEDBACK = BASE_URL + "feedbackDsf/getListByResultId";
    public static final String TODAY_NHL = "zsa-iot-bind-server/app/stock/battery/todayLossBatteryDetail";
    public static final String TODO_TASK_UPDATE = "zsadatamanage/riskRuleScore/zheShiAnTask/updateTaskState";
    public static final String TZ_CK = "https://www.foodsafety-app.example/statusweb/h5/yhyd/#/legerEntrance?orgId=";
    /**
     * Not final and ending in updatePassWord, while UPATE_PWD_NEW is a final constant ending in
     * updatePasswordNew.
     */
    public static String UPATE_PWD = BASE_URL + "system/updatePassWord";
    public static final String UPATE_PWD_NEW = BASE_URL + "system/updatePasswordNew";
    public static final String UPDATEWAREHOUSDETAIL = BASE_URL + "additiveCount/updateWarehousDetail";
    public static final String UPDATEWARNREADBYID = BASE_URL + "morningInspectionWarn/updateWarnReadById";
    public static final String UPDATE_CHECKED = "school-canteen-base/app/purchaseSend/updateChecked";
    public static final String UPDATE_CHECK_EXPLAIN = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/submitSelfInfo";
    public static final String UPDATE_CONFIG_WARNING = BASE_URL + "safetyGroup/updateConfig";
    public static final String UPDATE_COURSE_ASSIGN = BASE_URL + "employeeCourse/updateEmployeeUserAssign";
    public static final String UPDATE_FARM_CONFIRMED = "zsaledger/third/produceData/farmConfirmed";
    public static final String UPDATE_FARM_REFUND = "zsaledger/third/produceData/farmRefund";
    public static final String UPDATE_ORDER_STATUS = BASE_URL + "kbOrder/updateOrderStatus";
    public static final String UPDATE_PREPACK_CONFIRMED = "zsaledger/third/produceData/prepackConfirmed";
    public static final String UPDATE_PS_CHECK = BASE_URL + "warehous/updateCheck";
    public static final String UPDATE_SELF_CHECK = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/submitSelfCheckTask";
    public static final String UPDATE_SET_INFO = BASE_URL + "ledgerSceneSet/saveSet";
    public static final String UPDATE_YEAR_DINNER = BASE_URL + "yearDinner/updateByPrimaryKeySelective";
    public static final String UPLOAD_FACE_FILE = BASE_URL + "filesUp/aiUpload";
    public static String UPLOAD_FILE = RESOURCE_PREFIX + "zsaImg/fastDfs/uploadFast";
    public static String UPLOAD_FILE_NEW = RESOURCE_PREFIX + "zsaImg/fastDfs/uploadFastNew2";
    public static final String USABLE_SPECIAL_ROOM = BASE_URL + "aiFace/selectSecondNode";
    public static final String USERORGANIZATION_GET_HEALTH = BASE_URL + "kitchen/employeeDataNew";
    public static final String USER_ALL_LIST = BASE_URL + "userOrganization/selectUserOrganizationListByOrgId";
    public static final String USER_ALL_LIST_SX = BASE_URL_SX + "userOrganization/selectUserOrganizationListByOrgId";
    /**
     * One of the bare zsabasedata/userOrganization/ paths ending in _WFW (also
     * ORGANIZATION_EMPLOYEEDATA_WFW, USER_ORGANIZATION_SAVE_WFW, SELECTBYID_WFW and UPDATE_WFW).
     * GET_WL_DZ_JKZ shares that root too.
     */
    public static final String USER_HEALTH_UPDATE_WFW = "zsabasedata/userOrganization/updateEmployeeHealthCertificate";
    public static final String USER_ORGANIZATION_DELETE = BASE_URL + "userOrganization/deleteById";
    public static final String USER_ORGANIZATION_SAVE = BASE_URL + "userOrganization/save";
    public static final String USER_ORGANIZATION_SAVE_WFW = "zsabasedata/userOrganization/insertCertificate";
    public static final String USER_ORGANIZATION_SELECTBYID = BASE_URL + "userOrganization/selectById";
    public static final String USER_ORGANIZATION_SELECTBYID_WFW = "zsabasedata/userOrganization/selectCertificate";
    public static final String USER_ORGANIZATION_UPDATE = BASE_URL + "userOrganization/updateByUserIdAndOrgId2";
    public static final String USER_ORGANIZATION_UPDATE_WFW = "zsabasedata/userOrganization/updateHealthCertificate";
    public static final String USER_SELECTBYID = BASE_URL + "user/selectById";
    public static final String USER_UPDATEUSER = BASE_URL + "user/updateUser";
    public static final String USE_MANAGER = "https://cloud.foodsafety-app.example/statusweb/h5/qtxqSafekitchen/#/shiYongGuanLi/index?userId=";
    /**
     * Not final and in mixed case; reads see whatever value was last assigned.
     */
    public static String UpExpalin_LHPJ = BASE_URL + "selfCheck/updateExplain";
    public static final String VIDEO_OFFLINE_WARN = "zsaai/monitorOfflineWarning/count2";
    public static final String VIDEO_OFFLINE_WARNING_H5 = "https://cloud.foodsafety-app.example/enterpriseOutlineWarn/#/videoDownlineWarning/index";
    public static final String WAREHOUSDETAIL = BASE_URL + "warningCenter/warehousDetail";
    public static final String WARN_ADDITIVE2 = BASE_URL + "warningCenter/additiveMatureDetail2";
    public static final String WARN_BAFFLE = BASE_URL + "stock/getEarlyWarningList";
    public static final String WARN_COMPLETE = BASE_URL + "messageData/updateWarning";
    public static final String WARN_NUM = BASE_URL + "messageData/selectWarnItemsCount";
    public static final String WARN_SUMMAR = BASE_URL + "warningCenter/selectWarningCenterData";
    /**
     * WARN_TEMPERATURE and WARN_TEMPERATURE_LIST hold identical text, BASE_URL + "wkNode/list".
     */
    public static final String WARN_TEMPERATURE = BASE_URL + "wkNode/list";
    public static final String WARN_TEMPERATURE_LIST = BASE_URL + "wkNode/list";
    public static final String WARN_TYPE_LIST = BASE_URL + "messageData/selectNewWarningList";
    public static final String WASTE_ADD = BASE_URL + "wasteBill/insert";
    public static final String WASTE_ADD_SCHOOL = BASE_URL_SX + "wasteBill/insert";
    public static final String WASTE_DELETE = BASE_URL + "wasteBill/del";
    public static final String WASTE_DELETE_SCHOOL = BASE_URL_SX + "wasteBill/del";
    public static final String WD_YJ = "https://www.foodsafety-app.example/statusweb/h5/iot/#/temperatureWarning?plaform=iot";
    public static final String WEB_VIDEO_URL = "https://www.foodsafety-app.example/statusweb/zlb/index.html#/aiNav?receiveOrgId=";
    /**
     * Starts with a space and ends with "v", so appending it to an existing user-agent string
     * keeps a separator, and a version appended after it follows the v directly.
     */
    public static final String WEB_VIEW_USER_AGENT = " zsaCom v";
    public static final String WL_DC = "https://www.foodsafety-app.example/statusweb/zhonshianH5/#/?resource=zhonshian&userId=";
    public static final String WL_OFFLINE_WARNING_H5 = "https://cloud.foodsafety-app.example/enterpriseOutlineWarn/#/equipmentOfflineWarn/index";
    public static final String WX_PAY = BASE_URL + "pay/wxpay";
    /**
     * Its query already sets isSupervise=2 and ends with organizationId=, so the caller appends
     * only the id.
     */
    public static final String XJ_ZP = "https://cloud.foodsafety-app.example/schoolCheck/#/patrolCapture?isSupervise=2&organizationId=";
    public static final String YAN_WU_WARNING_H5_URL = "https://www.foodsafety-app.example/statusweb/h5/iot/#/yanwuWarning?";
    /**
     * Not final and currently the same text as ASIAN_GAME; reassigning either field leaves the
     * other unchanged.
     */
    public static String Y_BASE_URL = "https://cloud.foodsafety-app.example/pro-asian-game-api/";
    /**
     * Carries an explicit port 9443, which must stay in the string because https would otherwise
     * use 443. licenseno is read from the fragment.
     */
    public static final String ZD_HD_BZ = "https://city-portal.example:9443/majorActivityGuarantee/#/?licenseno=";
    /**
     * Ends with shopAccount= inside the fragment, so the caller appends the account value.
     */
    public static final String ZH_JC = "https://www.foodsafety-app.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?shopAccount=";
    public static final String ZN_DB_DETAIL_LINE_SELECT = "zsa-iot-bind-server/app/stock/battery/selectStatLine";
    /**
     * Ends with id= after the fragment route company/baseinfo, so appending an id selects the
     * record that the page's script shows.
     */
    public static final String ZXING_GEN_URL = "https://www.foodsafety-app.example/statusweb/yhyd/index.html#/company/baseinfo?id=";
}
