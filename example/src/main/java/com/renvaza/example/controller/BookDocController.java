/*
 * REST endpoints under /doc that save, search and delete BookDoc documents in Elasticsearch
 * through the ESUtil singleton. Search builds one query, adds a full-text title match and an exact
 * tag term only for parameters that were sent, then pages and sorts it.
 */
package com.renvaza.example.controller;

import com.renvaza.base.annotations.ControllerLog;
import com.renvaza.base.query.EsQueryBuilder;
import com.renvaza.base.resp.Pager;
import com.renvaza.base.utils.ESUtil;
import com.renvaza.example.entity.BookDoc;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/doc")
@ControllerLog(enable = false)
public class BookDocController {

    @RequestMapping("/save")
    public String save(@RequestBody BookDoc doc) {
        // Returns the stored document's id as a string; when the body has no id, one is generated.
        return ESUtil.getInstance().save(doc);
    }

    @RequestMapping("/search")
    public Pager<BookDoc> search(@RequestParam(required = false) String title, @RequestParam(required = false) String tag,
                                 @RequestParam(defaultValue = "0") int pageNo, @RequestParam(defaultValue = "10") int size) {
        EsQueryBuilder<BookDoc> query = ESUtil.getInstance().query(BookDoc.class);
        if (title != null) {
            query.matchQuery("title", title);
        }
        if (tag != null) {
            query.termQuery("tag", tag);
        }
        // pageNo 0 is the first page; the tests show false sorting ids ascending and true
        // descending.
        return query.setPageNo(pageNo).setPagerSize(size).sortBy("id", false).queryPager();
    }

    @RequestMapping("/delete")
    public void delete(@RequestBody List<String> ids) {
        ESUtil.getInstance().deleteByIds(ids, BookDoc.class);
    }
}
