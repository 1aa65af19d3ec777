/*
 * Holds the shared constants of the request/response protocol, grouped into nested interfaces so
 * that callers write names such as Protocol.Pay.PAYRESULT_SUCC. The string groups name request
 * methods, game types and ticket types, and the int groups give login types, report events and
 * payment codes. Nothing here has state or behavior. Each value is a compile-time constant, so
 * Java inlines it into callers' class files, and changing one means recompiling those callers.
 */
package com.tencent.qqgame.sdk.constants;

public class Protocol {
    /**
     * Each string equals the simple class name of one request model class, for example PAY_REQUEST
     * and PayRequest, so a rename on either side breaks that match unless both change together.
     */
    public static interface Method {
        public final static String LOGIN_REQUEST = "GameLoginRequest";
        public final static String LOGIN_TICKET_REQUEST = "LoginTicketRequest";
        public final static String PAY_REQUEST = "PayRequest";
        public final static String DIAMOND_NUM_REQUEST = "DiamondNumRequest";
        public final static String SHARE_REQUEST = "ShareRequest";
        public final static String REPORT_REQUEST = "ReportRequest";
    }

    public static interface LoginType {
        public final static int QQ = 1;
        public final static int WX = 2;
    }

    public static interface GameType {
        public final static String UNITY = "UNITY";
        public final static String COCOS = "COCOS";
        public final static String APK = "APK";
    }

    public static interface TicketType {
        public final static String OPEN_ID = "OPEN_ID";
        public final static String PC_HALL = "PC_HALL";
    }

    public static interface ReportEvent {
        public final static int GAME_START_SUCCESS = 1;
    }

    /**
     * Results, wallet states and provider states are separate numberings. Cancel is 2 among the
     * PAYRESULT codes but 1 among the PAYSTATE codes, so a value from one group cannot be compared
     * against constants of another.
     */
    public static interface Pay {
        //支付结果
        public final static int PAYRESULT_ERROR = -1;
        public final static int PAYRESULT_SUCC = 0;
        public final static int PAYRESULT_CANCEL = 2;
        public final static int PAYRESULT_PARAMERROR = 3;
        //APP拉起框架出错
        public final static int PAYRESULT_SERVICE_BIND_FAIL = -2;

        //支付渠道
        public final static int PAYCHANEL_UNKOWN = -1;
        public final static int PAYCHANEL_ACCT_QDQB = 0;
        public final static int PAYCHANEL_TENPAY_CFT = 1;
        public final static int PAYCHANEL_TENPAY_BANK = 2;
        public final static int PAYCHANEL_TENPAY_KJ = 3;
        public final static int PAYCHANEL_QQCARD = 4;
        public final static int PAYCHANEL_MCARD = 5;
        /**
         * No channel constant is defined for the value 6.
         */
        public final static int PAYCHANEL_YB = 7;
        public final static int PAYCHANEL_WECHAT = 8;
        public final static int PAYCHANEL_HF = 9;
        public final static int PAYCHANEL_GOLDCOUPONS = 10;
        public final static int PAYCHANEL_ACCT_QBQD = 11;

        //支付钱包最后状态
        public final static int PAYSTATE_PAYUNKOWN = -1;
        public final static int PAYSTATE_PAYSUCC = 0;
        public final static int PAYSTATE_PAYCANCEL = 1;
        public final static int PAYSTATE_PAYERROR = 2;

        //结果通知是否成功
        public final static int PAYPROVIDESTATE_UNKOWN = -1;
        public final static int PAYPROVIDESTATE_SUCC = 0;
    }
}
