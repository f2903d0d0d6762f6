package com.renvaza.base.entity;

import org.springframework.data.annotation.Id;

import lombok.Data;

/**
 * Elasticsearch 文档主键实体
 */
@Data
public class EsIdEntity {

    // 文档主键
    @Id
    private Long id;

}
