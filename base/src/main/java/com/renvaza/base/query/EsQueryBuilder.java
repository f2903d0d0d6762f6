/*
 * Builds and runs a paged Elasticsearch search for entity type T. Each filter method adds a must
 * clause to one shared bool query, so a document has to satisfy every clause. Paging, sort orders
 * and an optional QueryHandler are held until queryPager runs. It then searches through the
 * ElasticsearchOperations bean taken from Spring at construction and copies the hits and totals
 * into a Pager.
 */
package com.renvaza.base.query;

import com.renvaza.base.entity.EsIdEntity;
import com.renvaza.base.resp.Pager;
import com.renvaza.base.utils.SpringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.SearchHit;
import org.springframework.data.elasticsearch.core.SearchHits;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;

public class EsQueryBuilder<T extends EsIdEntity> {
    private static final Logger log = LoggerFactory.getLogger(EsQueryBuilder.class);

    private final BoolQueryBuilder queryBuilder;
    private final Class<T> tClass;
    /**
     * Zero-based page index passed straight to PageRequest; left unset it is 0, the first page.
     */
    private int pageNo;
    /**
     * Zero means unset and becomes 10 in buildPager.
     */
    private int pagerSize;
    /**
     * Kept in insertion order, so the first sortBy call gives the primary sort key.
     */
    private final List<Sort.Order> orders;
    private QueryHandler handler;

    /**
     * 查询接口
     */
    private final ElasticsearchOperations elasticsearchOperations;

    public EsQueryBuilder(Class<T> tClass) {
        this.tClass = tClass;
        this.orders = new ArrayList<>();
        this.queryBuilder = QueryBuilders.boolQuery();
        this.elasticsearchOperations = SpringUtils.getBean(ElasticsearchOperations.class);
    }

    public EsQueryBuilder<T> termQuery(String prop, String value) {
        // The value is trimmed before the clause is built, so a null value throws
        // NullPointerException and adds nothing.
        this.queryBuilder.must(QueryBuilders.termQuery(prop, value.trim()));
        return this;
    }

    public EsQueryBuilder<T> termQuery(String prop, String[] value) {
        // Several values become one terms clause matching any of them.
        this.queryBuilder.must(QueryBuilders.termsQuery(prop, (Object[]) value));
        return this;
    }

    public EsQueryBuilder<T> matchQuery(String prop, String value) {
        this.queryBuilder.must(QueryBuilders.matchQuery(prop, value.trim()));
        return this;
    }

    public EsQueryBuilder<T> wildcardQuery(String prop, String value) {
        // Wraps the trimmed value in asterisks, so "abc" becomes "*abc*" and matches any term
        // containing abc.
        this.queryBuilder.must(QueryBuilders.wildcardQuery(prop, "*" + value.trim() + "*"));
        return this;
    }

    public EsQueryBuilder<T> setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public EsQueryBuilder<T> setPagerSize(int pagerSize) {
        this.pagerSize = pagerSize;
        return this;
    }

    public EsQueryBuilder<T> sortBy(String prop, boolean desc) {
        Sort.Direction direction = desc ? Sort.Direction.DESC : Sort.Direction.ASC;
        orders.add(new Sort.Order(direction, prop));
        return this;
    }

    public EsQueryBuilder<T> setQueryHandler(QueryHandler handler) {
        this.handler = handler;
        return this;
    }

    private Pager<T> buildPager() {
        Pager<T> pager = new Pager<>();
        // The default is written back into the field, so the PageRequest and page count in
        // queryPager also use 10; a negative size is kept and PageRequest.of rejects it.
        if (pagerSize == 0) {
            pagerSize = 10;
        }
        pager.setPageNo(pageNo);
        pager.setSize(pagerSize);
        return pager;
    }

    public Pager<T> queryPager() {
        // Runs before the PageRequest is built so an unset size is already replaced by 10.
        Pager<T> pager = buildPager();

        Sort sort = Sort.by(orders);
        PageRequest pageRequest = PageRequest.of(pageNo, pagerSize);
        if (handler != null) {
            // The handler edits the shared bool query in place, so each further queryPager call on
            // this builder applies it again.
            handler.handle(this.queryBuilder);
        }
        NativeSearchQuery searchQuery = new NativeSearchQueryBuilder()
                .withQuery(this.queryBuilder).build()
                .setPageable(pageRequest)
                .addSort(sort);
        log.info(Objects.requireNonNull(searchQuery.getQuery()).toString());
        SearchHits<T> result = this.elasticsearchOperations.search(searchQuery, this.tClass);
        log.info("查询结果：" + result.getTotalHits());

        List<T> list = new ArrayList<>();
        List<SearchHit<T>> searchHits = result.getSearchHits();
        // Only the source documents are kept; scores and other hit data are dropped.
        for (SearchHit<T> searchHit : searchHits) {
            list.add(searchHit.getContent());
        }

        //总条数
        long total = result.getTotalHits();
        pager.setTotal(total);
        //总页数
        int totalPages = (int) Math.ceil((double) total / this.pagerSize);
        pager.setTotalPages(totalPages);
        pager.setRecords(list);

        return pager;
    }
}
