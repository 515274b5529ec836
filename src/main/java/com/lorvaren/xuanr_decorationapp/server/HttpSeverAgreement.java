/*
 * These are the method names placed under the JUDGEMETHOD parameter to pick which operation a
 * request performs. Every value here is distinct, so each constant selects one operation. Matching
 * is on the exact string, so case, hyphens, underscores and spelling all count. Most values use
 * hyphens, while the SELECT_ and SEND_ ones, GET_ADVERTMENT and SELECT_DESINGER use underscores.
 * Changing any value changes which operation is requested.
 */
package com.lorvaren.xuanr_decorationapp.server;

/**
 * 与服务器约定的请求方法（JUDGEMETHOD 的取值）
 */
public class HttpSeverAgreement {
    public static final String LOGIN_USER = "USER-LOGIN";
    /**
     * Differs from INSERT_USER_INFO only by the -QQWX suffix; the two are separate methods.
     */
    public static final String CUSTOM_LOGIN_WAY = "USER-REGIST-QQWX";
    public static final String INSERT_USER_INFO = "USER-REGIST";
    public static final String SELECT_PLATETYPE_INFO = "PLATE-COLUMN";
    /**
     * SELECT_PLATETYPE_INFO plus an -AD suffix; it is a separate method.
     */
    public static final String SELECT_PLATETYPECOLAD_INFO = "PLATE-COLUMN-AD";
    public static final String GET_DESIGNER_PROCEEDING = "DESIGNER-TWOPAGE";
    public static final String GET_COMPANY_PROCEEDING = "COMPANY-LIST-PAGE";
    public static final String GET_COMPANY_TWOPAGE = "COMPANY-TWOPAGE";
    public static final String FAMILY_COMPANY_INFO = "FAMILY-LIST-PAGE";
    public static final String FAMILY_COMPANY_INFOTWO = "FAMILY-TWOPAGE";
    public static final String GET_COMMENT_NUMBER = "GET-COMMENTTEXT";
    public static final String GET_MERCHANT_LIST = "MERCHANT-LIST-PAGE";
    public static final String GET_MERCHANT_PROCEEDING = "MERCHANT-TWOPAGE";
    /**
     * The name differs from GET_MERCHANT_PROCEEDING by one letter, but the values differ:
     * MERCHANT-TYPELIST-PAGE versus MERCHANT-TWOPAGE.
     */
    public static final String GET_MGERCHANT_PROCEEDING = "MERCHANT-TYPELIST-PAGE";
    /**
     * This value and GET_PRODUCT_INFO both contain PRODCUT and must be sent with that spelling.
     */
    public static final String GET_CONDITION_PRODUCTLIST_INFO = "MERCHANT-PRODCUTLIST-PAGE";
    public static final String GET_PRODUCT_INFO = "MERCHANT-PRODCUTINFO";
    public static final String COMPANY_DESIGNER_INFO = "COMPANY-WORKSINFO";
    public static final String GET_COMPANY_COLUMN_ARTICAL_INFO = "COMPANY-WORKSLIST-PAGE";
    public static final String GET_BUILDING_PROCEEDING = "BUILDING-LIST-PAGE";
    public static final String GET_BUILDING_CONTENT = "BUILDING-TWO-PAGE";
    public static final String GET_CONTENT_COMPANY_LIST = "BUILDINGCOMPANY-TWO-PAGE";
    public static final String GET_BUILDING_COMPANY_INFO = "BUILDINGCOMPANY-THREE-PAGE";
    public static final String GET_DESIGNER_WORKSLIST_INFO_PAGE = "BUILDINGCOMPANY-ACT-PAGE";
    public static final String GET_BUILDING_QA_INFO = "BUILDING-ACT-LIST-PAGE";
    public static final String GET_BUILDWAY_INFO = "BUILDING-ACTCONT-LIST-PAGE";
    public static final String GET_BUILDING_WAY_ACT_INFO = "BUILDING-WAYACT-INFO";
    public static final String GET_KNOWLEDGE_LIST = "KNOWLEDGE-LIST-PAGE";
    public static final String GET_KNOWLEDGE_INFO = "KNOWLEDGE-INFO";
    public static final String GET_DECOR_KNOWLEDGE_LIST = "DECORATION-LIST-PAGE";
    public static final String GET_DECOR_KNOWLEDGE_PAGE = "DECORATION-INFO-PAGE";
    public static final String GET_DECOR_KNOWLEDGE_INFO = "DECORATION-KNOWLEDGE-INFO";
    public static final String GET_PICTURE_LIST = "PICTURE-LIST";
    public static final String GET_PICTURE_INFO = "PICTURE-INFO";
    public static final String CUSTOM_COMMENT_PRICE = "BIDDING-INFO";
    public static final String GET_MY_CENTER_INFO = "MYCENTER-INFO";
    public static final String GET_CUSTOM_INFO = "CUSTOM-INFO";
    public static final String CUSTOM_MODIFY_INFO = "CUSTOM-MODIFYPASSWORD";
    public static final String CUSTOM_SUGGEST_INFO = "CUSTOM-SUGGEST";
    /**
     * The three SELECT_ values use underscores, while SELECTPICTURE-LIST below has no separator
     * after SELECT and a hyphen before LIST.
     */
    public static final String GET_CONDITION_COMPANYLIST_INFO = "SELECT_COMPANY";
    public static final String GET_CONDITION_MERCHANT_INFO = "SELECT_MERCHANT";
    public static final String GET_CONDITION_BUILDING_INFO = "SELECT_BUILDING";
    public static final String GET_CONDITION_PICTURE_LIST_INFO = "SELECTPICTURE-LIST";
    public static final String GET_CUSTOM_SERVER_PHONE = "READ-SERVPHONE";
    /**
     * SEND_REQUIRE and SEND_APPOINTMENT keep the underscore form.
     */
    public static final String SEND_REQUIRE = "SEND_REQUIRE";
    public static final String SEND_APPOINTMENT = "SEND_APPOINTMENT";
    //获取广告内容
    public static final String CUSTOM_APPLYREQUIRE_INFO = "GET_ADVERTMENT";
    public static final String CUSTOM_USERLIST_INFO = "ANSWER-QUIRELISTINFO";
    public static final String SELECT_USERLIST_INFO_PAGE = "SELECT_DESINGER";
    public static final String CUSTOM_SEARCH_PASSWORD_INFO = "CUSTOM-SEARCHPASSWORD";
    public static final String UPDATE_CUSTOM_INFO = "CUSTOM-INFOUPDATE";
    public static final String UPDATE_HEAD_PICTURE_INFO = "UPDATE-USERPICTURE";
}
