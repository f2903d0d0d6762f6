/*
 * MyBatis-Plus mapper that gives BookService basic CRUD on Book rows.
 */
package com.renvaza.example.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.renvaza.example.entity.Book;

public interface BookMapper extends BaseMapper<Book> {
}
