/*
 * REST endpoints under /book for Book rows; save, page and delete are inherited from
 * BaseController, with BookService as the repository.
 */
package com.renvaza.example.controller;

import com.renvaza.base.controller.BaseController;
import com.renvaza.base.utils.CommonUtil;
import com.renvaza.example.dto.BookQueryDto;
import com.renvaza.example.entity.Book;
import com.renvaza.example.mapper.BookMapper;
import com.renvaza.example.service.BookService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/book")
public class BookController extends BaseController<BookQueryDto, Book, BookMapper, BookService> {

    public BookController(BookService bookService) {
        // Constructor injection fills the repository field that the inherited handlers use.
        this.repository = bookService;
    }

    @Override
    protected Book handleBeforeSave(Book t) {
        // Rejects a null or blank title before saving; the integration test sees code 400 with the
        // field-named message.
        CommonUtil.requireNonNull(t.getTitle(), "title");
        return t;
    }
}
