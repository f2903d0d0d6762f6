/*
 * Shared constants: Redisson lock names, Redis key prefixes for login tokens and mail validation
 * codes, a millisecond date pattern, a token lifetime in seconds, "1"/"0" status flags, and nested
 * groups for the system code and client platforms.
 */
package com.renvaza.base.common;

/**
 * 常量
 */
public interface Constant {

    String REDISSON_LOCK_ID_GENERATOR = "ID_GENERATOR";

    String REDISSON_LOCK_USER_REGIST = "USER_REGIST";

    /**
     * 默认日期格式：24小时制，毫秒
     */
    String DateFormatDefault = "yyyy-MM-dd HH:mm:ss.SSS";

    String REDIS_KEY_LOGIN_TOKEN_PREFIX = "login:token:";
    String REDIS_KEY_VALIDATE_CODE_PREFIX_MAIL = "validate:mail:";

    /**
     * 秒（10*60*60=10小时）
     */
    long JWT_TOKEN_VALIDITY = 10 * 60 * 60;

    /**
     * 开启
     */
    String STATUS_ON = "1";

    /**
     * 关闭
     */
    String STATUS_OFF = "0";

    interface SystemCode {
        String DEFAULT = "default";
    }

    interface USER_PLATFORM {
        String WEB = "Web";
        String H5 = "H5";
        String MINI_PROGRAM = "MiniProgram";
        String ANDROID = "Android";
        String IOS = "IOS";
    }
}
