/*
 * Spring service for Book that inherits all its behaviour from BaseService; BookController
 * receives it by constructor.
 */
package com.renvaza.example.service;

import com.renvaza.base.services.BaseService;
import com.renvaza.example.entity.Book;
import com.renvaza.example.mapper.BookMapper;

import org.springframework.stereotype.Service;

@Service
public class BookService extends BaseService<Book, BookMapper> {
}
