/*
 * Comparison kinds a query field can request: equality, inequality, the four ordered comparisons
 * and six LIKE variants. Each constant carries a camelCase code and a display value, both exposed
 * through getters; no lookup from a code back to its constant is provided here.
 */
package com.renvaza.base.common;

public enum PageQueryTypeEnum {

    /**
     * 等于
     */
    EQ("eq","等于"),
    /**
     *  不等于
     */
    NE("ne","不等于"),
    /**
     *  大于
     */
    GT("gt","大于"),
    /**
     *  大于等于
     */
    GE("ge","大于等于"),
    /**
     *  小于
     */
    LT("lt","小于"),
    /**
     *  小于等于
     */
    LE("le","小于等于"),
    /**
     *  LIKE
     */
    LIKE("like","LIKE"),
    /**
     *  NOT_LIKE
     */
    NOT_LIKE("notLike","NOT_LIKE"),
    /**
     *  LIKE_LEFT
     */
    LIKE_LEFT("likeLeft","LIKE_LEFT"),
    /**
     *  LIKE_RIGHT
     */
    LIKE_RIGHT("likeRight","LIKE_RIGHT"),
    /**
     *  NOT_LIKE_LEFT
     */
    NOT_LIKE_LEFT("notLikeLeft","NOT_LIKE_LEFT"),
    /**
     *  NOT_LIKE_RIGHT
     */
    NOT_LIKE_RIGHT("notLikeRight","NOT_LIKE_RIGHT");

    /**
     * code is the camelCase key such as "likeLeft"; value is the label, Chinese text for the
     * comparisons and the constant's own name for the LIKE kinds.
     */
    String code;
    String value;

    PageQueryTypeEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
