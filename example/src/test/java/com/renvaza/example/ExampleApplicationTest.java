/*
 * End-to-end tests against the example app running on a random port. They cover Book CRUD and
 * paging over HTTP, error bodies from the global handler, request logging captured from stdout,
 * and Elasticsearch save, search and delete. The tests share one database and index, so each one
 * filters on titles of its own or drops the index first.
 */
package com.renvaza.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvaza.base.error.BusinessException;
import com.renvaza.base.global.GlobalExceptionHandler;
import com.renvaza.base.resp.Pager;
import com.renvaza.base.resp.ResultError;
import com.renvaza.base.utils.ESUtil;
import com.renvaza.example.entity.Book;
import com.renvaza.example.entity.BookDoc;
import com.renvaza.example.service.BookService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private BookService bookService;

    @Autowired
    private ElasticsearchOperations operations;

    /**
     * Posts the body as JSON and returns the raw map, so error bodies can be inspected without
     * assuming success.
     */
    private ResponseEntity<Map> call(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForEntity(path, new HttpEntity<>(body, headers), Map.class);
    }

    /**
     * Asserts the success envelope and returns its data, cast to the type the caller expects.
     */
    private <T> T data(String path, Object body) {
        Map response = call(path, body).getBody();
        assertEquals(200, response.get("code"));
        assertEquals("success", response.get("message"));
        return (T) response.get("data");
    }

    @Test
    void pageFiltersByAnnotatedFieldsAndCountsTheTotal() {
        for (String title : new String[]{"Paging one", "Paging two", "Paging three"}) {
            data("/book/save", Map.of("title", title, "author", "Zhang"));
        }
        // With 3 matching rows, current 1 and size 2 return 2 records, while total still counts
        // all 3.
        Map page = data("/book/page", Map.of("params", Map.of("title", "Paging", "current", 1, "size", 2)));
        assertEquals(2, ((List) page.get("records")).size());
        assertEquals(3, page.get("total"));
        // Both annotated fields apply: no Paging row is by Li, so total is 0.
        page = data("/book/page", Map.of("params", Map.of("title", "Paging", "author", "Li")));
        assertEquals(0, page.get("total"));
        // A body without params still pages, with current defaulting to 1 and size to 10.
        page = data("/book/page", Map.of());
        assertEquals(1, page.get("current"));
        assertEquals(10, page.get("size"));
    }

    @Test
    void saveCreatesThenMergesAndDeleteKeepsTheRow() {
        Map saved = data("/book/save", Map.of("title", "Save", "author", "Li"));
        Object id = saved.get("id");
        assertNotNull(id);
        assertEquals(false, saved.get("delFlag"));
        assertNotNull(saved.get("createTime"));
        // Saving with an existing id and only a title merges, so the author Li survives.
        data("/book/save", Map.of("id", id, "title", "Saved again"));
        Book stored = bookService.getById(((Number) id).longValue());
        assertEquals("Saved again", stored.getTitle());
        assertEquals("Li", stored.getAuthor());

        // Deleting a Book sets delFlag to true and keeps the row readable by id.
        Map deleted = data("/book/delete", Map.of("id", id));
        assertEquals(true, deleted.get("delFlag"));
        stored = bookService.getById(((Number) id).longValue());
        assertTrue(stored.getDelFlag());
        assertEquals("Li", stored.getAuthor());
    }

    @Test
    void errorsBecomeResultErrors(@Autowired GlobalExceptionHandler handler) {
        // A blank title fails validation: the HTTP status stays 200, while the body carries code
        // 400, the message and the request path.
        ResponseEntity<Map> response = call("/book/save", Map.of("title", " "));
        assertEquals(200, response.getStatusCodeValue());
        assertEquals(400, response.getBody().get("code"));
        assertEquals("title不能为空！", response.getBody().get("message"));
        assertEquals("/book/save", response.getBody().get("path"));

        // A String body is sent as-is, so this is malformed JSON; both the HTTP status and the
        // code are 500.
        response = call("/book/save", "{not json");
        assertEquals(500, response.getStatusCodeValue());
        assertEquals(500, response.getBody().get("code"));

        // Calling the handler directly shows that a BusinessException maps to code 500 and keeps
        // its message.
        ResultError error = handler.handleBusinessException(new BusinessException("boom"), new MockHttpServletRequest("POST", "/book/x"));
        assertEquals(500, error.getCode());
        assertEquals("boom", error.getMessage());
    }

    @Test
    void requestsAreLogged(CapturedOutput output) {
        data("/book/page", Map.of("params", Map.of("author", "Logger")));
        String url = rest.getRootUri() + "/book/page";
        // Two separate log lines are checked: one with the JSON request parameters, in which
        // unsent fields appear as 0 or null, and one in a second wording.
        assertTrue(output.getOut().contains("请求url: " + url + ", 用户IP: 127.0.0.1, 请求参数: [{\"params\":{\"current\":0,\"size\":0,\"title\":null,\"author\":\"Logger\"}}]"), output.getOut());
        assertTrue(output.getOut().contains("请求URL：" + url + "， 用户IP：127.0.0.1"));
    }

    private static BookDoc doc(Long id, String title, String tag) {
        BookDoc doc = new BookDoc();
        doc.setId(id);
        doc.setTitle(title);
        doc.setTag(tag);
        return doc;
    }

    @Test
    void elasticsearchSavesSearchesAndDeletes(CapturedOutput output) {
        ESUtil es = ESUtil.getInstance();
        // Dropping the index first gives a known starting set of four documents.
        es.deleteIndex(BookDoc.class);
        String generated = data("/doc/save", Map.of("title", "Spring in Action", "tag", "x"));
        // A caller-set id is kept and returned as a string.
        assertEquals("2", es.save(doc(2L, "Spring Boot", "y")));
        es.saveBatch(List.of(doc(3L, "Elastic Search", "y"), doc(4L, "Spring Data", "Sci Fi")), BookDoc.class);
        // Elasticsearch search sees new documents only after a refresh, so the counts below need
        // it.
        operations.indexOps(BookDoc.class).refresh();

        Map page = data("/doc/search?title=spring&size=2", null);
        // Three titles contain spring, matched case-insensitively through the analysed text field;
        // at size 2 that makes 2 pages.
        assertEquals(3, page.get("total"));
        assertEquals(2, page.get("totalPages"));
        assertTrue(output.getOut().contains("请求url: " + rest.getRootUri() + "/doc/search, 用户IP: 127.0.0.1, 耗时:"));
        List<Map> records = (List<Map>) page.get("records");
        assertEquals(List.of(2, 4), List.of(records.get(0).get("id"), records.get(1).get("id")));
        // Sorting the other way puts the generated document first, so its id is above 4.
        Pager<BookDoc> pager = es.query(BookDoc.class).matchQuery("title", "spring").sortBy("id", true).setPagerSize(2).queryPager();
        assertEquals(generated, pager.getRecords().get(0).getId() + "");
        assertEquals(2, es.query(BookDoc.class).termQuery("tag", "y").queryPager().getTotal());
        // A term on the keyword tag matches only whole values, and an array matches any of its
        // values: x or y gives 3.
        assertEquals(3, es.query(BookDoc.class).termQuery("tag", new String[]{"x", "y"}).queryPager().getTotal());
        // The whole value "Sci Fi" matches, space included, because the keyword tag is not
        // analysed.
        assertEquals(4L, es.query(BookDoc.class).termQuery("tag", "Sci Fi").queryPager().getRecords().get(0).getId());
        // A bare fragment matches inside a word: earc finds Elastic Search.
        assertEquals(3L, es.query(BookDoc.class).wildcardQuery("title", "earc").queryPager().getRecords().get(0).getId());

        call("/doc/delete", List.of("2", "3"));
        operations.indexOps(BookDoc.class).refresh();
        // Deleting ids 2 and 3 leaves the generated document and document 4.
        assertEquals(2, es.query(BookDoc.class).queryPager().getTotal());
        es.deleteIndex(BookDoc.class);
        assertFalse(operations.indexOps(BookDoc.class).exists());
    }
}
