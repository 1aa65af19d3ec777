/*
 * Collects the fixed values used to reach another package: an API version number, a package name,
 * a permission string, two component class names, and the key names and action strings used in
 * messages. Nothing is computed, and every member is a compile-time constant.
 */
package com.tencent.qqgame.sdk.constants;

public class QghInfo {
    public static interface ApiInfo {
        public final static int API_VERSION = 1;
    }

    public static interface PkgInfo {
        public final static String PACKAGE_NAME = "com.tencent.qqgame";
        public final static String QGHAPP_BROADCAST_PERMISSION = "com.tencent.qqgame.permission.QGH_MESSAGE";
        public final static String QGHAPP_MSG_ENTRY_CLASSNAME = "com.tencent.qqgame.plugin.base.stub.QghEntryActivity";
        public final static String QGHAPP_MSG_RECEIVER_CLASSNAME = "com.tencent.qqgame.sdk.MessageReceiverActivity";
    }

    /**
     * The first six entries are key names and the last four are action strings. Any code holding a
     * copy of one of these strings must change with it.
     */
    public static interface MsgKey {
        public final static String APP_ID = "messageAppID";
        public final static String APP_PACKAGE = "messageAppPackage";
        public final static String SDK_VERSION = "messageAdkVersion";
        public final static String APP_PUBLIC_KEY = "publicKEy";
        public final static String CONTENT = "messageContent";
        public final static String CHECK_SUM = "messageChecksum";
        public final static String ACTION_HANDLE_APP_LOGIN = "com.tencent.qqgame.plugin.openapi.Intent.ACTION_HANDLE_APP_LOGIN";
        public final static String ACTION_HANDLE_APP_REGISTER = "com.tencent.qqgame.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER";
        public final static String ACTION_HANDLE_APP_UNREGISTER = "com.tencent.qqgame.plugin.openapi.Intent.ACTION_HANDLE_APP_UNREGISTER";
        public final static String ACTION_HANDLE_APP_MSG = "com.tencent.qqgame.plugin.openapi.Intent.ACTION_HANDLE_APP_MESSAGE";
    }
}
