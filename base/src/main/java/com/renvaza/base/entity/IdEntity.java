package com.renvaza.base.entity;

import lombok.Data;

/**
 * 主键实体
 */
@Data
public class IdEntity {

    // 主键，新增时为空则由 MyBatis-Plus 生成
    private Long id;

}
