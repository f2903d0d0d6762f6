/*
 * Wraps Spring Data Elasticsearch for saving, deleting and index upkeep on EsIdEntity types, and
 * hands out EsQueryBuilder instances for searching. One shared instance is created lazily and
 * holds the ElasticsearchOperations bean taken from Spring on the first getInstance call.
 */
package com.renvaza.base.utils;

import com.renvaza.base.entity.EsIdEntity;
import com.renvaza.base.query.EsQueryBuilder;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.IndexOperations;

public class ESUtil {
    private static final Logger log = LoggerFactory.getLogger(ESUtil.class);

    /**
     * 查询接口
     */
    private final ElasticsearchOperations elasticsearchOperations;

    private ESUtil() {
        this.elasticsearchOperations = SpringUtils.getBean(ElasticsearchOperations.class);
    }

    /**
     * volatile makes the fully built instance visible to threads that skip the lock in the
     * double-checked getInstance.
     */
    private static volatile ESUtil instance = null;

    public static ESUtil getInstance() {
        if (instance == null) {
            synchronized (ESUtil.class) {
                if (instance == null) {
                    instance = new ESUtil();
                }
            }
        }
        return instance;
    }

    public <T extends EsIdEntity> void checkIndex(Class<T> tClass) {
        IndexOperations indexOperations = this.elasticsearchOperations.indexOps(tClass);
        // Creates the index and its mapping only when it is missing; an existing index keeps its
        // current mapping.
        if (!indexOperations.exists()) {
            indexOperations.create();
            indexOperations.putMapping(indexOperations.createMapping(tClass));
            indexOperations.createSettings(tClass);
        }
    }

    public <T extends EsIdEntity> String save(T data) {
        checkIndex(data.getClass());
        // A new id comes from SnowIdUtil only when the id is empty, so an entity that already has
        // an id replaces the document stored under it.
        if (FormatUtil.isEmpty(data.getId())) {
            data.setId(SnowIdUtil.getInstance().nextId());
        }
        this.elasticsearchOperations.save(data);
        return data.getId() + "";
    }

    public <T extends EsIdEntity> void saveBatch(List<T> saveList, Class<T> tClass) {
        // Unlike save, this leaves ids as they are and checks the index of tClass rather than of
        // each entity.
        checkIndex(tClass);
        this.elasticsearchOperations.save(saveList);
    }

    public <T extends EsIdEntity> void deleteById(String id, Class<T> tClass) {
        this.elasticsearchOperations.delete(id, tClass);
    }

    public <T extends EsIdEntity> void deleteByIds(List<String> ids, Class<T> tClass) {
        // A null or empty list does nothing; otherwise each id is a separate delete request.
        if (CollectionUtils.isNotEmpty(ids)) {
            for (String id : ids) {
                deleteById(id, tClass);
            }
        }
    }

    public <T extends EsIdEntity> void deleteIndex(Class<T> tClass) {
        IndexOperations indexOperations = elasticsearchOperations.indexOps(tClass);
        indexOperations.delete();
    }

    public <T extends EsIdEntity> EsQueryBuilder<T> query(Class<T> tClass) {
        return new EsQueryBuilder<>(tClass);
    }
}
