/*
 * Base entity for soft-deletable rows; call initEntity before an insert so delFlag starts false
 * and createTime is set to now.
 */
package com.renvaza.base.entity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 带删除标记和创建时间的实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserTimeEntity extends IdEntity {

    // 删除标记
    private Boolean delFlag;

    // 创建时间
    private Date createTime;

    /**
     * 新增前初始化：未删除，创建时间为当前时间
     */
    public void initEntity() {
        this.delFlag = false;
        this.createTime = new Date();
    }
}
