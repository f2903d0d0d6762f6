package com.renvaza.example.entity;

import com.renvaza.base.entity.EsIdEntity;

import org.springframework.data.elasticsearch.annotations.Document;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图书检索文档
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Document(indexName = "book")
public class BookDoc extends EsIdEntity {

    // 书名，分词
    @Field(type = FieldType.Text)
    private String title;

    // 标签，不分词
    @Field(type = FieldType.Keyword)
    private String tag;
}
