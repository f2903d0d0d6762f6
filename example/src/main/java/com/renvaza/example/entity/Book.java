package com.renvaza.example.entity;

import com.renvaza.base.entity.UserTimeEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图书
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class Book extends UserTimeEntity {

    // 书名
    private String title;

    // 作者
    private String author;
}
