/*
 * Tests helpers in CommonUtil, ParameterizedTypeUtil and SpringUtils: messages for null and blank
 * values, sort-string parsing, the type argument of a generic superclass, and bean and
 * request-header lookup through Spring's static holders.
 */
package com.renvaza.base.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renvaza.base.error.SystemException;
import com.renvaza.base.error.ValidateException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.data.domain.Sort;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class UtilsTest {

    @Test
    void requireNonNullReturnsTheValueAndRejectsNullAndBlank() {
        assertEquals("a", CommonUtil.requireNonNull("a", "title"));
        // The message is the field name plus a default suffix; the three-argument form uses the
        // given suffix and also rejects blank text.
        assertEquals("title不能为空！", assertThrows(ValidateException.class, () -> CommonUtil.requireNonNull(null, "title")).getMessage());
        assertEquals("title必填", assertThrows(ValidateException.class, () -> CommonUtil.requireNonNull(" ", "title", "必填")).getMessage());
    }

    @Test
    void buildSortParsesFieldsAndDirections() {
        // Fields are separated by commas and each may carry a direction word; with no direction, a
        // field sorts ascending.
        Sort sort = CommonUtil.buildSort("name desc,id");
        assertEquals(Sort.by(Sort.Order.desc("name"), Sort.Order.asc("id")), sort);
        assertNull(CommonUtil.buildSort(null));
        // Null, or a string with no field names, gives null rather than an empty Sort.
        assertNull(CommonUtil.buildSort(","));
    }

    static class StringList extends ArrayList<String> {
    }

    @Test
    void getFromClassGivesTheFirstTypeArgument() {
        // Reads the first type argument of the class's generic superclass; a raw interface like
        // List has none, so it throws SystemException.
        assertSame(String.class, ParameterizedTypeUtil.getFromClass(StringList.class));
        assertThrows(SystemException.class, () -> ParameterizedTypeUtil.getFromClass(List.class));
    }

    @Test
    void springUtilsReadsBeansAndRequestHeaders() {
        // SpringUtils is registered in the context so that its static getBean can resolve beans
        // from it.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SpringUtils.class, StringBuilder.class)) {
            assertSame(context.getBean(StringBuilder.class), SpringUtils.getBean(StringBuilder.class));
        }
        MockHttpServletRequest request = new MockHttpServletRequest();
        // Header lookups read the request bound to the current thread, so one is bound here and
        // reset in finally to keep it from leaking into other tests.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            request.addHeader("systemCode", " ");
            // A missing platform header falls back to Web, and a blank systemCode falls back to
            // default.
            assertEquals("Web", SpringUtils.getPlatform());
            assertEquals("default", SpringUtils.getSystemCode());
            request.addHeader("platform", "H5");
            // addHeader appends values, so the blank one must be removed first or it would still
            // be the value read.
            request.removeHeader("systemCode");
            request.addHeader("systemCode", "shop");
            assertEquals("H5", SpringUtils.getPlatform());
            assertEquals("shop", SpringUtils.getSystemCode());
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }
}
