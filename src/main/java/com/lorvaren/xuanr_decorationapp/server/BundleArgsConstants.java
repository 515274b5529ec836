/*
 * These are the parameter names of server requests. The name sent is each constant's string value,
 * not its Java name; for example, SEX_KEY sends NAME and SIGNATURE_KEY sends IDCARD. Several
 * constants share one string, so they address the same parameter: USERID_KEY, OPENID_KEY and
 * DESIGNER_TIMES_KEY are USERID; SESSION_KEY and VALUE are SESSION; NAME_KEY and TYPE_KEY are
 * TYPE. Pick the constant whose string the receiving request expects.
 */
package com.lorvaren.xuanr_decorationapp.server;

/**
 * 请求参数的键。同一次请求里的键互不相同。
 */
public class BundleArgsConstants {
    /**
     * Carries the request method; its values are the strings defined in HttpSeverAgreement.
     */
    public static final String JUDGE_METHOD = "JUDGEMETHOD";
    //用户
    public static final String USERID_KEY = "USERID";
    public static final String SESSION_KEY = "SESSION";
    public static final String PHONE_KEY = "PHONE";
    public static final String PASSWORD_KEY = "PASSWORD";
    public static final String OLD_PASSWORD_KEY = "OLDPASSWORD";
    public static final String CODE_KEY = "YZM";
    public static final String NICKNAME_KEY = "NICKNAME";
    /**
     * Same string as USERID_KEY, so the two name one parameter.
     */
    public static final String OPENID_KEY = "USERID";
    public static final String LOGIN_MODE_KEY = "SIGN";
    public static final String USERTYPE_KEY = "USERTYPE";
    public static final String SEX_KEY = "NAME";
    public static final String SIGNATURE_KEY = "IDCARD";
    public static final String ADDRESS_KEY = "ADDRESS";
    public static final String FILE = "FILEPIX";
    public static final String FILENAME_KEY = "INPUTBYTE";
    public static final String KEY = "NEWPASSWORD";
    /**
     * Same string as SESSION_KEY.
     */
    public static final String VALUE = "SESSION";
    public static final String NAME_KEY = "TYPE";
    public static final String SUGGEST = "SUGGEST";
    //板块与广告
    public static final String PLATETYPEID_KEY = "PLATETYPE";
    public static final String PLATECODE_KEY = "PLATECODE";
    public static final String PAGEMARK_KEY = "PAGEMARK";
    public static final String SERVERTYPE_KEY = "SERVERTYPE";
    //分页
    public static final String PAGE_KEY = "GETTIMES";
    public static final String GETTIMES_KEY = "GETTIMES";
    public static final String COMPANY_TIMES_KEY = "GETTIMES";
    public static final String BUILD_OPENTIMES_KEY = "GETTIMES";
    public static final String COLUMN_ID_KEY = "GETTIMES";
    public static final String COMMENT_SESSION_KEY = "GETTIMES";
    public static final String REQUIRE_PAGED = "GETTIMES";
    //内容
    public static final String DESIGNER_TIMES_KEY = "USERID";
    public static final String COMPANY_TYPE_KEY = "COMPANYTYPE";
    public static final String COMPANY_ID = "COMPANYID";
    public static final String ACTIVITY_ID_KEY = "ID";
    /**
     * ID_KEY and ACTIVITY_ID_KEY are both ID; BUILD_COLUMNID_KEY and BUILD_CONTENT_ID below are
     * both BUILDINGID.
     */
    public static final String ID_KEY = "ID";
    public static final String TYPE_KEY = "TYPE";
    public static final String BUILDING_TYPE_KEY = "BUILDINGTYPE";
    public static final String BUILD_COLUMNID_KEY = "BUILDINGID";
    public static final String BUILD_CONTENT_ID = "BUILDINGID";
    public static final String BUILD_PRODUCTID_KEY = "PRODUCTID";
    public static final String BUILDING_ID_KEY = "CONTENTID";
    public static final String WORKSID = "CONDITIONTYPE";
    //需求与投标
    public static final String REQUIREMENT_ID_KEY = "require_id";
    public static final String PRICE_KEY = "PRICE";
    public static final String COMMENT_KEY = "CONTENT";
    public static final String CUSTOMID_KEY = "PROV";
    public static final String WORKSID_KEY = "CITY";
    public static final String CONDITION_KEY = "CONDITION";
}
