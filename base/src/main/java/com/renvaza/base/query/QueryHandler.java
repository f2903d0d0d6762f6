/*
 * Callback that edits the bool query before queryPager runs it.
 */
package com.renvaza.base.query;

import org.elasticsearch.index.query.BoolQueryBuilder;

public abstract class QueryHandler {
    public abstract void handle(BoolQueryBuilder queryBuilder);
}
