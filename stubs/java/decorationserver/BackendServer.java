// Backend replacement: a small working stand-in for the app's backend (DecorationApp_Server), which can't be had.
// It answers the app's Hessian calls, UserLogAPI.invokeService(Map) -> Map, at appInfoSelectServer, SearchUserInfoPage,
// UserLoadUploadServer and searchUserInfo, from an embedded H2 database loaded from stubs/data/schema.sql and a seed
// file (stubs/data/seed.sql, or the file that the system property backend.data names). It also serves
// stubs/data/images/ at images/<name>, uploaded head pictures at head/<user id>, and the SMS gateway stand-in at /sms.
// The table in the static block maps each JUDGEMETHOD to its steps: SQL with ? parameters (request keys in order)
// and the answer key and shape. Every answer carries ERRORCODE ("0000" ok, "0001" with ERRORDESTRIPTION); nothing is
// thrown to the client, which would retry forever.
package decorationserver;

import com.caucho.hessian.server.HessianSkeleton;
import com.lorvaren.xuanr_decorationapp.server.UserLogAPI;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import org.h2.tools.RunScript;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {
    static final String PATH = "/DecorationApp_Server/";
    static final String DATA = "stubs/data/";
    static final int PAGE_SIZE = 10;
    /** Appended to list queries; its ? takes a "#key" parameter, the 0-based page in that key times PAGE_SIZE. */
    static final String PAGE = " OFFSET ? ROWS FETCH NEXT " + PAGE_SIZE + " ROWS ONLY";

    /**
     * One step of an answer. Shapes: R rows (ArrayList of ArrayList), F flat list of the first row (a column labelled
     * LINES adds one entry per line), S scalar (first column of the first row, "" if none), M first row's columns as
     * answer keys by label, X update, C a row must be found, N no row may be found. For X, C and N the key is the
     * ERRORDESTRIPTION when the step fails (an X without one never fails on an unchanged row).
     * Parameters: a request key; "#key" page offset; "%key" LIKE pattern; "@NOW" time, "@SESSION" new session,
     * "@OPENID" QQ/WeChat user id (USERID + @qq / @weixin by SIGN), "@HEAD" head picture URL of USERID.
     */
    record Q(char shape, String key, String sql, String... params) {
    }

    static final Map<String, Q[]> TABLE = new HashMap<>();
    static final Map<String, String> DONE = new HashMap<>();

    static void on(String method, String done, Q... steps) {
        TABLE.put(method, steps);
        DONE.put(method, done);
    }

    static Q R(String key, String sql, String... p) { return new Q('R', key, sql, p); }
    static Q F(String key, String sql, String... p) { return new Q('F', key, sql, p); }
    static Q S(String key, String sql, String... p) { return new Q('S', key, sql, p); }
    static Q M(String sql, String... p) { return new Q('M', null, sql, p); }
    static Q X(String fail, String sql, String... p) { return new Q('X', fail, sql, p); }
    static Q C(String fail, String sql, String... p) { return new Q('C', fail, sql, p); }
    static Q N(String fail, String sql, String... p) { return new Q('N', fail, sql, p); }

    /** Comments on a row (as target) or on what it owns (as owner, e.g. a designer's works). */
    static String count(String a) {
        return "(SELECT COUNT(*) FROM COMMENTS CM WHERE CM.TARGET=" + a + ".ID OR CM.OWNER=" + a + ".ID)";
    }

    /** yyyyMMddHHmmss -> yyyy-MM-dd */
    static String day(String c) {
        return "SUBSTRING(" + c + ",1,4)||'-'||SUBSTRING(" + c + ",5,2)||'-'||SUBSTRING(" + c + ",7,2)";
    }

    static {
        Q session = C("登录已失效，请重新登录", "SELECT 1 FROM USERS WHERE ID=? AND SID=? AND SID<>''", "USERID", "SESSION");
        String login = "SELECT SID \"SESSION\", NICKNAME \"usernickname\", HEAD \"headpicture\", NAME \"username\" FROM USERS WHERE ID=?";
        // 用户
        on("USER-LOGIN", "登录成功",
                C("账号或密码错误", "SELECT 1 FROM USERS WHERE ID=? AND PASSWORD=?", "PHONE", "PASSWORD"),
                X(null, "UPDATE USERS SET SID=? WHERE ID=?", "@SESSION", "PHONE"), M(login, "PHONE"));
        on("USER-REGIST-QQWX", "登录成功",
                X(null, "MERGE INTO USERS U USING (VALUES (CAST(? AS VARCHAR), CAST(? AS VARCHAR))) S(ID, NICK) ON U.ID=S.ID "
                        + "WHEN NOT MATCHED THEN INSERT(ID, NICKNAME) VALUES(S.ID, S.NICK)", "@OPENID", "NICKNAME"),
                X(null, "UPDATE USERS SET SID=? WHERE ID=?", "@SESSION", "@OPENID"), M(login, "@OPENID"));
        on("USER-REGIST", "注册成功",
                N("该手机号已注册", "SELECT 1 FROM USERS WHERE ID=?", "PHONE"),
                X(null, "INSERT INTO USERS(ID, PASSWORD, NICKNAME, PHONE) VALUES(?, ?, ?, ?)", "PHONE", "PASSWORD", "NICKNAME", "PHONE"));
        on("CUSTOM-SEARCHPASSWORD", "密码重置成功",
                X("该手机号尚未注册", "UPDATE USERS SET PASSWORD=? WHERE ID=?", "PASSWORD", "PHONE"));
        on("CUSTOM-MODIFYPASSWORD", "密码修改成功", session,
                X("原密码错误", "UPDATE USERS SET PASSWORD=? WHERE ID=? AND PASSWORD=?", "NEWPASSWORD", "USERID", "OLDPASSWORD"));
        on("CUSTOM-INFO", null, session,
                F("CUSTOMINFO", "SELECT NICKNAME, NAME, IDCARD, PHONE, ADDRESS, HEAD FROM USERS WHERE ID=?", "USERID"));
        on("CUSTOM-INFOUPDATE", "资料修改成功", session,
                X(null, "UPDATE USERS SET NICKNAME=?, NAME=?, IDCARD=?, PHONE=?, ADDRESS=? WHERE ID=?",
                        "NICKNAME", "NAME", "IDCARD", "PHONE", "ADDRESS", "USERID"));
        on("UPDATE-USERPICTURE", "头像上传成功", session,
                X(null, "UPDATE USERS SET HEADPIX=?, HEAD=? WHERE ID=?", "INPUTBYTE", "@HEAD", "USERID"),
                M("SELECT HEAD \"headpicture\" FROM USERS WHERE ID=?", "USERID"));
        // 板块、广告、客服电话
        on("PLATE-COLUMN", null, R("PLATELISTINFO", "SELECT CODE, NAME, NAME FROM PLATE WHERE PLATETYPE=? ORDER BY CODE", "PLATETYPE"));
        String adverts = "SELECT A.ID, A.TITLE, '', A.IMAGES, A.CAPTIONS, " + count("A") + " FROM ADVERT A WHERE A.PLATETYPE=? ";
        // No advert answers 0001: the splash and banners read the first row of a 0000 answer.
        String plateAdverts = adverts + "AND A.PLATECODE=? AND A.PAGEMARK=? ORDER BY A.SEQ" + PAGE;
        on("GET_ADVERTMENT", null, C("暂无广告", plateAdverts, "PLATETYPE", "PLATECODE", "PAGEMARK", "#GETTIMES"),
                R("ADVERTLISTINFO", plateAdverts, "PLATETYPE", "PLATECODE", "PAGEMARK", "#GETTIMES"));
        on("PLATE-COLUMN-AD", null, R("ADVERTLISTINFO", adverts + "ORDER BY A.PLATECODE, A.PAGEMARK, A.SEQ" + PAGE, "PLATETYPE", "#GETTIMES"));
        on("READ-SERVPHONE", null, S("SERVPHONENO", "SELECT PHONE FROM SERVPHONE WHERE STYPE=?", "SERVERTYPE"));
        // 评论、评价、提问
        on("GET-COMMENTTEXT", null,
                S("COMMENTTEXTNUMS", "SELECT COUNT(*) FROM COMMENTS WHERE TARGET=?", "ID"),
                R("COMMENTTEXTINFO", "SELECT U.HEAD, COALESCE(U.NICKNAME, CM.USERID), " + day("CM.CREATED") + ", CM.CREATED, CM.CONTENT "
                        + "FROM COMMENTS CM LEFT JOIN USERS U ON U.ID=CM.USERID WHERE CM.TARGET=? ORDER BY CM.CREATED DESC, CM.ID DESC", "ID"));
        on("CUSTOM-COMMENTTEXT", "评论成功",
                C("请先登录后再评论", session.sql(), session.params()),
                X(null, "INSERT INTO COMMENTS(TARGET, OWNER, USERID, WORKSTYPE, CONTENT, CREATED) VALUES(?, ?, ?, ?, ?, ?)",
                        "ID", "COMMENTEDID", "USERID", "WORKSTYPE", "COMMENT", "@NOW"));
        on("CUSTOM-COMMENTTIMES", "评价成功", session,
                N("您已经评价过了", "SELECT 1 FROM RATING WHERE TARGET=? AND USERID=?", "ID", "USERID"),
                X(null, "INSERT INTO RATING VALUES(?, ?, ?, ?, ?, ?)", "ID", "USERID", "COMMENTTYPE", "COMMENTEDID", "WORKSTYPE", "@NOW"));
        String bucket = "(SELECT COUNT(*) FROM RATING WHERE TARGET=? AND BUCKET=";
        on("GET-COMMENTTIMES", null, F("COMMENTTIMES", "SELECT " + bucket + "'1'), " + bucket + "'2'), " + bucket + "'3')",
                "WORKSID", "WORKSID", "WORKSID"));
        on("CUSTOM-QUESTION", "提问成功", session,
                X(null, "INSERT INTO QUESTION(USERID, WORKSID, WORKSTYPE, CONTENT, CREATED) VALUES(?, ?, ?, ?, ?)",
                        "USERID", "WORKSID", "WORKSTYPE", "QUESTION", "@NOW"));
        // 设计师与作品
        String designers = "FROM DESIGNER D JOIN USERS U ON U.ID=D.ID ";
        String designerRow = "SELECT D.COVER, D.ID, U.NICKNAME, " + day("D.CREATED") + ", '', ";
        on("USER-LIST-PAGE", null, R("USERLISTINFO", designerRow + "D.PRICE, D.SUMMARY " + designers + "WHERE D.TAB=? ORDER BY D.ID" + PAGE,
                "USERTYPE", "#GETTIMES"));
        on("USER-LIST", null, R("USERLISTINFO", designerRow + "D.PRICE, D.SUMMARY " + designers + "ORDER BY D.ID"));
        on("SELECT_DESINGER", null, R("USERLISTINFO", designerRow + count("D") + ", D.SUMMARY " + designers
                + "WHERE U.NICKNAME LIKE ? OR D.STUDIO LIKE ? OR D.STYLE LIKE ? OR D.SUMMARY LIKE ? ORDER BY D.ID" + PAGE,
                "%CONDITION", "%CONDITION", "%CONDITION", "%CONDITION", "#GETTIMES"));
        on("DESIGNER-TWOPAGE", null, F("DESIGNERTWOPAGE", "SELECT D.STUDIO, U.NICKNAME, D.CITY, D.AREA, D.STYLE, D.FEE, D.RANGELO, "
                + "D.RANGEHI, D.DETAIL, D.COVER, U.HEAD " + designers + "WHERE D.ID=?", "USERID"));
        String works = "SELECT ID, KIND, IMAGE, TITLE, DESCRIPTION FROM WORKS WHERE OWNER=? ORDER BY CREATED DESC" + PAGE;
        String work = "SELECT '', W.TITLE, W.CREATED, " + count("W") + ", W.CONTENT LINES FROM WORKS W WHERE W.ID=?";
        on("DESIGNER-WORKSLIST-PAGE", null, R("WORKSARTICLEINFO", works, "USERID", "#GETTIMES"));
        on("DESIGNER-WORKSINFO", null, F("DESIGNERTHREEPAGE", work, "WORKSID"));
        // 装修公司
        on("COMPANY-LIST-PAGE", null, R("COMPANYLISTINFO", "SELECT CO.LOGO, CO.ID, CO.NAME, CO.INFO, '', " + count("CO")
                + ", CO.DESCRIPTION FROM COMPANY CO WHERE CO.TAB=? ORDER BY CO.ID" + PAGE, "COMPANYTYPE", "#GETTIMES"));
        on("SELECT_COMPANY", null, R("COMPANYLISTINFO", "SELECT LOGO, ID, NAME, ADDRESS, '', PRICE, DESCRIPTION FROM COMPANY "
                + "WHERE NAME LIKE ? OR ADDRESS LIKE ? OR DESCRIPTION LIKE ? ORDER BY ID" + PAGE,
                "%COMPANYTYPE", "%COMPANYTYPE", "%COMPANYTYPE", "#GETTIMES"));
        on("COMPANY-TWOPAGE", null, F("COMPANYTWOPAGE", "SELECT NAME, CONTACT, PHONE, ADDRESS, AREA, PRICE, RANGELO, RANGEHI, "
                + "DESCRIPTION, LOGO, BANNER FROM COMPANY WHERE ID=?", "COMPANYID"));
        on("COMPANY-WORKSLIST-PAGE", null, R("COMPANYARTICLEINFO", works, "COMPANYID", "#GETTIMES"));
        on("COMPANY-WORKSINFO", null, F("COMPANYTHREEPAGE", work, "COMPANYID"));
        // 建材商家、系列、产品
        on("MERCHANT-LIST-PAGE", null, R("COMPANYLISTINFO", "SELECT M.THUMB, M.ID, M.NAME, M.SUBTITLE, M.VIEWS, " + count("M")
                + " FROM MERCHANT M WHERE M.TAB=? ORDER BY M.ID" + PAGE, "COMPANYTYPE", "#GETTIMES"));
        on("SELECT_MERCHANT", null, R("COMPANYLISTINFO", "SELECT THUMB, ID, NAME, SUBTITLE, FANS, AREA FROM MERCHANT "
                + "WHERE NAME LIKE ? OR SUBTITLE LIKE ? OR INTRO LIKE ? ORDER BY ID" + PAGE,
                "%CONDITION", "%CONDITION", "%CONDITION", "#GETTIMES"));
        on("MERCHANT-TWOPAGE", null, F("COMPANYTWOPAGE", "SELECT NAME, PHONE, INTRO, EMAIL, ADDRESS FROM MERCHANT WHERE ID=?", "GETTIMES"));
        on("MERCHANT-TYPELIST-PAGE", null, R("MERCHANTTYPELISTINFO", "SELECT S.IMAGE, S.ID, S.NAME, S.UPDATED, S.VIEWS, " + count("S")
                + " FROM SERIES S WHERE S.MERCHANT=? ORDER BY S.ID" + PAGE, "BUILDINGID", "#GETTIMES"));
        on("MERCHANT-PRODCUTLIST-PAGE", null,
                S("MERCHANTPICTURE", "SELECT IMAGE FROM SERIES WHERE ID=?", "BUILDINGID"),
                R("MERCHANTPRODUCTLISTINFO", "SELECT IMAGE, ID, NAME, PRICE, OPRICE FROM PRODUCT WHERE SERIES=? ORDER BY ID" + PAGE,
                        "BUILDINGID", "#GETTIMES"));
        on("MERCHANT-PRODCUTINFO", null,
                F("GOODSBASEINFO", "SELECT IMAGE, NAME, SUBTITLE, OPRICE, PRICE FROM PRODUCT WHERE ID=?", "PRODUCTID"),
                F("GOODSBASEPARAM", "SELECT PARAMS LINES FROM PRODUCT WHERE ID=?", "PRODUCTID"),
                F("GOODSMANYPICTURE", "SELECT PICTURES LINES FROM PRODUCT WHERE ID=?", "PRODUCTID"));
        // 家政公司与家政知识
        on("FAMILY-LIST-PAGE", null, R("COMPANYLISTINFO", "SELECT N.COVER, N.ID, N.NAME, N.PRICE, " + count("N")
                + " FROM NANNY N WHERE N.TAB=? ORDER BY N.ID" + PAGE, "COMPANYID", "#GETTIMES"));
        on("FAMILY-TWOPAGE", null, F("COMPANYTWOPAGE", "SELECT COVER, TITLE, '', NAME, INTRO, SERVICES, PROCESS, QUALITY, FEE "
                + "FROM NANNY WHERE ID=?", "COMPANYID"));
        on("KNOWLEDGE-LIST-PAGE", null, R("KNOWLEDGELISTINFO", "SELECT ID, TITLE, COVER, SUMMARY, " + day("CREATED")
                + " FROM ARTICLE WHERE KIND='N' AND GRP=? ORDER BY ID" + PAGE, "TYPE", "#GETTIMES"));
        on("KNOWLEDGE-INFO", null, F("KNOWEDGEPAGE", "SELECT TITLE, AUTHOR, CREATED, '', CONTENT LINES FROM ARTICLE WHERE ID=?", "ID"));
        // 装修知识：分组列表、分组内文章、文章
        on("DECORATION-LIST-PAGE", null, R("KNOWLEDGELISTINFO", "SELECT IMAGE, ID, NAME, TITLE FROM KGROUP WHERE TAB=? ORDER BY ID" + PAGE,
                "TYPE", "#GETTIMES"));
        on("DECORATION-INFO-PAGE", null, R("KNOWLEDGELISTINFO", "SELECT COVER, ID, TITLE, SUMMARY, " + day("CREATED")
                + " FROM ARTICLE WHERE KIND='K' AND GRP=? ORDER BY CREATED DESC" + PAGE, "TYPE", "#GETTIMES"));
        on("DECORATION-KNOWLEDGE-INFO", null, F("KNOWEDGEPAGE", "SELECT AR.TITLE, AR.AUTHOR, AR.CREATED, " + count("AR")
                + ", AR.CONTENT LINES FROM ARTICLE AR WHERE AR.ID=?", "ID"));
        // 楼盘、楼盘公司、专题与活动
        on("BUILDING-LIST-PAGE", null, R("BUILDINGLISTINFO", "SELECT B.THUMB, B.ID, B.TITLE, B.PIC1, B.PIC2, " + count("B")
                + " FROM BUILDING B WHERE B.TAB=? ORDER BY B.ID" + PAGE, "BUILDINGTYPE", "#GETTIMES"));
        on("SELECT_BUILDING", null, R("BUILDINGONELISTINFO", "SELECT THUMB, ID, TITLE, PRICE, AREASIZE, BTYPE FROM BUILDING "
                + "WHERE TITLE LIKE ? OR SUMMARY LIKE ? ORDER BY ID" + PAGE, "%CONDITION", "%CONDITION", "#GETTIMES"));
        on("BUILDING-TWO-PAGE", null, F("BUILDINGTWOPAGEUP", "SELECT COVER, TITLE, SUMMARY FROM BUILDING WHERE ID=?", "BUILDINGID"));
        on("BUILDINGCOMPANY-TWO-PAGE", null, R("BUILDINGCOMPANYLISTINFO", "SELECT THUMB, TITLE, SUMMARY, DETAIL, ID FROM BCOMPANY "
                + "WHERE BUILDING=? ORDER BY ID" + PAGE, "BUILDINGID", "#GETTIMES"));
        on("BUILDINGCOMPANY-THREE-PAGE", null, F("BUILDCOMPANYTHREEPAGE", "SELECT LOGO, TITLE, NAME, INFO, PHONE, CTYPE, "
                + day("CREATED") + " FROM BCOMPANY WHERE ID=?", "COMPANYID"));
        on("BUILDINGCOMPANY-ACT-PAGE", null, R("SUBJECTACTLISTINFO", "SELECT IMAGE, TITLE, SUMMARY, KIND, ID FROM SUBJECT "
                + "WHERE BUILDING=? AND COMPANY=? AND PARENT='' ORDER BY ID" + PAGE, "BUILDINGID", "COMPANYID", "#GETTIMES"));
        String subjects = "SELECT IMAGE, TITLE, SUMMARY, ID FROM SUBJECT WHERE PARENT=? AND KIND=";
        on("BUILDING-ACT-LIST-PAGE", null, R("SUBJECTACTLISTINFO", subjects + "'2' ORDER BY ID" + PAGE, "CONTENTID", "#GETTIMES"));
        on("BUILDING-ACTCONT-LIST-PAGE", null, R("SUBJECTACTLISTINFO", subjects + "'1' ORDER BY ID" + PAGE, "ID", "#GETTIMES"));
        on("BUILDING-WAYACT-INFO", null, F("BUILDINGWAYACT", "SELECT SU.KIND, SU.TITLE, '', SU.CREATED, " + count("SU")
                + ", SU.CONTENT LINES FROM SUBJECT SU WHERE SU.ID=?", "CONTENTID"));
        // 图库：TYPE 1 图片（标签、图片、ID），2 专题（图片、ID、标题）；第 4 列为类型
        on("PICTURE-LIST", null, R("PICTURELISTINFO", "SELECT CASE WHEN KIND='1' THEN TITLE ELSE IMAGE END, "
                + "CASE WHEN KIND='1' THEN IMAGE ELSE ID END, CASE WHEN KIND='1' THEN ID ELSE TITLE END, KIND "
                + "FROM PICTURE WHERE KIND=? ORDER BY ID" + PAGE, "TYPE", "#GETTIMES"));
        on("SELECTPICTURE-LIST", null, R("PICTURELISTINFO", "SELECT TITLE, IMAGE, ID, KIND FROM PICTURE WHERE KIND='1' AND "
                + "CASE CAST(? AS VARCHAR) WHEN '1' THEN SPACETYPE WHEN '2' THEN PLATE WHEN '3' THEN PTYPE ELSE STYLE END=? ORDER BY ID",
                "CONDITIONTYPE", "GETTIMES"));
        on("PICTURE-INFO", null, F("PICTUREPAGE", "SELECT P.TITLE, P.AUTHOR, P.CREATED, " + count("P")
                + ", P.CONTENT LINES FROM PICTURE P WHERE P.ID=?", "ID"));
        // 需求、预约、投标、意见与消息中心（TYPE 1 需求，2 预约，6 意见）、应标列表
        on("SEND_REQUIRE", "需求发布成功", session,
                X(null, "INSERT INTO REQUIREMENT(USERID, NAME, PHONE, MONEY, AREA, PTYPE, CREATED) VALUES(?, ?, ?, ?, ?, ?, ?)",
                        "USERID", "USERNAME", "PHONE", "MONEY", "AREA", "PROJECTTYPE", "@NOW"));
        on("SEND_APPOINTMENT", "预约成功", session,
                X(null, "INSERT INTO APPOINTMENT(USERID, NAME, PHONE, QQ, AREA, PTYPE, CITY, REMARK, OBJID, OBJNAME, CREATED) "
                        + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "USERID", "USERNAME", "PHONE", "QQ", "AREA", "PROJECTTYPE",
                        "CITY", "REMARK", "OBJECTID", "OBJECTNAME", "@NOW"));
        on("BIDDING-INFO", "投标成功", session,
                X(null, "INSERT INTO TENDER(USERID, PRICE, CONTENT, PROV, CITY, CREATED) VALUES(?, ?, ?, ?, ?, ?)",
                        "USERID", "PRICE", "CONTENT", "PROV", "CITY", "@NOW"));
        on("CUSTOM-SUGGEST", "感谢您的宝贵意见", session,
                X(null, "INSERT INTO SUGGESTION(USERID, CONTENT, CREATED) VALUES(?, ?, ?)", "USERID", "SUGGEST", "@NOW"));
        on("MYCENTER-INFO", null, session, R("CENTERLISTINFO",
                "(SELECT R.NAME, R.PHONE, R.AREA, R.MONEY, R.PTYPE, R.CREATED, CAST(R.ID AS VARCHAR), "
                        + "CAST((SELECT COUNT(*) FROM BID B WHERE B.REQUIREID=R.ID) AS VARCHAR), '', '' "
                        + "FROM REQUIREMENT R WHERE R.USERID=? AND ?='1' ORDER BY R.CREATED DESC) UNION ALL "
                        + "(SELECT NAME, PHONE, QQ, AREA, PTYPE, CITY, CREATED, REMARK, OBJID, OBJNAME "
                        + "FROM APPOINTMENT WHERE USERID=? AND ?='2' ORDER BY CREATED DESC) UNION ALL "
                        + "(SELECT CREATED, CONTENT, '', '', '', '', '', '', '', '' FROM SUGGESTION WHERE USERID=? AND ?='6' ORDER BY CREATED DESC)",
                "USERID", "TYPE", "USERID", "TYPE", "USERID", "TYPE"));
        on("ANSWER-QUIRELISTINFO", null, session, R("USERLISTINFO", "SELECT COALESCE(U.HEAD, CO.LOGO, ''), B.BIDDER, B.TITLE, "
                + day("B.CREATED") + ", '', B.PRICE, '', B.KIND, '', B.CONTENT FROM BID B JOIN REQUIREMENT R ON R.ID=B.REQUIREID "
                + "LEFT JOIN USERS U ON U.ID=B.BIDDER LEFT JOIN COMPANY CO ON CO.ID=B.BIDDER "
                + "WHERE B.REQUIREID=? AND R.USERID=? ORDER BY B.CREATED DESC" + PAGE, "require_id", "USERID", "#GETTIMES"));
    }

    private final Connection db;
    private final String base;

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with a fresh database. */
    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
        db = DriverManager.getConnection("jdbc:h2:mem:");
        load(DATA + "schema.sql");
        load(System.getProperty("backend.data", DATA + "seed.sql"));
        http.createContext(PATH + "appInfoSelectServer", hessian(null));
        http.createContext(PATH + "SearchUserInfoPage", hessian("USER-LIST-PAGE"));
        http.createContext(PATH + "UserLoadUploadServer", hessian(null));
        http.createContext(PATH + "searchUserInfo", hessian("USER-LIST"));
        http.createContext(PATH + "images/", ex -> {
            File file = new File(DATA + "images", new File(ex.getRequestURI().getPath()).getName());
            send(ex, file.isFile() ? 200 : 404, URLConnection.guessContentTypeFromName(file.getName()),
                    file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        http.createContext(PATH + "head/", ex -> {
            String id = ex.getRequestURI().getPath().substring((PATH + "head/").length());
            String picture = null;
            synchronized (this) {
                try (PreparedStatement st = db.prepareStatement("SELECT HEADPIX FROM USERS WHERE ID=?")) {
                    st.setString(1, id);
                    ResultSet rs = st.executeQuery();
                    picture = rs.next() ? rs.getString(1) : null;
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            send(ex, picture != null ? 200 : 404, "image/png", picture != null ? Base64.getMimeDecoder().decode(picture) : new byte[0]);
        });
        http.createContext("/sms", new SmsGateway());
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** http://127.0.0.1:<port>/DecorationApp_Server/ */
    public String getBaseUrl() {
        return base;
    }

    /** Runs one SQL statement on the server's data (e.g. rows of a test's own); ${BASE} is replaced as in the seed. */
    public synchronized int execute(String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql.replace("${BASE}", base))) {
            for (int i = 0; i < params.length; i++)
                st.setObject(i + 1, params[i] instanceof String ? ((String) params[i]).replace("${BASE}", base) : params[i]);
            return st.execute() ? 0 : st.getUpdateCount();
        }
    }

    private void load(String file) throws Exception {
        String script = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        RunScript.execute(db, new StringReader(script.replace("${BASE}", base)));
    }

    private HttpHandler hessian(String method) {
        HessianSkeleton skeleton = new HessianSkeleton((UserLogAPI) map -> answer(map, method), UserLogAPI.class);
        return ex -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                skeleton.invoke(ex.getRequestBody(), out);
                send(ex, 200, "x-application/hessian", out.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null)
            ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0)
            ex.getResponseBody().write(body);
        ex.close();
    }

    /** Answers one request map; a request without JUDGEMETHOD takes the endpoint's own method. */
    synchronized Map<String, Object> answer(Map<?, ?> request, String method) {
        Map<String, Object> answer = new HashMap<>();
        try {
            if (request.get("JUDGEMETHOD") != null)
                method = String.valueOf(request.get("JUDGEMETHOD"));
            Q[] steps = method == null ? null : TABLE.get(method);
            if (steps == null)
                return fail(answer, "无法识别的请求：" + method);
            String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String session = UUID.randomUUID().toString().replace("-", "");
            for (Q step : steps) {
                try (PreparedStatement st = db.prepareStatement(step.sql())) {
                    for (int i = 0; i < step.params().length; i++)
                        st.setObject(i + 1, value(step.params()[i], request, now, session));
                    if (step.shape() == 'X') {
                        if (st.executeUpdate() == 0 && step.key() != null)
                            return fail(answer, step.key());
                        continue;
                    }
                    ResultSet rs = st.executeQuery();
                    ResultSetMetaData meta = rs.getMetaData();
                    ArrayList<ArrayList<String>> rows = new ArrayList<>();
                    while (rs.next()) {
                        ArrayList<String> row = new ArrayList<>();
                        for (int c = 1; c <= meta.getColumnCount(); c++)
                            row.add(rs.getString(c) == null ? "" : rs.getString(c));
                        rows.add(row);
                    }
                    switch (step.shape()) {
                        case 'C':
                        case 'N':
                            if (rows.isEmpty() == (step.shape() == 'C'))
                                return fail(answer, step.key());
                            break;
                        case 'R':
                            answer.put(step.key(), rows);
                            break;
                        case 'S':
                            answer.put(step.key(), rows.isEmpty() ? "" : rows.get(0).get(0));
                            break;
                        default:
                            if (rows.isEmpty())
                                return fail(answer, "没有找到相关信息");
                            ArrayList<String> flat = new ArrayList<>();
                            for (int c = 1; c <= meta.getColumnCount(); c++) {
                                String v = rows.get(0).get(c - 1);
                                if (step.shape() == 'M')
                                    answer.put(meta.getColumnLabel(c), v);
                                else if (!"LINES".equals(meta.getColumnLabel(c)))
                                    flat.add(v);
                                else
                                    for (String line : v.split("\r?\n"))
                                        if (!line.isEmpty())
                                            flat.add(line);
                            }
                            if (step.shape() == 'F')
                                answer.put(step.key(), flat);
                    }
                }
            }
            answer.put("ERRORCODE", "0000");
            answer.put("ERRORDESTRIPTION", DONE.get(method) != null ? DONE.get(method) : "获取成功");
            return answer;
        } catch (Exception e) {
            e.printStackTrace();
            return fail(answer, "服务器繁忙，请稍后重试");
        }
    }

    private Object value(String param, Map<?, ?> request, String now, String session) {
        String key = param.substring(1);
        switch (param.charAt(0)) {
            case '#':
                return Integer.parseInt(String.valueOf(request.get(key))) * PAGE_SIZE;
            case '%':
                return "%" + request.get(key) + "%";
            case '@':
                String user = String.valueOf(request.get("USERID"));
                switch (key) {
                    case "NOW":
                        return now;
                    case "SESSION":
                        return session;
                    case "OPENID":
                        return user + ("1".equals(request.get("SIGN")) ? "@qq" : "@weixin");
                    default:
                        return base + "head/" + URLEncoder.encode(user, StandardCharsets.UTF_8) + "?v=" + now;
                }
            default:
                Object v = request.get(param);
                return v == null ? null : v.toString();
        }
    }

    private static Map<String, Object> fail(Map<String, Object> answer, String description) {
        answer.clear();
        answer.put("ERRORCODE", "0001");
        answer.put("ERRORDESTRIPTION", description);
        return answer;
    }

    /** Starts the server on 127.0.0.1, port from the system property backend.port (default 8080). */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend replacement running at " + server.getBaseUrl());
    }
}
